/*
 * Callbacks the license plate screen implements so its caller can show or clear the plate, toggle
 * skip and continue buttons, show vehicle details or a vehicle list, and set the
 * save-to-my-vehicles check.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license

import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle

interface LicensePlateView {

    fun showLicensePlate(licensePlate: String)
    fun clearLicensePlate()
    fun showSkipButton()
    fun hideSkipButton()
    fun showContinueButton()
    fun hideContinueButton()
    fun updateVehicleInformation(vehicle: Vehicle)
    fun showVehicleList(vehicles: List<Vehicle>)
    fun checkSaveToMyVehicles()
    fun uncheckSaveToMyVehicles()
}
