/*
 * Returns to the home screen by starting HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities
 * above an existing home instance in the task are closed.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.manual

import android.content.Context
import android.content.Intent
import com.velvira.ANWBWegenwacht.modules.home.HomeActivity

class LocationSearchNavigator(val context: Context) {

    fun openHomeScreen() {
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }
}
