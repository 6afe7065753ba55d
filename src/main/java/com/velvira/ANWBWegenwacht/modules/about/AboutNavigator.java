/*
 * Handles the about screen's navigation. It starts the GDPR info and license overview activities
 * from the held activity, and opens URLs in a browser after resolving a configuration key through
 * the application config.
 */
package com.velvira.ANWBWegenwacht.modules.about;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.modules.about.licenses.LicenseOverviewActivity;
import com.velvira.ANWBWegenwacht.modules.about.settings.gdpr.GdprInfoActivity;

import browser.BrowserUtils;

public class AboutNavigator {
    private static final String TEXT_TYPE = "text/message";

    ComponentActivity mActivity;
    FeedbackEmailInformation mFeedbackEmailInformation;

    public AboutNavigator(ComponentActivity activity,
                          FeedbackEmailInformation feedbackEmailInformation) {
        mActivity = activity;
        mFeedbackEmailInformation = feedbackEmailInformation;
    }

    public void openGdprScreen() {
        Intent intent = new Intent(mActivity, GdprInfoActivity.class);
        mActivity.startActivity(intent);
    }

    public void openLicensesScreen() {
        Intent intent = new Intent(mActivity, LicenseOverviewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * The argument is a config key such as "faq_url", not an address; getUrl on the application
     * config supplies the actual URL passed to BrowserUtils.
     */
    public void openUrl(String url) {
        BrowserUtils.openUrl(
                mActivity,
                WWApplication.applicationManager.getConfig().getUrl(url)
        );
    }
}
