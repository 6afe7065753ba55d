/*
 * Keeps the ordered question list and a cursor into it for ProblemInteractor. Question numbers
 * start at 1 while the list and the cursor start at 0, so question n is at index n-1. Subclasses
 * supply the questions and the hooks that persist changes, and initQuestions must run before any
 * lookup, since the list is null until then.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire;

import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.Question;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.StoredValue;

import java.util.List;

public abstract class ProblemQuestionaire {

    private static final String LOG_TAG = ProblemQuestionaire.class.getSimpleName();
    private List<Question> mQuestions;
    /**
     * Index of the question last shown or selected; getNextQuestion increments it before reading.
     */
    private int mQuestionCursor = 0;

    public void handleAnswer(int questionNumber, int answer, StoredValue storedValue) {
        mQuestions.get(questionNumber - 1).setAnswer(answer);
        mQuestions.get(questionNumber - 1).setStoredValue(storedValue);
    }

    public abstract List<Question> getQuestions();

    public void initQuestions() {
        mQuestionCursor = 0;
        mQuestions = getQuestions();
    }

    public void resetCursor() {
        mQuestionCursor = 0;
    }

    public Question getFirstQuestion() {
        return mQuestions.get(0);
    }

    public Question getQuestion(int questionNumber) {
        return mQuestions.get(questionNumber - 1);
    }

    public Question getNextQuestion() {
        if (hasNextQuestion()) {
            return mQuestions.get(++mQuestionCursor);
        }
        return null;
    }

    public Question getCurrentQuestion() {
        return mQuestions.get(mQuestionCursor);
    }

    private boolean hasNextQuestion() {
        // With 3 questions this is true at cursor 0 and 1 and false at 2.
        return mQuestionCursor < mQuestions.size() - 1;
    }

    /**
     * With 3 questions and number 1, the cursor goes to 0, questions 2 and 3 are reset through the
     * subclass hook, and the cursor returns to 0 so later lookups continue from the answered
     * question.
     */
    public void clearQuestionsAfterGivenQuestion(int questionNumber) {
        setCurrentQuestion(questionNumber);
        while (hasNextQuestion()) {
            resetQuestion(getNextQuestion());
        }
        setCurrentQuestion(questionNumber);
    }

    protected void resetQuestion(Question nextQuestion) {
        // -1 marks a question as unanswered.
        nextQuestion.setAnswer(-1);
        nextQuestion.setStoredValue(null);
    }

    public abstract void setBreakdownSymptom(BreakdownSymptom breakdownSymptom);

    public void setCurrentQuestion(int questionNumber) {
        mQuestionCursor = questionNumber - 1;
    }
}
