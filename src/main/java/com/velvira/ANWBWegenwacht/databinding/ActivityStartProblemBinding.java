/*
 * Gives typed access to the activity_start_problem layout: two button fields, two LinearLayout
 * fields, a ScrollView and a toolbar under a LinearLayout root. inflate creates the tree and
 * passes it to bind, which resolves the six children in a fixed order and then calls the private
 * constructor. getRoot returns the root. Binding stops at the first child not found and throws a
 * NullPointerException naming it, so every field of an instance is non-null.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;
import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityStartProblemBinding implements ViewBinding {
  /**
   * Root of the tree, distinct from the two LinearLayout children also held here. bind casts the
   * passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnwbButton continueButton;

  @NonNull
  public final LinearLayout continueButtonHolder;

  @NonNull
  public final LinearLayout questionPlaceholder;

  @NonNull
  public final ScrollView questionScrollview;

  @NonNull
  public final AnwbButton skipStartProblem;

  @NonNull
  public final AnwbToolbar toolbar;

  private ActivityStartProblemBinding(@NonNull LinearLayout rootView,
      @NonNull AnwbButton continueButton, @NonNull LinearLayout continueButtonHolder,
      @NonNull LinearLayout questionPlaceholder, @NonNull ScrollView questionScrollview,
      @NonNull AnwbButton skipStartProblem, @NonNull AnwbToolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.continueButtonHolder = continueButtonHolder;
    this.questionPlaceholder = questionPlaceholder;
    this.questionScrollview = questionScrollview;
    this.skipStartProblem = skipStartProblem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it supplies layout parameters only, because attachToRoot is false. The
    // add happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_start_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartProblemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is updated before each lookup, so any break leaves the id of the view that was not found.
    missingId: {
      id = R.id.continue_button;
      AnwbButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_button_holder;
      LinearLayout continueButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonHolder == null) {
        break missingId;
      }

      id = R.id.question_placeholder;
      LinearLayout questionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (questionPlaceholder == null) {
        break missingId;
      }

      id = R.id.question_scrollview;
      ScrollView questionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (questionScrollview == null) {
        break missingId;
      }

      id = R.id.skip_start_problem;
      AnwbButton skipStartProblem = ViewBindings.findChildViewById(rootView, id);
      if (skipStartProblem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all six
      // lookups have already succeeded.
      return new ActivityStartProblemBinding((LinearLayout) rootView, continueButton,
          continueButtonHolder, questionPlaceholder, questionScrollview, skipStartProblem, toolbar);
    }
    // Example: with continue_button and continue_button_holder present but question_placeholder
    // missing, the third lookup breaks and the message names question_placeholder. getResourceName
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
