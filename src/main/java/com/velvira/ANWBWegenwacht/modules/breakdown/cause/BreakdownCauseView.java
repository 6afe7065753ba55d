/*
 * Lets the presenter push the symptom-list state the screen should display.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause;

public interface BreakdownCauseView {

    void updateUIState(BreakdownCauseActivityUIState breakdownCauseActivityUIState);

}
