package com.velvira.ANWBWegenwacht.modules.vehicle

import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle

/**
 * Click callbacks of a row in the vehicle list.
 */
interface VehicleClickListener {
    fun onRemoveVehicle(vehicle: Vehicle?)
}
