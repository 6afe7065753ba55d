/*
 * Colors used to draw a license plate: background, border and text.
 */
package com.velvira.ANWBWegenwacht.portedfromshared;

public interface LicensePlateColorSchema {
    int getBackgroundColor();

    int getBorderColor();

    int getTextColor();
}
