/*
 * Screen contract the vehicle presenter drives: list display, closing, removal confirmation and
 * result, and per-vehicle refreshes.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle

import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle

interface VehicleView {
    fun showVehicles(vehicles: List<Vehicle>, isConnectedCar: Boolean)
    fun closeView()
    fun onRemoveVehicle(vehicle: Vehicle, isConnectedCar: Boolean)
    fun verifyRemoveVehicle(vehicle: Vehicle)
    fun updateVehicleInformation(vehicle: Vehicle)
}
