package com.velvira.ANWBWegenwacht.modules.vehicle.create;

/**
 * Operations the create-vehicle presenter invokes on its screen.
 */
public interface CreateVehicleView {

    /**
     * Close view.
     */
    void closeView();

    /**
     * Show save button.
     */
    void showSaveButton();

    /**
     * Hide save button.
     */
    void hideSaveButton();
}
