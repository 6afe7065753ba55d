/*
 * Optional wrong-fuel details nested in BreakdownRequest.wrongFuelInfo; every property is nullable
 * and serialized under its own name as JSON key.
 */
package com.velvira.ANWBWegenwacht.data.models.breakdown

import com.google.gson.annotations.SerializedName

data class WrongFuelInfo(
    @SerializedName("didApproveExtraCosts")
    val didApproveExtraCosts: Boolean?,
    @SerializedName("didDriveWithWrongFuel")
    val didDriveWithWrongFuel: Boolean?,
    @SerializedName("wrongFuelAmount")
    val wrongFuelAmount: Int?,
    @SerializedName("fuelType")
    val fuelType: String?
)
