/*
 * Wraps the location_search_result_item layout: a LinearLayout root with a city text view and a
 * street text view. Both inflate methods produce a detached root, attach it when asked, and finish
 * in bind, which finds the two texts by id and fails on the first missing one. searchResultItem is
 * the root itself, so it and getRoot() are the same view.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

public final class LocationSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultCityView;

  @NonNull
  public final LinearLayout searchResultItem;

  @NonNull
  public final TextView searchResultStreetView;

  private LocationSearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchResultCityView, @NonNull LinearLayout searchResultItem,
      @NonNull TextView searchResultStreetView) {
    this.rootView = rootView;
    this.searchResultCityView = searchResultCityView;
    this.searchResultItem = searchResultItem;
    this.searchResultStreetView = searchResultStreetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the root joins parent only through the addView below.
    View root = inflater.inflate(R.layout.location_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchResultItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id just searched. So a missing city
    // view is reported before the street view is even checked.
    missingId: {
      id = R.id.search_result_city_view;
      TextView searchResultCityView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCityView == null) {
        break missingId;
      }

      // The item field needs no lookup because it is the root. A root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout searchResultItem = (LinearLayout) rootView;

      id = R.id.search_result_street_view;
      TextView searchResultStreetView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultStreetView == null) {
        break missingId;
      }

      return new LocationSearchResultItemBinding((LinearLayout) rootView, searchResultCityView,
          searchResultItem, searchResultStreetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
