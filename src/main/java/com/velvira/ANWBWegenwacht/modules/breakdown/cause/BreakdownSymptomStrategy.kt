/*
 * Maps a BreakdownCauseActivityUIState to a fixed, ordered list of symptoms to show. The list is
 * built on first read and then kept for the life of the instance.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause

import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom

class BreakdownSymptomStrategy(private val uiState: BreakdownCauseActivityUIState) {
    /**
     * uiState is immutable and the value is lazy, so every read returns the same list. The when
     * covers every enum constant, so adding a state will not compile until that state gets a list.
     */
    val breakdownSymptoms: List<BreakdownSymptom> by lazy {
        when (uiState) {
            BreakdownCauseActivityUIState.FULL -> listOf(
                BreakdownSymptom.WONT_START,
                BreakdownSymptom.FLAT_TIRE,
                BreakdownSymptom.KEYS_CATEGORY,
                BreakdownSymptom.FUEL_CATEGORY,
                BreakdownSymptom.DAMAGE,
                BreakdownSymptom.OTHER
            )

            // Same entries and order as FULL, minus KEYS_CATEGORY.
            BreakdownCauseActivityUIState.MOTORCYCLE -> listOf(
                BreakdownSymptom.WONT_START,
                BreakdownSymptom.FLAT_TIRE,
                BreakdownSymptom.FUEL_CATEGORY,
                BreakdownSymptom.DAMAGE,
                BreakdownSymptom.OTHER
            )

            // This list and the FUEL_PROBLEMS list contain no category entries, only concrete
            // symptoms.
            BreakdownCauseActivityUIState.KEY_PROBLEMS -> listOf(
                BreakdownSymptom.LOCKED_OUT,
                BreakdownSymptom.LOST_KEY,
                BreakdownSymptom.LOST_KEY_OTHER
            )

            BreakdownCauseActivityUIState.FUEL_PROBLEMS -> listOf(
                BreakdownSymptom.WRONG_FUEL,
                BreakdownSymptom.EMPTY_TANK,
                BreakdownSymptom.FUEL_LEAK
            )
        }
    }

}
