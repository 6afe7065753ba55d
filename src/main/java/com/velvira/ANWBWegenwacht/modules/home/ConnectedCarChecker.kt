/*
 * Reconciles the stored vehicles with the connected-car status fetched from the repository.
 * checkAndUpdateConnectedCar subscribes to that status. On success, onConnectedStatusReceived
 * changes each matching or previously connected vehicle in place, saves it back with addVehicle
 * and emits it on a PublishSubject. On error, every connected vehicle is disconnected and saved,
 * and the subject completes. updateSubscription hands out the subject and replaces it once it has
 * completed, so observers must read it again after an error to keep receiving updates.
 */
package com.velvira.ANWBWegenwacht.modules.home

import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.data.models.connected.ConnectedCarLocation
import com.velvira.ANWBWegenwacht.data.models.connected.VehicleInfo
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle
import io.reactivex.subjects.PublishSubject

class ConnectedCarChecker(private val repository: Repository) {

    /**
     * A var so it can be swapped after completion; a PublishSubject only delivers items emitted
     * after an observer subscribes.
     */
    private var publishSubject: PublishSubject<Vehicle> = PublishSubject.create()

    companion object {
        const val LOG_TAG = "ConnectedCarChecker"
    }

    /**
     * Each call starts a new fetch, and its result goes to one of the two handlers below.
     */
    fun checkAndUpdateConnectedCar() {
        repository
                .getConnectedCarStatus()
                .subscribe(::onConnectedStatusReceived, ::onConnectedStatusError)
    }

    /**
     * A failed fetch is treated as no car being connected: every connected vehicle loses its flag
     * and location.
     */
    private fun onConnectedStatusError(e: Throwable) {
        LoggerImpl.e(LOG_TAG, "Error on receiving car data", e)
        val vehicles = repository.getVehicles()
        for (vehicle: Vehicle in vehicles) {
            if (vehicle.isConnected) {
                removeConnected(vehicle)
                repository.addVehicle(vehicle)
            }
        }
        // Completing tells current observers this round has ended; the next read of
        // updateSubscription creates a fresh subject.
        publishSubject.onComplete()
    }

    val updateSubscription: PublishSubject<Vehicle>
        get() {
            // For example, after an error has completed the subject, the next caller gets a new,
            // open subject rather than one that would only signal completion.
            if (publishSubject.hasComplete()) {
                publishSubject = PublishSubject.create()
            }
            return publishSubject
        }

    /**
     * Only one car is reported. A stored vehicle with its plate is updated or added as connected,
     * and any other connected vehicle is marked disconnected; each changed vehicle is saved and
     * emitted.
     */
    fun onConnectedStatusReceived(car: VehicleInfo) {
        repository.getVehicles().forEach { vehicle: Vehicle ->
            if (vehicle.licensePlate == car.licensePlate) {
                if (vehicle.isConnected) {
                    updateConnected(vehicle, car)
                    repository.addVehicle(vehicle)
                } else {
                    addConnected(vehicle, car)
                    repository.addVehicle(vehicle)
                }
                publishSubject.onNext(vehicle)
            } else if (vehicle.isConnected) {
                //No longer connected
                removeConnected(vehicle)
                repository.addVehicle(vehicle)
                publishSubject.onNext(vehicle)
            }
        }

        // Runs even when the plate matched a stored vehicle above, in which case that vehicle is
        // saved and emitted a second time.
        if (shouldCreateVehicle(car)) {
            val vehicle: Vehicle = createOrUpdateVehicle(car)
            publishSubject.onNext(vehicle)
        }
    }

    /**
     * When the report says disconnected, the stored vehicle is cleared, just as removeConnected
     * does.
     */
    private fun updateConnected(vehicle: Vehicle, car: VehicleInfo) {
        if (car.isConnected) {
            vehicle.brand = car.brand
            vehicle.model = car.model
            vehicle.isConnected = true
            // The safe calls mean no location is created here; a vehicle whose location is null
            // keeps it null.
            vehicle.connectedCarLocation?.lattitude = car.latitude
            vehicle.connectedCarLocation?.longitude = car.longitude
            vehicle.connectedCarLocation?.timeStamp = car.locationTimeStamp
        } else {
            vehicle.isConnected = false
            vehicle.connectedCarLocation = null
        }
    }

    /**
     * If the report says disconnected, the vehicle is left unchanged.
     */
    private fun addConnected(vehicle: Vehicle, car: VehicleInfo) {
        if (car.isConnected) {
            val location = ConnectedCarLocation()
            location.lattitude = (car.latitude)
            location.longitude = (car.longitude)
            location.timeStamp = (car.locationTimeStamp)
            vehicle.connectedCarLocation = location
            vehicle.isConnected = true
            vehicle.brand = car.brand
            vehicle.model = car.model
        }
    }

    private fun removeConnected(vehicle: Vehicle) {
        vehicle.isConnected = false
        vehicle.connectedCarLocation = null
    }


    /**
     * A null, empty or whitespace-only plate returns false, as does a car that is not connected.
     */
    private fun shouldCreateVehicle(car: VehicleInfo): Boolean {
        return !car.licensePlate.isNullOrBlank() && car.isConnected
    }

    private fun createOrUpdateVehicle(car: VehicleInfo): Vehicle {
        //Try to get vehicle first
        var vehicle = repository.getVehicle(car.licensePlate, true)
        // A vehicle with no stored record is built from the plate and the current time in
        // milliseconds.
        if (vehicle == null) {
            //If null, construct new
            vehicle = Vehicle(car.licensePlate, System.currentTimeMillis())
        }
        //If alcVehicle is new it just adds connected
        //If alcVehicle is old it updates the connected
        addConnected(vehicle, car)
        repository.addVehicle(vehicle)
        return vehicle
    }
}
