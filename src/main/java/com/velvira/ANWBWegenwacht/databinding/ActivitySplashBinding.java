/*
 * Gives typed access to the activity_splash layout: two ImageView fields and a Guideline under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which looks up the three children
 * by id and builds the instance only if all are found. getRoot returns the root.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anwbLogoIv;

  @NonNull
  public final ImageView splashImage;

  /**
   * A Guideline is a ConstraintLayout helper view, but bind still requires it to be present in the
   * tree like the other children.
   */
  @NonNull
  public final Guideline topGuideline;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anwbLogoIv, @NonNull ImageView splashImage,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.anwbLogoIv = anwbLogoIv;
    this.splashImage = splashImage;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout's own root. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view.
    missingId: {
      id = R.id.anwb_logo_iv;
      ImageView anwbLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (anwbLogoIv == null) {
        break missingId;
      }

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, anwbLogoIv, splashImage,
          topGuideline);
    }
    // Example: if both image views are found but top_guideline is absent, the message names
    // top_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
