/*
 * Binding for one row of the vehicle list. After the vehicle_list_item layout is inflated or
 * supplied, bind finds eight required children below the LinearLayout root: brand and model text,
 * license plate text and its error border frame, a remove icon, and a connected-car holder, icon,
 * last-connection text and app-link button. Each is stored in a public final field. The lookups
 * run in a fixed order and stop at the first missing view, whose id is reported in a
 * NullPointerException, so a returned binding has every field non-null.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;

public final class VehicleListItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final AppCompatTextView brandModelView;
    public final AnwbButton connectedCarAppLink;
    public final ImageView connectedCarIcon;
    public final LinearLayout connectedCarInformationHolder;
    public final AppCompatTextView connectedCarLastConnection;
    public final FrameLayout licensePlateErrorBorder;
    public final AppCompatTextView licensePlateView;
    public final ImageView removeVehicle;

    private VehicleListItemBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, AnwbButton anwbButton, ImageView imageView, LinearLayout linearLayout2, AppCompatTextView appCompatTextView2, FrameLayout frameLayout, AppCompatTextView appCompatTextView3, ImageView imageView2) {
        this.rootView = linearLayout;
        this.brandModelView = appCompatTextView;
        this.connectedCarAppLink = anwbButton;
        this.connectedCarIcon = imageView;
        this.connectedCarInformationHolder = linearLayout2;
        this.connectedCarLastConnection = appCompatTextView2;
        this.licensePlateErrorBorder = frameLayout;
        this.licensePlateView = appCompatTextView3;
        this.removeVehicle = imageView2;
    }

    public static VehicleListItemBinding bind(View view) {
        // i is overwritten with each id just before its lookup, so the exception names the first
        // missing child. For example, if brand_model_view, connected_car_app_link and
        // connected_car_icon are found but connected_car_information_holder is not, i holds the
        // holder's id and the four remaining lookups are skipped.
        int i = com.velvira.ANWBWegenwacht.R.id.brand_model_view;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = com.velvira.ANWBWegenwacht.R.id.connected_car_app_link;
            AnwbButton anwbButton = ViewBindings.findChildViewById(view, i);
            if (anwbButton != null) {
                i = com.velvira.ANWBWegenwacht.R.id.connected_car_icon;
                ImageView imageView = ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = com.velvira.ANWBWegenwacht.R.id.connected_car_information_holder;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = com.velvira.ANWBWegenwacht.R.id.connected_car_last_connection;
                        AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView2 != null) {
                            i = com.velvira.ANWBWegenwacht.R.id.license_plate_error_border;
                            FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = com.velvira.ANWBWegenwacht.R.id.license_plate_view;
                                AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, i);
                                if (appCompatTextView3 != null) {
                                    i = com.velvira.ANWBWegenwacht.R.id.remove_vehicle;
                                    ImageView imageView2 = ViewBindings.findChildViewById(view, i);
                                    if (imageView2 != null) {
                                        // The arguments follow the lookup order with the cast root
                                        // first. Three of them are AppCompatTextView and two are
                                        // ImageView, so swapping two of the same type would still
                                        // compile but fill the wrong fields.
                                        return new VehicleListItemBinding((LinearLayout) view, appCompatTextView, anwbButton, imageView, linearLayout, appCompatTextView2, frameLayout, appCompatTextView3, imageView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through the nested ifs to this single throw; getResourceName
        // expands i into a full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static VehicleListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static VehicleListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that bind gets the row's own root rather than viewGroup; the
        // parent is still passed so the row gets layout parameters for it.
        View inflate = layoutInflater.inflate(R.layout.vehicle_list_item, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup whenever z is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
