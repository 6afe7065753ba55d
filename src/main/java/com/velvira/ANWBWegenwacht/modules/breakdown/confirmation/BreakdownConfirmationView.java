/*
 * Lets the presenter ask its screen to render the footer; true selects the abroad wording.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.confirmation;

public interface BreakdownConfirmationView {

    void showFooterText(boolean isABroad);

}
