/*
 * Binds the six children of the gdpr_change_permissions layout, whose root is a ConstraintLayout,
 * to typed fields. inflate builds the layout, attaches it to parent only when asked, and passes
 * the new root to bind. bind looks the children up in id-name order, which differs from the
 * constructor's parameter order. It builds the binding only when every id is found; otherwise it
 * throws with the resource name of the first missing one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.cyrevel.libs.R;
import nl.cyrevel.ui.AnwbButton;

public final class GdprChangePermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are typed AnwbButton, so the assignment from the generic lookup throws
   * ClassCastException if the layout puts another view class under these ids.
   */
  @NonNull
  public final AnwbButton acceptAndSaveButton;

  @NonNull
  public final TextView changePermissionTitle;

  @NonNull
  public final RecyclerView infoCards;

  @NonNull
  public final AnwbButton moreInfoButton;

  @NonNull
  public final NestedScrollView gdprMainContentScrollable;

  @NonNull
  public final LinearLayout gdprNavigationFixed;

  private GdprChangePermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnwbButton acceptAndSaveButton, @NonNull TextView changePermissionTitle,
      @NonNull RecyclerView infoCards, @NonNull AnwbButton moreInfoButton,
      @NonNull NestedScrollView gdprMainContentScrollable,
      @NonNull LinearLayout gdprNavigationFixed) {
    this.rootView = rootView;
    this.acceptAndSaveButton = acceptAndSaveButton;
    this.changePermissionTitle = changePermissionTitle;
    this.infoCards = infoCards;
    this.moreInfoButton = moreInfoButton;
    this.gdprMainContentScrollable = gdprMainContentScrollable;
    this.gdprNavigationFixed = gdprNavigationFixed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprChangePermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching happens in the addView
    // step, so the root is always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.gdpr_change_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprChangePermissionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.accept_and_save_button;
      AnwbButton acceptAndSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAndSaveButton == null) {
        break missingId;
      }

      id = R.id.change_permission_title;
      TextView changePermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePermissionTitle == null) {
        break missingId;
      }

      // The scroll view and the navigation row are found before info_cards but passed after it to
      // the constructor. Keep both orders in step when adding a view.
      id = R.id.gdpr_main_content_scrollable;
      NestedScrollView gdprMainContentScrollable = ViewBindings.findChildViewById(rootView, id);
      if (gdprMainContentScrollable == null) {
        break missingId;
      }

      id = R.id.gdpr_navigation_fixed;
      LinearLayout gdprNavigationFixed = ViewBindings.findChildViewById(rootView, id);
      if (gdprNavigationFixed == null) {
        break missingId;
      }

      id = R.id.info_cards;
      RecyclerView infoCards = ViewBindings.findChildViewById(rootView, id);
      if (infoCards == null) {
        break missingId;
      }

      id = R.id.more_info_button;
      AnwbButton moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      return new GdprChangePermissionsBinding((ConstraintLayout) rootView, acceptAndSaveButton,
          changePermissionTitle, infoCards, moreInfoButton, gdprMainContentScrollable,
          gdprNavigationFixed);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
