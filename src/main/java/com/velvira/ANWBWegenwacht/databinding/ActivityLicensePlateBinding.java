/*
 * Binds the views of the license plate screen layout: the plate text and its holder, a vehicle
 * list and its container, continue, skip and foreign-plate buttons, a scroll view and a toolbar,
 * all under a LinearLayout root. inflate builds the layout and passes it to bind, which looks up
 * each child by id in a fixed order before calling the private constructor. The first lookup that
 * returns null ends bind with a NullPointerException naming that id, so no field of a returned
 * binding is null.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;
import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityLicensePlateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * continueButton and its wrapping continueButtonFrame are separate fields, and bind requires
   * both to exist in the layout.
   */
  @NonNull
  public final AnwbButton continueButton;

  @NonNull
  public final RelativeLayout continueButtonFrame;

  @NonNull
  public final AnwbButton foreignLicensePlate;

  @NonNull
  public final AppCompatTextView licensePlateTextview;

  @NonNull
  public final RelativeLayout licensePlateViewHolder;

  @NonNull
  public final ScrollView scrollbar;

  @NonNull
  public final AnwbButton skipViewButton;

  @NonNull
  public final AnwbToolbar toolbar;

  /**
   * vehicleList and its container vehicleListHolder are looked up separately, and bind requires
   * both.
   */
  @NonNull
  public final RecyclerView vehicleList;

  @NonNull
  public final LinearLayout vehicleListHolder;

  /**
   * Private; called only by bind, with every view already checked.
   */
  private ActivityLicensePlateBinding(@NonNull LinearLayout rootView,
      @NonNull AnwbButton continueButton, @NonNull RelativeLayout continueButtonFrame,
      @NonNull AnwbButton foreignLicensePlate,
      @NonNull AppCompatTextView licensePlateTextview,
      @NonNull RelativeLayout licensePlateViewHolder, @NonNull ScrollView scrollbar,
      @NonNull AnwbButton skipViewButton, @NonNull AnwbToolbar toolbar,
      @NonNull RecyclerView vehicleList, @NonNull LinearLayout vehicleListHolder) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.continueButtonFrame = continueButtonFrame;
    this.foreignLicensePlate = foreignLicensePlate;
    this.licensePlateTextview = licensePlateTextview;
    this.licensePlateViewHolder = licensePlateViewHolder;
    this.scrollbar = scrollbar;
    this.skipViewButton = skipViewButton;
    this.toolbar = toolbar;
    this.vehicleList = vehicleList;
    this.vehicleListHolder = vehicleListHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicensePlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent, if any, only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_license_plate, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicensePlateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // A break leaves id set to the view that was not found; the code after the block runs only in
    // that case.
    missingId: {
      id = R.id.continue_button;
      // The lookup casts to the declared type, so a view with this id but another type fails with
      // ClassCastException rather than the missing-view error.
      AnwbButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_button_frame;
      RelativeLayout continueButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonFrame == null) {
        break missingId;
      }

      id = R.id.foreign_license_plate;
      AnwbButton foreignLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (foreignLicensePlate == null) {
        break missingId;
      }

      id = R.id.license_plate_textview;
      AppCompatTextView licensePlateTextview = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateTextview == null) {
        break missingId;
      }

      id = R.id.license_plate_view_holder;
      RelativeLayout licensePlateViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateViewHolder == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      ScrollView scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      id = R.id.skip_view_button;
      AnwbButton skipViewButton = ViewBindings.findChildViewById(rootView, id);
      if (skipViewButton == null) {
        break missingId;
      }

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

      id = R.id.vehicle_list_holder;
      LinearLayout vehicleListHolder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListHolder == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the cast assumes the root is a
      // LinearLayout.
      return new ActivityLicensePlateBinding((LinearLayout) rootView, continueButton,
          continueButtonFrame, foreignLicensePlate, licensePlateTextview, licensePlateViewHolder,
          scrollbar, skipViewButton, toolbar, vehicleList, vehicleListHolder);
    }
    // Example: a layout without vehicle_list_holder passes the nine earlier lookups, and that id
    // is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
