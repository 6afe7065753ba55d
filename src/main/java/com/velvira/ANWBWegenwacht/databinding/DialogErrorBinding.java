/*
 * Binds a dialog layout made of a title, a content text, a buttons container and left, middle and
 * right buttons, with the title, content and buttons typed as a custom text view. bind checks for
 * all six children, container first and title last, and only then builds the binding. Dialog code
 * can therefore read and configure any of them without null checks.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbTextView;

/** A ViewBinding for DialogErrorBinding */
public final class DialogErrorBinding implements ViewBinding {
  /**
   * Root of the dialog layout; bind casts the supplied view to LinearLayout before it is stored
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * <p>
   * View id - error_dialog_buttons_container
   */
  @NonNull
  public final LinearLayout errorDialogButtonsContainer;

  /**
   * <p>
   * View id - error_dialog_content
   */
  @NonNull
  public final AnwbTextView errorDialogContent;

  /**
   * <p>
   * View id - error_dialog_left_button
   */
  @NonNull
  public final AnwbTextView errorDialogLeftButton;

  /**
   * <p>
   * View id - error_dialog_middle_button
   */
  @NonNull
  public final AnwbTextView errorDialogMiddleButton;

  /**
   * <p>
   * View id - error_dialog_right_button
   */
  @NonNull
  public final AnwbTextView errorDialogRightButton;

  /**
   * <p>
   * View id - error_dialog_title
   */
  @NonNull
  public final AnwbTextView errorDialogTitle;

  /**
   * Private, so bind is the only caller; it passes the six children in the order it looked them
   * up.
   */
  private DialogErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorDialogButtonsContainer, @NonNull AnwbTextView errorDialogContent,
      @NonNull AnwbTextView errorDialogLeftButton, @NonNull AnwbTextView errorDialogMiddleButton,
      @NonNull AnwbTextView errorDialogRightButton, @NonNull AnwbTextView errorDialogTitle) {
    this.rootView = rootView;
    this.errorDialogButtonsContainer = errorDialogButtonsContainer;
    this.errorDialogContent = errorDialogContent;
    this.errorDialogLeftButton = errorDialogLeftButton;
    this.errorDialogMiddleButton = errorDialogMiddleButton;
    this.errorDialogRightButton = errorDialogRightButton;
    this.errorDialogTitle = errorDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root comes
   * back detached.
   */
  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the parent must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // On a missing child view, "id" holds the id that was not found.
    int id;
    // Every step stores the id it is about to look up before the lookup, so any break leaves id
    // naming exactly the missing view. For example, a layout without the middle button stops right
    // after the left button is found, and the message names error_dialog_middle_button.
    missingId: {
      id = R.id.error_dialog_buttons_container;
      LinearLayout errorDialogButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogButtonsContainer == null) {
        break missingId;
      }

      id = R.id.error_dialog_content;
      AnwbTextView errorDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogContent == null) {
        break missingId;
      }

      id = R.id.error_dialog_left_button;
      AnwbTextView errorDialogLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogLeftButton == null) {
        break missingId;
      }

      id = R.id.error_dialog_middle_button;
      AnwbTextView errorDialogMiddleButton = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogMiddleButton == null) {
        break missingId;
      }

      id = R.id.error_dialog_right_button;
      AnwbTextView errorDialogRightButton = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogRightButton == null) {
        break missingId;
      }

      id = R.id.error_dialog_title;
      AnwbTextView errorDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogTitle == null) {
        break missingId;
      }

      // Each lookup is typed by its assignment, so a view with the right id but a different class
      // fails with ClassCastException before this point.
      return new DialogErrorBinding((LinearLayout) rootView, errorDialogButtonsContainer,
          errorDialogContent, errorDialogLeftButton, errorDialogMiddleButton, errorDialogRightButton,
          errorDialogTitle);
    }
    // getResourceName gives the full resource name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
