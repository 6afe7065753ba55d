/*
 * Gives typed access to the four views of the activity_phone_number_input layout under a
 * LinearLayout root. inflate builds the tree from the layout and calls bind, which finds each
 * child by id and builds the instance once all four exist; getRoot returns the root. Every field
 * is non-null in any instance, because the constructor is private and reached only after all
 * lookups succeed.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;
import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityPhoneNumberInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  @NonNull
  public final AnwbButton phoneNumberInputSaveButton;

  @NonNull
  public final AnwbToolbar toolbar;

  private ActivityPhoneNumberInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberInputLayout,
      @NonNull AnwbButton phoneNumberInputSaveButton, @NonNull AnwbToolbar toolbar) {
    this.rootView = rootView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.phoneNumberInputSaveButton = phoneNumberInputSaveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while attachToRoot
    // false defers the add to the lines below. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_phone_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberInputBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.phone_number_edit_text;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phone_number_input_layout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_input_save_button;
      AnwbButton phoneNumberInputSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputSaveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityPhoneNumberInputBinding((LinearLayout) rootView, phoneNumberEditText,
          phoneNumberInputLayout, phoneNumberInputSaveButton, toolbar);
    }
    // Example: a tree holding the edit text and the input layout but not
    // phone_number_input_save_button breaks on the third lookup, and the message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
