/*
 * Wraps the licenses_list_header layout, whose only bound view is its LinearLayout root; no child
 * ids are looked up. The inflate methods create the root detached, add it to the given parent when
 * asked, and hand it to bind.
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

public final class LicensesListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LicensesListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensesListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicensesListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.licenses_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensesListHeaderBinding bind(@NonNull View rootView) {
    // A null argument is rejected at run time despite the @NonNull annotation, so a binding can
    // never be built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new LicensesListHeaderBinding((LinearLayout) rootView);
  }
}
