/*
 * Binds the activity_gdpr_info layout, exposing a FrameLayout container and a toolbar found by ID
 * under a LinearLayout root. Instances come from inflate, which inflates and optionally attaches
 * the tree before calling bind, or from bind directly; bind throws naming the first ID it cannot
 * find.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityGdprInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout gdprSettingsContainer;

  @NonNull
  public final AnwbToolbar toolbar;

  private ActivityGdprInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout gdprSettingsContainer, @NonNull AnwbToolbar toolbar) {
    this.rootView = rootView;
    this.gdprSettingsContainer = gdprSettingsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdprInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, when requested, happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gdpr_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdprInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // gdpr_settings_container is looked up first, so if it is missing the toolbar is never
    // searched for and the error names the container.
    missingId: {
      id = R.id.gdpr_settings_container;
      FrameLayout gdprSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gdprSettingsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ActivityGdprInfoBinding((LinearLayout) rootView, gdprSettingsContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
