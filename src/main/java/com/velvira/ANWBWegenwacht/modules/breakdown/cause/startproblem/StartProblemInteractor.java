/*
 * Adapts the start-problem questionnaire to the shared ProblemInteractor base. init registers the
 * presenter, the questionnaire and the WONT_START symptom with the base class. onPause releases
 * the questionnaire's media player.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.startproblem;

import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.StartProblemQuestionaire;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemInteractor;

public class StartProblemInteractor extends ProblemInteractor {


    private static final String LOG_TAG = "StartProblemInteractor";


    StartProblemQuestionaire mStartProblemQuestionaire;

    public StartProblemInteractor(StartProblemQuestionaire startProblemQuestionaire) {
        mStartProblemQuestionaire = startProblemQuestionaire;
    }

    public void init(StartProblemPresenter presenter) {
        // The presenter calls this from onResume, so the registration is redone each time the
        // screen resumes.
        super.init(presenter, mStartProblemQuestionaire, BreakdownSymptom.WONT_START);

    }

    @Override
    public void onPause() {
        mStartProblemQuestionaire.releaseMediaPlayer();
    }
}
