/*
 * An activity that hosts a license plate edit field, an error message with an error border, a
 * brand/model label and its progress bar. It implements GenericLicensePlateView so that a
 * presenter can switch these views on and off. onCreate binds the views, then sets the plate's
 * color scheme and the "NL" country, then installs the input filters. Each finished edit reaches
 * licensePlateTextChanged, which calls the onLicensePlateChanged hook. The hook does nothing here
 * and subclasses can override it.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle.licenseplate;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.generic.utils.KeyboardUtil;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.model.DefaultColorSchemaProvider;
import com.velvira.ANWBWegenwacht.portedfromshared.LicensePlateEditView;

public class GenericLicensePlateActivity extends AppCompatActivity implements GenericLicensePlateView {
    /**
     * The length filter cuts input beyond this many characters, so a pasted longer string keeps
     * only its first 8 characters.
     */
    private static final int MAX_LICENSE_PLATE_CHARACTERS = 8;

    /**
     * The M license plate edit text.
     */
    @BindView(R.id.license_plate_edittext)
    public LicensePlateEditView mLicensePlateEditText;

    /**
     * The M error message view.
     */
    @BindView(R.id.wrong_license_plate_message_view)
    TextView mErrorMessageView;

    /**
     * The M frame layout.
     */
    @BindView(R.id.license_plate_error_border)
    FrameLayout mFrameLayout;

    /**
     * The M brand model view.
     */
    @BindView(R.id.brand_model_view)
    AppCompatTextView mBrandModelView;

    /**
     * The M brand model progressbar.
     */
    @BindView(R.id.brand_model_progressbar)
    ProgressBar mBrandModelProgressbar;

    @Override
    public void hideInvalidMessage() {
        mErrorMessageView.setVisibility(View.GONE);
        // Resource id 0 clears the background, which removes the error border set by
        // showInvalidMessage.
        mFrameLayout.setBackgroundResource(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before both setup calls, because they dereference
        // mLicensePlateEditText. The bound ids must already exist in the window when this line
        // runs.
        ButterKnife.bind(this);
        setupLicensePlateColors();
        setupEditTextTextFilters();
    }

    /**
     * Setup license plate colors.
     */
    public void setupLicensePlateColors() {
        mLicensePlateEditText.setColorSchemaProvider(new DefaultColorSchemaProvider(this));
        // The color scheme provider is set before the country, and both are applied once per
        // creation.
        mLicensePlateEditText.setCountry("NL");
    }

    @Override
    public void showBrandModel(String brandAndModel) {
        mBrandModelView.setText(brandAndModel);
        mBrandModelView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInvalidMessage() {
        mErrorMessageView.setVisibility(View.VISIBLE);
        mFrameLayout.setBackgroundResource(R.drawable.error_border);
    }

    private void setupEditTextTextFilters() {
        // setFilters replaces any filters already on the field. AllCaps uppercases typed letters
        // before the 8-character limit is applied.
        mLicensePlateEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(MAX_LICENSE_PLATE_CHARACTERS)});
    }


    @Override
    public void hideBrandModel() {
        mBrandModelView.setVisibility(View.GONE);
    }

    @Override
    public void hideBrandModelProgressbar() {
        mBrandModelProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        // The edit field is passed so the keyboard opened for it can be dismissed.
        KeyboardUtil.hideKeyboard(this, mLicensePlateEditText);
    }


    /**
     * This fires once after every change to the text, including programmatic changes made through
     * showLicensePlate.
     */
    @OnTextChanged(value = R.id.license_plate_edittext, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void licensePlateTextChanged(CharSequence text) {
        onLicensePlateChanged(text);
    }

    /**
     * On license plate changed.
     *
     * @param text the text
     */
    protected void onLicensePlateChanged(CharSequence text) {
    }

    @Override
    public void showBrandModelProgressbar() {
        mBrandModelProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCursorAtEnd() {
        // Passing the text length puts the cursor after the last character, so typing continues at
        // the end after the text is replaced.
        mLicensePlateEditText.setSelection(mLicensePlateEditText.length());
    }

    @Override
    public void showKeyboard() {
        KeyboardUtil.showKeyboard(this);
    }

    @Override
    public void showLicensePlate(String licensePlateString) {
        mLicensePlateEditText.setText(licensePlateString);
    }
}
