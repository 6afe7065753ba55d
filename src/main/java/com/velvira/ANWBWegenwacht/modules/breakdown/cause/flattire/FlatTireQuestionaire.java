/*
 * Defines the single flat-tire question and keeps its answer in the repository, so the answer
 * survives a rebuild of the screen. getQuestions builds the question fresh and restores its saved
 * answer. handleAnswer and resetQuestion copy each in-memory change into the repository, where -1
 * means no answer, and the chosen symptom is written straight to the repository.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.flattire;

import android.app.Activity;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.OnAnswerAction;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.Question;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.StoredValue;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemQuestionaire;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.YesNoDontKnowQuestionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlatTireQuestionaire extends ProblemQuestionaire {

    Activity mActivity;
    Repository repository;

    public FlatTireQuestionaire(Activity activity, Repository repository) {
        mActivity = activity;
        this.repository = repository;
    }

    public List<Question> getQuestions() {
        List<Question> questions = new ArrayList<>();
        HashMap<Integer, OnAnswerAction> onAnswerActions = new HashMap<>();
        // Answer values 0, 1 and 2 each map to their own action: 0 sets FLAT_TIRE_NO_SPARE as the
        // symptom, while 1 and 2 keep FLAT_TIRE. Any other value, including the -1 used for no
        // answer, has no entry in this map.
        onAnswerActions.put(1, new OnAnswerAction(true, true, true, BreakdownSymptom.FLAT_TIRE));
        onAnswerActions.put(0, new OnAnswerAction(true, false, false, BreakdownSymptom.FLAT_TIRE_NO_SPARE));
        onAnswerActions.put(2, new OnAnswerAction(true, false, false, BreakdownSymptom.FLAT_TIRE));
        Question forthQuestion = new Question(1, R.string.flat_tire_question_1, onAnswerActions, new YesNoDontKnowQuestionView(mActivity));
        // Restores the answer saved by an earlier handleAnswer, so returning to the screen shows
        // it again.
        forthQuestion.setAnswer(repository.getFlatTireAnswer(1));
        questions.add(forthQuestion);
        return questions;
    }

    @Override
    public void handleAnswer(int questionNumber, int answer, StoredValue storedValue) {
        super.handleAnswer(questionNumber, answer, storedValue);
        repository.setFlatTireAnswer(questionNumber, answer);
    }

    @Override
    protected void resetQuestion(Question question) {
        // Writing -1 keeps the repository in step with the cleared in-memory answer.
        super.resetQuestion(question);
        repository.setFlatTireAnswer(question.getNumber(), -1);
    }

    /**
     * ProblemInteractor calls this on init and after each replayed answer, so the repository ends
     * up holding the symptom of the last answered question in the chain.
     */
    public void setBreakdownSymptom(BreakdownSymptom breakdownSymptom) {
        repository.setBreakdownSymptom(breakdownSymptom);
    }
}
