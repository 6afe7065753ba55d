/*
 * Gives typed access to the views of the identification screen layout: membership-number and
 * phone-number inputs with their surrounding layouts and titles, login, logout and confirm
 * buttons, a progress bar, a warning text, a scroll view and a toolbar. The inflate overloads
 * build the layout and pass its root to bind. bind finds each child by id in a fixed order and
 * calls the private constructor only after all of them are found. If any lookup fails, bind throws
 * a NullPointerException naming the first missing id, so a binding that exists has no null fields.
 * The root is a LinearLayout, returned by getRoot.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;
import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityIdentificationBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out by getRoot; unlike the other fields it is not
   * looked up, because it is the view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnwbButton confirmIdentificationBtn;

  @NonNull
  public final AppCompatTextView identificationContentTitle;

  /**
   * The editable field itself; membershipNumberInputLayout is a separate field for the container
   * around it, and bind requires both.
   */
  @NonNull
  public final TextInputEditText inputMembershipNumber;

  @NonNull
  public final TextInputEditText inputPhoneNumber;

  @NonNull
  public final AnwbButton loginButton;

  @NonNull
  public final AnwbButton logoutButton;

  @NonNull
  public final TextInputLayout membershipNumberInputLayout;

  @NonNull
  public final ProgressBar membershipNumberProgressBar;

  @NonNull
  public final AppCompatTextView membershipNumberTitle;

  @NonNull
  public final TextView membershipNumberWarning;

  /**
   * A ConstraintLayout helper that positions other views rather than a visible widget; it is still
   * looked up like any view and must exist for bind to succeed.
   */
  @NonNull
  public final Barrier membershipSectionBottomBarrier;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  @NonNull
  public final AppCompatTextView phoneNumberTitle;

  @NonNull
  public final ScrollView scrollbar;

  @NonNull
  public final AnwbToolbar toolbar;

  /**
   * Private: its only caller is bind, after every argument has passed its null check.
   */
  private ActivityIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull AnwbButton confirmIdentificationBtn,
      @NonNull AppCompatTextView identificationContentTitle,
      @NonNull TextInputEditText inputMembershipNumber, @NonNull TextInputEditText inputPhoneNumber,
      @NonNull AnwbButton loginButton, @NonNull AnwbButton logoutButton,
      @NonNull TextInputLayout membershipNumberInputLayout,
      @NonNull ProgressBar membershipNumberProgressBar,
      @NonNull AppCompatTextView membershipNumberTitle,
      @NonNull TextView membershipNumberWarning,
      @NonNull Barrier membershipSectionBottomBarrier,
      @NonNull TextInputLayout phoneNumberInputLayout,
      @NonNull AppCompatTextView phoneNumberTitle, @NonNull ScrollView scrollbar,
      @NonNull AnwbToolbar toolbar) {
    this.rootView = rootView;
    this.confirmIdentificationBtn = confirmIdentificationBtn;
    this.identificationContentTitle = identificationContentTitle;
    this.inputMembershipNumber = inputMembershipNumber;
    this.inputPhoneNumber = inputPhoneNumber;
    this.loginButton = loginButton;
    this.logoutButton = logoutButton;
    this.membershipNumberInputLayout = membershipNumberInputLayout;
    this.membershipNumberProgressBar = membershipNumberProgressBar;
    this.membershipNumberTitle = membershipNumberTitle;
    this.membershipNumberWarning = membershipNumberWarning;
    this.membershipSectionBottomBarrier = membershipSectionBottomBarrier;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.phoneNumberTitle = phoneNumberTitle;
    this.scrollbar = scrollbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; the parent, when given, only
    // supplies layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_identification, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an existing root. The root is cast to LinearLayout in the constructor call, so a root
   * of another type fails with ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityIdentificationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Each failed lookup breaks out with id set to the view it wanted; finishing the block means
    // every view was found.
    missingId: {
      id = R.id.confirm_identification_btn;
      // The generic lookup casts to the declared type, so a view with this id but an incompatible
      // type fails with ClassCastException instead of the missing-view error.
      AnwbButton confirmIdentificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmIdentificationBtn == null) {
        break missingId;
      }

      id = R.id.identification_content_title;
      AppCompatTextView identificationContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (identificationContentTitle == null) {
        break missingId;
      }

      id = R.id.input_membership_number;
      TextInputEditText inputMembershipNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputMembershipNumber == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      TextInputEditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.login_button;
      AnwbButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      AnwbButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.membership_number_input_layout;
      TextInputLayout membershipNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.membership_number_progress_bar;
      ProgressBar membershipNumberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (membershipNumberProgressBar == null) {
        break missingId;
      }

      id = R.id.membership_number_title;
      AppCompatTextView membershipNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipNumberTitle == null) {
        break missingId;
      }

      id = R.id.membership_number_warning;
      TextView membershipNumberWarning = ViewBindings.findChildViewById(rootView, id);
      if (membershipNumberWarning == null) {
        break missingId;
      }

      id = R.id.membership_section_bottom_barrier;
      Barrier membershipSectionBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (membershipSectionBottomBarrier == null) {
        break missingId;
      }

      id = R.id.phone_number_input_layout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_title;
      AppCompatTextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      // R.id.scrollbar and R.id.toolbar are also used by other layouts here; the search starts at
      // rootView, so only this layout's views can be found.
      id = R.id.scrollbar;
      ScrollView scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all fifteen children were found; rootView is cast for the root field.
      return new ActivityIdentificationBinding((LinearLayout) rootView, confirmIdentificationBtn,
          identificationContentTitle, inputMembershipNumber, inputPhoneNumber, loginButton,
          logoutButton, membershipNumberInputLayout, membershipNumberProgressBar,
          membershipNumberTitle, membershipNumberWarning, membershipSectionBottomBarrier,
          phoneNumberInputLayout, phoneNumberTitle, scrollbar, toolbar);
    }
    // getResourceName turns the numeric id into package:type/entry form, so for a missing logout
    // button the message ends in :id/logout_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
