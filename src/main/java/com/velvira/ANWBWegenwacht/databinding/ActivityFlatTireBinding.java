/*
 * Wraps the activity_flat_tire layout's LinearLayout root and six child views, among them a
 * ScrollView and two LinearLayouts, so calling code can use them as typed fields. inflate inflates
 * the layout, optionally adds it to a parent and passes the root to bind; bind resolves each ID in
 * order and only then calls the private constructor, throwing on the first ID it cannot find.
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

public final class ActivityFlatTireBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); unlike the nested questionScrollview, the root itself is a
   * LinearLayout, fixed by the cast in bind.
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

  private ActivityFlatTireBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFlatTireBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlatTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent contributes only layout params; a true
    // attachToParent then adds the root via addView and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_flat_tire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlatTireBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // A null from any lookup breaks straight to the throw with id still set, so later IDs are
    // never checked; e.g. if question_scrollview is missing, three lookups have passed and the
    // message names question_scrollview.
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

      return new ActivityFlatTireBinding((LinearLayout) rootView, continueButton,
          continueButtonHolder, questionPlaceholder, questionScrollview, skipStartProblem, toolbar);
    }
    // Turns the failed integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
