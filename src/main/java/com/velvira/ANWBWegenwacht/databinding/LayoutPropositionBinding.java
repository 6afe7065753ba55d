/*
 * Wraps the layout_proposition view tree in an object holding its FrameLayout root and four
 * children: an action button, a close button, a description text and a footer view. Both inflate
 * methods create the tree and end in bind, or a caller can pass an already inflated root to bind
 * directly. bind resolves each child by id in a fixed order and builds the binding only once all
 * four are found, so a constructed instance never holds a null view.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbButton;

public final class LayoutPropositionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnwbButton homePropositionActionBtn;

  @NonNull
  public final ImageButton homePropositionCloseBtn;

  @NonNull
  public final AppCompatTextView homePropositionDescription;

  @NonNull
  public final View homePropositionFooter;

  private LayoutPropositionBinding(@NonNull FrameLayout rootView,
      @NonNull AnwbButton homePropositionActionBtn, @NonNull ImageButton homePropositionCloseBtn,
      @NonNull AppCompatTextView homePropositionDescription, @NonNull View homePropositionFooter) {
    this.rootView = rootView;
    this.homePropositionActionBtn = homePropositionActionBtn;
    this.homePropositionCloseBtn = homePropositionCloseBtn;
    this.homePropositionDescription = homePropositionDescription;
    this.homePropositionFooter = homePropositionFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPropositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPropositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it. Attachment happens only in the addView below, so callers
    // can choose to attach it later themselves.
    View root = inflater.inflate(R.layout.layout_proposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPropositionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup. Each break leaves id holding the
    // id just searched, so the exception names the first missing view: a layout lacking the close
    // button reports home_proposition_close_btn even if the footer is also absent.
    missingId: {
      id = R.id.home_proposition_action_btn;
      AnwbButton homePropositionActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (homePropositionActionBtn == null) {
        break missingId;
      }

      id = R.id.home_proposition_close_btn;
      ImageButton homePropositionCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (homePropositionCloseBtn == null) {
        break missingId;
      }

      id = R.id.home_proposition_description;
      AppCompatTextView homePropositionDescription = ViewBindings.findChildViewById(rootView, id);
      if (homePropositionDescription == null) {
        break missingId;
      }

      id = R.id.home_proposition_footer;
      View homePropositionFooter = ViewBindings.findChildViewById(rootView, id);
      if (homePropositionFooter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutPropositionBinding((FrameLayout) rootView, homePropositionActionBtn,
          homePropositionCloseBtn, homePropositionDescription, homePropositionFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
