/*
 * Holds the view and interactor that a subclass assigns, and turns interactor requests into view
 * calls: showing a question, clearing all questions, and toggling the continue and skip buttons.
 * Each question it shows gets the interactor as its answer listener, which carries a user's answer
 * back to ProblemInteractor.onAnswerGiven. Subclasses supply the navigation and lifecycle
 * responses.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire;

import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.Question;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.QuestionViewModel;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.QuestionView;

public abstract class ProblemPresenter {

    /**
     * Both fields have to be set by the subclass before any other method here is used;
     * FlatTirePresenter sets them in onResume.
     */
    protected ProblemView mProblemView;
    protected ProblemInteractor mProblemInteractor;

    public void onPause() {
        mProblemInteractor.onPause();
    }

    public void removeQuestions() {
        mProblemView.clearQuestionViews();
    }

    public void setSkipButtonVisibility(boolean visibility) {
        if (visibility) {
            mProblemView.showSkipButton();
        } else {
            mProblemView.hideSkipButton();
        }
    }

    public void setContinueButtonVisibility(boolean visibility) {
        if (visibility) {
            mProblemView.showContinueButton();
        } else {
            mProblemView.hideContinueButton();
        }
    }

    public abstract void handleCaseSolved();

    public abstract void onBackButtonClicked();

    public abstract void onResume();

    public abstract void onContinue();

    public abstract void onSkipStartProblem();

    public void showQuestion(Question question) {
        addQuestionToView(question);
    }

    private void addQuestionToView(Question question) {
        // A null question, such as getNextQuestion returns past the end of the list, is ignored.
        if (question != null) {
            QuestionViewModel questionViewModel = new QuestionViewModel(question);
            QuestionView questionView = question.getQuestionView();
            mProblemView.addQuestion(questionView, questionViewModel);
            // Registering the interactor as listener is what routes this question's answers to
            // onAnswerGiven.
            questionView.setOnAnswerListener(mProblemInteractor);
        }
    }

}
