/*
 * Holds typed references to the close button, description and title of the info_view layout.
 * inflate loads the layout and passes the root to bind, or the parent when the layout is attached
 * to it. bind finds each child by id and throws a NullPointerException naming the layout if any of
 * the three is absent, so every field of a built binding is set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.cyrevel.libs.R;

/** Binding of layout info_view, inflated straight into its parent. */
public final class InfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final ImageView infoViewCloseButton;
  @NonNull
  public final TextView infoViewDescription;
  @NonNull
  public final TextView infoViewTitle;

  private InfoViewBinding(@NonNull View rootView, @NonNull ImageView infoViewCloseButton,
      @NonNull TextView infoViewDescription, @NonNull TextView infoViewTitle) {
    this.rootView = rootView;
    this.infoViewCloseButton = infoViewCloseButton;
    this.infoViewDescription = infoViewDescription;
    this.infoViewTitle = infoViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_view, parent, attachToParent);
    // When attached, LayoutInflater returns the parent, so the parent is the root whose children
    // bind searches.
    return bind(attachToParent ? parent : root);
  }

  @NonNull
  public static InfoViewBinding bind(@NonNull View rootView) {
    ImageView close = ViewBindings.findChildViewById(rootView, R.id.info_view_close_button);
    TextView description = ViewBindings.findChildViewById(rootView, R.id.info_view_description);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.info_view_title);
    // All three views are required; a binding is never built with one of them missing.
    if (close == null || description == null || title == null) {
      throw new NullPointerException("Missing required view in info_view");
    }
    return new InfoViewBinding(rootView, close, description, title);
  }
}
