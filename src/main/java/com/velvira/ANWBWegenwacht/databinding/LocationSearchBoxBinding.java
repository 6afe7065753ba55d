/*
 * Binds the location_search_box layout by inflating its views straight into a caller-supplied
 * parent and treating that parent as the binding's root. There is no detached inflate variant, so
 * the parent is mandatory and is what getRoot() returns. bind then locates the edit text, the back
 * and clear buttons and the loading indicator under that root, and fails on the first one that is
 * absent.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.portedfromshared.AnwbEditText;

public final class LocationSearchBoxBinding implements ViewBinding {
  /**
   * This field is typed as a plain View because the root is whatever container the caller
   * supplies, not a view defined by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnwbEditText searchBoxEdittext;

  @NonNull
  public final ImageButton searchToolbarBack;

  @NonNull
  public final ImageButton searchToolbarClear;

  @NonNull
  public final ProgressBar searchToolbarLoadingIndicator;

  private LocationSearchBoxBinding(@NonNull View rootView,
      @NonNull AnwbEditText searchBoxEdittext, @NonNull ImageButton searchToolbarBack,
      @NonNull ImageButton searchToolbarClear,
      @NonNull ProgressBar searchToolbarLoadingIndicator) {
    this.rootView = rootView;
    this.searchBoxEdittext = searchBoxEdittext;
    this.searchToolbarBack = searchToolbarBack;
    this.searchToolbarClear = searchToolbarClear;
    this.searchToolbarLoadingIndicator = searchToolbarLoadingIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the search box views
    // become children of parent itself.
    inflater.inflate(R.layout.location_search_box, parent);
    // Binding parent rather than the inflated content is what lets the lookups below find the new
    // children under the caller's container.
    return bind(parent);
  }

  @NonNull
  public static LocationSearchBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks to the error path with id set to the id just searched. For example, a
    // missing clear button is reported as search_toolbar_clear.
    missingId: {
      id = R.id.search_box_edittext;
      AnwbEditText searchBoxEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxEdittext == null) {
        break missingId;
      }

      id = R.id.search_toolbar_back;
      ImageButton searchToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarBack == null) {
        break missingId;
      }

      id = R.id.search_toolbar_clear;
      ImageButton searchToolbarClear = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarClear == null) {
        break missingId;
      }

      id = R.id.search_toolbar_loading_indicator;
      ProgressBar searchToolbarLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarLoadingIndicator == null) {
        break missingId;
      }

      // No cast is applied here, since the root is kept as a generic View.
      return new LocationSearchBoxBinding(rootView, searchBoxEdittext, searchToolbarBack,
          searchToolbarClear, searchToolbarLoadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
