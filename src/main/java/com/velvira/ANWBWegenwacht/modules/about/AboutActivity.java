/*
 * Hosts the about screen. It inflates the layout and lets ButterKnife bind the toolbar, the
 * version label and the click handlers. Every button tap is routed to an AboutPresenter, which
 * asks an AboutNavigator to open a configured URL or another activity. The toolbar's back arrow
 * closes the activity, and the footer shows a fixed version string.
 */
package com.velvira.ANWBWegenwacht.modules.about;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;

public class AboutActivity extends AppCompatActivity implements AboutView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.about_page_footer_version_text)
    TextView mVersionTextView;

    AboutPresenter mAboutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, because the binding looks up each view in the
        // inflated layout and fails when one is missing.
        ButterKnife.bind(this);

        // The navigator gets a FeedbackEmailInformation built on the application repository, so
        // WWApplication.applicationManager must already be set when this screen is created.
        AboutNavigator navigator = new AboutNavigator(
                this, new FeedbackEmailInformation(
                WWApplication.applicationManager.getRepository()));
        mAboutPresenter = new AboutPresenter(navigator);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The toolbar must become the support action bar before the up indicator is changed,
        // because getSupportActionBar() returns the toolbar-backed bar only after this call.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        }
        mToolbar.setTitle(R.string.about_page_title);

        mToolbar.setNavigationOnClickListener(view -> finish());

        // The version is passed as a format argument into the footer string resource.
        mVersionTextView.setText(
                getString(
                        R.string.about_page_footer_android,
                        "4.16.2"
                )
        );
    }

    @OnClick(R.id.contact_button)
    public void onContactButtonClicked() {
        mAboutPresenter.onContactButtonClicked();
    }

    @OnClick(R.id.deaf_button)
    public void onDeafButtonClicked() {
        mAboutPresenter.onDeafButtonClicked();
    }

    @OnClick(R.id.disclaimer_button)
    public void onDisclaimerButtonClicked() {
        mAboutPresenter.onDisclaimerButtonClicked();
    }

    @OnClick(R.id.faq_button)
    public void onFaqButtonClicked() {
        mAboutPresenter.onFaqButtonClicked();
    }

    @OnClick(R.id.feedback_button)
    public void onFeedbackButtonClicked() {
        mAboutPresenter.onFeedbackButtonClicked();
    }

    @OnClick(R.id.licences_button)
    public void onLicencesButtonClicked() {
        mAboutPresenter.onLicencesButtonClicked();
    }

    @OnClick(R.id.privacy_policy_button)
    public void onPrivacyButtonClicked() {
        mAboutPresenter.onPrivacyButtonClicked();
    }

    @OnClick(R.id.rate_app_button)
    public void onRateButtonClicked() {
        mAboutPresenter.onRateButtonClicked();
    }

    @OnClick(R.id.about_settings_personal_data)
    public void onPersonalDataClick() {
        mAboutPresenter.onPersonalDataClick();
    }

}
