/*
 * Hosts the flat-tire questionnaire screen and builds its presenter stack once in onCreate, using
 * the application-wide repository as the questionnaire's store.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.flattire;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemView;

public class FlatTireActivity extends ProblemView {

    FlatTirePresenter mFlatTirePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_tire);
        // Binding has to come after setContentView, because ButterKnife looks the views up in the
        // layout that was just inflated.
        ButterKnife.bind(this);
        FlatTireQuestionaire questionaire = new FlatTireQuestionaire(this, WWApplication.applicationManager.getRepository());
        mFlatTirePresenter = new FlatTirePresenter(this, new FlatTireInteractor(questionaire), new FlatTireNavigator(this));
        // Handing the same presenter to the base class as mProblemPresenter lets ProblemView send
        // its events to the flat-tire presenter.
        mProblemPresenter = mFlatTirePresenter;
    }

    @Override
    public String getScreenName() {
        return "flat_tire";
    }
}
