package com.velvira.ANWBWegenwacht.modules.vehicle.licenseplate;

/**
 * View contract for license plate entry, driven by GenericLicensePlateViewPresenter. Show/hide
 * pairs toggle the error state, the brand and model lookup, and the keyboard.
 */
public interface GenericLicensePlateView {

    /**
     * Hide the invalid message view
     */
    void hideInvalidMessage();

    /**
     * Show progress bar.
     */
    void showBrandModelProgressbar();

    /**
     * Hide progress bar.
     */
    void hideBrandModelProgressbar();

    /**
     * Show the invalid message view
     */
    void showInvalidMessage();

    /**
     * Hide the brand model view
     */
    void hideBrandModel();

    /**
     * Show brand model.
     *
     * @param brandModel the brand model
     */
    void showBrandModel(String brandModel);

    /**
     * Hide the keyboard
     */
    void hideKeyboard();

    /**
     * Show the keyboard
     */
    void showKeyboard();

    /**
     * Show the license plate text.
     *
     * @param licensePlateString the license plate string
     */
    void showLicensePlate(String licensePlateString);

    /**
     * Show cursor at end of text.
     */
    void showCursorAtEnd();
}
