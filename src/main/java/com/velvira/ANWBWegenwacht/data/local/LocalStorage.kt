package com.velvira.ANWBWegenwacht.data.local

import com.velvira.ANWBWegenwacht.data.models.breakdown.WrongFuelInfo

interface LocalStorage {

    fun setOpenLoginFromOnboarding()
    fun clearOpenLoginFromOnboarding()
    val isLoginOpenedFromOnboarding: Boolean

    fun setBackgroundTime()
    val shouldResetBreakdownReportAfterTimeOut: Boolean

    var isFirstStartUp: Boolean
    var onBoardingShown: Boolean

    var isBreakdownAbroad: Boolean

    var locationPermissionDenied: Boolean

    /**
     * Holds a class object, not a screen instance.
     */
    var currentScreen: Class<out Any?>?

    // User data
    var phoneNumber: String
    var membershipNumber: String
    fun clearMembershipNumber()

    // Location data
    var address: String
    fun clearAddress()

    var locationDetail: String
    fun clearLocationDetail()
    val isLocationDetailSet: Boolean

    /**
     * Latitude and longitude are stored and cleared separately. Clear both, plus provider and
     * accuracy, so no stale half remains.
     */
    var currentLocationLongitude: Double
    fun clearCurrentLocationLongitude()
    var currentLocationLatitude: Double
    fun clearCurrentLocationLatitude()
    var currentLocationProvider: String
    fun clearCurrentLocationProvider()
    fun clearAccuracy()
    val hasCurrentLocation: Boolean

    var carLocationType: String
    fun clearCarLocationType()

    // Vehicle data
    var licensePlate: String
    fun clearLicensePlate()
    var licensePlateType: Int

    var vehicles: String

    var vehicleType: String
    fun clearVehicleType()
    val hasSelectedVehicleType: Boolean

    var breakdownSymptom: String

    // Breakdown other problem Details
    var breakdownOtherProblemDescription: String
    fun clearBreakdownOtherProblemDescription()

    /**
     * Read-only here; reset it with clearWrongFuel, not by assignment.
     */
    val wrongFuelInfo : WrongFuelInfo?
    fun clearWrongFuel()

    var accuracy: Float

    fun setStartProblemAnswer(questionNumber: Int, answer: Int)
    fun getStartProblemAnswer(questionNumber: Int): Int
    fun clearStartProblem()
    fun setFlatTireAnswer(questionNumber: Int, answer: Int)
    fun getFlatTireAnswer(questionNumber: Int): Int
    fun setWrongFuelAnswerType(questionNumber: Int, answer: Int)
    fun getWrongFuelAnswerType(questionNumber: Int): Int
    /**
     * Unlike the other answer getters this one is nullable, so callers must handle a missing
     * answer.
     */
    fun getWrongFuelIntAnswer(questionNumber: Int): Int?
    fun setWrongFuelAnswer(questionNumber: Int, answer: Any?)
    fun clearWrongFuelAnswer(questionNumber: Int)

}
