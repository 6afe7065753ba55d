/*
 * Holds the confirmation screen's decisions and hands the work to three collaborators. The
 * repository supplies the abroad flag, the call helper opens the call screen, and the navigator
 * returns home. start must be called after construction to fill the footer; the activity does this
 * on every resume.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.confirmation;

import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.generic.calling.ALCCall;

public class BreakdownConfirmationPresenter {

    private BreakdownConfirmationView mBreakdownConfirmationView;
    private ALCCall mALCCall;
    private Repository repository;

    private BreakdownConfirmationNavigator mBreakdownConfirmationNavigator;

    public BreakdownConfirmationPresenter(BreakdownConfirmationView breakdownConfirmationView, Repository repository, ALCCall ALCCall, BreakdownConfirmationNavigator breakdownConfirmationNavigator) {
        mBreakdownConfirmationView = breakdownConfirmationView;
        this.repository = repository;
        mALCCall = ALCCall;
        mBreakdownConfirmationNavigator = breakdownConfirmationNavigator;
    }

    public void start() {
        setupBreakdownConfirmationFooter();
    }

    protected void setupBreakdownConfirmationFooter() {
        // Reads the flag from the repository on each start instead of caching it, so a change
        // between resumes is shown.
        mBreakdownConfirmationView.showFooterText(repository.isBreakdownAbroad());
    }

    public void onBreakdownConfirmationFooterClicked() {
        mALCCall.showCallScreen();
    }

    public void onCloseBreakdownConfirmationButtonClicked() {
        // Closing and going back have one outcome: both open the home screen through the
        // navigator.
        mBreakdownConfirmationNavigator.openHomeScreen();
    }

    public void onBackPressed() {
        mBreakdownConfirmationNavigator.openHomeScreen();
    }
}
