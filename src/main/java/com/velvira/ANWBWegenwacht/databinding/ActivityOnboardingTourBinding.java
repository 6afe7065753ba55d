/*
 * Gives typed access to the five views of the activity_onboarding_tour layout: three button
 * fields, a ViewPager and a CircleIndicator. inflate creates the tree and calls bind, which looks
 * up each child by id in a fixed order and builds the instance only when all are found. getRoot
 * returns the LinearLayout at the top. Callers use the public final fields after either entry
 * point, and an existing instance can never be pointed at other views.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import me.relex.circleindicator.CircleIndicator;

import nl.cyrevel.ui.AnwbButton;

public final class ActivityOnboardingTourBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the passed view to be a LinearLayout, because the cast when
   * building the instance throws ClassCastException otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnwbButton onboardingTourNextButton;

  @NonNull
  public final AnwbButton onboardingTourNextButtonCta;

  @NonNull
  public final AnwbButton onboardingTourSkipButton;

  @NonNull
  public final ViewPager onboardingViewPager;

  @NonNull
  public final CircleIndicator onboardingViewPagerIndicator;

  private ActivityOnboardingTourBinding(@NonNull LinearLayout rootView,
      @NonNull AnwbButton onboardingTourNextButton,
      @NonNull AnwbButton onboardingTourNextButtonCta,
      @NonNull AnwbButton onboardingTourSkipButton, @NonNull ViewPager onboardingViewPager,
      @NonNull CircleIndicator onboardingViewPagerIndicator) {
    this.rootView = rootView;
    this.onboardingTourNextButton = onboardingTourNextButton;
    this.onboardingTourNextButtonCta = onboardingTourNextButtonCta;
    this.onboardingTourSkipButton = onboardingTourSkipButton;
    this.onboardingViewPager = onboardingViewPager;
    this.onboardingViewPagerIndicator = onboardingViewPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingTourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given and no attach, the root view comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the same view whether or not it is then
    // added. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingTourBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run in field order and stop at the first miss. id always holds the last id tried,
    // which is the one reported below.
    missingId: {
      id = R.id.onboarding_tour_next_button;
      AnwbButton onboardingTourNextButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTourNextButton == null) {
        break missingId;
      }

      id = R.id.onboarding_tour_next_button_cta;
      AnwbButton onboardingTourNextButtonCta = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTourNextButtonCta == null) {
        break missingId;
      }

      id = R.id.onboarding_tour_skip_button;
      AnwbButton onboardingTourSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTourSkipButton == null) {
        break missingId;
      }

      id = R.id.onboarding_view_pager;
      ViewPager onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      id = R.id.onboarding_view_pager_indicator;
      CircleIndicator onboardingViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPagerIndicator == null) {
        break missingId;
      }

      return new ActivityOnboardingTourBinding((LinearLayout) rootView, onboardingTourNextButton,
          onboardingTourNextButtonCta, onboardingTourSkipButton, onboardingViewPager,
          onboardingViewPagerIndicator);
    }
    // Example: if the first two buttons resolve but onboarding_tour_skip_button does not, id still
    // holds that third id and the message ends with its full resource name. getResourceName itself
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
