/*
 * One numbered question: its text resource, the answer code currently chosen, and a map from
 * answer code to the OnAnswerAction that the answer triggers. The answer starts unanswered and is
 * set from outside; getBreakdownSymptom derives its result by looking up the action for that
 * answer. A description resource, a view and a stored value can be attached after construction.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data;

import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.QuestionView;

import java.util.Map;

import static com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.AnswerTypes.NO_ANSWER_GIVEN;

public class Question {

    private static final String LOG_TAG = Question.class.getSimpleName();
    /**
     * getBreakdownSymptom treats this initial -1 as unanswered and returns null.
     */
    private int mAnswer = NO_ANSWER_GIVEN;
    /**
     * Stays -1 until setQuestionDescriptionResource is called.
     */
    private int mQuestionDescriptionResource = -1;
    private int mNumber;
    private int mQuestionTextResource;
    private QuestionView mQuestionView;
    private Map<Integer,OnAnswerAction> mOnAnswerActions;
    private StoredValue mStoredValue;

    public Question(int number, int questionTextResource, Map<Integer, OnAnswerAction> answers, QuestionView questionView) {
        mNumber = number;
        mQuestionTextResource = questionTextResource;
        mOnAnswerActions = answers;
        mQuestionView = questionView;
    }

    /**
     * Example: with answer ANSWER_YES (1) and a map holding a BATTERY action under 1, this returns
     * BATTERY.
     */
    public BreakdownSymptom getBreakdownSymptom() {
        if (getAnswer() != NO_ANSWER_GIVEN) {
            return getOnAnswerAction(getAnswer()).getBreakdownSymptom();
        } else {
            return null;
        }

    }

    public int getAnswer() {
        return mAnswer;
    }

    public int getNumber() {
        return mNumber;
    }

    /**
     * Map lookup by answer code; a code with no entry yields null.
     */
    public OnAnswerAction getOnAnswerAction(int answer) {
        return mOnAnswerActions.get(answer);
    }

    public int getQuestionTextResource() {
        return mQuestionTextResource;
    }

    public QuestionView getQuestionView() {
        return mQuestionView;
    }

    public StoredValue getStoredValue() {
        return mStoredValue;
    }

    public int getmQuestionDescriptionResource() {
        return mQuestionDescriptionResource;
    }

    /**
     * Accepts any code, including NO_ANSWER_GIVEN, to clear the choice.
     */
    public void setAnswer(int answer) {
        mAnswer = answer;
    }

    public void setQuestionDescriptionResource(int mQuestionDescriptionResource) {
        this.mQuestionDescriptionResource = mQuestionDescriptionResource;
    }

    public void setQuestionView(QuestionView questionView) {
        mQuestionView = questionView;
    }

    public void setStoredValue(StoredValue storedValue) {
        mStoredValue = storedValue;
    }
}
