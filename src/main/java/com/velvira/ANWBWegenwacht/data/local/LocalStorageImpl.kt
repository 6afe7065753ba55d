/*
 * Keeps app settings and the in-progress breakdown report as key/value pairs through PrefUtils,
 * with one key constant per setting. The getters for the phone number, the location-permission
 * flag, the membership number and the two onboarding flags migrate data from
 * DeprecatedLocalStorageImpl. When the new key is missing, empty or false, they copy the old
 * store's value in and then read the new key again, so callers see migrated data on first access.
 * Wrong-fuel and tire answers are stored as a prefix plus a question number and cleared by
 * scanning every key for that prefix. Missing values come back as sentinels such as "", -1 or
 * false, and getWrongFuelInfo turns them back into nulls.
 */
package com.velvira.ANWBWegenwacht.data.local

import android.content.Context

import com.velvira.ANWBWegenwacht.application.config.Config
import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl
import com.velvira.ANWBWegenwacht.data.local.deprecatedstorage.DeprecatedLocalStorageImpl
import com.velvira.ANWBWegenwacht.data.models.breakdown.WrongFuelInfo
import com.velvira.ANWBWegenwacht.generic.location.CarLocationType
import com.velvira.ANWBWegenwacht.modules.home.HomeActivity

/**
 * The context builds the old store; config supplies the reset timeout read in
 * getShouldResetBreakdownReportAfterTimeOut.
 */
class LocalStorageImpl constructor(val context: Context, val config: Config) : LocalStorage {

    companion object {
        const val LOG_TAG = "LocalStorage"

        private const val PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY"
        private const val CURRENT_SCREEN_KEY = "CURRENT_SCREEN"
        private const val LOCATION_PERMISSION_DENIED = "LOCATION_PERMISSION_DENIED"
        private const val MEMBERSHIP_NUMBER_KEY = "ANWB_MEMBERSHIP_NUMBER_KEY"
        private const val ONBOARDING_SHOWN = "ONBOARDING_SHOWN"
        private const val OPENED_LOGIN_FROM_ONBOARDING = "OPENED_LOGIN_FROM_ONBOARDING"
        private const val ACCURACY_KEY = "ACCURACY_KEY"
        private const val VEHICLES_KEY = "VEHICLES_KEY"
        private const val VEHICLE_TYPE_KEY = "VEHICLE_TYPE_KEY"
        private const val BREAKDOWN_SYMPTOM = "BREAKDOWN_SYMPTOM"
        private const val OTHER_PROBLEM = "OTHER_PROBLEM"
        /**
         * Question 3's answer type goes under "fuel_question_3" and its answer under
         * "fuel_value_3".
         */
        private const val FUEL_ANSWER_QUESTION_PREFIX = "fuel_question_"
        private const val FUEL_ANSWER_VALUE_PREFIX = "fuel_value_"
        /**
         * Start-problem and flat-tire answers share this prefix, so both write the same key for a
         * given question number, and clearStartProblem also removes flat-tire answers.
         */
        private const val TIRE_ANSWER_PREFIX = "tire_question_"
        private const val BREAKDOWN_ABROAD = "BREAKDOWN_ABROAD"
        private const val BREAKDOWN_LICENSE_PLATE = "BREAKDOWN_LICENSE_PLATE"
        private const val ADDRESS_KEY = "ADDRESS_KEY"
        private const val CAR_LOCATION_TYPE_KEY = "CAR_LOCATION_TYPE_KEY"
        private const val LICENSE_PLATE_TYPE = "LICENSE_PLATE_TYPE"
        private const val LOCATION_DETAIL_KEY = "LOCATION_DETAIL_KEY"
        private const val CURRENT_LOCATION_KEY = "CURRENT_LOCATION_KEY"
        private const val CURRENT_LOCATION_LATITUDE_KEY = "CURRENT_LOCATION_LATITUDE_KEY"
        private const val CURRENT_LOCATION_LONGITUDE_KEY = "CURRENT_LOCATION_LONGITUDE_KEY"
        private const val BACKGROUND_TIME_KEY = "BACKGROUND_TIME_KEY"
        private const val FIRST_START_UP_KEY = "first_start_up_key"
    }

    /**
     * Read only to migrate values, and cleared together with the matching new keys in
     * clearOpenLoginFromOnboarding and clearMembershipNumber.
     */
    private val deprecatedStorage = DeprecatedLocalStorageImpl(context)

    override fun getPhoneNumber(): String {
        val phoneNumber = PrefUtils.getString(PHONE_NUMBER_KEY, "")
        // An empty string counts as not yet migrated, so every read made while the value is empty
        // asks the old store again.
        if (phoneNumber.isEmpty()) {
            setPhoneNumber(deprecatedStorage.getPhoneNumber())
        }

        // Reads again instead of returning the migrated value directly; an apply() write is
        // visible to in-memory reads at once.
        return PrefUtils.getString(PHONE_NUMBER_KEY, "")
    }

    override fun setPhoneNumber(value: String) {
        PrefUtils.putString(PHONE_NUMBER_KEY, value)
    }

    override fun getCurrentScreen(): Class<*> {
        var activity: Class<*> = HomeActivity::class.java
        try {
            // The default "HomeActivity.class" is not a fully qualified name, so Class.forName
            // throws when nothing was stored, and the catch keeps HomeActivity.
            activity = Class.forName(PrefUtils.getString(CURRENT_SCREEN_KEY, "HomeActivity.class"))
        } catch (e: Exception) {
            LoggerImpl.e(LOG_TAG, "Home activity not found", e)
        }

        return activity
    }

    override fun setCurrentScreen(value: Class<*>) {
        // Stores the binary class name, the form Class.forName in getCurrentScreen needs.
        PrefUtils.putString(CURRENT_SCREEN_KEY, value.name)
    }

    override fun getLocationPermissionDenied(): Boolean {
        // The old store is copied in only while no value is stored here, so a stored value is
        // never overwritten.
        if (!PrefUtils.hasValue(LOCATION_PERMISSION_DENIED))
            setLocationPermissionDenied(deprecatedStorage.getLocationPermissionDenied())

        return PrefUtils.getBoolean(LOCATION_PERMISSION_DENIED, false)
    }

    override fun setLocationPermissionDenied(value: Boolean) {
        PrefUtils.putBoolean(LOCATION_PERMISSION_DENIED, value)
    }

    override fun getMembershipNumber(): String {
        val membershipNumber = PrefUtils.getString(MEMBERSHIP_NUMBER_KEY, "")
        if (membershipNumber.isEmpty())
            setMembershipNumber(deprecatedStorage.getMembershipNumber())

        return PrefUtils.getString(MEMBERSHIP_NUMBER_KEY, "")
    }

    override fun setMembershipNumber(value: String) {
        PrefUtils.putString(MEMBERSHIP_NUMBER_KEY, value)
    }

    override fun getOnBoardingShown(): Boolean {
        // false is both the default and a real value, so while the flag is false the old store is
        // read on every call; once true, it stays true here.
        if (!PrefUtils.getBoolean(ONBOARDING_SHOWN, false)) {
            val isOnboardingShown = deprecatedStorage.getOnboardingShown()
            setOnBoardingShown(isOnboardingShown)
        }

        return PrefUtils.getBoolean(ONBOARDING_SHOWN, false)
    }

    override fun setOnBoardingShown(value: Boolean) {
        PrefUtils.putBoolean(ONBOARDING_SHOWN, value)
    }

    override fun setOpenLoginFromOnboarding() {
        PrefUtils.putBoolean(OPENED_LOGIN_FROM_ONBOARDING, true)
    }

    override fun isLoginOpenedFromOnboarding(): Boolean {
        // The same rule as getOnBoardingShown: a false flag is looked up in the old store again on
        // each call.
        if (!PrefUtils.getBoolean(OPENED_LOGIN_FROM_ONBOARDING, false)) {
            val isLoginOpenedFromOnboarding = deprecatedStorage.isLoginOpenedFromOnboarding()
            setLoginOpenedFromOnboarding(isLoginOpenedFromOnboarding)
        }

        return PrefUtils.getBoolean(OPENED_LOGIN_FROM_ONBOARDING, false)
    }

    override fun clearOpenLoginFromOnboarding() {
        // Both stores are cleared; otherwise the next isLoginOpenedFromOnboarding would copy a
        // true value back from the old store.
        PrefUtils.clearValue(OPENED_LOGIN_FROM_ONBOARDING)
        deprecatedStorage.clearOpenLoginFromOnboarding()
    }

    private fun setLoginOpenedFromOnboarding(value: Boolean) {
        PrefUtils.putBoolean(OPENED_LOGIN_FROM_ONBOARDING, value)
    }

    override fun clearMembershipNumber() {
        // Also cleared in the old store, or the next getMembershipNumber would see an empty value
        // and restore the old number.
        PrefUtils.clearValue(MEMBERSHIP_NUMBER_KEY)
        deprecatedStorage.clearMembershipNumber()
    }

    override fun getAccuracy(): Float {
        return PrefUtils.getFloat(ACCURACY_KEY, 0.0f)
    }

    override fun setAccuracy(value: Float) {
        PrefUtils.putFloat(ACCURACY_KEY, value)
    }

    override fun clearAccuracy() {
        PrefUtils.clearValue(ACCURACY_KEY)
    }

    override fun getVehicles(): String {
        return PrefUtils.getString(VEHICLES_KEY, "")
    }

    override fun setVehicles(value: String) {
        PrefUtils.putString(VEHICLES_KEY, value)
    }

    override fun getVehicleType(): String {
        // The one-argument overload defaults to "".
        return PrefUtils.getString(VEHICLE_TYPE_KEY)
    }

    override fun setVehicleType(value: String) {
        PrefUtils.putString(VEHICLE_TYPE_KEY, value)
    }

    override fun clearVehicleType() {
        PrefUtils.clearValue(VEHICLE_TYPE_KEY)
    }

    override fun getHasSelectedVehicleType(): Boolean {
        // True once any value has been stored, even an empty string, until clearVehicleType
        // removes it.
        return PrefUtils.hasValue(VEHICLE_TYPE_KEY)
    }

    override fun getBreakdownSymptom(): String {
        return PrefUtils.getString(BREAKDOWN_SYMPTOM, "")
    }

    override fun setBreakdownSymptom(value: String) {
        PrefUtils.putString(BREAKDOWN_SYMPTOM, value)
    }

    override fun setBreakdownOtherProblemDescription(value: String) {
        PrefUtils.putString(OTHER_PROBLEM, value)
    }

    override fun clearWrongFuel() {
        // Leaves OTHER_PROBLEM in place; clearBreakdownOtherProblemDescription removes that.
        PrefUtils.clearValue(BREAKDOWN_SYMPTOM)
        // Removes both the answer types and the answer values of every fuel question.
        clearValuesForPrefix(FUEL_ANSWER_QUESTION_PREFIX)
        clearValuesForPrefix(FUEL_ANSWER_VALUE_PREFIX)
    }

    override fun clearStartProblem() {
        PrefUtils.clearValue(BREAKDOWN_SYMPTOM)
        clearValuesForPrefix(TIRE_ANSWER_PREFIX)
    }

    override fun getBreakdownOtherProblemDescription(): String {
        return PrefUtils.getString(OTHER_PROBLEM, "")
    }

    override fun clearBreakdownOtherProblemDescription() {
        PrefUtils.clearValue(OTHER_PROBLEM)
    }

    /**
     * For example, question 2 with type 1 writes 1 under "fuel_question_2".
     */
    override fun setWrongFuelAnswerType(questionNumber: Int, type: Int) {
        PrefUtils.putInt("$FUEL_ANSWER_QUESTION_PREFIX$questionNumber", type)
    }

    /**
     * A value of any other type matches no branch and writes nothing.
     */
    override fun setWrongFuelAnswer(questionNumber: Int, value: Any) {
        when (value) {
            is String -> {
                PrefUtils.putString("$FUEL_ANSWER_VALUE_PREFIX$questionNumber", value)
            }
            is Int -> {
                PrefUtils.putInt("$FUEL_ANSWER_VALUE_PREFIX$questionNumber", value)
            }
            is Boolean -> {
                PrefUtils.putBoolean("$FUEL_ANSWER_VALUE_PREFIX$questionNumber", value)
            }
        }
    }

    /**
     * Reads only questions 1 to 4 with fixed types (Boolean, Boolean, Int, String), so they must
     * be stored through the matching branch of setWrongFuelAnswer.
     */
    override fun getWrongFuelInfo(): WrongFuelInfo? {
        var info: WrongFuelInfo? = null

        // The hasValue check makes a missing Boolean answer null instead of false.
        val answer1: Boolean? =     if (PrefUtils.hasValue(FUEL_ANSWER_VALUE_PREFIX + 1)
        ) PrefUtils.getBoolean(FUEL_ANSWER_VALUE_PREFIX + 1, false)  else null

        val answer2: Boolean? = if (PrefUtils.hasValue(FUEL_ANSWER_VALUE_PREFIX + 2)
        ) PrefUtils.getBoolean(FUEL_ANSWER_VALUE_PREFIX + 2, false)  else null

        val answer3: Int? = PrefUtils.getInt(FUEL_ANSWER_VALUE_PREFIX + 3, -1)

        val answer4: String? = PrefUtils.getString(FUEL_ANSWER_VALUE_PREFIX + 4, "")


        // -1 and "" mark answers that were never stored
        var answer3Mapped: Int? = null
        // A stored -1 cannot be told apart from a missing answer and also becomes null.
        if (answer3 != -1) answer3Mapped = answer3

        var answer4Mapped: String? = null
        if (answer4 != "") answer4Mapped = answer4

        // If only answer 3 was stored as 2, the result is WrongFuelInfo(null, null, 2, null); if
        // nothing was stored, the result is null.
        if (listOf(answer1, answer2, answer3Mapped, answer4Mapped).any { it != null }) {
            info = WrongFuelInfo(answer1, answer2, answer3Mapped, answer4Mapped)
        }
        return info
    }

    override fun getWrongFuelAnswerType(questionNumber: Int): Int {
        // Returns -1 when no type is stored for that question.
        return PrefUtils.getInt("$FUEL_ANSWER_QUESTION_PREFIX$questionNumber", -1)
    }

    override fun getWrongFuelIntAnswer(questionNumber: Int): Int? {
        val answer = PrefUtils.getInt("$FUEL_ANSWER_VALUE_PREFIX$questionNumber", -1)
        // Maps the -1 sentinel to null, so callers cannot tell a stored -1 from a missing one.
        return if (answer != -1) answer else null
    }

    override fun clearWrongFuelAnswer(questionNumber: Int) {
        PrefUtils.clearValue("$FUEL_ANSWER_VALUE_PREFIX$questionNumber")
    }

    /**
     * Writes the same key as setFlatTireAnswer for the same question number.
     */
    override fun setStartProblemAnswer(questionNumber: Int, answer: Int) {
        PrefUtils.putInt("$TIRE_ANSWER_PREFIX$questionNumber", answer)
    }

    override fun getStartProblemAnswer(questionNumber: Int): Int {
        return PrefUtils.getInt("$TIRE_ANSWER_PREFIX$questionNumber", -1)
    }

    override fun setBreakdownAbroad(value: Boolean) {
        PrefUtils.putBoolean(BREAKDOWN_ABROAD, value)
    }

    override fun isBreakdownAbroad(): Boolean {
        return PrefUtils.getBoolean(BREAKDOWN_ABROAD, false)
    }

    override fun setLicensePlate(value: String) {
        PrefUtils.putString(BREAKDOWN_LICENSE_PLATE, value)
    }

    override fun getLicensePlate(): String {
        return PrefUtils.getString(BREAKDOWN_LICENSE_PLATE, "")
    }

    override fun clearLicensePlate() {
        PrefUtils.clearValue(BREAKDOWN_LICENSE_PLATE)
    }

    override fun getAddress(): String {
        return PrefUtils.getString(ADDRESS_KEY, "")
    }

    override fun setAddress(value: String) {
        PrefUtils.putString(ADDRESS_KEY, value)
    }

    override fun clearAddress() {
        PrefUtils.clearValue(ADDRESS_KEY)
    }

    override fun getCarLocationType(): String {
        // When nothing is stored, returns the name of CarLocationType.DEFAULT.
        return PrefUtils.getString(CAR_LOCATION_TYPE_KEY, CarLocationType.DEFAULT.name)
    }

    override fun setCarLocationType(value: String) {
        PrefUtils.putString(CAR_LOCATION_TYPE_KEY, value)
    }

    override fun clearCarLocationType() {
        PrefUtils.clearValue(CAR_LOCATION_TYPE_KEY)
    }

    override fun setLicensePlateType(value: Int) {
        PrefUtils.putInt(LICENSE_PLATE_TYPE, value)
    }

    override fun getLicensePlateType(): Int {
        // Returns 3 when no type has been stored.
        return PrefUtils.getInt(LICENSE_PLATE_TYPE, 3)
    }

    override fun setLocationDetail(value: String) {
        PrefUtils.putString(LOCATION_DETAIL_KEY, value)
    }

    override fun isLocationDetailSet(): Boolean {
        // True only for a non-empty stored value.
        return PrefUtils.getString(LOCATION_DETAIL_KEY, "") != ""
    }

    override fun getLocationDetail(): String {
        return PrefUtils.getString(LOCATION_DETAIL_KEY, "")
    }

    override fun clearLocationDetail() {
        PrefUtils.clearValue(LOCATION_DETAIL_KEY)
    }

    override fun setCurrentLocationProvider(value: String) {
        PrefUtils.putString(CURRENT_LOCATION_KEY, value)
    }

    override fun getCurrentLocationProvider(): String {
        return PrefUtils.getString(CURRENT_LOCATION_KEY, "")
    }

    override fun clearCurrentLocationProvider() {
        PrefUtils.clearValue(CURRENT_LOCATION_KEY)
    }

    override fun setCurrentLocationLatitude(value: Double) {
        PrefUtils.putDouble(CURRENT_LOCATION_LATITUDE_KEY, value)
    }

    override fun getCurrentLocationLatitude(): Double {
        return PrefUtils.getDouble(CURRENT_LOCATION_LATITUDE_KEY, 0.0)
    }

    override fun clearCurrentLocationLatitude() {
        PrefUtils.clearValue(CURRENT_LOCATION_LATITUDE_KEY)
    }

    override fun setCurrentLocationLongitude(value: Double) {
        PrefUtils.putDouble(CURRENT_LOCATION_LONGITUDE_KEY, value)
    }

    override fun getCurrentLocationLongitude(): Double {
        return PrefUtils.getDouble(CURRENT_LOCATION_LONGITUDE_KEY, 0.0)
    }

    override fun clearCurrentLocationLongitude() {
        PrefUtils.clearValue(CURRENT_LOCATION_LONGITUDE_KEY)
    }

    override fun getHasCurrentLocation(): Boolean {
        // All three keys must be present; clearing any one of them makes this false.
        return PrefUtils.hasValue(CURRENT_LOCATION_KEY) &&
                PrefUtils.hasValue(CURRENT_LOCATION_LATITUDE_KEY) &&
                PrefUtils.hasValue(CURRENT_LOCATION_LONGITUDE_KEY)
    }

    override fun getShouldResetBreakdownReportAfterTimeOut(): Boolean {
        // Compares the milliseconds since setBackgroundTime with the configured minutes converted
        // to milliseconds. For example, 30 minutes gives 1,800,000 ms, so a gap of 1,900,000 ms
        // returns true. With no background time stored, the default 0 makes the gap the full epoch
        // time.
        return System.currentTimeMillis() - PrefUtils.getLong(BACKGROUND_TIME_KEY, 0L) >
                config.getLong("minutes_to_reset_app") * 60 * 1000
    }

    override fun setBackgroundTime() {
        PrefUtils.putLong(BACKGROUND_TIME_KEY, System.currentTimeMillis())
    }

    override fun getFlatTireAnswer(questionNumber: Int): Int {
        return PrefUtils.getInt("$TIRE_ANSWER_PREFIX$questionNumber", -1)
    }

    override fun setFlatTireAnswer(questionNumber: Int, answer: Int) {
        PrefUtils.putInt("$TIRE_ANSWER_PREFIX$questionNumber", answer)
    }

    override fun setFirstStartUp(value: Boolean) {
        PrefUtils.putBoolean(FIRST_START_UP_KEY, value)
    }

    override fun isFirstStartUp(): Boolean {
        // Defaults to true until setFirstStartUp(false) is stored.
        return PrefUtils.getBoolean(FIRST_START_UP_KEY, true)
    }

    // Removes every stored prefix1, prefix2, ..., whatever indices are missing between them
    private fun clearValuesForPrefix(prefix: String) {
        // Matches on the start of the key only, so a prefix also catches any other key that begins
        // with it. Each key is removed with its own edit and apply().
        PrefUtils.keys().filter { it.startsWith(prefix) }.forEach { PrefUtils.clearValue(it) }
    }
}
