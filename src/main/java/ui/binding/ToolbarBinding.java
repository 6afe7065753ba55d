/*
 * Wraps the toolbar layout, whose root is an app bar holding a Material toolbar. bind casts the
 * given view to the app bar and looks up the toolbar child by id.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import nl.cyrevel.libs.R;

/** Binding of layout toolbar: an app bar holding the toolbar (id toolbar). */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given view is not an AppBarLayout.
    return new ToolbarBinding((AppBarLayout) rootView, rootView.findViewById(R.id.toolbar));
  }
}
