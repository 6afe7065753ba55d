/*
 * Wraps the location_search_result_empty_view layout, exposing only its LinearLayout root with no
 * child views. Either inflate method builds the root detached, adds it to a parent when asked, and
 * passes it to bind.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvira.ANWBWegenwacht.R;

public final class LocationSearchResultEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LocationSearchResultEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchResultEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchResultEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it.
    View root = inflater.inflate(R.layout.location_search_result_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchResultEmptyViewBinding bind(@NonNull View rootView) {
    // A null root is rejected at run time, so an instance never wraps a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new LocationSearchResultEmptyViewBinding((LinearLayout) rootView);
  }
}
