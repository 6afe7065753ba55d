/*
 * Carries a product status string, a list of vehicle status strings and optional vehicle details.
 * The companion object holds the string values for productStatus and for vehicleStatus entries.
 */
package com.velvira.ANWBWegenwacht.data.models.connected

class Status(var productStatus: String = "",
             var vehicleStatus: List<String> = ArrayList(),
             var vehicleInfo:VehicleInfo? = null) {

    companion object {
        /**
         * These are plain vals, not const, so Kotlin callers read each through the companion
         * object.
         */
        val PRODUCT_STATUS_OK = "OK"
        val PRODUCT_STATUS_NO_CONTRACT = "NoContract"
        val PRODUCT_STATUS_NOT_ACTIVATED = "ConnectorNotActivated"
        val PRODUCT_STATUS_NOT_PLUGGED_IN = "ConnectorNotPluggedInYet"

        /**
         * The vehicleStatus field is a list, so it can hold several of these values at once.
         */
        val VEHICLE_STATUS_IS_DRIVING = "IsDriving"
        val VEHICLE_STATUS_HAS_DEFECT = "HasDefect"
        val VEHICLE_STATUS_UNAVAILABLE = "Unavailable"
    }

}
