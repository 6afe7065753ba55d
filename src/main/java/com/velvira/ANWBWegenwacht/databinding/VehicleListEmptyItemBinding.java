/*
 * Binding for the vehicle_list_empty_item layout, whose only exposed view is its LinearLayout
 * root. inflate builds the view with the parent's layout parameters but without attaching it, adds
 * it to the parent only on request, and passes it to bind. bind rejects a null view with a
 * NullPointerException whose message is rootView and casts any other view to LinearLayout.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.velvira.ANWBWegenwacht.R;

public final class VehicleListEmptyItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    private VehicleListEmptyItemBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static VehicleListEmptyItemBinding bind(View view) {
        if (view != null) {
            return new VehicleListEmptyItemBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static VehicleListEmptyItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static VehicleListEmptyItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        android.view.View inflate = layoutInflater.inflate(R.layout.vehicle_list_empty_item, viewGroup, false);
        // When z is true, viewGroup must be non-null; the view is added as the parent's last
        // child.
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
