package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.cyrevel.ui.AnwbToolbar;

/** Binding of layout toolbar, whose only view is its root toolbar. */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AnwbToolbar rootView;

  private ToolbarBinding(@NonNull AnwbToolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnwbToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    return new ToolbarBinding((AnwbToolbar) rootView);
  }
}
