/*
 * Binds a layout whose LinearLayout root wraps a single text view. The layout can be inflated into
 * a parent or bound from an existing view. Either way bind confirms the text view exists before
 * the binding is made, so holders of the binding can write to it without null checks.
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

/** A ViewBinding for BreakdownCauseRecyclerViewItemBinding */
public final class BreakdownCauseRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView breakdownCaseListItemText;

  private BreakdownCauseRecyclerViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView breakdownCaseListItemText) {
    this.rootView = rootView;
    this.breakdownCaseListItemText = breakdownCaseListItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakdownCauseRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreakdownCauseRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters from that parent
    // without adding it; the flag below alone decides whether it is added.
    View root = inflater.inflate(R.layout.breakdown_cause_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreakdownCauseRecyclerViewItemBinding bind(@NonNull View rootView) {
    // On a missing child view, "id" holds the id that was not found.
    int id;
    // If the text view is absent the break leads to the throw, so the error always names
    // R.id.breakdown_case_list_item_text, the one id this binding looks up.
    missingId: {
      id = R.id.breakdown_case_list_item_text;
      AppCompatTextView breakdownCaseListItemText = ViewBindings.findChildViewById(rootView, id);
      if (breakdownCaseListItemText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found; a root of another type
      // throws ClassCastException here.
      return new BreakdownCauseRecyclerViewItemBinding((LinearLayout) rootView,
          breakdownCaseListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
