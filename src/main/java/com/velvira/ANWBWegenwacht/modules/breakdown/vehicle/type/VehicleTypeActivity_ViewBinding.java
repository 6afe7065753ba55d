/*
 * Wires VehicleTypeActivity to its layout. Each tile id is looked up, stored in the matching
 * activity field and given a click listener that calls the matching handler. The grid and the
 * message view are looked up by type. unbind reverses this by clearing the activity fields and
 * detaching every listener, and it can succeed only once per binding.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type;

import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;

public class VehicleTypeActivity_ViewBinding implements Unbinder {

    /**
     * Also works as the bound flag: it is null after unbind, which makes a second unbind throw.
     */
    private VehicleTypeActivity target;
    /**
     * The eight click views are kept apart from the activity fields, which unbind clears first, so
     * the listeners can still be detached after that.
     */
    private View carClickView;
    private View motorbikeClickView;
    private View companyCarClickView;
    private View bikeClickView;
    private View mopedClickView;
    private View scooterClickView;
    private View easterClickView;
    private View otherClickView;

    /**
     * Uses the window's decor view as the search root, so it has to run after setContentView or
     * the required lookups fail.
     */
    public VehicleTypeActivity_ViewBinding(VehicleTypeActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public VehicleTypeActivity_ViewBinding(VehicleTypeActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the layout, and the error names the
        // field and method given in this description.
        View view = Utils.findRequiredView(source, R.id.vehicle_type_car, "field 'mCarView' and method 'onCarSelected'");
        target.mCarView = view;
        carClickView = view;
        // The listener captures the constructor's target parameter, not the field. It keeps
        // calling the activity even after unbind nulls the field, until the listener is removed in
        // unbind. DebouncingOnClickListener also drops a click that follows another one too
        // closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCarSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.vehicle_type_motorbike, "field 'mMotorbikeView' and method 'onMotorbikeSelected'");
        target.mMotorbikeView = view;
        motorbikeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMotorbikeSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.vehicle_type_company_car, "field 'mCompanyCarView' and method 'onCompanycarSelected'");
        target.mCompanyCarView = view;
        companyCarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompanycarSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.vehicle_type_bike, "field 'mBikeView' and method 'onBikeSelected'");
        target.mBikeView = view;
        bikeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBikeSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.vehicle_type_moped, "field 'mMopedView' and method 'onMopedSelected'");
        target.mMopedView = view;
        mopedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMopedSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.vehicle_type_scooter, "field 'mScooterView' and method 'onScooterSelected'");
        target.mScooterView = view;
        scooterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScooterSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.vehicle_type_easter, "field 'mEasterView' and method 'onEasterSelected'");
        target.mEasterView = view;
        easterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEasterSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.vehicle_type_other, "field 'mOtherView' and method 'onOtherSelected'");
        target.mOtherView = view;
        otherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtherSelected();
            }
        });
        // These two views have no click handler, so only the typed lookup is needed; it also
        // checks the view's class.
        target.mVehicleSelectionGrid = Utils.findRequiredViewAsType(source, R.id.vehicle_selection_grid, "field 'mVehicleSelectionGrid'", GridLayout.class);
        target.mForeignMessage = Utils.findRequiredViewAsType(source, R.id.vehicle_type_foreign_message, "field 'mForeignMessage'", TextView.class);
    }

    public void unbind() {
        VehicleTypeActivity activity = target;
        // The field is read into a local and nulled before any clean-up, so a second call throws
        // instead of clearing twice.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Dropping these references stops the activity from holding views that this binding
        // attached.
        activity.mCarView = null;
        activity.mMotorbikeView = null;
        activity.mCompanyCarView = null;
        activity.mBikeView = null;
        activity.mMopedView = null;
        activity.mScooterView = null;
        activity.mEasterView = null;
        activity.mOtherView = null;
        activity.mVehicleSelectionGrid = null;
        activity.mForeignMessage = null;

        // Detaching each listener also drops the listener's captured reference to the activity.
        carClickView.setOnClickListener(null);
        carClickView = null;
        motorbikeClickView.setOnClickListener(null);
        motorbikeClickView = null;
        companyCarClickView.setOnClickListener(null);
        companyCarClickView = null;
        bikeClickView.setOnClickListener(null);
        bikeClickView = null;
        mopedClickView.setOnClickListener(null);
        mopedClickView = null;
        scooterClickView.setOnClickListener(null);
        scooterClickView = null;
        easterClickView.setOnClickListener(null);
        easterClickView = null;
        otherClickView.setOnClickListener(null);
        otherClickView = null;
    }
}
