/*
 * Starts one of the two screens that can follow the summary, the phone-call response or the
 * digital intake confirmation, each through an explicit Intent from the held activity.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.summary

import android.app.Activity
import android.content.Intent
import com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.digitalintake.BreakdownConfirmationDigitalIntakeActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.response.phonecall.BreakdownResponsePhoneCallActivity

/**
 * The activity serves as both the Intent context and the caller of startActivity for both targets.
 */
class SummaryNavigator(private var activity: Activity) {
    fun openBreakdownConfirmationPhoneCallNeeded() {
        activity.startActivity(Intent(activity, BreakdownResponsePhoneCallActivity::class.java))
    }

    fun openBreakdownConfirmationDigitalIntake() {
        activity.startActivity(Intent(activity, BreakdownConfirmationDigitalIntakeActivity::class.java))
    }
}
