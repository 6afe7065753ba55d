/*
 * Hands out license plate color schemas. The country argument is ignored, so every request gets a
 * freshly built DefaultColorSchema that uses the context stored at construction.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.model;

import android.content.Context;

import com.velvira.ANWBWegenwacht.portedfromshared.LicensePlateColorSchema;
import com.velvira.ANWBWegenwacht.portedfromshared.LicensePlateColorSchemaProvider;

public class DefaultColorSchemaProvider implements LicensePlateColorSchemaProvider {

    Context mContext;

    public DefaultColorSchemaProvider(Context context) {
        mContext = context;
    }

    @Override
    public LicensePlateColorSchema getColorSchema(String country) {
        // A new instance on each call, so callers never share one schema object.
        return new DefaultColorSchema(mContext);
    }
}
