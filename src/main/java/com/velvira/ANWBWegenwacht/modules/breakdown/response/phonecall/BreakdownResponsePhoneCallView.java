/*
 * Callbacks the phone call presenter uses to switch its screen to the abroad wording or to report
 * an incomplete breakdown.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.response.phonecall;

public interface BreakdownResponsePhoneCallView {

    void showAbroadView();

    void showBreakdownIncompleteMessage();
}
