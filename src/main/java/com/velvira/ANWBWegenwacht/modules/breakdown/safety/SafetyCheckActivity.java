/*
 * Shows the safety question of the breakdown report flow and hands every button press to a
 * presenter, which decides where to go next. onCreate builds one ScreenManager from the
 * application repository and gives the same instance to both the navigator and the presenter.
 * onResume then lets the presenter mark this screen as current. Both unsafe buttons and the call
 * assistance action pass the screen name "safety", so the call screen knows where it was opened
 * from.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.safety;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownReportActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;

public class SafetyCheckActivity extends BreakdownReportActivity {

    SafetyCheckPresenter mSafetyCheckPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_check);
        // Binding has to follow setContentView, because the click handlers are attached to views
        // that exist only after the layout is inflated.
        ButterKnife.bind(this);
        ScreenManager screenManager = new ScreenManager(WWApplication.applicationManager.getRepository());
        mSafetyCheckPresenter = new SafetyCheckPresenter(new SafetyCheckNavigator(this, screenManager), screenManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSafetyCheckPresenter.onResume();
    }

    @Override
    public String getScreenName() {
        return "safety";
    }

    @Override
    protected void onBackButtonClicked() {
        super.onBackButtonClicked();
    }

    @OnClick(R.id.safe_btn)
    void onSafeButtonClick() {
        mSafetyCheckPresenter.handleSafeButtonClicked();
    }

    @OnClick(R.id.unsafe_highway_btn)
    void onUnsafeHighwayButtonClick() {
        mSafetyCheckPresenter.handleUnsafeButtonClick(getScreenName());
    }

    @OnClick(R.id.unsafe_other_btn)
    void onUnsafeOtherButtonClick() {
        mSafetyCheckPresenter.handleUnsafeButtonClick(getScreenName());
    }

    @Override
    protected void openCallAssistance() {
        mSafetyCheckPresenter.openCallAssistance(getScreenName());
    }
}
