/*
 * Vehicle record keyed by license plate, optionally linked to a connected-car location. Every
 * secondary constructor ends in the three-argument one, which builds the defaults through this()
 * and then sets the plate, brand and model, turning a null plate into an empty string.
 */
package com.velvira.ANWBWegenwacht.data.models.vehicle

import com.velvira.ANWBWegenwacht.data.models.connected.ConnectedCarLocation

data class Vehicle(var licensePlate: String = "",
                   var dateInserted: Long = 0L,
                   var brand: String? = null,
                   var model: String? = null,
                   var isDeleted: Boolean = false,
                   var isConnected: Boolean = false,
                   var connectedCarLocation: ConnectedCarLocation? = null) {


    constructor(licensePlate: String?): this(licensePlate, "", "")

    constructor(licensePlate: String?, brand: String): this(licensePlate ?: "", brand, "")

    constructor(licensePlate: String?, brand: String = "", model: String = ""): this() {
        this.licensePlate = licensePlate ?: ""
        this.brand = brand
        this.model = model
    }

    val needsUpdateOfBrandAndModel: Boolean
        get() {
            // For example, brand "Opel" with model "" still needs an update.
            return brand.isNullOrBlank() || model.isNullOrBlank()
        }
}
