/*
 * Gives typed access to the activity_other_problem layout, whose root is a ConstraintLayout.
 * inflate creates the tree and passes it to bind. bind resolves seven children by id, takes the
 * root itself as otherProblemRootLayout, and only then calls the private constructor; getRoot
 * returns that same root. A missing child ends the lookup with a NullPointerException that names
 * it, so no partly filled instance is ever built.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;
import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityOtherProblemBinding implements ViewBinding {
  /**
   * Shares its object with otherProblemRootLayout, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView anwbTextView;

  @NonNull
  public final AnwbButton continueButton;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextInputEditText otherProblemEditText;

  /**
   * Not looked up: it is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout otherProblemRootLayout;

  @NonNull
  public final TextInputLayout otherProblemTextLayout;

  @NonNull
  public final TextView problemMessageTextView;

  @NonNull
  public final AnwbToolbar toolbar;

  private ActivityOtherProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView anwbTextView, @NonNull AnwbButton continueButton,
      @NonNull ConstraintLayout inputLayout, @NonNull TextInputEditText otherProblemEditText,
      @NonNull ConstraintLayout otherProblemRootLayout,
      @NonNull TextInputLayout otherProblemTextLayout, @NonNull TextView problemMessageTextView,
      @NonNull AnwbToolbar toolbar) {
    this.rootView = rootView;
    this.anwbTextView = anwbTextView;
    this.continueButton = continueButton;
    this.inputLayout = inputLayout;
    this.otherProblemEditText = otherProblemEditText;
    this.otherProblemRootLayout = otherProblemRootLayout;
    this.otherProblemTextLayout = otherProblemTextLayout;
    this.problemMessageTextView = problemMessageTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the layout parameters because attachToRoot is false.
    // The view is added afterwards only if attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_other_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherProblemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each lookup sets id first, so whatever breaks out leaves the missing view's id in place for
    // the message.
    missingId: {
      id = R.id.anwbTextView;
      AppCompatTextView anwbTextView = ViewBindings.findChildViewById(rootView, id);
      if (anwbTextView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AnwbButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.other_problem_edit_text;
      TextInputEditText otherProblemEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherProblemEditText == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so id keeps its previous value. This
      // cast also throws ClassCastException for a non-ConstraintLayout root before the last three
      // lookups run.
      ConstraintLayout otherProblemRootLayout = (ConstraintLayout) rootView;

      id = R.id.other_problem_text_layout;
      TextInputLayout otherProblemTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherProblemTextLayout == null) {
        break missingId;
      }

      id = R.id.problem_message_textView;
      TextView problemMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (problemMessageTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOtherProblemBinding((ConstraintLayout) rootView, anwbTextView,
          continueButton, inputLayout, otherProblemEditText, otherProblemRootLayout,
          otherProblemTextLayout, problemMessageTextView, toolbar);
    }
    // Example: if every view up to other_problem_edit_text is found but other_problem_text_layout
    // is absent, the break happens with id at that view's id. The message then names
    // other_problem_text_layout rather than the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
