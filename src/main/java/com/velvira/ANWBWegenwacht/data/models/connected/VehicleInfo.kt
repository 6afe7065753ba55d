/*
 * Describes a vehicle's brand, model, plate, connection flag and last known location. The class is
 * open so subclasses can override licensePlate and isConnected.
 */
package com.velvira.ANWBWegenwacht.data.models.connected

open class VehicleInfo(
    var brand: String? = "",
    var model: String? = "",
    open var licensePlate: String="",
    open var isConnected: Boolean = false,

    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var locationTimeStamp: String?=""
    )
