/*
 * Wraps the multiple_sound_option_item_view layout: a LinearLayout root with an option button and
 * an image view for sound. Either inflate method yields a detached root and adds it to a parent on
 * request. bind then finds the two children in order and throws, naming the first one that is
 * absent.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

public final class MultipleSoundOptionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button optionButton;

  @NonNull
  public final ImageView soundButton;

  private MultipleSoundOptionItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button optionButton, @NonNull ImageView soundButton) {
    this.rootView = rootView;
    this.optionButton = optionButton;
    this.soundButton = soundButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleSoundOptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleSoundOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends its layout params; attachment is done by the
    // addView below.
    View root = inflater.inflate(R.layout.multiple_sound_option_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleSoundOptionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id naming the view just searched. For example, a layout that has
    // option_button but lacks sound_button reports sound_button.
    missingId: {
      id = R.id.option_button;
      Button optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.sound_button;
      ImageView soundButton = ViewBindings.findChildViewById(rootView, id);
      if (soundButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot(); any other root type fails with
      // ClassCastException.
      return new MultipleSoundOptionItemViewBinding((LinearLayout) rootView, optionButton,
          soundButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
