/*
 * Opens, in a browser through BrowserUtils, the URL that the application config holds under the
 * key rate_app_url_android.
 */
package com.velvira.ANWBWegenwacht.modules.review

import androidx.activity.ComponentActivity
import browser.BrowserUtils
import com.velvira.ANWBWegenwacht.application.WWApplication

class AppReviewNavigator(val activity: ComponentActivity) {
    fun openRateAppUrl() {
        BrowserUtils.openUrl(activity, WWApplication.applicationManager.config.getUrl("rate_app_url_android"))
    }
}
