/*
 * Supplies one fixed set of license plate colors. Border and background both resolve to the yellow
 * color resource and text to cyan_dark. The values are read from the context's resources once, in
 * the constructor, and the getters return them unchanged.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.model;

import android.content.Context;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.portedfromshared.LicensePlateColorSchema;

public class DefaultColorSchema implements LicensePlateColorSchema {

    public static final String DEFAULT_COUNTRY = "NL";
    private static final String LOG_TAG = "DefaultColorSchema";

    private final int mBorderColor;
    private final int mBackgroundColor;
    private final int mTextColor;

    /**
     * Resolves all three colors eagerly, so a schema's values stay fixed for its lifetime. Border
     * and background use the same resource, so they always match.
     */
    public DefaultColorSchema(Context context) {
        mBorderColor = context.getResources().getColor(R.color.yellow);
        mBackgroundColor = context.getResources().getColor(R.color.yellow);
        mTextColor = context.getResources().getColor(R.color.cyan_dark);
    }

    @Override
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public int getBorderColor() {
        return mBorderColor;
    }

    @Override
    public int getTextColor() {
        return mTextColor;
    }
}
