/*
 * Binds the views of the location detail screen layout: a text input with its layout, a submit
 * button, a subtitle and a toolbar, under a ConstraintLayout root. inflate builds the layout and
 * passes the root to bind. bind takes the root itself as locationDetailRootLayout and looks up the
 * other five views by id. A missing view ends bind with a NullPointerException naming its id, so a
 * binding that is returned has all fields set.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;
import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityLocationDetailBinding implements ViewBinding {
  /**
   * Private root reference for getRoot; locationDetailRootLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout locationDetailRootLayout;

  @NonNull
  public final TextInputEditText locationDetailsEditText;

  @NonNull
  public final AnwbButton locationDetailsSubmitButton;

  @NonNull
  public final TextInputLayout locationDetailsTextLayout;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AnwbToolbar toolbar;

  /**
   * Private; only bind creates instances.
   */
  private ActivityLocationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout locationDetailRootLayout,
      @NonNull TextInputEditText locationDetailsEditText,
      @NonNull AnwbButton locationDetailsSubmitButton,
      @NonNull TextInputLayout locationDetailsTextLayout, @NonNull AppCompatTextView subtitle,
      @NonNull AnwbToolbar toolbar) {
    this.rootView = rootView;
    this.locationDetailRootLayout = locationDetailRootLayout;
    this.locationDetailsEditText = locationDetailsEditText;
    this.locationDetailsSubmitButton = locationDetailsSubmitButton;
    this.locationDetailsTextLayout = locationDetailsTextLayout;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching, when asked for, follows.
    View root = inflater.inflate(R.layout.activity_location_detail, parent, false);
    // true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // The root is cast rather than searched for, before any id is assigned; a root that is not a
      // ConstraintLayout fails here with ClassCastException, so the break path never sees an unset
      // id.
      ConstraintLayout locationDetailRootLayout = (ConstraintLayout) rootView;

      id = R.id.location_details_edit_text;
      TextInputEditText locationDetailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsEditText == null) {
        break missingId;
      }

      id = R.id.location_details_submit_button;
      AnwbButton locationDetailsSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsSubmitButton == null) {
        break missingId;
      }

      // The edit text and its text layout are looked up separately; because the edit text comes
      // first, its id is the one reported if both are missing.
      id = R.id.location_details_text_layout;
      TextInputLayout locationDetailsTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsTextLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLocationDetailBinding((ConstraintLayout) rootView,
          locationDetailRootLayout, locationDetailsEditText, locationDetailsSubmitButton,
          locationDetailsTextLayout, subtitle, toolbar);
    }
    // Names the first missing view; if only the subtitle is absent, the three earlier lookups pass
    // and the message ends in :id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
