/*
 * Lists the four modes that decide which breakdown symptoms are offered.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause

enum class BreakdownCauseActivityUIState {
    FULL,
    MOTORCYCLE,
    KEY_PROBLEMS,
    FUEL_PROBLEMS
}
