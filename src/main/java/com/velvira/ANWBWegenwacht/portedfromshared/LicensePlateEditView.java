/*
 * An editable license plate field that colors itself per country. Corner radius and border
 * thickness are read from dimension resources at construction; setCountry asks the provider for
 * that country's colors, sets the text color and replaces the background with a rounded rectangle
 * bordered in the schema's border color. setColorSchemaProvider must be called before setCountry
 * or the two-argument setLicensePlate, which otherwise throw IllegalStateException.
 */
package com.velvira.ANWBWegenwacht.portedfromshared;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.velvira.ANWBWegenwacht.R;

public class LicensePlateEditView extends AnwbEditText {

    private float mCornerRadius;
    private int mBorderThickness;
    private LicensePlateColorSchemaProvider mColorSchemaProvider;

    public LicensePlateEditView(Context context) {
        super(context);
        init();
    }

    public LicensePlateEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LicensePlateEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // A new drawable is built on each call, so any background from XML is replaced.
        setBackground(createBackgroundDrawable(colorSchema));
    }

    public void setLicensePlate(String licensePlate) {
        setText(licensePlate);
    }

    public void setLicensePlate(String licensePlate, String country) {
        setLicensePlate(licensePlate);
        // Text is set before the country lookup, so it is updated even if a missing provider makes
        // setCountry throw.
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
