/*
 * Binds the activity_case_solved layout: inflate creates the view tree and delegates to bind,
 * which finds the five required children by ID and wraps them with the LinearLayout root. A
 * missing child stops bind with a NullPointerException naming that ID, so callers either get all
 * five views or no instance.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;
import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityCaseSolvedBinding implements ViewBinding {
  /**
   * Private root returned by getRoot(); assumes the layout's top element is a LinearLayout,
   * because bind casts to that type without a check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView caseSolvedBody;

  @NonNull
  public final AnwbButton caseSolvedCloseButton;

  @NonNull
  public final ImageView caseSolvedIcon;

  @NonNull
  public final AppCompatTextView caseSolvedTitle;

  @NonNull
  public final AnwbToolbar toolbar;

  private ActivityCaseSolvedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView caseSolvedBody, @NonNull AnwbButton caseSolvedCloseButton,
      @NonNull ImageView caseSolvedIcon, @NonNull AppCompatTextView caseSolvedTitle,
      @NonNull AnwbToolbar toolbar) {
    this.rootView = rootView;
    this.caseSolvedBody = caseSolvedBody;
    this.caseSolvedCloseButton = caseSolvedCloseButton;
    this.caseSolvedIcon = caseSolvedIcon;
    this.caseSolvedTitle = caseSolvedTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseSolvedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseSolvedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added with addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_case_solved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseSolvedBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // The labeled block turns each null lookup into a jump to the throw; because id is reassigned
    // before every lookup, it names exactly the child that failed, e.g. a missing case_solved_icon
    // after two successful lookups yields that icon's name.
    missingId: {
      id = R.id.case_solved_body;
      AppCompatTextView caseSolvedBody = ViewBindings.findChildViewById(rootView, id);
      if (caseSolvedBody == null) {
        break missingId;
      }

      id = R.id.case_solved_close_button;
      AnwbButton caseSolvedCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (caseSolvedCloseButton == null) {
        break missingId;
      }

      id = R.id.case_solved_icon;
      ImageView caseSolvedIcon = ViewBindings.findChildViewById(rootView, id);
      if (caseSolvedIcon == null) {
        break missingId;
      }

      id = R.id.case_solved_title;
      AppCompatTextView caseSolvedTitle = ViewBindings.findChildViewById(rootView, id);
      if (caseSolvedTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCaseSolvedBinding((LinearLayout) rootView, caseSolvedBody,
          caseSolvedCloseButton, caseSolvedIcon, caseSolvedTitle, toolbar);
    }
    // getResourceName gives the readable package:type/entry form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
