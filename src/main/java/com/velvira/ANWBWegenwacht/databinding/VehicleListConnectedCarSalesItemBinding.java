/*
 * Binding for the vehicle_list_connected_car_sales_item layout that holds its LinearLayout root
 * and one required text view, connectedCarAppSalesLink. Each inflate overload creates the view
 * without attaching it and adds it to the parent only when asked. It then calls bind, which either
 * returns a binding with a non-null link field or throws a NullPointerException naming the link's
 * id.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

public final class VehicleListConnectedCarSalesItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final AppCompatTextView connectedCarAppSalesLink;

    private VehicleListConnectedCarSalesItemBinding(LinearLayout linearLayout, AppCompatTextView iconAppCompatTextView) {
        this.rootView = linearLayout;
        this.connectedCarAppSalesLink = iconAppCompatTextView;
    }

    public static VehicleListConnectedCarSalesItemBinding bind(View view) {
        // findChildViewById searches below the root, so a null result means the layout has no view
        // with this id and no binding is created.
        AppCompatTextView iconAppCompatTextView = ViewBindings.findChildViewById(view, com.velvira.ANWBWegenwacht.R.id.connected_car_app_sales_link);
        if (iconAppCompatTextView != null) {
            return new VehicleListConnectedCarSalesItemBinding((LinearLayout) view, iconAppCompatTextView);
        }
        // With only one required child, the id is repeated here rather than tracked in a variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.velvira.ANWBWegenwacht.R.id.connected_car_app_sales_link)));
    }

    public static VehicleListConnectedCarSalesItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static VehicleListConnectedCarSalesItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attaching is left to the next step so bind always receives the inflated item, not the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.vehicle_list_connected_car_sales_item, viewGroup, false);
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
