/*
 * Drives the start-problem questionnaire. On each resume it copies its own interactor and view
 * into the inherited mProblemInteractor and mProblemView, re-initialises the interactor and shows
 * the questions already answered. Navigation outcomes go to the StartProblemNavigator.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.startproblem;

import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemPresenter;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemView;

public class StartProblemPresenter extends ProblemPresenter {

    private static final String LOG_TAG = "StartProblemPresenter";

    private ProblemView mStartProblemView;
    private StartProblemInteractor mStartProblemInteractor;
    private StartProblemNavigator mStartProblemNavigator;

    public StartProblemPresenter(StartProblemInteractor startProblemInteractor, StartProblemNavigator startProblemNavigator) {
        mStartProblemInteractor = startProblemInteractor;
        mStartProblemNavigator = startProblemNavigator;
    }

    @Override
    public void onResume() {
        // setView must have run before this, or the inherited view is set to null.
        mProblemInteractor = mStartProblemInteractor;
        mProblemView = mStartProblemView;
        mStartProblemInteractor.init(this);
        mStartProblemInteractor.showAnsweredQuestions();
    }


    @Override
    public void handleCaseSolved() {
        mStartProblemNavigator.openCaseClosed();
    }


    @Override
    public void onBackButtonClicked() {
        // Back closes the view instead of navigating to another screen.
        mStartProblemView.closeView();
    }

    /**
     * Continuing and skipping both lead to the license plate screen.
     */
    @Override
    public void onContinue() {
        mStartProblemNavigator.startLicensePlateScreen();
    }

    @Override
    public void onSkipStartProblem() {
        mStartProblemNavigator.startLicensePlateScreen();
    }


    public void setView(ProblemView startProblemActivity) {
        mStartProblemView = startProblemActivity;
    }
}
