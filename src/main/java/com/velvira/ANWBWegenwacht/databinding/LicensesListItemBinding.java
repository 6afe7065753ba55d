/*
 * Wraps the licenses_list_item layout, whose root is a single TextView. bind, reached directly or
 * through either inflate method, exposes that one view twice: as the root returned by getRoot()
 * and as licenseName.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvira.ANWBWegenwacht.R;

public final class LicensesListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView licenseName;

  private LicensesListItemBinding(@NonNull TextView rootView, @NonNull TextView licenseName) {
    this.rootView = rootView;
    this.licenseName = licenseName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicensesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.licenses_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensesListItemBinding bind(@NonNull View rootView) {
    // The explicit null check keeps a binding from ever wrapping a null view, even when callers
    // ignore @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root itself is the license-name view. A root that is not a
    // TextView fails here with ClassCastException.
    TextView licenseName = (TextView) rootView;

    return new LicensesListItemBinding((TextView) rootView, licenseName);
  }
}
