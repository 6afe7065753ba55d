/*
 * Connects the vehicle screen, the repository and navigation. On resume it shows the stored
 * vehicles, then fetches fresh information for each vehicle the repository marks for update,
 * saving and showing each result as it arrives. Removal takes two steps: a click asks the view to
 * confirm, and removeVehicle then deletes the vehicle from the repository and tells the view.
 * Fetch subscriptions are collected so onDestroy can dispose them together.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle

import com.velvira.ANWBWegenwacht.application.logging.Logger
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle
import com.velvira.ANWBWegenwacht.modules.vehicle.listener.ConnectedCarAppListener
import io.reactivex.disposables.CompositeDisposable

class VehiclePresenter(
    private val vehicleView: VehicleView,
    private val repository: Repository,
    private val vehicleNavigator: VehicleNavigator,
    private val logger: Logger
) :
    VehicleClickListener, ConnectedCarAppListener {

    companion object {
        const val LOG_TAG = "VehiclePresenter"
    }

    /**
     * Holds the vehicle-information subscriptions; after onDestroy disposes it, any subscription
     * added later is disposed at once.
     */
    private val updateVehicleDisposables = CompositeDisposable()

    fun onResume() {
        vehicleView.showVehicles(repository.vehicles, repository.isConnectedCar())
        val vehiclesToUpdate = repository.vehiclesToUpdate
        if (vehiclesToUpdate.isNotEmpty()) {
            updateVehicles(vehiclesToUpdate)
        }
    }

    private fun updateVehicles(list: List<Vehicle>) {
        list.forEach { vehicle ->
            val disposable = repository.getVehicleInformation(vehicle.licensePlate).subscribe({
                // A result with a null value is skipped, leaving the stored vehicle and the view
                // unchanged.
                it.value?.let { updatedVehicle ->
                    repository.addVehicle(updatedVehicle)
                    vehicleView.updateVehicleInformation(updatedVehicle)
                }

            }, {
                 // Failures are only logged, and each plate has its own subscription, so one
                 // failed fetch does not stop the others.
                 logger.e(LOG_TAG, "Error getting vehicle information: ${it.message}")
            })

            updateVehicleDisposables.add(disposable)
        }
    }

    fun removeVehicle(vehicle: Vehicle) {
        repository.removeVehicle(vehicle)
        vehicleView.onRemoveVehicle(vehicle, repository.isConnectedCar())
    }

    fun addVehicle() {
        vehicleNavigator.openCreateVehicle()
    }

    override fun onRemoveVehicle(vehicle: Vehicle?) {
        vehicle?.let { vehicleView.verifyRemoveVehicle(it) }
    }

    fun onBackButtonClicked() {
        vehicleView.closeView()
    }

    override fun onConnectedCarAppClicked() {
        vehicleNavigator.openConnectedCarApp()
    }

    override fun onConnectedCarAppSalesClicked() {
        vehicleNavigator.openConnectedCarSales()
    }

    fun onCreate() {
        // Opens vehicle creation only when nothing is stored yet.
        if (!repository.hasVehicles) {
            vehicleNavigator.openCreateVehicleWithResult()
        }
    }

    fun onDestroy() {
        updateVehicleDisposables.dispose()
    }
}
