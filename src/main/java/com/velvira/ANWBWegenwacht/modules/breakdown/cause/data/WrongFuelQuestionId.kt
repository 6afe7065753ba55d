/*
 * Numeric ids for the four wrong-fuel questions; these also serve as repository keys.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data

object WrongFuelQuestionId {
    const val costsApproval = 1
    const val didDriveWithWrongFuel = 2
    const val fuelQty = 3
    const val fuelType = 4
}
