/*
 * Wraps the license_plate_view layout, whose RelativeLayout root holds seven children: a progress
 * bar and a text for brand and model, a LicensePlateEditView input, a FrameLayout error border, a
 * LinearLayout frame, a save checkbox and a wrong-plate message text. Either inflate method
 * produces a detached root, adds it to a parent when asked, and then runs bind. bind looks up each
 * child by id in a fixed sequence and builds the binding only when every one is present, so each
 * public field is non-null once an instance exists.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.portedfromshared.LicensePlateEditView;

public final class LicensePlateViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar brandModelProgressbar;

  @NonNull
  public final AppCompatTextView brandModelView;

  @NonNull
  public final LicensePlateEditView licensePlateEdittext;

  @NonNull
  public final FrameLayout licensePlateErrorBorder;

  @NonNull
  public final LinearLayout licensePlateFrame;

  @NonNull
  public final CheckBox saveLicensePlateCheckbox;

  @NonNull
  public final AppCompatTextView wrongLicensePlateMessageView;

  private LicensePlateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar brandModelProgressbar, @NonNull AppCompatTextView brandModelView,
      @NonNull LicensePlateEditView licensePlateEdittext,
      @NonNull FrameLayout licensePlateErrorBorder, @NonNull LinearLayout licensePlateFrame,
      @NonNull CheckBox saveLicensePlateCheckbox,
      @NonNull AppCompatTextView wrongLicensePlateMessageView) {
    this.rootView = rootView;
    this.brandModelProgressbar = brandModelProgressbar;
    this.brandModelView = brandModelView;
    this.licensePlateEdittext = licensePlateEdittext;
    this.licensePlateErrorBorder = licensePlateErrorBorder;
    this.licensePlateFrame = licensePlateFrame;
    this.saveLicensePlateCheckbox = saveLicensePlateCheckbox;
    this.wrongLicensePlateMessageView = wrongLicensePlateMessageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensePlateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicensePlateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the explicit addView below
    // is the only place the root joins a parent.
    View root = inflater.inflate(R.layout.license_plate_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensePlateViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the seven null checks jump to the shared error path with id
    // still holding the id just searched. For example, if both the checkbox and the message view
    // are missing, the checkbox is searched first, so save_license_plate_checkbox is the name
    // reported.
    missingId: {
      id = R.id.brand_model_progressbar;
      ProgressBar brandModelProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (brandModelProgressbar == null) {
        break missingId;
      }

      id = R.id.brand_model_view;
      AppCompatTextView brandModelView = ViewBindings.findChildViewById(rootView, id);
      if (brandModelView == null) {
        break missingId;
      }

      id = R.id.license_plate_edittext;
      // The result is assigned as a LicensePlateEditView, so a view with this id but of another
      // class fails with ClassCastException on this line instead of producing the missing-view
      // error.
      LicensePlateEditView licensePlateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateEdittext == null) {
        break missingId;
      }

      id = R.id.license_plate_error_border;
      FrameLayout licensePlateErrorBorder = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateErrorBorder == null) {
        break missingId;
      }

      id = R.id.license_plate_frame;
      LinearLayout licensePlateFrame = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateFrame == null) {
        break missingId;
      }

      id = R.id.save_license_plate_checkbox;
      CheckBox saveLicensePlateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (saveLicensePlateCheckbox == null) {
        break missingId;
      }

      id = R.id.wrong_license_plate_message_view;
      AppCompatTextView wrongLicensePlateMessageView = ViewBindings.findChildViewById(rootView, id);
      if (wrongLicensePlateMessageView == null) {
        break missingId;
      }

      // The layout root is cast to RelativeLayout to match the getRoot() return type.
      return new LicensePlateViewBinding((RelativeLayout) rootView, brandModelProgressbar,
          brandModelView, licensePlateEdittext, licensePlateErrorBorder, licensePlateFrame,
          saveLicensePlateCheckbox, wrongLicensePlateMessageView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
