/*
 * A license plate label with the same per-country coloring as the editable field, built on
 * AnwbTextView. Corner radius and border thickness come from dimension resources once at
 * construction; setCountry fetches the country's schema from the provider, applies its text color
 * and installs a rounded background bordered with the schema's border color. The provider has to
 * be set before setCountry or the two-argument setLicensePlate, or they throw
 * IllegalStateException.
 */
package com.velvira.ANWBWegenwacht.portedfromshared;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbTextView;

public class LicensePlateView extends AnwbTextView {

    private float mCornerRadius;
    private int mBorderThickness;
    private LicensePlateColorSchemaProvider mColorSchemaProvider;

    public LicensePlateView(Context context) {
        super(context);
        init();
    }

    public LicensePlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LicensePlateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The fourth argument is passed straight to the AnwbTextView constructor; this class does not
     * use it.
     */
    public LicensePlateView(Context context, AttributeSet attrs, int defStyleAttr, int flavour) {
        super(context, attrs, defStyleAttr, flavour);
        init();
    }

    private void init() {
        mCornerRadius = getContext().getResources().getDimensionPixelSize(R.dimen.license_plate_corner_radius);
        mBorderThickness = getContext().getResources().getDimensionPixelSize(R.dimen.license_plate_border_thickness);
    }

    public void setColorSchemaProvider(LicensePlateColorSchemaProvider colorSchemaProvider){
        mColorSchemaProvider = colorSchemaProvider;
    }

    public void setCountry(String country) {
        checkLicensePlateColorSchema();
        LicensePlateColorSchema colorSchema = mColorSchemaProvider.getColorSchema(country);
        setTextColor(colorSchema.getTextColor());
        // Each call builds a fresh GradientDrawable, replacing any earlier background.
        setBackground(createBackgroundDrawable(colorSchema));
    }

    public void setLicensePlate(String licensePlate) {
        setText(licensePlate);
    }

    public void setLicensePlate(String licensePlate, String country) {
        setLicensePlate(licensePlate);
        // The plate text is set first, so it is shown even if the country lookup then throws.
        setCountry(country);
    }

    private Drawable createBackgroundDrawable(LicensePlateColorSchema colorSchema) {

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(colorSchema.getBackgroundColor());
        shape.setCornerRadius(mCornerRadius);
        shape.setStroke(mBorderThickness, colorSchema.getBorderColor());

        return shape;
    }

    private void checkLicensePlateColorSchema() {
        if(mColorSchemaProvider == null){
            throw new IllegalStateException("LicensePlateColorSchemaProvider not set, use setColorSchemaProvider to set the colorSchemaProvider");
        }
    }
}
