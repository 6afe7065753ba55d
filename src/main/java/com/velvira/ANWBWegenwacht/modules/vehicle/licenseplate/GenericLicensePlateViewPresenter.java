/*
 * Shared presenter logic for license plate entry. onResume attaches the view. A valid starting
 * plate is then shown formatted with the continue button and the keyboard hidden; otherwise the
 * keyboard is shown. Each user edit clears the error and the brand/model, strips special
 * characters and, once LicensePlateUtil says the input can be validated, validates it. A valid
 * plate creates the Vehicle in mCarToStore, starts a brand/model lookup and rewrites the text in
 * formatted form. An invalid plate shows the error. ignoreTextChange keeps that rewrite from
 * re-entering the edit path, and onPause disposes the latest lookup.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle.licenseplate;

import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateUtil;
import com.velvira.ANWBWegenwacht.modules.vehicle.formatter.VehicleFormatter;

import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.disposables.Disposable;

public abstract class GenericLicensePlateViewPresenter {
    private GenericLicensePlateView mLicensePlateView;
    /**
     * Replaced on each valid validation; brand and model are filled in only when the lookup
     * succeeds.
     */
    protected Vehicle mCarToStore;
    /**
     * True only while showFormattedLicensePlate runs. Text watchers fire synchronously inside
     * setText, so edits reported during that window are dropped.
     */
    private AtomicBoolean ignoreTextChange = new AtomicBoolean();
    private LicensePlateUtil mLicensePlateUtil;
    private Disposable vehicleDisposable;
    private Repository repository;

    /**
     * Instantiates a new Generic license plate view presenter.
     *
     * @param licensePlateUtil the license plate util
     * @param repository       the repository
     */
    public GenericLicensePlateViewPresenter(LicensePlateUtil licensePlateUtil, Repository repository) {
        mLicensePlateUtil = licensePlateUtil;
        this.repository = repository;
    }

    /**
     * Should the continue button be presented?
     *
     * @param present whether to show the button or not
     */
    protected abstract void presentContinueButton(boolean present);

    private void checkLicensePlateInput(String licensePlate) {
        // Input that cannot be validated yet only hides the continue button, so partial input is
        // never flagged as an error.
        if (mLicensePlateUtil.canBeValidated(licensePlate)) {
            validateLicensePlate(licensePlate);
        } else {
            presentContinueButton(false);
        }
    }

    private void presentErrorMessage(boolean present) {
        if (present) {
            mLicensePlateView.showInvalidMessage();
        } else {
            mLicensePlateView.hideInvalidMessage();
        }
    }

    private void setupLicensePlate(String licensePlateText) {
        // A null or empty plate goes to the keyboard branch. This path neither creates mCarToStore
        // nor starts the brand lookup.
        if (StringUtils.isNotEmpty(licensePlateText) && mLicensePlateUtil.isValid(licensePlateText)) {
            showFormattedLicensePlate(licensePlateText);
            presentContinueButton(true);
            hideKeyboard();
        } else {
            showKeyboard();
        }
    }

    private void showFormattedLicensePlate(String licensePlateText) {
        // Without the flag, the setText below would call licensePlateTextChanged, validate the
        // plate again and format it again.
        ignoreTextChange.set(true);
        mLicensePlateView.showLicensePlate(mLicensePlateUtil.formatLicensePlate(licensePlateText));
        mLicensePlateView.showCursorAtEnd();
        ignoreTextChange.set(false);
    }

    protected void addToMyVehicles() {
        // A vehicle is added only when the repository returns none for this plate, so saving the
        // same plate twice adds it once. The insert time is stamped in epoch milliseconds.
        Vehicle vehicle = repository.getVehicle(mCarToStore.getLicensePlate(), false);

        if (vehicle == null) {
            mCarToStore.setDateInserted(System.currentTimeMillis());
            repository.addVehicle(mCarToStore);
        }
    }

    public void licensePlateTextChanged(final CharSequence text) {
        // Edits that arrive before onResume attaches a view are ignored.
        if (!ignoreTextChange.get() && mLicensePlateView != null) {
            presentErrorMessage(false);
            mLicensePlateView.hideBrandModel();
            checkLicensePlateInput(mLicensePlateUtil.removeSpecialChars(text.toString()));
        }
    }

    public void onResume(String licensePlate, GenericLicensePlateView licensePlateView) {
        mLicensePlateView = licensePlateView;
        setupLicensePlate(licensePlate);
    }

    /**
     * Show brand model.
     *
     * @param licensePlateString the License plate string
     */
    protected void showBrandModel(String licensePlateString) {
        // The progress bar shows on subscribe. On success it is hidden, and the brand/model appear
        // only when the vehicle, brand and model are all non-null; they are also copied onto
        // mCarToStore. On error, both the label and the progress bar are hidden.
        vehicleDisposable = repository.getVehicleInformation(licensePlateString)
                .doOnSubscribe((disposable -> mLicensePlateView.showBrandModelProgressbar()))
                .subscribe((vehicleOptional) -> {
                    mLicensePlateView.hideBrandModelProgressbar();
                    // getValue may return null when the lookup found nothing, and the null check
                    // below handles that case.
                    Vehicle vehicle = vehicleOptional.getValue();
                    if (vehicle == null || vehicle.getBrand() == null || vehicle.getModel() == null) {
                        mLicensePlateView.hideBrandModel();
                    } else {
                        mCarToStore.setBrand(vehicle.getBrand());
                        mCarToStore.setModel(vehicle.getModel());
                        mLicensePlateView.showBrandModel(
                                VehicleFormatter.Companion.formatBrandModel(vehicle.getBrand(), vehicle.getModel()));
                    }
                }, error -> {
                    mLicensePlateView.hideBrandModel();
                    mLicensePlateView.hideBrandModelProgressbar();
                });
    }

    /**
     * Validate license plate.
     *
     * @param licensePlateString the license plate string
     */
    public void validateLicensePlate(String licensePlateString) {
        // Clears the progress bar and label from any earlier lookup before deciding validity
        // again.
        mLicensePlateView.hideBrandModelProgressbar();
        mLicensePlateView.hideBrandModel();
        if (mLicensePlateUtil.isValid(licensePlateString)) {
            // Valid plate
            createVehicle(licensePlateString);
            showBrandModel(licensePlateString);
            mLicensePlateView.hideKeyboard();
            presentContinueButton(true);
            presentErrorMessage(false);
            // Formatting runs last; the text rewrite it causes is swallowed by ignoreTextChange.
            showFormattedLicensePlate(licensePlateString);
        } else {
            // Invalid plate
            presentContinueButton(false);
            presentErrorMessage(true);
        }
    }

    /**
     * Create vehicle model.
     *
     * @param licensePlateString the license plate string
     */
    public void createVehicle(String licensePlateString) {
        // Stores the stripped plate, which addToMyVehicles later uses as the repository lookup
        // key.
        mCarToStore = new Vehicle(mLicensePlateUtil.removeSpecialChars(licensePlateString));
    }

    /**
     * Show the keyboard
     */
    protected void showKeyboard() {
        mLicensePlateView.showKeyboard();
    }

    /**
     * Hide keyboard.
     */
    protected void hideKeyboard() {
        mLicensePlateView.hideKeyboard();
    }

    public void onPause() {
        // The field is null when no lookup has started yet, for example when the plate was only
        // applied in onResume.
        if (vehicleDisposable != null) {
            vehicleDisposable.dispose();
        }
    }
}
