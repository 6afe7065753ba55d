/*
 * Holds typed references to the five child views of the info_card layout. inflate loads the layout
 * and passes the resulting view to bind. bind looks up each child by id and throws a
 * NullPointerException if any of them is absent, so a binding that gets built has every field set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.cyrevel.libs.R;

/** Binding of layout info_card, inflated straight into its parent card. */
public final class InfoCardBinding implements ViewBinding {
  /**
   * The view that bind was given: the parent card when the layout was inflated with
   * attachToParent, otherwise the inflated layout's own root.
   */
  @NonNull
  private final View rootView;
  @NonNull
  public final RecyclerView infoCardCheckmarkList;
  @NonNull
  public final ImageView infoCardIcon;
  @NonNull
  public final TextView infoCardSubtitle;
  @NonNull
  public final TextView infoCardTitle;
  @NonNull
  public final ImageView moreInfo;

  private InfoCardBinding(@NonNull View rootView, @NonNull RecyclerView infoCardCheckmarkList,
      @NonNull ImageView infoCardIcon, @NonNull TextView infoCardSubtitle,
      @NonNull TextView infoCardTitle, @NonNull ImageView moreInfo) {
    this.rootView = rootView;
    this.infoCardCheckmarkList = infoCardCheckmarkList;
    this.infoCardIcon = infoCardIcon;
    this.infoCardSubtitle = infoCardSubtitle;
    this.infoCardTitle = infoCardTitle;
    this.moreInfo = moreInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_card, parent, attachToParent);
    // With attachToParent, LayoutInflater returns the parent, so root and parent are the same
    // view; bind searches for the children under it in either case.
    return bind(attachToParent ? parent : root);
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.info_card_checkmark_list);
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.info_card_icon);
    TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.info_card_subtitle);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.info_card_title);
    ImageView moreInfo = ViewBindings.findChildViewById(rootView, R.id.more_info);
    // One check covers all five lookups, so a missing id stops the call before a half-filled
    // binding can exist.
    if (list == null || icon == null || subtitle == null || title == null || moreInfo == null) {
      throw new NullPointerException("Missing required view in info_card");
    }
    return new InfoCardBinding(rootView, list, icon, subtitle, title, moreInfo);
  }
}
