/*
 * Translates each about-screen button into a navigator call. Most buttons pass a fixed config key
 * to openUrl, while licences and personal data open in-app screens.
 */
package com.velvira.ANWBWegenwacht.modules.about;

public class AboutPresenter {
    private AboutNavigator mAboutNavigator;

    public AboutPresenter(AboutNavigator aboutNavigator) {
        mAboutNavigator = aboutNavigator;
    }

    /**
     * Contact uses the feedback_url key, which differs from the feedback button's key, so the two
     * buttons can lead to different pages.
     */
    public void onContactButtonClicked() {
        mAboutNavigator.openUrl("feedback_url");
    }

    public void onDeafButtonClicked() {
        mAboutNavigator.openUrl("deaf_hard_hearing_url");
    }

    public void onDisclaimerButtonClicked() {
        mAboutNavigator.openUrl("disclaimer_url");
    }

    public void onFaqButtonClicked() {
        mAboutNavigator.openUrl("faq_url");
    }

    public void onFeedbackButtonClicked() {
        mAboutNavigator.openUrl("anwb_feedback_form_url");
    }

    public void onLicencesButtonClicked() {
        mAboutNavigator.openLicensesScreen();
    }

    public void onPrivacyButtonClicked() {
        mAboutNavigator.openUrl("privacy_policy_url");
    }

    public void onRateButtonClicked() {
        mAboutNavigator.openUrl("rate_app_url_android");
    }

    public void onPersonalDataClick() {
        mAboutNavigator.openGdprScreen();
    }
}
