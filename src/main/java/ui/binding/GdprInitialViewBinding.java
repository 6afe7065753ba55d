/*
 * Binds the title, description, icon, two buttons and a button container of the gdpr_initial_view
 * layout, whose root is a RelativeLayout. inflate builds the layout, attaches it to parent only
 * when asked, and binds the new root. bind looks up each child by id and builds the binding only
 * when all six are found; otherwise it throws naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.cyrevel.libs.R;
import nl.cyrevel.ui.AnwbButton;

public final class GdprInitialViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under gdpr_change_permission_button, a name with a gdpr prefix this field drops, so
   * search the layout by id and not by field name.
   */
  @NonNull
  public final AnwbButton changePermissionButton;

  /**
   * Bound from the id linearLayout2, which does not match this field's name.
   */
  @NonNull
  public final LinearLayout gdprInitialButtonContainer;

  @NonNull
  public final TextView gdprInitialViewDescription;

  @NonNull
  public final ImageView gdprInitialViewIcon;

  @NonNull
  public final TextView gdprInitialViewTitle;

  /**
   * Found under gdpr_submit_button.
   */
  @NonNull
  public final AnwbButton submitButton;

  private GdprInitialViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AnwbButton changePermissionButton,
      @NonNull LinearLayout gdprInitialButtonContainer, @NonNull TextView gdprInitialViewDescription,
      @NonNull ImageView gdprInitialViewIcon, @NonNull TextView gdprInitialViewTitle,
      @NonNull AnwbButton submitButton) {
    this.rootView = rootView;
    this.changePermissionButton = changePermissionButton;
    this.gdprInitialButtonContainer = gdprInitialButtonContainer;
    this.gdprInitialViewDescription = gdprInitialViewDescription;
    this.gdprInitialViewIcon = gdprInitialViewIcon;
    this.gdprInitialViewTitle = gdprInitialViewTitle;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprInitialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root, which bind then casts. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.gdpr_initial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprInitialViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.gdpr_change_permission_button;
      AnwbButton changePermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (changePermissionButton == null) {
        break missingId;
      }

      id = R.id.gdpr_initial_view_description;
      TextView gdprInitialViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (gdprInitialViewDescription == null) {
        break missingId;
      }

      id = R.id.gdpr_initial_view_icon;
      ImageView gdprInitialViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (gdprInitialViewIcon == null) {
        break missingId;
      }

      id = R.id.gdpr_initial_view_title;
      TextView gdprInitialViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (gdprInitialViewTitle == null) {
        break missingId;
      }

      id = R.id.gdpr_submit_button;
      AnwbButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This is checked last, so a layout missing both the submit button and this container
      // reports the button's id.
      id = R.id.linearLayout2;
      LinearLayout gdprInitialButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (gdprInitialButtonContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a RelativeLayout.
      return new GdprInitialViewBinding((RelativeLayout) rootView, changePermissionButton,
          gdprInitialButtonContainer, gdprInitialViewDescription, gdprInitialViewIcon,
          gdprInitialViewTitle, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
