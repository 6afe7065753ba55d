/*
 * Connects a ProblemView to its layout. The constructor looks up the question placeholder,
 * continue-button holder, skip button and scroll view by id and stores them in the target's
 * fields. It also attaches debounced click listeners that call onSkipClicked and
 * onContinueButtonClicked. unbind undoes all of this and can run only once.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;

public class ProblemView_ViewBinding implements Unbinder {
  private ProblemView target;

  private View viewContinueButton;

  private View viewSkipStartProblem;

  public ProblemView_ViewBinding(ProblemView target) {
    // Uses the window's decor view as the root, so the content view has to be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemView_ViewBinding(final ProblemView target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field or method if the id is missing from
    // the layout.
    target.mQuestionPlaceHolder = Utils.findRequiredViewAsType(source, R.id.question_placeholder, "field 'mQuestionPlaceHolder'", LinearLayout.class);
    target.mContinueButtonHolder = Utils.findRequiredViewAsType(source, R.id.continue_button_holder, "field 'mContinueButtonHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.skip_start_problem, "method 'onSkipClicked'");
    target.mSkipStartButton = Utils.castView(view, R.id.skip_start_problem, "field 'mSkipStartButton'", AnwbButton.class);
    viewSkipStartProblem = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs onSkipClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClicked();
      }
    });
    target.mQuestionScrollview = Utils.findRequiredViewAsType(source, R.id.question_scrollview, "field 'mQuestionScrollview'", ScrollView.class);
    // The continue button is kept only for its listener; no field of the target refers to it.
    view = Utils.findRequiredView(source, R.id.continue_button, "method 'onContinueButtonClicked'");
    viewContinueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProblemView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionPlaceHolder = null;
    target.mContinueButtonHolder = null;
    target.mSkipStartButton = null;
    target.mQuestionScrollview = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listeners after unbind.
    viewSkipStartProblem.setOnClickListener(null);
    viewSkipStartProblem = null;
    viewContinueButton.setOnClickListener(null);
    viewContinueButton = null;
  }
}
