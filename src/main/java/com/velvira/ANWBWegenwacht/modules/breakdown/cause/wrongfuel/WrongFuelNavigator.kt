/*
 * Starts the screens that follow the wrong-fuel questions from the given activity. Neither method
 * finishes that activity, so it stays on the back stack.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.wrongfuel

import android.app.Activity
import android.content.Intent
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.solved.CaseSolvedActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateActivity

class WrongFuelNavigator(var mActivity: Activity) {
    fun openCaseClosed() {
        mActivity.startActivity(Intent(mActivity, CaseSolvedActivity::class.java))
    }

    fun startLicensePlateScreen() {
        mActivity.startActivity(Intent(mActivity, LicensePlateActivity::class.java))
    }

    companion object {
        private const val LOG_TAG = "StartProblemNavigator"
    }
}
