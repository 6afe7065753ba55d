/*
 * Holds typed references to the ten child views of the activity_car_location layout plus its
 * LinearLayout root. An instance comes from inflate, which inflates the layout, optionally adds it
 * to a parent and then passes the root to bind, or from bind on a tree the caller already
 * inflated. bind resolves every ID before calling the private constructor and throws on the first
 * one it cannot find, so every public field of a built instance refers to a found view.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;
import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityCarLocationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(); its type comes from the cast in bind, which assumes
   * the layout's root element is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ProgressBar addressLoadingProgress;

  @NonNull
  public final TextView carLocationAccuracy;

  @NonNull
  public final AppCompatTextView carLocationTitle;

  @NonNull
  public final CardView locationManualSearch;

  @NonNull
  public final AppCompatTextView locationManualSearchTextview;

  @NonNull
  public final FloatingActionButton myLocationButton;

  @NonNull
  public final AnwbButton saveLocationButton;

  /**
   * A LinearLayout found by ID among the root's descendants, separate from rootView, because the
   * lookups in bind search below the root and never return the root itself.
   */
  @NonNull
  public final LinearLayout saveLocationContainer;

  @NonNull
  public final AnwbToolbar toolbar;

  private ActivityCarLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ProgressBar addressLoadingProgress, @NonNull TextView carLocationAccuracy,
      @NonNull AppCompatTextView carLocationTitle, @NonNull CardView locationManualSearch,
      @NonNull AppCompatTextView locationManualSearchTextview,
      @NonNull FloatingActionButton myLocationButton, @NonNull AnwbButton saveLocationButton,
      @NonNull LinearLayout saveLocationContainer, @NonNull AnwbToolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.addressLoadingProgress = addressLoadingProgress;
    this.carLocationAccuracy = carLocationAccuracy;
    this.carLocationTitle = carLocationTitle;
    this.locationManualSearch = locationManualSearch;
    this.locationManualSearchTextview = locationManualSearchTextview;
    this.myLocationButton = myLocationButton;
    this.saveLocationButton = saveLocationButton;
    this.saveLocationContainer = saveLocationContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a detached tree: with no parent the root gets no parent layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attachToRoot lets the inflater build layout params from parent
    // while leaving attachment to the addView call, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_car_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarLocationBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in the order address through toolbar; a null result jumps past the return to the
    // throw with id set to the failed ID, e.g. if my_location_button is missing, six lookups have
    // succeeded, the error names my_location_button and the remaining three are never checked.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_loading_progress;
      ProgressBar addressLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (addressLoadingProgress == null) {
        break missingId;
      }

      id = R.id.car_location_accuracy;
      TextView carLocationAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (carLocationAccuracy == null) {
        break missingId;
      }

      id = R.id.car_location_title;
      AppCompatTextView carLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (carLocationTitle == null) {
        break missingId;
      }

      id = R.id.location_manual_search;
      CardView locationManualSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationManualSearch == null) {
        break missingId;
      }

      id = R.id.location_manual_search_textview;
      AppCompatTextView locationManualSearchTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationManualSearchTextview == null) {
        break missingId;
      }

      id = R.id.my_location_button;
      FloatingActionButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.save_location_button;
      AnwbButton saveLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (saveLocationButton == null) {
        break missingId;
      }

      id = R.id.save_location_container;
      LinearLayout saveLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveLocationContainer == null) {
        break missingId;
      }

      // The search is limited to this root's subtree, so a view with the toolbar ID in some other
      // inflated layout is not picked up.
      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCarLocationBinding((LinearLayout) rootView, address, addressLoadingProgress,
          carLocationAccuracy, carLocationTitle, locationManualSearch, locationManualSearchTextview,
          myLocationButton, saveLocationButton, saveLocationContainer, toolbar);
    }
    // Converts the integer ID to its package:type/entry resource name for a readable message; the
    // NullPointerException ends binding with no partial object returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
