/*
 * Starts the license plate screen over the given activity without finishing it, so Back returns to
 * it.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.other

import android.app.Activity
import android.content.Intent
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateActivity

object OtherProblemNavigator {
    fun continueToNextScreen(activity: Activity) {
        Intent(activity, LicensePlateActivity::class.java).also {
            activity.startActivity(it)
        }
    }
}
