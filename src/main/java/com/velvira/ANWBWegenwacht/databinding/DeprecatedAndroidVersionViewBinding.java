/*
 * Binds a card layout with a close image, a leading image, a title and a body text. inflate builds
 * the card and passes it to bind, which finds the four children in order and casts the root to
 * CardView, so this layout's root must be a CardView. If any of the four is absent no binding is
 * returned, and the thrown message names the first absent id.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

/** A ViewBinding for DeprecatedAndroidVersionViewBinding */
public final class DeprecatedAndroidVersionViewBinding implements ViewBinding {
  /**
   * Typed as CardView, unlike the LinearLayout roots of the other bindings here, because bind
   * casts the root to CardView before storing it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each of the four child fields is set once by bind from a successful lookup and is non-null for
   * the life of the binding.
   */
  @NonNull
  public final ImageView userAlertImageClose;

  @NonNull
  public final ImageView userAlertImageLeft;

  @NonNull
  public final TextView userAlertTextView;

  @NonNull
  public final TextView userAlertTitleView;

  private DeprecatedAndroidVersionViewBinding(@NonNull CardView rootView,
      @NonNull ImageView userAlertImageClose, @NonNull ImageView userAlertImageLeft,
      @NonNull TextView userAlertTextView, @NonNull TextView userAlertTitleView) {
    this.rootView = rootView;
    this.userAlertImageClose = userAlertImageClose;
    this.userAlertImageLeft = userAlertImageLeft;
    this.userAlertTextView = userAlertTextView;
    this.userAlertTitleView = userAlertTitleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeprecatedAndroidVersionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeprecatedAndroidVersionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself rather than the parent; the
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.deprecated_android_version_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the close image, leading image, body text and title in that order. If both texts are
   * missing, the exception names user_alert_text_view, because the body text is checked before the
   * title.
   */
  @NonNull
  public static DeprecatedAndroidVersionViewBinding bind(@NonNull View rootView) {
    // On a missing child view, "id" holds the id that was not found.
    int id;
    missingId: {
      id = R.id.user_alert_image_close;
      ImageView userAlertImageClose = ViewBindings.findChildViewById(rootView, id);
      if (userAlertImageClose == null) {
        break missingId;
      }

      id = R.id.user_alert_image_left;
      ImageView userAlertImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (userAlertImageLeft == null) {
        break missingId;
      }

      id = R.id.user_alert_text_view;
      TextView userAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (userAlertTextView == null) {
        break missingId;
      }

      id = R.id.user_alert_title_view;
      TextView userAlertTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userAlertTitleView == null) {
        break missingId;
      }

      // Built only once all four children are non-null; the cast to CardView is the last point at
      // which bind can fail.
      return new DeprecatedAndroidVersionViewBinding((CardView) rootView, userAlertImageClose,
          userAlertImageLeft, userAlertTextView, userAlertTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
