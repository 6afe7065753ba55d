/*
 * Hosts the questionnaire for a car that won't start. onCreate builds one StartProblemNavigator
 * and wraps the questionnaire in a StartProblemInteractor. It stores the presenter both in its own
 * field and in the inherited mProblemPresenter. It also hands this view to the presenter before
 * any resume.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.startproblem;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.StartProblemQuestionaire;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemView;

public class StartProblemActivity extends ProblemView {

    StartProblemPresenter mStartProblemPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_problem);
        ButterKnife.bind(this);

        // The same navigator goes to both the questionnaire and the presenter, so both start
        // screens from this activity.
        StartProblemNavigator startProblemNavigator = new StartProblemNavigator(this);
        StartProblemQuestionaire startProblemQuestionaire = new StartProblemQuestionaire(this, startProblemNavigator, WWApplication.applicationManager.getRepository());
        mStartProblemPresenter = new StartProblemPresenter(new StartProblemInteractor(startProblemQuestionaire), startProblemNavigator);
        mProblemPresenter = mStartProblemPresenter;
        mStartProblemPresenter.setView(this);
    }

    @Override
    public String getScreenName() {
        return "start_problem";
    }
}
