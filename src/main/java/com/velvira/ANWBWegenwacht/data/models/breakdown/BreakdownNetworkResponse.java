/*
 * Reduces the process item of a breakdown reply to a single yes/no answer on digital intake.
 */
package com.velvira.ANWBWegenwacht.data.models.breakdown;

import com.google.gson.annotations.SerializedName;

public class BreakdownNetworkResponse {

    private static final String LOG_TAG = BreakdownNetworkResponse.class.getSimpleName();

    @SerializedName("ProcesInformatieItem")
    ProcessInformationItem mProcessInformationItem;


    /**
     * Gives true only when the item exists, its name equals the intake marker and its value equals
     * the approved marker; every other case, a missing item included, gives false.
     */
    public boolean isDigitalIntakePossible()
    {
        boolean isDigitalIntakePossible = false;

        if(isDigitalIntakeResponse())
        {
            isDigitalIntakePossible = isDigitalIntakeApproved();
        }

        return isDigitalIntakePossible;
    }

    /**
     * Reads the item without a null check, so it must run only after isDigitalIntakeResponse has
     * returned true.
     */
    private boolean isDigitalIntakeApproved()
    {
        return ProcessInformationItem.DIGITAL_INTAKE_APPROVED.equals(mProcessInformationItem.getValue());
    }

    private boolean isDigitalIntakeResponse()
    {
        return    mProcessInformationItem != null
                && ProcessInformationItem.DIGITAL_INTAKE.equals(mProcessInformationItem.getName());
    }
}
