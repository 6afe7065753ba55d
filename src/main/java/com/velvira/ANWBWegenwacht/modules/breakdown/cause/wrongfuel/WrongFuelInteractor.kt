/*
 * Connects the wrong-fuel questionnaire and presenter to the shared ProblemInteractor logic by
 * calling init at construction with the WRONG_FUEL symptom. Its onPause override does nothing.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.wrongfuel

import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.WrongFuelQuestionaire
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemInteractor

class WrongFuelInteractor(wrongFuelQuestionaire: WrongFuelQuestionaire, pWrongFuelPresenter: WrongFuelPresenter) :
    ProblemInteractor() {
    /**
     * Keeps the questionnaire with its specific WrongFuelQuestionaire type.
     */
    var mWrongFuelQuestionaire: WrongFuelQuestionaire = wrongFuelQuestionaire

    init {
        super.init(pWrongFuelPresenter, wrongFuelQuestionaire, BreakdownSymptom.WRONG_FUEL)
    }

    override fun onPause() {
    }

    companion object {
        private const val LOG_TAG = "FuelProblemInteractor"
    }
}
