/*
 * Returns to the home screen, with CLEAR_TOP closing activities above an existing home instance in
 * the task.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.callassistance

import android.content.Context
import android.content.Intent
import com.velvira.ANWBWegenwacht.modules.home.HomeActivity

class CallAssistanceNavigator(val context: Context) {

  fun openHomeScreen() {
    val homeIntent = Intent(context, HomeActivity::class.java)
    homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    context.startActivity(homeIntent)
  }
}
