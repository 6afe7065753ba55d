/*
 * Wraps the multiple_option_item_view layout: a LinearLayout root holding one option button.
 * Either inflate method builds the root detached, adds it to a parent when asked, and ends in
 * bind, which requires the button to be present.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

public final class MultipleOptionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button optionButton;

  private MultipleOptionItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button optionButton) {
    this.rootView = rootView;
    this.optionButton = optionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleOptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.multiple_option_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleOptionItemViewBinding bind(@NonNull View rootView) {
    Button optionButton;
    // With a single child to find, one null check is enough and no labeled block is needed; the
    // error names option_button directly.
    optionButton = ViewBindings.findChildViewById(rootView, R.id.option_button);
    if (optionButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.option_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new MultipleOptionItemViewBinding((LinearLayout) rootView, optionButton);
  }
}
