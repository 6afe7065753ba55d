/*
 * Operations VehicleTypePresenter uses to highlight a tile, show the abroad notice, and remove or
 * append tiles in the selection grid.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type;

public interface VehicleTypeView {

    void clearSelection();

    void removeEasterView();

    void setSelectedVehicle(VehicleType vehicleType);

    void showForeignMessage();

    void addCarView();

    void addCompanycarView();

    void addEasterView();

    void addMotorbikeView();

    void addOtherView();

    void removeVehicleViews();
}
