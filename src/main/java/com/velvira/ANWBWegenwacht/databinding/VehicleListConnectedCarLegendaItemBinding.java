/*
 * Binding for the vehicle_list_connected_car_legenda_item layout, which exposes no child views,
 * only its LinearLayout root through getRoot. bind checks only that the view is non-null and then
 * casts it, so a root of any other type fails with a ClassCastException.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.velvira.ANWBWegenwacht.R;

public final class VehicleListConnectedCarLegendaItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    private VehicleListConnectedCarLegendaItemBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static VehicleListConnectedCarLegendaItemBinding bind(View view) {
        if (view != null) {
            return new VehicleListConnectedCarLegendaItemBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static VehicleListConnectedCarLegendaItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static VehicleListConnectedCarLegendaItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated against the parent for its layout parameters but not attached, so bind gets the
        // item root; z then decides whether it is added, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.vehicle_list_connected_car_legenda_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
