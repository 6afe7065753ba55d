/*
 * Operations a call-assistance screen offers for switching between normal, emergency and foreign
 * call layouts, hiding emergency tasks, and closing.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.callassistance;

public interface CallAssistanceView {
    void showNormalCallLayout();

    void showEmergencyCallLayout();

    void showForeignCallLayout();

    void hideEmergencyTasks();

    void closeCallLayout();
}
