/*
 * Shows the screen that offers a phone call after a breakdown report. onCreate binds views, builds
 * a presenter from a navigator, an app review receiver, the shared call helper, the repository and
 * analytics, and logs a screen view. Each resume restarts the presenter, which may call
 * showAbroadView to switch the header, button text and footer to the abroad variant. Call-button
 * taps and the back key are forwarded to the presenter.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.response.phonecall;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.application.reporting.ReporterService;
import com.velvira.ANWBWegenwacht.modules.review.AppReviewReceiver;

import nl.cyrevel.ui.AnwbButton;

public class BreakdownResponsePhoneCallActivity extends AppCompatActivity implements BreakdownResponsePhoneCallView {

    protected BreakdownResponsePhoneCallPresenter mBreakdownResponsePhoneCallPresenter;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.breakdown_response_phonecall_title) TextView mTitle;
    @BindView(R.id.breakdown_response_phone_call) AnwbButton mPhoneCallButton;
    @BindView(R.id.breakdown_response_phone_call_footer) TextView mFooter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakdown_response_phonecall);
        ButterKnife.bind(this);
        mBreakdownResponsePhoneCallPresenter = new BreakdownResponsePhoneCallPresenter(this, new BreakdownResponsePhoneCallNavigator(this),
                new AppReviewReceiver(this),
                WWApplication.applicationManager.getAlcCall(), WWApplication.applicationManager.getRepository(), WWApplication.applicationManager.getAnalytics());

        ReporterService.INSTANCE.registerScreenView("confirmation_call");
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(R.string.confirmation_screen_navbar_title);
    }

    @Override protected void onResume() {
        super.onResume();
        mBreakdownResponsePhoneCallPresenter.start();
    }

    @OnClick(R.id.breakdown_response_phone_call) public void onBreakdownResponsePhoneCallClicked() {
        // The fixed string passed on each tap is the same name that the base confirmation screen
        // registers as its screen view.
        mBreakdownResponsePhoneCallPresenter.onBreakdownResponsePhoneCallClicked("confirmation_result_call");
    }

    @Override public void showAbroadView() {
        mTitle.setText(R.string.confirmation_screen_phonecall_header_abroad);
        mPhoneCallButton.setText(getString(R.string.breakdown_confirmation_call_button_text_abroad));
        // Only the abroad path makes the footer visible. Nothing here hides it again, so its
        // starting visibility comes from the layout.
        mFooter.setVisibility(View.VISIBLE);
    }

    @Override public void showBreakdownIncompleteMessage() {
    }

    @Override public void onBackPressed() {
        // super is not called, so back never finishes this screen directly; the presenter decides
        // where to go.
        mBreakdownResponsePhoneCallPresenter.onBackPressed();
    }
}
