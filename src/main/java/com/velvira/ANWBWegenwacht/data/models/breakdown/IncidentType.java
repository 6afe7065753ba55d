/*
 * Turns a breakdown symptom into the symptom part of a request, which always carries the fixed
 * code system.
 */
package com.velvira.ANWBWegenwacht.data.models.breakdown;

import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;

import com.google.gson.annotations.SerializedName;

public class IncidentType {

    @SerializedName("symptomName")
    private String mBreakdownSymptomName;

    @SerializedName("symptomCode")
    private Integer mBreakdownSymptomCode;

    @SerializedName("codeSystem")
    private final String CODE_SYSTEM ="ANWB_HV";


    public IncidentType(BreakdownSymptom breakdownSymptom) {
        // For INCOMPLETE the name and code stay null, so only the code system holds a value; any
        // other symptom copies both.
        if (breakdownSymptom != BreakdownSymptom.INCOMPLETE) {
            mBreakdownSymptomName = breakdownSymptom.getSymptomName();
            mBreakdownSymptomCode = breakdownSymptom.getSymptomCode();
        }
    }
}
