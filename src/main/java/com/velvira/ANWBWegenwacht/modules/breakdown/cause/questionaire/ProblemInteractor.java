/*
 * Runs the answer flow shared by the problem questionnaires. init must come first: it attaches the
 * presenter and questionnaire and loads the questions. showAnsweredQuestions then walks from the
 * first question, showing each one and, while its stored answer's action asks for it, the next.
 * When a question view reports an answer, onAnswerGiven either hands a solved case to the
 * presenter, or stores the answer, clears all later questions and redraws the chain from the top.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire;

import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.OnAnswerAction;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.OnAnswerListener;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.Question;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.StoredValue;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.QuestionView;

public abstract class ProblemInteractor implements OnAnswerListener {

    private ProblemQuestionaire mProblemQuestionaire;
    private ProblemPresenter mProblemPresenter;

    /**
     * Example with questions 1 to 3 answered and question 2 changed: the new answer is stored and
     * 3 is reset. The views are then cleared and 1 and 2 are shown again. Question 3 appears only
     * if the new answer's action asks for the next question.
     */
    @Override
    public void onAnswerGiven(int questionNumber, int answer, StoredValue storedValue) {
        if (!isCaseSolved(questionNumber, answer)) {
            mProblemQuestionaire.handleAnswer(questionNumber, answer, storedValue);
            clearQuestionsAfterGivenQuestion(questionNumber);
        } else {
            mProblemPresenter.handleCaseSolved();
        }
    }

    private void clearQuestionsAfterGivenQuestion(int questionNumber) {
        mProblemQuestionaire.clearQuestionsAfterGivenQuestion(questionNumber);
        mProblemPresenter.removeQuestions();
        showAnsweredQuestions();
    }

    /**
     * Resetting the cursor matters because getNextQuestion moves it forward from the first
     * question; without the reset the replay would start part way through the list.
     */
    public void showAnsweredQuestions() {
        mProblemQuestionaire.resetCursor();
        Question question = mProblemQuestionaire.getFirstQuestion();
        mProblemPresenter.showQuestion(question);
        // Replays the stored answer, which sets the buttons and the symptom and may go on through
        // showNextQuestion to each later answered question.
        handleAnswerGiven(question.getNumber(), question.getAnswer());
    }

    private boolean isCaseSolved(int questionNumber, int answer) {
        return mProblemQuestionaire.getQuestion(questionNumber).getOnAnswerAction(answer).isCaseSolved();
    }

    /**
     * An answer with no mapped action leaves the buttons and the symptom unchanged and ends the
     * chain at this question.
     */
    private void handleAnswerGiven(int questionNumber, int answer) {
        OnAnswerAction onAnswerAction = mProblemQuestionaire.getQuestion(questionNumber).getOnAnswerAction(answer);
        if (onAnswerAction != null) {
            if (onAnswerAction.shouldShowContinueButton()) {
                showContinueButton();
            } else {
                hideContinueButton();
            }
            // The symptom is overwritten at each answered question, so the last question in the
            // chain decides it.
            updateBreakdownSymptom(onAnswerAction.getBreakdownSymptom());
            if (onAnswerAction.shouldShowNextQuestion()) {
                showNextQuestion(onAnswerAction.getNextQuestionView());
            }
        }
    }

    /**
     * Past the last question getNextQuestion returns null and nothing is shown. A non-null view
     * from the action replaces the question's own view before it is displayed.
     */
    private void showNextQuestion(QuestionView questionView) {
        Question question = mProblemQuestionaire.getNextQuestion();
        if (question != null) {
            if (questionView != null)
                question.setQuestionView(questionView);
            mProblemPresenter.showQuestion(question);
            handleAnswerGiven(question.getNumber(), question.getAnswer());
        }
    }

    private void updateBreakdownSymptom(BreakdownSymptom breakdownSymptom) {
        mProblemQuestionaire.setBreakdownSymptom(breakdownSymptom);
    }

    /**
     * Continue and skip are exclusive here: showing one hides the other.
     */
    private void showContinueButton() {
        mProblemPresenter.setContinueButtonVisibility(true);
        mProblemPresenter.setSkipButtonVisibility(false);
    }

    private void hideContinueButton() {
        mProblemPresenter.setContinueButtonVisibility(false);
        mProblemPresenter.setSkipButtonVisibility(true);
    }

    /**
     * The questionnaire is reloaded on every call, so the answers come from whatever its
     * getQuestions restores, and the symptom is reset to the one passed in.
     */
    public void init(ProblemPresenter problemPresenter, ProblemQuestionaire questionaire, BreakdownSymptom newBreakdownSymptom) {
        mProblemPresenter = problemPresenter;
        mProblemQuestionaire = questionaire;
        mProblemQuestionaire.initQuestions();
        mProblemQuestionaire.setBreakdownSymptom(newBreakdownSymptom);
    }

    public abstract void onPause();

    public Question getCurrentQuestion() {
        return mProblemQuestionaire.getCurrentQuestion();
    }
}
