/*
 * Shows a grid of vehicle-type tiles for the breakdown report and passes each tile click to
 * VehicleTypePresenter as a VehicleType. The presenter is created in onCreate and told about each
 * onResume. Through the VehicleTypeView methods here, it decides which tiles stay in the grid,
 * which one is highlighted and whether the abroad message is visible. Tile fields are filled by
 * view binding, so they can only be used once onCreate has bound them.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownReportActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;

public class VehicleTypeActivity extends BreakdownReportActivity implements VehicleTypeView {

    private static final String LOG_TAG = "VehicleTypeActivity";

    @BindView(R.id.vehicle_type_car)
    View mCarView;

    @BindView(R.id.vehicle_type_motorbike)
    View mMotorbikeView;

    @BindView(R.id.vehicle_type_company_car)
    View mCompanyCarView;

    @BindView(R.id.vehicle_type_bike)
    View mBikeView;

    @BindView(R.id.vehicle_type_moped)
    View mMopedView;

    @BindView(R.id.vehicle_type_scooter)
    View mScooterView;

    @BindView(R.id.vehicle_type_easter)
    View mEasterView;

    @BindView(R.id.vehicle_type_other)
    View mOtherView;

    @BindView(R.id.vehicle_selection_grid)
    GridLayout mVehicleSelectionGrid;

    @BindView(R.id.vehicle_type_foreign_message)
    TextView mForeignMessage;

    /**
     * Set in onCreate and used by onResume and by every click handler.
     */
    VehicleTypePresenter mVehicleTypePresenter;

    /**
     * Resets all eight tiles, including any that are currently out of the grid, so at most one
     * stays highlighted after setSelectedVehicle runs.
     */
    @Override
    public void clearSelection() {
        mCarView.setSelected(false);
        mMotorbikeView.setSelected(false);
        mCompanyCarView.setSelected(false);
        mBikeView.setSelected(false);
        mMopedView.setSelected(false);
        mScooterView.setSelected(false);
        mEasterView.setSelected(false);
        mOtherView.setSelected(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_type);

        // Binding must follow setContentView, because the tiles are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        // One ScreenManager instance is shared by the navigator and the presenter. Both it and the
        // presenter use the repository from the application manager.
        ScreenManager screenManager = new ScreenManager(WWApplication.applicationManager.getRepository());
        mVehicleTypePresenter = new VehicleTypePresenter(this,new VehicleTypeNavigator(this,screenManager,getScreenName()), screenManager, WWApplication.applicationManager.getRepository());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter reapplies the selection and the grid contents each time the screen comes
        // back, not only the first time.
        mVehicleTypePresenter.onResume();
    }

    /**
     * Besides dropping the Easter tile, this removes and re-adds the Other tile, which moves it to
     * the end of the grid. Removing a view that is not in the grid does nothing, so this can run
     * on every resume.
     */
    @Override
    public void removeEasterView() {
        mVehicleSelectionGrid.removeView(mEasterView);
        mVehicleSelectionGrid.removeView(mOtherView);
        mVehicleSelectionGrid.addView(mOtherView);
    }

    /**
     * Highlights only the tile for the given type and leaves the others as they are, so callers
     * clear first. A null type makes the switch throw NullPointerException.
     */
    @Override
    public void setSelectedVehicle(VehicleType vehicleType) {
        switch (vehicleType) {
            case CAR:
                mCarView.setSelected(true);
                break;
            case MOTORBIKE:
                mMotorbikeView.setSelected(true);
                break;
            case COMPANY_CAR:
                mCompanyCarView.setSelected(true);
                break;
            case BIKE:
                mBikeView.setSelected(true);
                break;
            case MOPED:
                mMopedView.setSelected(true);
                break;
            case SCOOTER:
                mScooterView.setSelected(true);
                break;
            case EASTER:
                mEasterView.setSelected(true);
                break;
            case OTHER:
                mOtherView.setSelected(true);
                break;
            // Not reached with the current constants, since every VehicleType has its own case.
            default:
                break;
        }
    }

    /**
     * Each add method appends its tile to the end of the grid, so the order of calls sets the tile
     * order. ViewGroup.addView throws if the tile still has a parent, which is why
     * removeVehicleViews must run first.
     */
    @Override
    public void addCarView() {
        mVehicleSelectionGrid.addView(mCarView);
    }

    @Override
    public void addCompanycarView() {
        mVehicleSelectionGrid.addView(mCompanyCarView);
    }

    @Override
    public void addEasterView() {
        mVehicleSelectionGrid.addView(mEasterView);
    }

    @Override
    public void addMotorbikeView() {
        mVehicleSelectionGrid.addView(mMotorbikeView);
    }

    @Override
    public void addOtherView() {
        mVehicleSelectionGrid.addView(mOtherView);
    }

    /**
     * Passed to the navigator, which sends it as the source screen extra when it opens the call
     * screen.
     */
    @Override
    public String getScreenName() {
        return "vehicle_type";
    }

    /**
     * Each click handler only forwards its fixed VehicleType; storing, navigation and reporting
     * all happen in the presenter.
     */
    @OnClick(R.id.vehicle_type_bike)
    public void onBikeSelected() {
        mVehicleTypePresenter.vehicleTypeSelected(VehicleType.BIKE);
    }

    @OnClick(R.id.vehicle_type_car)
    public void onCarSelected() {
        mVehicleTypePresenter.vehicleTypeSelected(VehicleType.CAR);
    }

    @OnClick(R.id.vehicle_type_company_car)
    public void onCompanycarSelected() {
        mVehicleTypePresenter.vehicleTypeSelected(VehicleType.COMPANY_CAR);
    }

    @OnClick(R.id.vehicle_type_easter)
    public void onEasterSelected() {
        mVehicleTypePresenter.vehicleTypeSelected(VehicleType.EASTER);
    }

    @OnClick(R.id.vehicle_type_moped)
    public void onMopedSelected() {
        mVehicleTypePresenter.vehicleTypeSelected(VehicleType.MOPED);
    }

    @OnClick(R.id.vehicle_type_motorbike)
    public void onMotorbikeSelected() {
        mVehicleTypePresenter.vehicleTypeSelected(VehicleType.MOTORBIKE);
    }

    @OnClick(R.id.vehicle_type_other)
    public void onOtherSelected() {
        mVehicleTypePresenter.vehicleTypeSelected(VehicleType.OTHER);
    }

    @OnClick(R.id.vehicle_type_scooter)
    public void onScooterSelected() {
        mVehicleTypePresenter.vehicleTypeSelected(VehicleType.SCOOTER);
    }

    /**
     * Empties the grid; after this, tiles come back only through the add methods.
     */
    @Override
    public void removeVehicleViews() {
        mVehicleSelectionGrid.removeAllViews();
    }

    /**
     * Only makes the message visible; nothing in this class hides it again.
     */
    @Override
    public void showForeignMessage() {
        mForeignMessage.setVisibility(View.VISIBLE);
    }
}
