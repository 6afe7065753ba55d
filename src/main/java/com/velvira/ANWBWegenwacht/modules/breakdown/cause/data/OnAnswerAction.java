/*
 * An immutable outcome attached to one answer: which buttons to show, whether to move on, the
 * resulting breakdown symptom, an optional follow-up view, a solved flag and an optional
 * predefined value. The four shorter constructors all delegate to the seven-argument one, passing
 * null for the view and stored value and false for the solved flag wherever they take no argument.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data;

import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.QuestionView;

public class OnAnswerAction {

    private static final String LOG_TAG = OnAnswerAction.class.getSimpleName();
    private boolean mShowContinueButton;
    private boolean mShowSkipButton;
    private boolean mShowNextQuestion;
    private BreakdownSymptom mBreakdownSymptom;
    private QuestionView mNextQuestionView;
    private boolean mCaseSolved;
    private StoredValue mStoredValue;

    /**
     * Only constructor besides the full one that sets a predefined value; getAnswerValue later
     * returns it.
     */
    public OnAnswerAction(boolean showContinueButton, boolean showSkipButton, boolean showNextQuestion, BreakdownSymptom breakdownSymptom, StoredValue storedValue){
        this(showContinueButton,showSkipButton,showNextQuestion,breakdownSymptom,null,false, storedValue);
    }

    public OnAnswerAction(boolean showContinueButton, boolean showSkipButton, boolean showNextQuestion, BreakdownSymptom breakdownSymptom){
        this(showContinueButton,showSkipButton,showNextQuestion,breakdownSymptom,null,false, null);
    }

    /**
     * Supplies a follow-up view that callers read through getNextQuestionView, as question 4 of
     * the start-problem flow does per gearbox type.
     */
    public OnAnswerAction(boolean showContinueButton, boolean showSkipButton, boolean showNextQuestion, BreakdownSymptom breakdownSymptom, QuestionView nextQuestionView){
        this(showContinueButton,showSkipButton,showNextQuestion,breakdownSymptom,nextQuestionView,false, null);
    }

    /**
     * The only shorter constructor that can set the solved flag; the view and value stay null.
     */
    public OnAnswerAction(boolean showContinueButton, boolean showSkipButton, boolean showNextQuestion, BreakdownSymptom breakdownSymptom, boolean isCaseSolved){
        this(showContinueButton,showSkipButton,showNextQuestion,breakdownSymptom,null,isCaseSolved, null);
    }

    /**
     * Boolean order matters and is easy to swap: continue button, skip button, then
     * show-next-question.
     */
    public OnAnswerAction(boolean showContinueButton, boolean showSkipButton, boolean showNextQuestion, BreakdownSymptom breakdownSymptom, QuestionView nextQuestionView, boolean isCaseSolved, StoredValue storedValue) {
        mShowContinueButton = showContinueButton;
        mShowSkipButton = showSkipButton;
        mShowNextQuestion = showNextQuestion;
        mBreakdownSymptom = breakdownSymptom;
        mNextQuestionView = nextQuestionView;
        mCaseSolved = isCaseSolved;
        mStoredValue = storedValue;
    }


    /**
     * Null unless the first or the full constructor received a value.
     */
    public StoredValue getAnswerValue() {
        return mStoredValue;
    }

    public BreakdownSymptom getBreakdownSymptom() {
        return mBreakdownSymptom;
    }

    public QuestionView getNextQuestionView() {
        return mNextQuestionView;
    }

    public boolean isCaseSolved() {
        return mCaseSolved;
    }

    public boolean shouldShowContinueButton() {
        return mShowContinueButton;
    }

    public boolean shouldShowNextQuestion() {
        return mShowNextQuestion;
    }

    public boolean shouldShowSkipButton() {
        return mShowSkipButton;
    }






}
