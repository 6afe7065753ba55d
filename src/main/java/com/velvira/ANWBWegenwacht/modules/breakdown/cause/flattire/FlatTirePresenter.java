/*
 * Drives the flat-tire screen. It keeps the view, interactor and navigator from its constructor,
 * and on each resume it publishes them into the base-class fields, then asks the interactor to
 * reload and replay the stored answers. Continue and skip both lead to the license plate screen,
 * and back closes the view.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.flattire;

import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemPresenter;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemView;

public class FlatTirePresenter extends ProblemPresenter {

    private ProblemView mFlatTireView;
    private FlatTireNavigator mFlatTireNavigator;
    private FlatTireInteractor mFlatTireInteractor;

    public FlatTirePresenter(ProblemView flatTireView, FlatTireInteractor flatTireInteractor, FlatTireNavigator flatTireNavigator) {
        mFlatTireView = flatTireView;
        mFlatTireInteractor = flatTireInteractor;
        mFlatTireNavigator = flatTireNavigator;
    }

    /**
     * The base fields must be set before init and showAnsweredQuestions, because the interactor
     * calls back into showQuestion and the button setters, which use mProblemView and
     * mProblemInteractor.
     */
    @Override
    public void onResume() {
        mProblemView = mFlatTireView;
        mProblemInteractor = mFlatTireInteractor;
        mFlatTireInteractor.init(this);
        mFlatTireInteractor.showAnsweredQuestions();
    }

    @Override
    public void onBackButtonClicked() {
        mProblemView.closeView();
    }

    @Override
    public void onContinue() {
        mFlatTireNavigator.startLicensePlateScreen();
    }

    @Override
    public void onSkipStartProblem() {
        mFlatTireNavigator.startLicensePlateScreen();
    }

    /**
     * The interactor calls this when an answer's action marks the case as solved; this screen does
     * nothing in that case.
     */
    @Override
    public void handleCaseSolved() {
    }
}
