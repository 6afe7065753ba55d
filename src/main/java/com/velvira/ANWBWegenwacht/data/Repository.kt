package com.velvira.ANWBWegenwacht.data

import android.app.Activity
import android.content.Intent
import android.location.Location

import androidx.activity.result.c_2

import app.auth3.SessionState

import com.velvira.ANWBWegenwacht.data.helpers.Optional
import com.velvira.ANWBWegenwacht.data.models.breakdown.BreakdownRequest
import com.velvira.ANWBWegenwacht.data.models.breakdown.WrongFuelInfo
import com.velvira.ANWBWegenwacht.data.models.connected.VehicleInfo
import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle
import com.velvira.ANWBWegenwacht.generic.location.CarLocationType
import com.velvira.ANWBWegenwacht.modules.account.data.Membership
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom
import com.velvira.ANWBWegenwacht.modules.breakdown.summary.model.BreakdownResponse
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type.VehicleType

import io.reactivex.y_2

import kotlinx.coroutines.flow.e_2

/**
 * State for the breakdown report: account, vehicles, location and answers, plus the calls that
 * load or send them.
 */
interface Repository {
    val accountStatus: SessionState
    val accountStatusFlow: e_2<SessionState>
    var shouldShowOnboarding: Boolean
    var isFirstStartUp: Boolean
    /**
     * Non-null, unlike most breakdown fields, so it always holds a symptom.
     */
    var breakdownSymptom: BreakdownSymptom
    val vehicles: List<Vehicle>

    /**
     * No vehicle is expressed as an empty Optional.
     */
    fun getVehicleInformation(licensePlate: String): y_2<Optional<Vehicle>>

    var accuracy: Float
    val accuracyType: String?
    var address: AddressInfo?
    var breakdownOtherProblemDescription: String?
    val carLocationType: CarLocationType?
    val countryCode: String?
    val currentLocation: Location?
    var currentScreen: Class<*>?
    val hasCurrentLocation: Boolean
    val hasSelectedVehicleType: Boolean
    val hasVehicles: Boolean
    var licensePlate: String?
    var licensePlateType: Int
    var locationDetail: String?
    var locationPermissionDenied: Boolean
    var membershipNumber: String?
    var phoneNumber: String?
    val shouldResetBreakdownReportAfterTimeOut: Boolean
    var vehicleType: VehicleType?
    val vehiclesToUpdate: List<Vehicle>
    val wrongFuelInfo: WrongFuelInfo?
    var isBreakdownAbroad: Boolean
    val isConnectedCar: Boolean
    val isLocationDetailSet: Boolean
    val isLoginOpenedFromOnboarding: Boolean
    val isPhoneNumberSet: Boolean

    fun addVehicle(vehicle: Vehicle)

    fun clearAddress()

    fun clearBreakdownOtherProblemDescription()

    fun clearBreakdownStorage()

    fun clearConnectedCarData()

    fun clearCurrentLocation()

    fun clearLicensePlate()

    fun clearLocationDetail()

    fun clearMembershipNumber()

    fun clearOpenLoginFromOnboarding()

    fun clearStartProblem()

    fun clearVehicleType()

    fun clearWrongFuel()

    fun clearWrongFuelAnswer(questionNumber: Int)

    fun forceLogOut()

    fun getAddress(location: Location): y_2<Optional<AddressInfo>>

    fun getAddress(input: String, limit: Int, delay: Long): y_2<List<AddressInfo>>

    fun getConnectedCarStatus(): y_2<VehicleInfo>

    fun getFlatTireAnswer(questionNumber: Int): Int

    fun getMembership(): y_2<Membership>

    fun getStartProblemAnswer(questionNumber: Int): Int

    /**
     * Returns null when no vehicle matches; includeDeleted defaults to false.
     */
    fun getVehicle(licensePlate: String, includeDeleted: Boolean = false): Vehicle?

    fun getWrongFuelAnswerType(questionNumber: Int): Int

    /**
     * Unlike the flat-tire and start-problem getters, this may return null.
     */
    fun getWrongFuelIntAnswer(questionNumber: Int): Int?

    fun logIn(activity: Activity, launcher: c_2<Intent>)

    fun logOut()

    fun postBreakdownReport(breakdownRequest: BreakdownRequest): y_2<BreakdownResponse>

    fun removeVehicle(vehicle: Vehicle)

    fun setCurrentLocation(location: Location, carLocationType: CarLocationType)

    fun setFlatTireAnswer(questionNumber: Int, answer: Int)

    fun setOpenLoginFromOnboarding()

    fun setStartProblemAnswer(questionNumber: Int, answer: Int)

    /**
     * Accepts any value; setWrongFuelAnswerType records per question which type was stored.
     */
    fun setWrongFuelAnswer(questionNumber: Int, answer: Any)

    fun setWrongFuelAnswerType(questionNumber: Int, type: Int)

    fun storeBackgroundTime()
}
