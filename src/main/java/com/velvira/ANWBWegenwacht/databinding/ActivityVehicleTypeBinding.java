/*
 * Wraps the inflated vehicle-type layout and holds typed references to its title, toolbar,
 * selection grid and the row and icon views for each vehicle choice. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every required child by id and only then calls the private
 * constructor. A layout that lacks any listed id makes bind throw instead of returning a partly
 * filled binding, so every public field is non-null once an instance exists.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.gridlayout.widget.GridLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbToolbar;

/** A ViewBinding for ActivityVehicleTypeBinding */
public final class ActivityVehicleTypeBinding implements ViewBinding {
  /**
   * Stored under the LinearLayout type to match the cast in bind; it is the view that every child
   * lookup searched.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once from a lookup in bind and never reassigned, so
   * callers can read them without null checks for the life of the binding.
   */
  @NonNull
  public final AppCompatTextView identificationContentTitle;

  @NonNull
  public final AnwbToolbar toolbar;

  @NonNull
  public final GridLayout vehicleSelectionGrid;

  @NonNull
  public final LinearLayout vehicleTypeBike;

  @NonNull
  public final ImageView vehicleTypeBikeIcon;

  @NonNull
  public final LinearLayout vehicleTypeCar;

  @NonNull
  public final ImageView vehicleTypeCarIcon;

  @NonNull
  public final LinearLayout vehicleTypeCompanyCar;

  @NonNull
  public final ImageView vehicleTypeCompanyCarIcon;

  @NonNull
  public final LinearLayout vehicleTypeEaster;

  @NonNull
  public final ImageView vehicleTypeEasterIcon;

  @NonNull
  public final TextView vehicleTypeForeignMessage;

  @NonNull
  public final LinearLayout vehicleTypeMoped;

  @NonNull
  public final ImageView vehicleTypeMopedIcon;

  @NonNull
  public final ImageView vehicleTypeMotorIcon;

  @NonNull
  public final LinearLayout vehicleTypeMotorbike;

  @NonNull
  public final LinearLayout vehicleTypeOther;

  @NonNull
  public final ImageView vehicleTypeOtherIcon;

  @NonNull
  public final LinearLayout vehicleTypeScooter;

  @NonNull
  public final ImageView vehicleTypeScooterIcon;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor just stores them and does no checking of its own.
   */
  private ActivityVehicleTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView identificationContentTitle, @NonNull AnwbToolbar toolbar,
      @NonNull GridLayout vehicleSelectionGrid, @NonNull LinearLayout vehicleTypeBike,
      @NonNull ImageView vehicleTypeBikeIcon, @NonNull LinearLayout vehicleTypeCar,
      @NonNull ImageView vehicleTypeCarIcon, @NonNull LinearLayout vehicleTypeCompanyCar,
      @NonNull ImageView vehicleTypeCompanyCarIcon, @NonNull LinearLayout vehicleTypeEaster,
      @NonNull ImageView vehicleTypeEasterIcon, @NonNull TextView vehicleTypeForeignMessage,
      @NonNull LinearLayout vehicleTypeMoped, @NonNull ImageView vehicleTypeMopedIcon,
      @NonNull ImageView vehicleTypeMotorIcon, @NonNull LinearLayout vehicleTypeMotorbike,
      @NonNull LinearLayout vehicleTypeOther, @NonNull ImageView vehicleTypeOtherIcon,
      @NonNull LinearLayout vehicleTypeScooter, @NonNull ImageView vehicleTypeScooterIcon) {
    this.rootView = rootView;
    this.identificationContentTitle = identificationContentTitle;
    this.toolbar = toolbar;
    this.vehicleSelectionGrid = vehicleSelectionGrid;
    this.vehicleTypeBike = vehicleTypeBike;
    this.vehicleTypeBikeIcon = vehicleTypeBikeIcon;
    this.vehicleTypeCar = vehicleTypeCar;
    this.vehicleTypeCarIcon = vehicleTypeCarIcon;
    this.vehicleTypeCompanyCar = vehicleTypeCompanyCar;
    this.vehicleTypeCompanyCarIcon = vehicleTypeCompanyCarIcon;
    this.vehicleTypeEaster = vehicleTypeEaster;
    this.vehicleTypeEasterIcon = vehicleTypeEasterIcon;
    this.vehicleTypeForeignMessage = vehicleTypeForeignMessage;
    this.vehicleTypeMoped = vehicleTypeMoped;
    this.vehicleTypeMopedIcon = vehicleTypeMopedIcon;
    this.vehicleTypeMotorIcon = vehicleTypeMotorIcon;
    this.vehicleTypeMotorbike = vehicleTypeMotorbike;
    this.vehicleTypeOther = vehicleTypeOther;
    this.vehicleTypeOtherIcon = vehicleTypeOtherIcon;
    this.vehicleTypeScooter = vehicleTypeScooter;
    this.vehicleTypeScooterIcon = vehicleTypeScooterIcon;
  }

  /**
   * Returns the exact root object that bind received rather than looking anything up again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a parent and comes
   * back detached for the caller to place.
   */
  @NonNull
  public static ActivityVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true the parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind must search; a non-null parent still supplies layout parameters
    // without the root being added to it.
    View root = inflater.inflate(R.layout.activity_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the given root for all 20 required children in a fixed order, from the title to the
   * scooter icon, through ViewBindings.findChildViewById, which yields null when no descendant has
   * that id.
   */
  @NonNull
  public static ActivityVehicleTypeBinding bind(@NonNull View rootView) {
    // On a missing child view, "id" holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still set to the missing view's id. For example, if the title is
    // found but the toolbar is not, id equals R.id.toolbar at the break and the message names that
    // resource.
    missingId: {
      id = R.id.identification_content_title;
      AppCompatTextView identificationContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (identificationContentTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_grid;
      GridLayout vehicleSelectionGrid = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelectionGrid == null) {
        break missingId;
      }

      id = R.id.vehicle_type_bike;
      LinearLayout vehicleTypeBike = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeBike == null) {
        break missingId;
      }

      id = R.id.vehicle_type_bike_icon;
      ImageView vehicleTypeBikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeBikeIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_type_car;
      LinearLayout vehicleTypeCar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeCar == null) {
        break missingId;
      }

      id = R.id.vehicle_type_car_icon;
      ImageView vehicleTypeCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeCarIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_type_company_car;
      LinearLayout vehicleTypeCompanyCar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeCompanyCar == null) {
        break missingId;
      }

      id = R.id.vehicle_type_company_car_icon;
      ImageView vehicleTypeCompanyCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeCompanyCarIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_type_easter;
      LinearLayout vehicleTypeEaster = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeEaster == null) {
        break missingId;
      }

      id = R.id.vehicle_type_easter_icon;
      ImageView vehicleTypeEasterIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeEasterIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_type_foreign_message;
      TextView vehicleTypeForeignMessage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeForeignMessage == null) {
        break missingId;
      }

      id = R.id.vehicle_type_moped;
      LinearLayout vehicleTypeMoped = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeMoped == null) {
        break missingId;
      }

      id = R.id.vehicle_type_moped_icon;
      ImageView vehicleTypeMopedIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeMopedIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_type_motor_icon;
      ImageView vehicleTypeMotorIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeMotorIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_type_motorbike;
      LinearLayout vehicleTypeMotorbike = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeMotorbike == null) {
        break missingId;
      }

      id = R.id.vehicle_type_other;
      LinearLayout vehicleTypeOther = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeOther == null) {
        break missingId;
      }

      id = R.id.vehicle_type_other_icon;
      ImageView vehicleTypeOtherIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeOtherIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_type_scooter;
      LinearLayout vehicleTypeScooter = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeScooter == null) {
        break missingId;
      }

      id = R.id.vehicle_type_scooter_icon;
      ImageView vehicleTypeScooterIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeScooterIcon == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned views; the root is cast to LinearLayout
      // here, so a root of another type throws ClassCastException even when every child exists.
      return new ActivityVehicleTypeBinding((LinearLayout) rootView, identificationContentTitle,
          toolbar, vehicleSelectionGrid, vehicleTypeBike, vehicleTypeBikeIcon, vehicleTypeCar,
          vehicleTypeCarIcon, vehicleTypeCompanyCar, vehicleTypeCompanyCarIcon, vehicleTypeEaster,
          vehicleTypeEasterIcon, vehicleTypeForeignMessage, vehicleTypeMoped, vehicleTypeMopedIcon,
          vehicleTypeMotorIcon, vehicleTypeMotorbike, vehicleTypeOther, vehicleTypeOtherIcon,
          vehicleTypeScooter, vehicleTypeScooterIcon);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
