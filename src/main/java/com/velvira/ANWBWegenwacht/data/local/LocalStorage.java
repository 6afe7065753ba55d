/*
 * Keeps the breakdown report's state in primitive form: the symptom, vehicle type, car location
 * type, address and vehicle list are Strings, and the current location is split into longitude,
 * latitude, provider and accuracy. Several items come as a getter, a setter and a clear method,
 * and some add an is-set or has check. Flags such as the onboarding login have set and clear
 * methods that take no value.
 */
package com.velvira.ANWBWegenwacht.data.local;

import com.velvira.ANWBWegenwacht.data.models.breakdown.WrongFuelInfo;

public interface LocalStorage {

    void setOpenLoginFromOnboarding();
    void clearOpenLoginFromOnboarding();
    boolean isLoginOpenedFromOnboarding();

    void setBackgroundTime();
    boolean getShouldResetBreakdownReportAfterTimeOut();

    boolean isFirstStartUp();
    void setFirstStartUp(boolean value);
    boolean getOnBoardingShown();
    void setOnBoardingShown(boolean value);

    boolean isBreakdownAbroad();
    void setBreakdownAbroad(boolean value);

    boolean getLocationPermissionDenied();
    void setLocationPermissionDenied(boolean value);

    /**
     * Holds a class object, not a screen instance.
     */
    Class<?> getCurrentScreen();
    void setCurrentScreen(Class<?> value);

    // User data
    String getPhoneNumber();
    void setPhoneNumber(String value);
    String getMembershipNumber();
    void setMembershipNumber(String value);
    void clearMembershipNumber();

    // Location data
    String getAddress();
    void setAddress(String value);
    void clearAddress();

    String getLocationDetail();
    void setLocationDetail(String value);
    void clearLocationDetail();
    boolean isLocationDetailSet();

    /**
     * Latitude and longitude are stored and cleared separately. Clear both, plus provider and
     * accuracy, so no stale half remains.
     */
    double getCurrentLocationLongitude();
    void setCurrentLocationLongitude(double value);
    void clearCurrentLocationLongitude();
    double getCurrentLocationLatitude();
    void setCurrentLocationLatitude(double value);
    void clearCurrentLocationLatitude();
    String getCurrentLocationProvider();
    void setCurrentLocationProvider(String value);
    void clearCurrentLocationProvider();
    /**
     * No setter sits beside this clear; the accuracy value is set through setAccuracy further
     * down.
     */
    void clearAccuracy();
    boolean getHasCurrentLocation();

    /**
     * The car location type is a String here, with its own clear, separate from the location
     * fields.
     */
    String getCarLocationType();
    void setCarLocationType(String value);
    void clearCarLocationType();

    // Vehicle data
    String getLicensePlate();
    void setLicensePlate(String value);
    void clearLicensePlate();
    int getLicensePlateType();
    void setLicensePlateType(int value);

    /**
     * The whole vehicle list is a single String, with no add or remove here, so changing one
     * vehicle means writing the full value back.
     */
    String getVehicles();
    void setVehicles(String value);

    String getVehicleType();
    void setVehicleType(String value);
    void clearVehicleType();
    boolean getHasSelectedVehicleType();

    /**
     * The symptom is a String here, while Repository hands out a BreakdownSymptom, so both sides
     * must use the same written form of a constant.
     */
    String getBreakdownSymptom();
    void setBreakdownSymptom(String value);

    // Breakdown other problem Details
    String getBreakdownOtherProblemDescription();
    void setBreakdownOtherProblemDescription(String value);
    void clearBreakdownOtherProblemDescription();

    /**
     * Read-only here; reset it with clearWrongFuel, not by assignment.
     */
    WrongFuelInfo getWrongFuelInfo();
    void clearWrongFuel();

    float getAccuracy();
    void setAccuracy(float value);

    void setStartProblemAnswer(int questionNumber, int answer);
    int getStartProblemAnswer(int questionNumber);
    void clearStartProblem();
    void setFlatTireAnswer(int questionNumber, int answer);
    int getFlatTireAnswer(int questionNumber);
    void setWrongFuelAnswerType(int questionNumber, int answer);
    int getWrongFuelAnswerType(int questionNumber);
    /**
     * Unlike the other answer getters this one is nullable, so callers must handle a missing
     * answer.
     */
    Integer getWrongFuelIntAnswer(int questionNumber);
    /**
     * Accepts any Object; of the wrong fuel getters here, only getWrongFuelIntAnswer returns a
     * single answer, typed as Integer.
     */
    void setWrongFuelAnswer(int questionNumber, Object answer);
    void clearWrongFuelAnswer(int questionNumber);

}
