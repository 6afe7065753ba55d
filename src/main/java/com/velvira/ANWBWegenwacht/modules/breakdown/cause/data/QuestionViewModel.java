/*
 * A read-only facade that hands a Question's number, text and description resources, current
 * answer and stored values to the view layer, each getter delegating straight to the wrapped
 * question.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data;

public class QuestionViewModel {

    private static final String LOG_TAG = QuestionViewModel.class.getSimpleName();
    private Question mQuestion;

    public QuestionViewModel(Question question) {
        mQuestion = question;
    }

    public int getAnswer() {
        return mQuestion.getAnswer();
    }

    /**
     * Finds the action registered for the given answer code and returns the value fixed in it at
     * construction.
     */
    public StoredValue getPredefinedAnswerValue(int answer){
        return mQuestion.getOnAnswerAction(answer).getAnswerValue();
    }

    public int getQuestionDescriptionTextResource() {
        return mQuestion.getmQuestionDescriptionResource();
    }

    public int getQuestionNumber(){
        return mQuestion.getNumber();
    }

    public int getQuestionTextResource() {
        return mQuestion.getQuestionTextResource();
    }

    public StoredValue getStoredValue(){
        return mQuestion.getStoredValue();
    }



}
