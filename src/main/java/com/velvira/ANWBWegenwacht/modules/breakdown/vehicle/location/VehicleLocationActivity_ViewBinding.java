/*
 * Wires VehicleLocationActivity to its layout with ButterKnife. The constructor finds each
 * required view under the source view, casts it into the activity's matching field, and attaches
 * debouncing click listeners that call the activity's click methods. The three clickable views are
 * also kept here, so unbind can detach their listeners and null every field again. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvira.ANWBWegenwacht.R;

public class VehicleLocationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private VehicleLocationActivity target;

    /**
     * Kept only so unbind can remove the listener. view7f090220 holds my_location_button,
     * view7f0901ca holds location_manual_search, and view7f090299 holds save_location_button.
     */
    private View view7f090220;

    private View view7f0901ca;

    private View view7f090299;

    @UiThread
    public VehicleLocationActivity_ViewBinding(VehicleLocationActivity target) {
        // Binds against the window's decor view, so views anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleLocationActivity_ViewBinding(final VehicleLocationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.my_location_button, "field 'mMyLocationButton' and method 'onMyLocationButtonClick'");
        target.mMyLocationButton = Utils.castView(view, R.id.my_location_button, "field 'mMyLocationButton'", FloatingActionButton.class);
        view7f090220 = view;
        // DebouncingOnClickListener ignores further clicks for a short moment after one is
        // handled, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyLocationButtonClick();
            }
        });
        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddressView'", TextView.class);
        target.mAddressLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.address_loading_progress, "field 'mAddressLoadingProgressBar'", ProgressBar.class);
        target.mCarLocationAccuracy = Utils.findRequiredViewAsType(source, R.id.car_location_accuracy, "field 'mCarLocationAccuracy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.location_manual_search, "field 'mManualSearchView' and method 'onManualSearchClicked'");
        target.mManualSearchView = Utils.castView(view, R.id.location_manual_search, "field 'mManualSearchView'", CardView.class);
        view7f0901ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManualSearchClicked();
            }
        });
        target.mManualSearchTextView = Utils.findRequiredViewAsType(source, R.id.location_manual_search_textview, "field 'mManualSearchTextView'", TextView.class);
        // The save button has a click method but no field, so it is found and given a listener but
        // never cast.
        view = Utils.findRequiredView(source, R.id.save_location_button, "method 'onSaveLocationButtonClick'");
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveLocationButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleLocationActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyLocationButton = null;
        target.mAddressView = null;
        target.mAddressLoadingProgressBar = null;
        target.mCarLocationAccuracy = null;
        target.mManualSearchView = null;
        target.mManualSearchTextView = null;

        // Detaching the listeners means the views no longer hold the activity through the
        // anonymous listener objects.
        view7f090220.setOnClickListener(null);
        view7f090220 = null;
        view7f0901ca.setOnClickListener(null);
        view7f0901ca = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
    }
}
