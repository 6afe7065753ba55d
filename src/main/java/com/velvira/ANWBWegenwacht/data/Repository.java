/*
 * Declares what the breakdown screens read and change: plain getters and setters for the answers
 * kept between screens, clear methods that reset them, and RxJava Single calls for the lookups and
 * the report post. Most values are typed here, such as BreakdownSymptom, VehicleType, AddressInfo
 * and Location. The account state comes both as a current SessionState and as a Flow of it, so a
 * caller can read it once or keep observing it.
 */
package com.velvira.ANWBWegenwacht.data;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;

import app.auth3.SessionState;

import com.velvira.ANWBWegenwacht.data.helpers.Optional;
import com.velvira.ANWBWegenwacht.data.models.breakdown.BreakdownRequest;
import com.velvira.ANWBWegenwacht.data.models.breakdown.WrongFuelInfo;
import com.velvira.ANWBWegenwacht.data.models.connected.VehicleInfo;
import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo;
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle;
import com.velvira.ANWBWegenwacht.generic.location.CarLocationType;
import com.velvira.ANWBWegenwacht.modules.account.data.Membership;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;
import com.velvira.ANWBWegenwacht.modules.breakdown.summary.model.BreakdownResponse;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type.VehicleType;

import io.reactivex.Single;

import kotlinx.coroutines.flow.Flow;

/**
 * State for the breakdown report: account, vehicles, location and answers, plus the calls that
 * load or send them.
 */
public interface Repository {
    SessionState getAccountStatus();
    Flow<SessionState> getAccountStatusFlow();
    boolean getShouldShowOnboarding();
    void setShouldShowOnboarding(boolean value);
    boolean isFirstStartUp();
    void setFirstStartUp(boolean value);
    /**
     * Non-null, unlike most breakdown fields, so it always holds a symptom.
     */
    BreakdownSymptom getBreakdownSymptom();
    void setBreakdownSymptom(BreakdownSymptom value);
    List<Vehicle> getVehicles();

    /**
     * No vehicle is expressed as an empty Optional.
     */
    Single<Optional<Vehicle>> getVehicleInformation(String licensePlate);

    float getAccuracy();
    void setAccuracy(float value);
    /**
     * The accuracy has a setter, but its type has only this getter.
     */
    String getAccuracyType();
    AddressInfo getAddress();
    void setAddress(AddressInfo value);
    String getBreakdownOtherProblemDescription();
    void setBreakdownOtherProblemDescription(String value);
    /**
     * There is no separate setter; the type is set together with the location through
     * setCurrentLocation.
     */
    CarLocationType getCarLocationType();
    String getCountryCode();
    Location getCurrentLocation();
    Class<?> getCurrentScreen();
    void setCurrentScreen(Class<?> value);
    boolean getHasCurrentLocation();
    boolean getHasSelectedVehicleType();
    boolean getHasVehicles();
    String getLicensePlate();
    void setLicensePlate(String value);
    int getLicensePlateType();
    void setLicensePlateType(int value);
    String getLocationDetail();
    void setLocationDetail(String value);
    boolean getLocationPermissionDenied();
    void setLocationPermissionDenied(boolean value);
    String getMembershipNumber();
    void setMembershipNumber(String value);
    String getPhoneNumber();
    void setPhoneNumber(String value);
    boolean getShouldResetBreakdownReportAfterTimeOut();
    VehicleType getVehicleType();
    void setVehicleType(VehicleType value);
    List<Vehicle> getVehiclesToUpdate();
    WrongFuelInfo getWrongFuelInfo();
    boolean isBreakdownAbroad();
    void setBreakdownAbroad(boolean value);
    boolean isConnectedCar();
    boolean isLocationDetailSet();
    boolean isLoginOpenedFromOnboarding();
    boolean isPhoneNumberSet();

    /**
     * Vehicles are added and removed one at a time, while getVehicles returns the whole list.
     */
    void addVehicle(Vehicle vehicle);

    void clearAddress();

    void clearBreakdownOtherProblemDescription();

    void clearBreakdownStorage();

    void clearConnectedCarData();

    void clearCurrentLocation();

    void clearLicensePlate();

    void clearLocationDetail();

    void clearMembershipNumber();

    void clearOpenLoginFromOnboarding();

    void clearStartProblem();

    void clearVehicleType();

    void clearWrongFuel();

    /**
     * Takes a question number, so it clears one wrong fuel answer; clearWrongFuel has no argument.
     */
    void clearWrongFuelAnswer(int questionNumber);

    void forceLogOut();

    /**
     * Looks up one address for a location, wrapped in Optional so that no match is an empty value,
     * not a null; it is separate from the stored address of getAddress().
     */
    Single<Optional<AddressInfo>> getAddress(Location location);

    /**
     * The text overload takes a limit and a delay and returns a List rather than an Optional.
     */
    Single<List<AddressInfo>> getAddress(String input, int limit, long delay);

    Single<VehicleInfo> getConnectedCarStatus();

    int getFlatTireAnswer(int questionNumber);

    Single<Membership> getMembership();

    int getStartProblemAnswer(int questionNumber);

    /**
     * Returns null when no vehicle matches; includeDeleted defaults to false.
     */
    Vehicle getVehicle(String licensePlate, boolean includeDeleted);

    /**
     * A default method, so implementations supply only the two-argument form and this one follows
     * it.
     */
    default Vehicle getVehicle(String licensePlate) {
        return getVehicle(licensePlate, false);
    }

    int getWrongFuelAnswerType(int questionNumber);

    /**
     * Unlike the flat-tire and start-problem getters, this may return null.
     */
    Integer getWrongFuelIntAnswer(int questionNumber);

    /**
     * The launcher has to come from registerForActivityResult, which must be called before the
     * activity is started.
     */
    void logIn(Activity activity, ActivityResultLauncher<Intent> launcher);

    void logOut();

    Single<BreakdownResponse> postBreakdownReport(BreakdownRequest breakdownRequest);

    void removeVehicle(Vehicle vehicle);

    void setCurrentLocation(Location location, CarLocationType carLocationType);

    void setFlatTireAnswer(int questionNumber, int answer);

    /**
     * The onboarding login flag has set and clear methods and no boolean setter;
     * isLoginOpenedFromOnboarding reads it.
     */
    void setOpenLoginFromOnboarding();

    void setStartProblemAnswer(int questionNumber, int answer);

    /**
     * Accepts any value; setWrongFuelAnswerType records per question which type was stored.
     */
    void setWrongFuelAnswer(int questionNumber, Object answer);

    void setWrongFuelAnswerType(int questionNumber, int type);

    void storeBackgroundTime();
}
