/*
 * Sits between the app's screens and three sources: local key-value storage, a remote service and
 * an authenticated remote service, plus a single sign-on client. Most settings and
 * breakdown-report answers pass straight through to LocalStorage. Vehicles are kept there as one
 * JSON list, read and rewritten in full by allVehicles and setVehicles. Each remote call runs on
 * the IO scheduler, maps the response into an app model, and delivers on the Android main thread.
 * Logging out clears local membership and connected-car data before the sign-on client is told.
 */
package com.velvira.ANWBWegenwacht.data

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.util.Log

import androidx.activity.result.ActivityResultLauncher

import com.google.gson.reflect.TypeToken

import com.velvira.ANWBWegenwacht.data.helpers.Optional
import com.velvira.ANWBWegenwacht.data.helpers.toAddress
import com.velvira.ANWBWegenwacht.data.local.LocalStorage
import com.velvira.ANWBWegenwacht.data.models.breakdown.BreakdownRequest
import com.velvira.ANWBWegenwacht.data.models.breakdown.WrongFuelInfo
import com.velvira.ANWBWegenwacht.data.models.connected.Status
import com.velvira.ANWBWegenwacht.data.models.connected.VehicleInfo
import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle
import com.velvira.ANWBWegenwacht.data.remote.RemoteAuthService
import com.velvira.ANWBWegenwacht.data.remote.RemoteService
import com.velvira.ANWBWegenwacht.data.remote.RemoteSingleSignOnService
import com.velvira.ANWBWegenwacht.generic.location.CarLocationType
import com.velvira.ANWBWegenwacht.modules.account.data.Membership
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom
import com.velvira.ANWBWegenwacht.modules.breakdown.summary.model.BreakdownResponse
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type.VehicleType

import app.auth3.SessionState

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow

class RepositoryImpl constructor(
    private val remoteAuthService: RemoteAuthService,
    private val remoteService: RemoteService,
    private val singleSignOn: RemoteSingleSignOnService,
    private val localStorage: LocalStorage,
) : Repository {

    override fun getAccountStatusFlow(): Flow<SessionState> = singleSignOn.accountStatusFlow

    /**
     * The full stored list, soft-deleted vehicles included; any parse exception yields an empty
     * list rather than an error. Each read parses the JSON again, so callers never share a cached
     * list.
     */
    private val allVehicles: List<Vehicle>
        get() {
            return try {
                Gson().fromJson(localStorage.getVehicles(), object : TypeToken<List<Vehicle>>() {}.type)
            } catch (e: Exception) {
                Log.v(LOG_TAG, "Cannot convert json object to list of vehicles")
                listOf()
            }
        }

    /**
     * Overwrites the whole stored list; a serialization failure is only logged, leaving the
     * previous JSON in place.
     */
    private fun setVehicles(value: List<Vehicle>) {
        try {
            localStorage.setVehicles(Gson().toJson(value))
        } catch (e: Exception) {
            Log.v(LOG_TAG, "Cannot convert list of vehicles to json object")
        }
    }

    // Replaces any stored vehicle with the same license plate
    override fun addVehicle(vehicle: Vehicle) {
        // Builds from getVehicles(), which drops soft-deleted entries, so every add also purges
        // them from storage. The new vehicle goes last: with stored [A, B] and an updated B, the
        // result is [A, B'].
        getVehicles()
            .filter { it.licensePlate != vehicle.licensePlate }
            .let { vehicles ->
                val updatedVehicleList = vehicles + vehicle
                setVehicles(updatedVehicleList)
            }
    }

    override fun clearAddress() {
        localStorage.clearAddress()
    }

    override fun clearBreakdownOtherProblemDescription() {
        localStorage.clearBreakdownOtherProblemDescription()
    }

    /**
     * Leaves the breakdown symptom, abroad flag and flat-tire answers untouched, since none of
     * their clear calls appear here.
     */
    override fun clearBreakdownStorage() {
        clearVehicleType()

        clearWrongFuel()
        clearStartProblem()
        clearBreakdownOtherProblemDescription()

        clearLicensePlate()

        clearLocationDetail()
        clearCurrentLocation()
        clearAddress()
    }

    override fun clearConnectedCarData() {
        // Only non-deleted vehicles are rewritten, so this also drops soft-deleted entries from
        // storage.
        val updatedVehicles = getVehicles().map {
            it.copy(isConnected = false, connectedCarLocation = null)
        }
        setVehicles(updatedVehicles)
    }

    /**
     * Also clears accuracy and the car location type, which setCurrentLocation does not write
     * itself.
     */
    override fun clearCurrentLocation() {
        localStorage.clearCarLocationType()
        localStorage.clearAccuracy()
        localStorage.clearCurrentLocationProvider()
        localStorage.clearCurrentLocationLatitude()
        localStorage.clearCurrentLocationLongitude()
    }

    override fun clearLicensePlate() {
        localStorage.clearLicensePlate()
    }

    override fun clearLocationDetail() {
        localStorage.clearLocationDetail()
    }

    override fun clearMembershipNumber() {
        localStorage.clearMembershipNumber()
    }

    override fun clearOpenLoginFromOnboarding() {
        localStorage.clearOpenLoginFromOnboarding()
    }

    override fun clearStartProblem() {
        localStorage.clearStartProblem()
    }

    override fun clearVehicleType() {
        localStorage.clearVehicleType()
    }

    override fun clearWrongFuel() {
        localStorage.clearWrongFuel()
    }

    override fun clearWrongFuelAnswer(questionNumber: Int) {
        localStorage.clearWrongFuelAnswer(questionNumber)
    }
    /**
     * Unlike logOut, leaves the sign-on session and connected-car data as they are.
     */
    override fun forceLogOut() {
        clearMembershipNumber()
    }

    override fun getAccountStatus(): SessionState {
        return singleSignOn.accountStatus
    }

    override fun getAccuracy(): Float {
        return localStorage.getAccuracy()
    }

    override fun getAccuracyType(): String {
        // MANUAL or SEARCHED map to the first constant; every other type, including the DEFAULT
        // fallback for an unreadable stored value, maps to the second.
        return if (getCarLocationType() == CarLocationType.MANUAL
            || getCarLocationType() == CarLocationType.SEARCHED) {
            "HANDMATIG_VERFIJND"
        } else {
            "AUTOMATISCH_VERFIJND"
        }
    }

    override fun getAddress(): AddressInfo? {
        // Any parse exception yields null instead of propagating.
        return try {
            Gson().fromJson(localStorage.getAddress(), AddressInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun getBreakdownOtherProblemDescription(): String? {
        return localStorage.getBreakdownOtherProblemDescription()
    }

    override fun getBreakdownSymptom(): BreakdownSymptom? {
        // A blank stored name means no symptom; a non-blank name is passed to valueOf without a
        // catch, so it must match a constant exactly.
        return localStorage.getBreakdownSymptom().takeIf { it.isNotBlank() }
            ?.let { BreakdownSymptom.valueOf(it) }
    }

    override fun getCarLocationType(): CarLocationType {
        // A stored name matching no constant falls back to DEFAULT.
        return try {
            CarLocationType.valueOf(localStorage.getCarLocationType())
        } catch (e: Exception) {
            CarLocationType.DEFAULT
        }
    }

    override fun getCountryCode(): String {
        // Empty string when no address is stored or it cannot be parsed.
        return getAddress()?.countryCode.orEmpty()
    }

    override fun getCurrentLocation(): Location? {
        // Always returns a new non-null Location from whatever provider and coordinates storage
        // returns; accuracy is not restored onto it.
        val location = Location(localStorage.getCurrentLocationProvider())
        location.latitude = localStorage.getCurrentLocationLatitude()
        location.longitude = localStorage.getCurrentLocationLongitude()
        return location
    }

    override fun getCurrentScreen(): Class<*>? {
        return localStorage.getCurrentScreen()
    }

    override fun getFlatTireAnswer(questionNumber: Int): Int {
        return localStorage.getFlatTireAnswer(questionNumber)
    }

    override fun getHasCurrentLocation(): Boolean {
        return localStorage.getHasCurrentLocation()
    }

    override fun getHasSelectedVehicleType(): Boolean {
        return localStorage.getHasSelectedVehicleType()
    }

    /**
     * Counts only non-deleted vehicles.
     */
    override fun getHasVehicles(): Boolean = getVehicles().isNotEmpty()

    override fun getLicensePlate(): String? {
        return localStorage.getLicensePlate()
    }

    override fun getLicensePlateType(): Int {
        return localStorage.getLicensePlateType()
    }

    override fun getLocationDetail(): String? {
        return localStorage.getLocationDetail()
    }

    override fun getLocationPermissionDenied(): Boolean {
        return localStorage.getLocationPermissionDenied()
    }

    override fun getMembership(): Single<Membership> {
        return remoteAuthService
            .getMembership()
            .subscribeOn(Schedulers.io())
            .map {
                // Flattens the nested membership object into the app model; the response's number
                // becomes membershipNumber.
                it.membershipObjectResponse.run {
                    Membership(
                        firstName = firstName,
                        lastName = lastName,
                        infix = infix,
                        membershipNumber = number,
                        memberSince = memberSince,
                        expirationDate = expirationDate,
                        cardType = cardType,
                        cardOwner = isCardOwner())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMembershipNumber(): String {
        return localStorage.getMembershipNumber()
    }

    override fun getVehicle(licensePlate: String, includeDeleted: Boolean): Vehicle? {
        // Deleted vehicles can only be found here while still stored, that is, until the next
        // addVehicle or clearConnectedCarData rewrites the list.
        val vehicles = if(includeDeleted) allVehicles else getVehicles()
        return vehicles.firstOrNull { it.licensePlate == licensePlate }
    }

    /**
     * Parameter delay is in seconds and is applied after mapping, so with delay = 2 the list
     * arrives about two seconds after the response.
     */
    override fun getAddress(input: String, limit: Int, delay: Long): Single<List<AddressInfo>> {
        return remoteService.getAddressForQuery(input)
            .subscribeOn(Schedulers.io())
            .map<List<AddressInfo>> {
                val addresses: MutableList<AddressInfo> = ArrayList()
                // Keeps the response order, converting each result with toAddress.
                for (i in 0 until it.results.size) {
                    val address = it.results[i].toAddress()
                    addresses.add(address)
                }
                addresses
            }
            .delay(delay, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAddress(location: Location): Single<Optional<AddressInfo>> {
        // Coordinates are sent as a single query string, e.g. latitude 52.1 and longitude 5.3
        // become "52.1, 5.3".
        return remoteService.getAddressForCoordinates("${location.latitude}, ${location.longitude}")
            .subscribeOn(Schedulers.io())
            .map {
                // Only the first result is used; an empty result list gives an empty Optional
                // instead of an error.
                val address = it.results.firstOrNull()
                if (address == null) {
                    Optional<AddressInfo>(null)
                } else {
                    Optional<AddressInfo>(address.toAddress())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getVehicleInformation(licensePlate: String): Single<Optional<Vehicle>> {
        return remoteService.getVehicleInformation(licensePlate)
            .subscribeOn(Schedulers.io())
            .map {
                val vehicleInformationResponse = it.vehicleInformationResponse
                // A missing response body gives an empty Optional; otherwise only plate, brand and
                // model are filled, and the plate is the one requested, not one from the response.
                if (vehicleInformationResponse == null) {
                    Optional<Vehicle>(null)
                } else {
                    Optional<Vehicle>(
                        Vehicle(
                            licensePlate = licensePlate,
                            brand = vehicleInformationResponse.brand as String?,
                            model = vehicleInformationResponse.model,
                        )
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getStartProblemAnswer(questionNumber: Int): Int {
        return localStorage.getStartProblemAnswer(questionNumber)
    }

    override fun getWrongFuelAnswerType(questionNumber: Int): Int {
        return localStorage.getWrongFuelAnswerType(questionNumber)
    }

    override fun getVehicleType(): VehicleType {
        return try {
            // Only IllegalArgumentException is caught; an unknown name falls back to CAR.
            VehicleType.valueOf(localStorage.getVehicleType())
        } catch (e: IllegalArgumentException) {
            VehicleType.CAR
        }
    }

    override fun getVehicles(): List<Vehicle> {
        // Hides soft-deleted vehicles; most vehicle queries in this class go through here.
        return allVehicles.filter { !it.isDeleted }
    }

    override fun getVehiclesToUpdate(): List<Vehicle> {
        return getVehicles().filter { it.needsUpdateOfBrandAndModel }
    }

    override fun getWrongFuelInfo(): WrongFuelInfo? {
        return localStorage.getWrongFuelInfo()
    }

    override fun getWrongFuelIntAnswer(questionNumber: Int): Int? {
        return localStorage.getWrongFuelIntAnswer(questionNumber)
    }

    override fun isBreakdownAbroad(): Boolean {
        return localStorage.isBreakdownAbroad()
    }

    override fun isConnectedCar(): Boolean {
        // True if any non-deleted vehicle is flagged connected.
        return getVehicles().any { it.isConnected }
    }

    override fun isFirstStartUp(): Boolean {
        return localStorage.isFirstStartUp()
    }

    override fun isLocationDetailSet(): Boolean {
        return localStorage.isLocationDetailSet()
    }

    override fun isLoginOpenedFromOnboarding(): Boolean {
        return localStorage.isLoginOpenedFromOnboarding()
    }

    override fun isPhoneNumberSet(): Boolean {
        // Whitespace-only numbers count as not set.
        return getPhoneNumber().isNotBlank()
    }

    override fun logIn(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        singleSignOn.logIn(activity, launcher)
    }

    override fun logOut() {
        // Local membership and connected-car data are cleared before the sign-on logout, so they
        // are gone even if that call fails.
        clearMembershipNumber()
        clearConnectedCarData()
        singleSignOn.logOut()
    }

    // Vehicles are kept in storage and only marked as deleted
    override fun removeVehicle(vehicle: Vehicle) {
        // Goes through addVehicle, so the flagged copy replaces the vehicle with the same plate
        // and moves to the end of the list. The flagged copy is itself dropped on the next
        // addVehicle or clearConnectedCarData, since both rebuild from non-deleted vehicles only.
        addVehicle(vehicle.copy(isDeleted = true))
    }

    override fun postBreakdownReport(breakdownRequest: BreakdownRequest): Single<BreakdownResponse> {
        return remoteService.reportBreakdown(breakdownRequest)
            .subscribeOn(Schedulers.io())
            .map {
                // Only the digital-intake flag is carried into the app response.
                BreakdownResponse.Builder()
                    .setDigitalIntakePossible(it.isDigitalIntakePossible)
                    .build()
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun setAccuracy(value: Float) {
        localStorage.setAccuracy(value)
    }

    override fun setAddress(value: AddressInfo?) {
        // A null address is ignored; the previously stored address stays until clearAddress.
        if (value != null) {
            localStorage.setAddress(Gson().toJson(value))
        }
    }

    override fun setBreakdownAbroad(value: Boolean) {
        localStorage.setBreakdownAbroad(value)
    }

    override fun setBreakdownOtherProblemDescription(value: String) {
        localStorage.setBreakdownOtherProblemDescription(value)
    }

    override fun setBreakdownSymptom(value: BreakdownSymptom?) {
        // A null symptom is ignored, keeping whatever was stored before.
        if (value != null) {
            localStorage.setBreakdownSymptom(value.name)
        }
    }

    /**
     * Accuracy is not stored here; callers set it separately with setAccuracy.
     */
    override fun setCurrentLocation(location: Location, carLocationType: CarLocationType) {
        localStorage.setCurrentLocationProvider(location.provider)
        localStorage.setCurrentLocationLatitude(location.latitude)
        localStorage.setCurrentLocationLongitude(location.longitude)
        localStorage.setCarLocationType(carLocationType.name)
    }

    override fun setCurrentScreen(value: Class<*>) {
        localStorage.setCurrentScreen(value)
    }

    override fun setFirstStartUp(value: Boolean) {
        localStorage.setFirstStartUp(value)
    }

    override fun setFlatTireAnswer(questionNumber: Int, answer: Int) {
        localStorage.setFlatTireAnswer(questionNumber, answer)
    }

    override fun setLicensePlate(value: String) {
        localStorage.setLicensePlate(value)
    }

    override fun setLicensePlateType(value: Int) {
        localStorage.setLicensePlateType(value)
    }

    override fun setLocationDetail(value: String) {
        localStorage.setLocationDetail(value)
    }

    override fun setLocationPermissionDenied(value: Boolean) {
        localStorage.setLocationPermissionDenied(value)
    }

    override fun setMembershipNumber(value: String) {
        localStorage.setMembershipNumber(value)
    }

    override fun setOpenLoginFromOnboarding() {
        localStorage.setOpenLoginFromOnboarding()
    }

    override fun setPhoneNumber(value: String) {
        localStorage.setPhoneNumber(value)
    }

    override fun setShouldShowOnboarding(value: Boolean) {
        // Storage keeps the inverse flag: passing true stores onboarding as not shown, and
        // getShouldShowOnboarding negates it back.
        localStorage.setOnBoardingShown(!value)
    }

    override fun getShouldShowOnboarding(): Boolean = !localStorage.getOnBoardingShown()

    override fun setStartProblemAnswer(questionNumber: Int, answer: Int) {
        localStorage.setStartProblemAnswer(questionNumber, answer)
    }

    override fun setVehicleType(value: VehicleType?) {
        // A null type is ignored, so getVehicleType keeps returning the earlier value or CAR.
        if (value != null) {
            localStorage.setVehicleType(value.name)
        }
    }

    override fun setWrongFuelAnswer(questionNumber: Int, value: Any) {
        localStorage.setWrongFuelAnswer(questionNumber, value)
    }

    override fun setWrongFuelAnswerType(questionNumber: Int, answerType: Int) {
        localStorage.setWrongFuelAnswerType(questionNumber, answerType)
    }

    override fun getConnectedCarStatus(): Single<VehicleInfo> {
        return remoteAuthService.getConnectedCarStatus()
            .subscribeOn(Schedulers.io())
            .map {
                val vehicle = it.vehicleInfo
                // A missing vehicleInfo gives an empty plate and null brand, model and location.
                // isConnected is true only when the product status equals PRODUCT_STATUS_OK.
                VehicleInfo(
                    brand = vehicle?.brand,
                    model = vehicle?.model,
                    licensePlate = vehicle?.licensePlate.orEmpty(),
                    isConnected = it.productStatus == Status.PRODUCT_STATUS_OK,
                    latitude = vehicle?.location?.latitude,
                    longitude = vehicle?.location?.longitude,
                    locationTimeStamp = vehicle?.location?.timestamp,
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun storeBackgroundTime() {
        localStorage.setBackgroundTime()
    }

    override fun getShouldResetBreakdownReportAfterTimeOut(): Boolean =
        localStorage.getShouldResetBreakdownReportAfterTimeOut()

    override fun getPhoneNumber(): String = localStorage.getPhoneNumber()

    companion object {
        // Tag for the Log.v calls made when vehicle JSON cannot be read or written.
        const val LOG_TAG = "RepositoryImpl"
    }
}
