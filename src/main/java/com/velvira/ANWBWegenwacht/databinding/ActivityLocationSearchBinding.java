/*
 * Gives typed access to the views of the activity_location_search layout. inflate builds the view
 * tree from that layout and passes its root to bind. bind finds the three required children by id
 * and hands them to the private constructor, and getRoot returns the top LinearLayout. bind throws
 * at the first child it cannot find, so an instance exists only with every field set.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.manual.SearchBox;

public final class ActivityLocationSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to LinearLayout, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final CardView searchResultsHolder;

  @NonNull
  public final SearchBox searchView;

  private ActivityLocationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchResults, @NonNull CardView searchResultsHolder,
      @NonNull SearchBox searchView) {
    this.rootView = rootView;
    this.searchResults = searchResults;
    this.searchResultsHolder = searchResultsHolder;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the view is
    // added by hand below. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id keeps the last id tried, so a break leaves it naming the missing view. For example, with
    // search_results present but search_results_holder absent, the error names
    // search_results_holder.
    missingId: {
      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.search_results_holder;
      CardView searchResultsHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsHolder == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchBox searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ActivityLocationSearchBinding((LinearLayout) rootView, searchResults,
          searchResultsHolder, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
