/*
 * Binds a question layout with a title, a question text, an input layout, a text editor of the
 * custom BackTextEdit type and a button. Every instance is created through bind, which finds the
 * five children in a fixed order and throws on the first one missing. Every field of a returned
 * binding is therefore non-null.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.BackTextEdit;

/** A ViewBinding for DoNotKnowQuestionBinding */
public final class DoNotKnowQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BackTextEdit, so the layout must declare description_text with that class or a
   * subclass; otherwise the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BackTextEdit descriptionText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button unknownButton;

  private DoNotKnowQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull BackTextEdit descriptionText, @NonNull LinearLayout inputLayout,
      @NonNull AppCompatTextView questionText, @NonNull TextView titleText,
      @NonNull Button unknownButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.inputLayout = inputLayout;
    this.questionText = questionText;
    this.titleText = titleText;
    this.unknownButton = unknownButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoNotKnowQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoNotKnowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs to search.
    View root = inflater.inflate(R.layout.do_not_know_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is description, input layout, question, title, button. When more than one view is
   * absent the error names the earliest in that order, for example description_text if both the
   * editor and the button are missing.
   */
  @NonNull
  public static DoNotKnowQuestionBinding bind(@NonNull View rootView) {
    // On a missing child view, "id" holds the id that was not found.
    int id;
    missingId: {
      id = R.id.description_text;
      BackTextEdit descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.question_text;
      AppCompatTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unknown_button;
      Button unknownButton = ViewBindings.findChildViewById(rootView, id);
      if (unknownButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast to LinearLayout as it is
      // stored.
      return new DoNotKnowQuestionBinding((LinearLayout) rootView, descriptionText, inputLayout,
          questionText, titleText, unknownButton);
    }
    // Turns the stored id into its resource name so the exception message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
