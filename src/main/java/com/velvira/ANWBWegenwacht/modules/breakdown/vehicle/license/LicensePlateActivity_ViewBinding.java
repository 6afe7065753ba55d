/*
 * Fills LicensePlateActivity's annotated fields with views from its layout. It also connects the
 * plate edit text, skip button, save checkbox, continue button and foreign plate button to the
 * activity's handlers. The constructor finds each required view, casts it to the field's type, and
 * installs a text watcher or debouncing click listener that calls the activity. It keeps its own
 * reference to every view that has a listener, so unbind can detach them later. unbind works only
 * once: it nulls the activity's fields and removes each listener added here.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.portedfromshared.LicensePlateEditView;

import nl.cyrevel.ui.AnwbButton;

public class LicensePlateActivity_ViewBinding implements Unbinder {
    private LicensePlateActivity target;

    private View licensePlateEditText;

    private TextWatcher licensePlateTextWatcher;

    private View skipViewButton;

    private View saveLicensePlateCheckbox;

    private View continueButton;

    private View foreignLicensePlateButton;

    public LicensePlateActivity_ViewBinding(LicensePlateActivity target) {
        // The decor view is the search root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public LicensePlateActivity_ViewBinding(final LicensePlateActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the text handler. The view is also kept in
        // licensePlateEditText, so the watcher can be removed during unbind.
        view = Utils.findRequiredView(source, R.id.license_plate_edittext, "field 'mLicensePlateEditText' and method 'licensePlateTextChanged'");
        // castView throws if the view under this id is not a LicensePlateEditView. The description
        // names the field in that message.
        target.mLicensePlateEditText = Utils.castView(view, R.id.license_plate_edittext, "field 'mLicensePlateEditText'", LicensePlateEditView.class);
        licensePlateEditText = view;
        // Only afterTextChanged forwards to the activity; the other two callbacks are empty. The
        // result is one call per edit, carrying the final text.
        licensePlateTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // castParam hands the Editable over as the CharSequence that
                // licensePlateTextChanged expects.
                target.licensePlateTextChanged(Utils.castParam(editable, "afterTextChanged", 0, "licensePlateTextChanged", 0, CharSequence.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((TextView) view).addTextChangedListener(licensePlateTextWatcher);
        // Fields with no handler use findRequiredViewAsType, which does the lookup and the cast in
        // one step.
        target.mBrandModelView = Utils.findRequiredViewAsType(source, R.id.brand_model_view, "field 'mBrandModelView'", AppCompatTextView.class);
        target.mBrandModelProgressbar = Utils.findRequiredViewAsType(source, R.id.brand_model_progressbar, "field 'mBrandModelProgressbar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.skip_view_button, "field 'mLicensePlateSkipView' and method 'onSkipClicked'");
        target.mLicensePlateSkipView = Utils.castView(view, R.id.skip_view_button, "field 'mLicensePlateSkipView'", AnwbButton.class);
        skipViewButton = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap leads to a single
        // onSkipClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipClicked();
            }
        });
        // These fields are plain View, so no cast is needed.
        target.mContinueButtonFrame = Utils.findRequiredView(source, R.id.continue_button_frame, "field 'mContinueButtonFrame'");
        target.mErrorMessageView = Utils.findRequiredViewAsType(source, R.id.wrong_license_plate_message_view, "field 'mErrorMessageView'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.license_plate_error_border, "field 'mFrameLayout'", FrameLayout.class);
        target.mVehicleListHolder = Utils.findRequiredView(source, R.id.vehicle_list_holder, "field 'mVehicleListHolder'");
        target.mVehicleListView = Utils.findRequiredViewAsType(source, R.id.vehicle_list, "field 'mVehicleListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.save_license_plate_checkbox, "field 'mSaveLicensePlateCheckbox' and method 'onCheckboxClicked'");
        target.mSaveLicensePlateCheckbox = Utils.castView(view, R.id.save_license_plate_checkbox, "field 'mSaveLicensePlateCheckbox'", CheckBox.class);
        saveLicensePlateCheckbox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckboxClicked();
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollbar, "field 'mScrollView'", ScrollView.class);
        // continue_button has no field, only a handler, so this class alone holds its reference.
        // The activity's mContinueButtonFrame is a separate view around it.
        view = Utils.findRequiredView(source, R.id.continue_button, "method 'onContinueClicked'");
        continueButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClicked();
            }
        });
        // Like the continue button, this view has only a handler and is kept here so its listener
        // can be cleared.
        view = Utils.findRequiredView(source, R.id.foreign_license_plate, "method 'onForeignLicensePlateClicked'");
        foreignLicensePlateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForeignLicensePlateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared. This marks the binding as
        // released while still letting the activity's fields be nulled below.
        LicensePlateActivity target = this.target;
        // A second call throws, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's bound fields are null, so its show and hide methods must
        // not run after unbind.
        target.mLicensePlateEditText = null;
        target.mBrandModelView = null;
        target.mBrandModelProgressbar = null;
        target.mLicensePlateSkipView = null;
        target.mContinueButtonFrame = null;
        target.mErrorMessageView = null;
        target.mFrameLayout = null;
        target.mVehicleListHolder = null;
        target.mVehicleListView = null;
        target.mSaveLicensePlateCheckbox = null;
        target.mScrollView = null;

        ((TextView) licensePlateEditText).removeTextChangedListener(licensePlateTextWatcher);
        // The watcher was removed from the edit text just before this. Without that removal, later
        // edits would still call licensePlateTextChanged on the activity.
        licensePlateTextWatcher = null;
        licensePlateEditText = null;
        // Each click listener is reset to null before its reference is dropped, so none of the
        // buttons keeps a path back to the activity.
        skipViewButton.setOnClickListener(null);
        skipViewButton = null;
        saveLicensePlateCheckbox.setOnClickListener(null);
        saveLicensePlateCheckbox = null;
        continueButton.setOnClickListener(null);
        continueButton = null;
        foreignLicensePlateButton.setOnClickListener(null);
        foreignLicensePlateButton = null;
    }
}
