/*
 * Adapts the shared ProblemInteractor to the flat-tire case: it holds the questionnaire given at
 * construction and passes it into the base init, with FLAT_TIRE as the starting symptom.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.flattire;

import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemInteractor;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemPresenter;

public class FlatTireInteractor extends ProblemInteractor {

    private static final String LOG_TAG = FlatTireInteractor.class.getSimpleName();
    FlatTireQuestionaire mFlatTireQuestionaire;

    public FlatTireInteractor(FlatTireQuestionaire flatTireQuestionaire) {
        mFlatTireQuestionaire = flatTireQuestionaire;
    }

    @Override
    public void onPause() {
    }

    /**
     * Called from the presenter's onResume, so each resume reloads the questions from the
     * repository and resets the stored symptom to FLAT_TIRE.
     */
    public void init(ProblemPresenter problemPresenter) {
        super.init(problemPresenter, mFlatTireQuestionaire, BreakdownSymptom.FLAT_TIRE);
    }

}
