/*
 * Opens the screens reached from the vehicle list: the add-vehicle activity, plain or for a
 * result, and two connected-car web pages whose URLs come from the application config.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle

import android.app.Activity
import browser.BrowserUtils
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.application.config.ConfigKeys
import com.velvira.ANWBWegenwacht.modules.vehicle.create.CreateVehicleActivity

class VehicleNavigator(private val activity: Activity) {

    fun openCreateVehicle() {
        activity.startActivity(CreateVehicleActivity.newIntent(activity))
    }

    /**
     * The result comes back in VehicleActivity.onActivityResult under [CREATE_VEHICLE_REQUEST].
     */
    fun openCreateVehicleWithResult() {
        activity.startActivityForResult(CreateVehicleActivity.newIntent(activity), CREATE_VEHICLE_REQUEST)
    }

    fun openConnectedCarApp() {
        // The URL is read from the config on each call, so a changed config value takes effect on
        // the next click.
        BrowserUtils.openUrl(activity, WWApplication.applicationManager.config.getUrl(ConfigKeys.CONNECTED_CAR_APP_DOMAIN))
    }

    fun openConnectedCarSales() {
        BrowserUtils.openUrl(activity, WWApplication.applicationManager.config.getUrl(ConfigKeys.CONNECTED_CAR_APP_SALES_URL))
    }

    companion object {
        const val CREATE_VEHICLE_REQUEST = 1
    }
}
