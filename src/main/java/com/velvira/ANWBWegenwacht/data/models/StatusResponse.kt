/*
 * Groups vehicle info with product and vehicle status strings; status list starts empty.
 */
package com.velvira.ANWBWegenwacht.data.models

class StatusResponse {
    var vehicleInfo: VehicleInfoResponse? = null
    var productStatus: String = ""
    var vehicleStatus: List<String> = ArrayList()
}
