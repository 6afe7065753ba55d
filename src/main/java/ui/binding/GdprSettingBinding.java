/*
 * Binds the five children of the gdpr_setting layout, rooted in a LinearLayout, to typed fields:
 * two AnwbButton actions and three text views. inflate attaches the new root to parent only when
 * asked and then binds it. bind finds each child by its settings_item id and throws, naming the
 * first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.cyrevel.libs.R;
import nl.cyrevel.ui.AnwbButton;

public final class GdprSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ids and fields differ in name: settings_item_change_gdpr_level_btn, settings_item_gdpr_level,
   * settings_item_external_link, settings_item_permission_date and settings_item_description map
   * to these fields in declared order.
   */
  @NonNull
  public final AnwbButton gdprChangeLevelButton;

  @NonNull
  public final TextView gdprLevel;

  @NonNull
  public final AnwbButton gdprSettingsExternalLinkButton;

  @NonNull
  public final TextView permissionDate;

  @NonNull
  public final TextView settingDescription;

  private GdprSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AnwbButton gdprChangeLevelButton, @NonNull TextView gdprLevel,
      @NonNull AnwbButton gdprSettingsExternalLinkButton, @NonNull TextView permissionDate,
      @NonNull TextView settingDescription) {
    this.rootView = rootView;
    this.gdprChangeLevelButton = gdprChangeLevelButton;
    this.gdprLevel = gdprLevel;
    this.gdprSettingsExternalLinkButton = gdprSettingsExternalLinkButton;
    this.permissionDate = permissionDate;
    this.settingDescription = settingDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent works only with attachToParent false, since the addView step dereferences it.
    View root = inflater.inflate(R.layout.gdpr_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.settings_item_change_gdpr_level_btn;
      AnwbButton gdprChangeLevelButton = ViewBindings.findChildViewById(rootView, id);
      if (gdprChangeLevelButton == null) {
        break missingId;
      }

      // Lookups run in id order, so the description is checked before the external link button
      // even though the constructor takes it last.
      id = R.id.settings_item_description;
      TextView settingDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingDescription == null) {
        break missingId;
      }

      id = R.id.settings_item_external_link;
      AnwbButton gdprSettingsExternalLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (gdprSettingsExternalLinkButton == null) {
        break missingId;
      }

      id = R.id.settings_item_gdpr_level;
      TextView gdprLevel = ViewBindings.findChildViewById(rootView, id);
      if (gdprLevel == null) {
        break missingId;
      }

      id = R.id.settings_item_permission_date;
      TextView permissionDate = ViewBindings.findChildViewById(rootView, id);
      if (permissionDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new GdprSettingBinding((LinearLayout) rootView, gdprChangeLevelButton, gdprLevel,
          gdprSettingsExternalLinkButton, permissionDate, settingDescription);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
