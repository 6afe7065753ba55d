/*
 * Binds the icon and text views of the checkmark_list_item layout, whose root must be a
 * LinearLayout. inflate builds the layout against an optional parent, attaches it only when asked,
 * and hands the new root to bind. bind finds both children or throws, naming the missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.cyrevel.libs.R;

public final class CheckmarkListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkmarkIcon;

  @NonNull
  public final TextView checkmarkListItemText;

  private CheckmarkListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkmarkIcon,
      @NonNull TextView checkmarkListItemText) {
    this.rootView = rootView;
    this.checkmarkIcon = checkmarkIcon;
    this.checkmarkListItemText = checkmarkListItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckmarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. The addView below does the
    // attaching and throws when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.checkmark_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckmarkListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.checkmark_icon;
      ImageView checkmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIcon == null) {
        break missingId;
      }

      id = R.id.checkmark_list_item_text;
      TextView checkmarkListItemText = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkListItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of another type.
      return new CheckmarkListItemBinding((LinearLayout) rootView, checkmarkIcon,
          checkmarkListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
