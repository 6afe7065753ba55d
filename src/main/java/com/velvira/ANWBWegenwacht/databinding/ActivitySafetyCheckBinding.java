/*
 * Gives typed access to the activity_safety_check layout: three Button fields, a title text view,
 * an ImageView and a toolbar under a ConstraintLayout root. inflate creates the tree and hands its
 * root to bind, which resolves the six children in a fixed order and then calls the private
 * constructor. getRoot returns the root. The first child that cannot be found stops binding with a
 * NullPointerException naming its id.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbToolbar;

public final class ActivitySafetyCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button safeBtn;

  @NonNull
  public final AppCompatTextView safetyContentTitle;

  @NonNull
  public final ImageView safetyIv;

  @NonNull
  public final AnwbToolbar toolbar;

  @NonNull
  public final Button unsafeHighwayBtn;

  @NonNull
  public final Button unsafeOtherBtn;

  private ActivitySafetyCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button safeBtn,
      @NonNull AppCompatTextView safetyContentTitle, @NonNull ImageView safetyIv,
      @NonNull AnwbToolbar toolbar, @NonNull Button unsafeHighwayBtn,
      @NonNull Button unsafeOtherBtn) {
    this.rootView = rootView;
    this.safeBtn = safeBtn;
    this.safetyContentTitle = safetyContentTitle;
    this.safetyIv = safetyIv;
    this.toolbar = toolbar;
    this.unsafeHighwayBtn = unsafeHighwayBtn;
    this.unsafeOtherBtn = unsafeOtherBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives the inflated root itself. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_safety_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyCheckBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed.
    missingId: {
      id = R.id.safe_btn;
      Button safeBtn = ViewBindings.findChildViewById(rootView, id);
      if (safeBtn == null) {
        break missingId;
      }

      id = R.id.safety_content_title;
      AppCompatTextView safetyContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (safetyContentTitle == null) {
        break missingId;
      }

      id = R.id.safety_iv;
      ImageView safetyIv = ViewBindings.findChildViewById(rootView, id);
      if (safetyIv == null) {
        break missingId;
      }

      // The toolbar id is searched for only under this root, so the same id used in other layouts
      // does not clash here.
      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unsafe_highway_btn;
      Button unsafeHighwayBtn = ViewBindings.findChildViewById(rootView, id);
      if (unsafeHighwayBtn == null) {
        break missingId;
      }

      id = R.id.unsafe_other_btn;
      Button unsafeOtherBtn = ViewBindings.findChildViewById(rootView, id);
      if (unsafeOtherBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivitySafetyCheckBinding((ConstraintLayout) rootView, safeBtn,
          safetyContentTitle, safetyIv, toolbar, unsafeHighwayBtn, unsafeOtherBtn);
    }
    // Example: if every view but unsafe_other_btn is present, the last lookup breaks with id at
    // that view's id and the message names it. Any earlier miss stops at the earlier id instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
