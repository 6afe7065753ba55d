/*
 * Carries out the home screen's navigation from the given Activity. Each method opens one
 * destination: AboutActivity, AccountActivity or VehicleActivity through an explicit Intent, the
 * breakdown flow through the shared ScreenManager, or the call screen through ALCCall. It keeps no
 * state beyond its three constructor references.
 */
package com.velvira.ANWBWegenwacht.modules.home

import android.app.Activity
import android.content.Intent
import com.velvira.ANWBWegenwacht.generic.calling.ALCCall
import com.velvira.ANWBWegenwacht.modules.about.AboutActivity
import com.velvira.ANWBWegenwacht.modules.account.AccountActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager
import com.velvira.ANWBWegenwacht.modules.vehicle.VehicleActivity

class HomeActivityNavigator(private val activity: Activity, private val alcCall: ALCCall, private val screenManager: ScreenManager) {

    fun openCallAssistance() {
        alcCall.showCallScreen()
    }

    fun openAboutActivity() {
        val intent = Intent(activity, AboutActivity::class.java)
        activity.startActivity(intent)
    }

    fun startBreakdown() {
        screenManager.startBreakdown(activity)
    }

    fun openAccountPage() {
        val intent = Intent(activity, AccountActivity::class.java)
        activity.startActivity(intent)
    }

    fun openVehiclePage() {
        val intent = Intent(activity, VehicleActivity::class.java)
        activity.startActivity(intent)
    }
}
