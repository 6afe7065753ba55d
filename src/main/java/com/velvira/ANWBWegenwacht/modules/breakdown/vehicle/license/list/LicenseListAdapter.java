/*
 * Binds a list of vehicles to RecyclerView rows that show the formatted brand and model and the
 * formatted plate, and forwards a tapped row's plate to a LicenseClickListener. Each view holder
 * remembers the vehicle it last bound, so a click reports that row's plate. updateVehicle replaces
 * entries in place by plate match without notifying the RecyclerView, so the caller has to trigger
 * a redraw for the change to appear.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateUtil;
import com.velvira.ANWBWegenwacht.modules.vehicle.formatter.VehicleFormatter;

import java.util.List;

public class LicenseListAdapter extends RecyclerView.Adapter<LicenseListAdapter.LicenseViewHolder> {

    /**
     * Held by reference, so replacements made by updateVehicle are also seen by whoever passed the
     * list in.
     */
    private List<Vehicle> mVehicles;
    private LicenseClickListener mLicenseClickListener;
    private LicensePlateUtil mLicensePlateUtil;

    public LicenseListAdapter(List<Vehicle> aVehicles, LicenseClickListener aLicenseClickListener, LicensePlateUtil aLicensePlateUtil) {
        mVehicles = aVehicles;
        mLicenseClickListener = aLicenseClickListener;
        mLicensePlateUtil = aLicensePlateUtil;
    }

    class LicenseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each bind so that a recycled holder reports the vehicle it now shows.
         */
        Vehicle mVehicle;

        AppCompatTextView mLicensePlateView;

        AppCompatTextView mBrandModelView;

        public LicenseViewHolder(View itemView) {
            super(itemView);
            mBrandModelView = itemView.findViewById(R.id.brand_model_view);
            mLicensePlateView = itemView.findViewById(R.id.license_plate_view);
            // The row container and the plate text share one handler, so a tap on either reports
            // the plate.
            itemView.findViewById(R.id.license_plate_item).setOnClickListener(v -> onItemClicked());
            mLicensePlateView.setOnClickListener(v -> onItemClicked());
        }

        public void updateView(Vehicle aVehicle) {
            mVehicle = aVehicle;
            mBrandModelView.setText(VehicleFormatter.Companion.formatBrandModel(mVehicle.getBrand(), mVehicle.getModel()));
            // The plate is formatted only for display; a click still reports the raw stored value.
            mLicensePlateView.setText(mLicensePlateUtil.formatLicensePlate(mVehicle.getLicensePlate()));
        }

        private void onItemClicked() {
            mLicenseClickListener.onLicenseClicked(mVehicle.getLicensePlate());
        }

    }

    public void updateVehicle(Vehicle aVehicle) {
        // Every entry with an equal plate is replaced, not just the first. Plates are compared
        // exactly, so "AB-12-CD" does not match "AB12CD".
        for (int i = 0; i < mVehicles.size(); i++) {
            Vehicle vehicle = mVehicles.get(i);
            if (vehicle.getLicensePlate().equals(aVehicle.getLicensePlate())) {
                mVehicles.set(i, aVehicle);
            }
        }
    }

    @Override
    public void onBindViewHolder(LicenseViewHolder licenseViewHolder, int i) {
        licenseViewHolder.updateView(mVehicles.get(i));
    }

    @Override
    public LicenseViewHolder onCreateViewHolder(ViewGroup aViewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemLayoutView = LayoutInflater.from(aViewGroup.getContext()).inflate(R.layout.license_list_item, aViewGroup, false);
        return new LicenseViewHolder(itemLayoutView);
    }

    @Override
    public int getItemCount() {
        return mVehicles.size();
    }
}
