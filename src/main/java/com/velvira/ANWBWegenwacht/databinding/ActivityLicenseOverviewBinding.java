/*
 * Holds typed references to the two views of the license overview layout, a RecyclerView and a
 * toolbar, under a LinearLayout root. inflate builds the layout and defers to bind. bind finds
 * both children by id and throws a NullPointerException naming the first one that is missing, so a
 * binding that is returned has both fields set.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityLicenseOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView licensesRv;

  @NonNull
  public final AnwbToolbar toolbar;

  /**
   * Private; instances come only from bind.
   */
  private ActivityLicenseOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView licensesRv, @NonNull AnwbToolbar toolbar) {
    this.rootView = rootView;
    this.licensesRv = licensesRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects;
    // attaching, when asked for, is done separately.
    View root = inflater.inflate(R.layout.activity_license_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseOverviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // A break leaves id at the missing view; for example, if licenses_rv exists but the toolbar
    // does not, the toolbar id is reported.
    missingId: {
      id = R.id.licenses_rv;
      RecyclerView licensesRv = ViewBindings.findChildViewById(rootView, id);
      if (licensesRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLicenseOverviewBinding((LinearLayout) rootView, licensesRv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
