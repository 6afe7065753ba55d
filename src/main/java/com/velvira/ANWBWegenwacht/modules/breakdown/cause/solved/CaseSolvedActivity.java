/*
 * Shows the screen for a resolved breakdown. onCreate wires a CaseSolvedPresenter to a navigator,
 * the app repository and an AppReviewReceiver, then asks the presenter to schedule an app review.
 * The close button passes the tap to the presenter, which clears stored breakdown data and returns
 * to the home screen.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.solved;

import android.os.Bundle;
import android.view.Menu;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownReportActivity;
import com.velvira.ANWBWegenwacht.modules.review.AppReviewReceiver;

public class CaseSolvedActivity extends BreakdownReportActivity {

    CaseSolvedPresenter mCaseSolvedPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_solved);
        // Binding must come after setContentView, because the close button is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        mCaseSolvedPresenter = new CaseSolvedPresenter(new CaseSolvedNavigator(this), WWApplication.applicationManager.getRepository(), new AppReviewReceiver(this));
        mCaseSolvedPresenter.onCreate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Do not inflate the menu for this activity
        return false;
    }

    @OnClick
    public void onCloseButtonClicked() {
        mCaseSolvedPresenter.onCloseButtonClicked();
    }

    @Override
    public String getScreenName() {
        return "breakdown_solved";
    }
}
