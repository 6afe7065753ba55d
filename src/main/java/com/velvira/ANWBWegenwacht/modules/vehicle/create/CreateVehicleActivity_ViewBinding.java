/*
 * Binds the create-vehicle screen's toolbar, save-license-plate checkbox and save button onto
 * CreateVehicleActivity's fields, after the parent binding has bound the shared license plate
 * views. Debounced clicks on the save button are routed to onSaveButtonClicked. unbind clears this
 * class's fields and its click listener, then delegates to the parent. A second unbind throws.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle.create;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.modules.vehicle.licenseplate.GenericLicensePlateActivity_ViewBinding;

import nl.cyrevel.ui.AnwbButton;

public final class CreateVehicleActivity_ViewBinding extends GenericLicensePlateActivity_ViewBinding {
  private CreateVehicleActivity target;

  private View saveButtonView;

  public CreateVehicleActivity_ViewBinding(CreateVehicleActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateVehicleActivity_ViewBinding(final CreateVehicleActivity target, View source) {
    // The parent binds the plate field, error views and brand/model views before this class binds
    // its own.
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSaveLicensePlateCheckbox = Utils.findRequiredViewAsType(source, R.id.save_license_plate_checkbox, "field 'mSaveLicensePlateCheckbox'", CheckBox.class);
    View view;
    // The view is looked up once and used both as the field and as the click target; a missing id
    // throws.
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClicked'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", AnwbButton.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.mToolbar = null;
    target.mSaveLicensePlateCheckbox = null;
    target.mSaveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    // The parent unbind runs last and repeats the same already-cleared check on its own target.
    super.unbind();
  }
}
