/*
 * Binds the vehicle screen's layout to typed fields for its toolbar and vehicle list. The inflate
 * overloads inflate the layout and pass the root to bind, which looks up both views in order and
 * either builds the binding or throws, naming the first ID it did not find.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityVehicleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AnwbToolbar toolbar;

  public final RecyclerView vehicleList;

  private ActivityVehicleBinding(LinearLayout rootView, AnwbToolbar toolbar,
      RecyclerView vehicleList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vehicleList = vehicleList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityVehicleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVehicleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast below, and id tracks the current lookup so the
   * error names the missing view.
   */
  public static ActivityVehicleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicle_list;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      return new ActivityVehicleBinding((LinearLayout) rootView, toolbar, vehicleList);
    }
    // If vehicle_list is absent, the toolbar is found first, so id ends as R.id.vehicle_list and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
