/*
 * Each constant fixes four values in its constructor, and the getters return them unchanged.
 * getIncidentType is taken from the constant's name, so renaming a constant changes its result.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.velvira.ANWBWegenwacht.R;

/**
 * The causes a user can pick in the breakdown report. The categories open a sub-list; each cause
 * carries its display name, an optional icon, and the symptom name and code sent in the report's
 * incident type (code system ANWB_HV), and its name as the request's incident type. INCOMPLETE
 * sends neither.
 */
public enum BreakdownSymptom {

    /**
     * Codes within one group share a hundreds digit: 100 to 109, 200 and 201, 300 to 309, and 400
     * to 403. The group's first entry holds the round hundred and its other case ends in 09.
     * DAMAGE and OTHER stand alone at 500 and 900.
     */
    WONT_START(R.string.breakdown_symptom_wont_start, R.drawable.ic_symptom_wont_start, "Auto start niet", 100),
    BATTERY(R.string.breakdown_symptom_battery, null, "Accu leeg", 101),
    START_PROBLEM_OTHER(R.string.breakdown_symptom_start_problem_other, null, "Startprobleem overig", 109),
    FLAT_TIRE(R.string.breakdown_symptom_flat_tire, R.drawable.ic_symptom_flat_tire, "Lekke band", 200),
    FLAT_TIRE_NO_SPARE(R.string.breakdown_symptom_flat_tire_no_spare, null, "Lekke band zonder reservewiel", 201),
    KEYS_CATEGORY(R.string.breakdown_symptom_keys, R.drawable.ic_symptom_keys, "Sleutelprobleem", 300),
    LOCKED_OUT(R.string.breakdown_symptom_locked_out, null, "Sleutel ingesloten", 301),
    LOST_KEY(R.string.breakdown_symptom_lost_key, null, "Sleutel kwijt", 302),
    LOST_KEY_OTHER(R.string.breakdown_symptom_lost_key_other, null, "Sleutelprobleem overig", 309),
    FUEL_CATEGORY(R.string.breakdown_symptom_fuel, R.drawable.ic_symptom_fuel, "Brandstofprobleem", 400),
    WRONG_FUEL(R.string.breakdown_symptom_wrong_fuel, null, "Verkeerd getankt", 401),
    EMPTY_TANK(R.string.breakdown_symptom_empty_tank, null, "Brandstof op", 402),
    FUEL_LEAK(R.string.breakdown_symptom_fuel_leak, null, "Brandstoflekkage", 403),
    DAMAGE(R.string.breakdown_symptom_damage, R.drawable.ic_symptom_damage, "Schade", 500),
    OTHER(R.string.breakdown_symptom_other, R.drawable.ic_symptom_other, "Overig", 900),
    /**
     * Its name and code are null, so getSymptomName and getSymptomCode return null for it, while
     * getIncidentType still returns "INCOMPLETE".
     */
    INCOMPLETE(R.string.breakdown_symptom_incomplete, null, null, null);

    @StringRes
    private final int nameStringRes;
    @DrawableRes
    private final Integer iconResId;
    private final String symptomName;
    /**
     * Boxed, like the icon, so INCOMPLETE can hold null.
     */
    private final Integer symptomCode;

    BreakdownSymptom(@StringRes int nameStringRes, @DrawableRes Integer iconResId, String symptomName, Integer symptomCode) {
        this.nameStringRes = nameStringRes;
        this.iconResId = iconResId;
        this.symptomName = symptomName;
        this.symptomCode = symptomCode;
    }

    @StringRes
    public int getNameStringRes() {
        return nameStringRes;
    }

    @DrawableRes
    public Integer getIconResId() {
        return iconResId;
    }

    public String getSymptomName() {
        return symptomName;
    }

    public Integer getSymptomCode() {
        return symptomCode;
    }

    /**
     * FLAT_TIRE_NO_SPARE, for example, gives "FLAT_TIRE_NO_SPARE", independent of its symptom name
     * and code.
     */
    public String getIncidentType() {
        return name();
    }
}
