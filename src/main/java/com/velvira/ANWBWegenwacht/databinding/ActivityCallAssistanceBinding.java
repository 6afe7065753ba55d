/*
 * Wraps the views of the activity_call_assistance layout so callers reach them as typed fields
 * instead of repeated lookups. An instance comes from either inflate overload, which inflates the
 * layout and hands the new root to bind, or from bind called directly on an already inflated tree.
 * bind looks up six child IDs in turn and builds the object only when all are found, otherwise it
 * throws, so a constructed instance never holds a null view.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;

public final class ActivityCallAssistanceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot(); bind casts the root view to
   * ScrollView, so the layout's root must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AnwbButton callAssistanceButton;

  @NonNull
  public final LinearLayout callAssistanceSafetyTasksLayout;

  @NonNull
  public final AppCompatTextView callScreenBodyText;

  @NonNull
  public final AppCompatTextView callScreenHeading;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatTextView foreignEmergencyCallFooter;

  private ActivityCallAssistanceBinding(@NonNull ScrollView rootView,
      @NonNull AnwbButton callAssistanceButton,
      @NonNull LinearLayout callAssistanceSafetyTasksLayout,
      @NonNull AppCompatTextView callScreenBodyText,
      @NonNull AppCompatTextView callScreenHeading, @NonNull ImageView closeButton,
      @NonNull AppCompatTextView foreignEmergencyCallFooter) {
    this.rootView = rootView;
    this.callAssistanceButton = callAssistanceButton;
    this.callAssistanceSafetyTasksLayout = callAssistanceSafetyTasksLayout;
    this.callScreenBodyText = callScreenBodyText;
    this.callScreenHeading = callScreenHeading;
    this.closeButton = closeButton;
    this.foreignEmergencyCallFooter = foreignEmergencyCallFooter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and left detached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // in the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_call_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAssistanceBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks to the throw below, skipping the return, with id still holding the
    // ID just tried; so only the first missing view is named, e.g. with close_button absent the
    // first four lookups pass and the message names close_button.
    missingId: {
      id = R.id.call_assistance_button;
      AnwbButton callAssistanceButton = ViewBindings.findChildViewById(rootView, id);
      if (callAssistanceButton == null) {
        break missingId;
      }

      id = R.id.call_assistance_safety_tasks_layout;
      LinearLayout callAssistanceSafetyTasksLayout = ViewBindings.findChildViewById(rootView, id);
      if (callAssistanceSafetyTasksLayout == null) {
        break missingId;
      }

      id = R.id.call_screen_body_text;
      AppCompatTextView callScreenBodyText = ViewBindings.findChildViewById(rootView, id);
      if (callScreenBodyText == null) {
        break missingId;
      }

      id = R.id.call_screen_heading;
      AppCompatTextView callScreenHeading = ViewBindings.findChildViewById(rootView, id);
      if (callScreenHeading == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.foreign_emergency_call_footer;
      AppCompatTextView foreignEmergencyCallFooter = ViewBindings.findChildViewById(rootView, id);
      if (foreignEmergencyCallFooter == null) {
        break missingId;
      }

      return new ActivityCallAssistanceBinding((ScrollView) rootView, callAssistanceButton,
          callAssistanceSafetyTasksLayout, callScreenBodyText, callScreenHeading, closeButton,
          foreignEmergencyCallFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
