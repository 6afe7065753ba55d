/*
 * Starts the screens reached from the breakdown report: call assistance, tagged with a call type
 * and the calling screen, and the home screen.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown

import android.content.Context
import android.content.Intent
import com.velvira.ANWBWegenwacht.modules.breakdown.callassistance.CallAssistanceActivity
import com.velvira.ANWBWegenwacht.modules.home.HomeActivity

class BreakdownReportNavigator(val context: Context) {

  fun openCallAssistance(screenName: String) {
    val intent = Intent(context, CallAssistanceActivity::class.java)
    // Matches the presenter's NORMAL_CALL, so the domestic layout shows unless the breakdown is
    // abroad.
    intent.putExtra(CallAssistanceActivity.CALL_ASSISTANCE_KEY, "normal")
    intent.putExtra(CallAssistanceActivity.SOURCE_SCREEN_KEY, screenName)
    context.startActivity(intent)
  }

  fun openHomeScreen() {
    val homeIntent = Intent(context, HomeActivity::class.java)
    // CLEAR_TOP closes activities above an existing home screen in the task.
    homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    context.startActivity(homeIntent)
  }
}
