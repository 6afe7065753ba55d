/*
 * Wraps the multiple_options_question layout: a LinearLayout root with a GridLayout for the answer
 * options and a text view for the question. The inflate methods build a detached root, add it to
 * the parent when asked, and call bind. bind looks up the grid before the text and builds the
 * binding only if both exist.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

public final class MultipleOptionsQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field's type is the AndroidX GridLayout, not android.widget.GridLayout. The view with
   * this id must be that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GridLayout questionMultipleOptionsView;

  @NonNull
  public final AppCompatTextView questionText;

  private MultipleOptionsQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout questionMultipleOptionsView, @NonNull AppCompatTextView questionText) {
    this.rootView = rootView;
    this.questionMultipleOptionsView = questionMultipleOptionsView;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleOptionsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleOptionsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.multiple_options_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleOptionsQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The shared error path below reads id, which still holds the last id searched. So a layout
    // missing both views reports question_multiple_options_view.
    missingId: {
      id = R.id.question_multiple_options_view;
      GridLayout questionMultipleOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (questionMultipleOptionsView == null) {
        break missingId;
      }

      id = R.id.question_text;
      AppCompatTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MultipleOptionsQuestionBinding((LinearLayout) rootView,
          questionMultipleOptionsView, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
