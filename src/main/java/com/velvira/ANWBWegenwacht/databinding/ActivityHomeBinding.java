/*
 * Holds typed references to the views of the home screen layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each required child by id, wraps two included sub-layouts in their own binding objects
 * and then calls the private constructor. A required view that cannot be found stops bind with a
 * NullPointerException naming that id, so a binding that is returned has every field set. getRoot
 * hands back the ConstraintLayout root of the inflated layout.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;
import nl.cyrevel.ui.AnwbToolbar;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; homeRoot below refers
   * to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView callAssistanceButton;

  /**
   * A binding over an included layout rather than a plain view; bind builds it from the view found
   * under this id, and that binding resolves the views inside the included layout.
   */
  @NonNull
  public final DeprecatedAndroidVersionViewBinding deprectedAndroidMessage;

  @NonNull
  public final AppCompatTextView homeAboutAppButton;

  @NonNull
  public final AppCompatTextView homeBodyText;

  @NonNull
  public final AppCompatTextView homeCartroubleHeading;

  @NonNull
  public final AppCompatTextView homeCartroubleParagraph;

  @NonNull
  public final FrameLayout homeFooter;

  @NonNull
  public final AppCompatTextView homeHeading;

  /**
   * Also a nested binding over an included layout, built in bind from the view with id
   * home_proposition.
   */
  @NonNull
  public final LayoutPropositionBinding homeProposition;

  /**
   * Set in bind by casting the root view itself rather than by a lookup, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout homeRoot;

  @NonNull
  public final ImageView imageHome;

  @NonNull
  public final AnwbButton reportBreakdownButton;

  @NonNull
  public final LinearLayout reportBreakdownLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AnwbToolbar toolbar;

  /**
   * Private so that instances come only from bind, which has null-checked every view argument
   * before calling it.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView callAssistanceButton,
      @NonNull DeprecatedAndroidVersionViewBinding deprectedAndroidMessage,
      @NonNull AppCompatTextView homeAboutAppButton, @NonNull AppCompatTextView homeBodyText,
      @NonNull AppCompatTextView homeCartroubleHeading,
      @NonNull AppCompatTextView homeCartroubleParagraph, @NonNull FrameLayout homeFooter,
      @NonNull AppCompatTextView homeHeading, @NonNull LayoutPropositionBinding homeProposition,
      @NonNull ConstraintLayout homeRoot, @NonNull ImageView imageHome,
      @NonNull AnwbButton reportBreakdownButton, @NonNull LinearLayout reportBreakdownLayout,
      @NonNull LinearLayout titleLayout, @NonNull AnwbToolbar toolbar) {
    this.rootView = rootView;
    this.callAssistanceButton = callAssistanceButton;
    this.deprectedAndroidMessage = deprectedAndroidMessage;
    this.homeAboutAppButton = homeAboutAppButton;
    this.homeBodyText = homeBodyText;
    this.homeCartroubleHeading = homeCartroubleHeading;
    this.homeCartroubleParagraph = homeCartroubleParagraph;
    this.homeFooter = homeFooter;
    this.homeHeading = homeHeading;
    this.homeProposition = homeProposition;
    this.homeRoot = homeRoot;
    this.imageHome = imageHome;
    this.reportBreakdownButton = reportBreakdownButton;
    this.reportBreakdownLayout = reportBreakdownLayout;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which is
    // what bind needs; the parent, when given, only supplies layout parameters, and any attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view that already holds this layout; lookups run in a fixed order and the
   * first missing id ends the search.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Labeled block: finishing normally returns from inside it, so the code after the block runs
    // only after a break.
    missingId: {
      id = R.id.call_assistance_button;
      AppCompatTextView callAssistanceButton = ViewBindings.findChildViewById(rootView, id);
      if (callAssistanceButton == null) {
        break missingId;
      }

      // The included layout is first checked as a plain view and then handed to its own binding's
      // bind, which runs its own checks before the remaining lookups here.
      id = R.id.deprected_android_message;
      View deprectedAndroidMessage = ViewBindings.findChildViewById(rootView, id);
      if (deprectedAndroidMessage == null) {
        break missingId;
      }
      DeprecatedAndroidVersionViewBinding binddeprectedAndroidMessage = DeprecatedAndroidVersionViewBinding.bind(deprectedAndroidMessage);

      id = R.id.home_about_app_button;
      AppCompatTextView homeAboutAppButton = ViewBindings.findChildViewById(rootView, id);
      if (homeAboutAppButton == null) {
        break missingId;
      }

      id = R.id.home_body_text;
      AppCompatTextView homeBodyText = ViewBindings.findChildViewById(rootView, id);
      if (homeBodyText == null) {
        break missingId;
      }

      id = R.id.home_cartrouble_heading;
      AppCompatTextView homeCartroubleHeading = ViewBindings.findChildViewById(rootView, id);
      if (homeCartroubleHeading == null) {
        break missingId;
      }

      id = R.id.home_cartrouble_paragraph;
      AppCompatTextView homeCartroubleParagraph = ViewBindings.findChildViewById(rootView, id);
      if (homeCartroubleParagraph == null) {
        break missingId;
      }

      id = R.id.home_footer;
      FrameLayout homeFooter = ViewBindings.findChildViewById(rootView, id);
      if (homeFooter == null) {
        break missingId;
      }

      id = R.id.home_heading;
      AppCompatTextView homeHeading = ViewBindings.findChildViewById(rootView, id);
      if (homeHeading == null) {
        break missingId;
      }

      id = R.id.home_proposition;
      View homeProposition = ViewBindings.findChildViewById(rootView, id);
      if (homeProposition == null) {
        break missingId;
      }
      LayoutPropositionBinding bindhomeProposition = LayoutPropositionBinding.bind(homeProposition);

      // The root is cast, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout homeRoot = (ConstraintLayout) rootView;

      id = R.id.image_home;
      ImageView imageHome = ViewBindings.findChildViewById(rootView, id);
      if (imageHome == null) {
        break missingId;
      }

      id = R.id.report_breakdown_button;
      AnwbButton reportBreakdownButton = ViewBindings.findChildViewById(rootView, id);
      if (reportBreakdownButton == null) {
        break missingId;
      }

      id = R.id.report_breakdown_layout;
      LinearLayout reportBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field.
      return new ActivityHomeBinding((ConstraintLayout) rootView, callAssistanceButton,
          binddeprectedAndroidMessage, homeAboutAppButton, homeBodyText, homeCartroubleHeading,
          homeCartroubleParagraph, homeFooter, homeHeading, bindhomeProposition, homeRoot,
          imageHome, reportBreakdownButton, reportBreakdownLayout, titleLayout, toolbar);
    }
    // id still holds the last id tried, so the message names the first missing view; if only the
    // toolbar is absent, for example, the message ends in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
