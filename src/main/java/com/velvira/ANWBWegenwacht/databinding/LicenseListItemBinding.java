/*
 * Wraps the license_list_item layout, exposing its LinearLayout root and three children: a
 * brand-and-model text, a LinearLayout error border and a plate text. Both inflate methods create
 * the tree detached and end in bind, which looks up the children in order and throws if any is
 * absent. licensePlateItem is not looked up but is the root itself, so it and getRoot() refer to
 * the same object.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

public final class LicenseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView brandModelView;

  @NonNull
  public final LinearLayout licensePlateErrorBorder;

  @NonNull
  public final LinearLayout licensePlateItem;

  @NonNull
  public final AppCompatTextView licensePlateView;

  private LicenseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView brandModelView, @NonNull LinearLayout licensePlateErrorBorder,
      @NonNull LinearLayout licensePlateItem, @NonNull AppCompatTextView licensePlateView) {
    this.rootView = rootView;
    this.brandModelView = brandModelView;
    this.licensePlateErrorBorder = licensePlateErrorBorder;
    this.licensePlateItem = licensePlateItem;
    this.licensePlateView = licensePlateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached to it separately below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.license_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just searched. The error message
    // therefore names the first missing child, in the order brand model, error border, plate view.
    missingId: {
      id = R.id.brand_model_view;
      AppCompatTextView brandModelView = ViewBindings.findChildViewById(rootView, id);
      if (brandModelView == null) {
        break missingId;
      }

      id = R.id.license_plate_error_border;
      LinearLayout licensePlateErrorBorder = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateErrorBorder == null) {
        break missingId;
      }

      // The root doubles as the licensePlateItem field. This cast and the one in the constructor
      // call throw ClassCastException if the layout root is not a LinearLayout.
      LinearLayout licensePlateItem = (LinearLayout) rootView;

      id = R.id.license_plate_view;
      AppCompatTextView licensePlateView = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateView == null) {
        break missingId;
      }

      return new LicenseListItemBinding((LinearLayout) rootView, brandModelView,
          licensePlateErrorBorder, licensePlateItem, licensePlateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
