/*
 * Binds the five child views of the anwb_button layout to typed fields. inflate adds the layout's
 * views straight into the given parent and binds the parent itself, so the parent becomes the
 * root. bind finds each child by id and throws, naming the id, if one is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.cyrevel.libs.R;

public final class AnwbButtonBinding implements ViewBinding {
  /**
   * Held as a plain View because the root is whatever view the caller passes in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar actionButtonLoadingProgressbar;

  @NonNull
  public final ImageView anwbButtonIconLeft;

  @NonNull
  public final ImageView anwbButtonIconRight;

  @NonNull
  public final TextView anwbButtonText;

  @NonNull
  public final TextView anwbButtonTextLight;

  private AnwbButtonBinding(@NonNull View rootView,
      @NonNull ProgressBar actionButtonLoadingProgressbar, @NonNull ImageView anwbButtonIconLeft,
      @NonNull ImageView anwbButtonIconRight, @NonNull TextView anwbButtonText,
      @NonNull TextView anwbButtonTextLight) {
    this.rootView = rootView;
    this.actionButtonLoadingProgressbar = actionButtonLoadingProgressbar;
    this.anwbButtonIconLeft = anwbButtonIconLeft;
    this.anwbButtonIconRight = anwbButtonIconRight;
    this.anwbButtonText = anwbButtonText;
    this.anwbButtonTextLight = anwbButtonTextLight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnwbButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming parent, since the views must land in a real parent
    // before bind can find them.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the views to it, which is why
    // bind runs on the parent.
    inflater.inflate(R.layout.anwb_button, parent);
    return bind(parent);
  }

  @NonNull
  public static AnwbButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // In this labelled block, any failed lookup breaks out with id still holding the failing
    // resource. Only a full match reaches the return inside.
    missingId: {
      id = R.id.action_button_loading_progressbar;
      ProgressBar actionButtonLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.anwb_button_icon_left;
      ImageView anwbButtonIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (anwbButtonIconLeft == null) {
        break missingId;
      }

      id = R.id.anwb_button_icon_right;
      ImageView anwbButtonIconRight = ViewBindings.findChildViewById(rootView, id);
      if (anwbButtonIconRight == null) {
        break missingId;
      }

      id = R.id.anwb_button_text;
      TextView anwbButtonText = ViewBindings.findChildViewById(rootView, id);
      if (anwbButtonText == null) {
        break missingId;
      }

      id = R.id.anwb_button_text_light;
      TextView anwbButtonTextLight = ViewBindings.findChildViewById(rootView, id);
      if (anwbButtonTextLight == null) {
        break missingId;
      }

      return new AnwbButtonBinding(rootView, actionButtonLoadingProgressbar, anwbButtonIconLeft,
          anwbButtonIconRight, anwbButtonText, anwbButtonTextLight);
    }
    // The numeric id is turned into its resource name so the thrown NullPointerException names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
