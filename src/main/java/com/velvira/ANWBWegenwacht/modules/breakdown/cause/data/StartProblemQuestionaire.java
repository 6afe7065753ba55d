/*
 * Builds the seven-question flow for a car that will not start, mapping each answer code to an
 * OnAnswerAction that picks buttons, whether to continue, and the resulting breakdown symptom.
 * Each getQuestions call creates every question anew and restores its answer from the repository.
 * handleAnswer saves answers there and resetQuestion clears them to NO_ANSWER_GIVEN, both after
 * calling the base class. The class also serves as sound listener for the option answers and
 * passes playback and release requests to the navigator.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemQuestionaire;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.startproblem.StartProblemNavigator;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.MultipleOptionsQuestionView;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.QuestionView;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.YesNoDontKnowQuestionView;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.YesNoQuestionView;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.YesNoTitleImageQuestionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.AnswerTypes.ANSWER_DONT_KNOW;
import static com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.AnswerTypes.ANSWER_MULTIPLE_CHOICE;
import static com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.AnswerTypes.ANSWER_NO;
import static com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.AnswerTypes.ANSWER_YES;
import static com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.AnswerTypes.NO_ANSWER_GIVEN;

public class StartProblemQuestionaire extends ProblemQuestionaire implements OnSoundListener {

    private static final String LOG_TAG = StartProblemQuestionaire.class.getSimpleName();
    /**
     * Receives the sound playback and media player release requests.
     */
    StartProblemNavigator mStartProblemNavigator;
    /**
     * Gives the views their context and supplies all string and drawable resources.
     */
    Activity mActivity;
    /**
     * Holds the saved answer per question number and the chosen breakdown symptom.
     */
    Repository repository;

    public StartProblemQuestionaire(Activity activity, StartProblemNavigator startProblemNavigator, Repository repository) {
        this.repository=repository;
        mStartProblemNavigator = startProblemNavigator;
        mActivity = activity;
    }

    /**
     * Each question's number is also the repository key for its saved answer, and list order
     * follows the numbering, so index 0 holds question 1.
     */
    @Override
    public List<Question> getQuestions() {


        List<Question> questions = new ArrayList<>();

        // ------------ Question 1 ------------
        Map<Integer, OnAnswerAction> question1Answers = new HashMap<>();
        // Flag pattern used throughout: a final outcome shows the continue button and hides the
        // next question (true, false, false), while continuing shows the skip button and the next
        // question (false, true, true).
        question1Answers.put(ANSWER_YES, new OnAnswerAction(false, true, true, BreakdownSymptom.WONT_START));// YES -> QUESTION 2
        question1Answers.put(ANSWER_NO, new OnAnswerAction(true, false, false, BreakdownSymptom.WONT_START)); // NO -> WONT_START
        QuestionView question1View = new YesNoQuestionView(mActivity);
        Question question1 = new Question(1, R.string.start_problem_question_1, question1Answers, question1View);
        // Restores whatever code the repository holds for question 1, which resetQuestion sets
        // back to NO_ANSWER_GIVEN.
        question1.setAnswer(repository.getStartProblemAnswer(1));
        questions.add(question1);


        // ------------ Question 2 ------------
        Map<Integer, OnAnswerAction> question2Answers = new HashMap<>();
        question2Answers.put(ANSWER_YES, new OnAnswerAction(true, false, false, BreakdownSymptom.BATTERY)); // YES -> BATTERY
        question2Answers.put(ANSWER_NO, new OnAnswerAction(false, true, true, BreakdownSymptom.WONT_START)); // NO -> QUESTION 3
        // Same flags and symptom as No, so both answers lead on identically.
        question2Answers.put(ANSWER_DONT_KNOW, new OnAnswerAction(false, true, true, BreakdownSymptom.WONT_START)); // DONT KNOW -> QUESTION 3
        QuestionView question2View = new YesNoDontKnowQuestionView(mActivity);
        Question question2 = new Question(2, R.string.start_problem_question_2, question2Answers, question2View);
        question2.setAnswer(repository.getStartProblemAnswer(2));
        questions.add(question2);


        // ------------ Question 3 ------------
        Map<Integer, OnAnswerAction> question3Answers = new HashMap<>();
        // Every concrete answer to question 3 ends the flow: No and Yes both give BATTERY, and
        // Don't know gives START_PROBLEM_OTHER; only the multiple-choice code continues.
        question3Answers.put(ANSWER_NO, new OnAnswerAction(true, false, false, BreakdownSymptom.BATTERY));
        question3Answers.put(ANSWER_YES, new OnAnswerAction(true, false, false, BreakdownSymptom.BATTERY));
        question3Answers.put(ANSWER_DONT_KNOW, new OnAnswerAction(true, false, false, BreakdownSymptom.START_PROBLEM_OTHER));
        question3Answers.put(ANSWER_MULTIPLE_CHOICE, new OnAnswerAction(false, true, true, BreakdownSymptom.WONT_START)); // CHOICE -> QUESTION 4

        // The first three options carry a raw sound clip with this object as listener, so their
        // sound control reaches onPlaySound and then the navigator; the fourth option is text
        // only.
        List<OptionAnswer> multipleOptions = new ArrayList<>();
        multipleOptions.add(new SoundOptionAnswer(mActivity.getResources().getString(R.string.start_problem_question_3_answer_1), R.raw.afsterven, this));
        multipleOptions.add(new SoundOptionAnswer(mActivity.getResources().getString(R.string.start_problem_question_3_answer_2), R.raw.tikken2, this));
        multipleOptions.add(new SoundOptionAnswer(mActivity.getResources().getString(R.string.start_problem_question_3_answer_3), R.raw.normaal_draaiende_starter, this));
        multipleOptions.add(new OptionAnswer(mActivity.getResources().getString(R.string.start_problem_question_3_answer_4)));
        QuestionView question3View = new MultipleOptionsQuestionView(mActivity, multipleOptions);
        Question question3 = new Question(3, R.string.start_problem_question_3, question3Answers, question3View);
        question3.setAnswer(repository.getStartProblemAnswer(3));
        questions.add(question3);


        // ------------ Question 4 ------------
        String titleManual = mActivity.getResources().getString(R.string.start_problem_manual_shift_title);
        String desciptionManual = mActivity.getResources().getString(R.string.start_problem_manual_shift_text);
        Drawable iconManual = this.mActivity.getResources().getDrawable(R.drawable.ic_schakelbak);
        YesNoTitleImageQuestionView question4ManualView = new YesNoTitleImageQuestionView(mActivity, titleManual, desciptionManual, iconManual);

        String titleAutomatic = mActivity.getResources().getString(R.string.start_problem_automatic_shift_title);
        String desciptionAutomatic = mActivity.getResources().getString(R.string.start_problem_automatic_shift_text);
        Drawable iconAutomatic = this.mActivity.getResources().getDrawable(R.drawable.ic_automaat);
        YesNoTitleImageQuestionView question4AutomaticView = new YesNoTitleImageQuestionView(mActivity, titleAutomatic, desciptionAutomatic, iconAutomatic);

        Map<Integer, OnAnswerAction> question4Answers = new HashMap<>();
        // The attached view travels inside the action and is read through getNextQuestionView;
        // both answers still show the skip button and continue.
        question4Answers.put(ANSWER_YES, new OnAnswerAction(false, true, true, BreakdownSymptom.WONT_START, question4AutomaticView)); // YES -> AUTOMATIC SHIFT VIEW
        question4Answers.put(ANSWER_NO, new OnAnswerAction(false, true, true, BreakdownSymptom.WONT_START, question4ManualView)); // NO -> MANUAL SHIFT VIEW
        // The plain yes/no view is what question 4 itself shows, while the two gearbox views exist
        // only inside its answer actions.
        QuestionView question4ViewXxx = new YesNoQuestionView(mActivity);
        Question question4 = new Question(4, R.string.start_problem_question_4, question4Answers, question4ViewXxx);
        question4.setAnswer(repository.getStartProblemAnswer(4));
        questions.add(question4);


        // ------------ Question 5 ------------
        Map<Integer, OnAnswerAction> question5Answers = new HashMap<>();
        // Uses the solved-flag constructor; across the seven questions, this is the only answer
        // marked as solving the case.
        question5Answers.put(ANSWER_YES, new OnAnswerAction(true, false, false, BreakdownSymptom.WONT_START, true)); // YES -> CASE SOLVED
        question5Answers.put(ANSWER_NO, new OnAnswerAction(false, true, true, BreakdownSymptom.WONT_START)); // NO -> QUESTION 6
        // Question 5 is built with a null view; setQuestionView is the shown way to attach one
        // later.
        Question question5 = new Question(5, R.string.start_problem_question_5, question5Answers, null);
        question5.setAnswer(repository.getStartProblemAnswer(5));
        questions.add(question5);


        // ------------ Question 6 ------------
        Map<Integer, OnAnswerAction> question6Answers = new HashMap<>();
        question6Answers.put(ANSWER_YES, new OnAnswerAction(false, true, true, BreakdownSymptom.WONT_START)); // YES -> QUESTION 7
        question6Answers.put(ANSWER_NO, new OnAnswerAction(true, false, false, BreakdownSymptom.BATTERY)); // NO -> BATTERY

        QuestionView question6View = new YesNoQuestionView(mActivity);
        Question question6 = new Question(6, R.string.start_problem_question_6, question6Answers, question6View);
        question6.setAnswer(repository.getStartProblemAnswer(6));
        questions.add(question6);


        // ------------ Question 7 ------------
        Map<Integer, OnAnswerAction> question7Answers = new HashMap<>();
        // Both mapped answers end the flow, No with BATTERY and Yes with WONT_START, while the two
        // option texts are offered through a multiple-options view.
        question7Answers.put(ANSWER_NO, new OnAnswerAction(true, false, false, BreakdownSymptom.BATTERY)); // NO -> BATTERY
        question7Answers.put(ANSWER_YES, new OnAnswerAction(true, false, false, BreakdownSymptom.WONT_START)); // YES -> WONT_START

        List<OptionAnswer> multipleOptions7 = new ArrayList<>();
        multipleOptions7.add(new OptionAnswer(mActivity.getResources().getString(R.string.start_problem_question_7_answer_1)));
        multipleOptions7.add(new OptionAnswer(mActivity.getResources().getString(R.string.start_problem_question_7_answer_2)));
        QuestionView question7View = new MultipleOptionsQuestionView(mActivity, multipleOptions7);
        Question question7 = new Question(7, R.string.start_problem_question_7, question7Answers, question7View);
        question7.setAnswer(repository.getStartProblemAnswer(7));
        questions.add(question7);


        // Seven questions in order 1 to 7, each with its saved answer restored.
        return questions;
    }


    /**
     * Lets the base class process the answer first, then saves only the answer code under the
     * question number (storedValue goes to the base class alone), then releases the navigator's
     * media player after every answer.
     */
    @Override
    public void handleAnswer(int questionNumber, int answerValue, StoredValue storedValue) {
        super.handleAnswer(questionNumber, answerValue, storedValue);
        repository.setStartProblemAnswer(questionNumber, answerValue);
        releaseMediaPlayer();
    }

    /**
     * Clears the base-class state first, then saves NO_ANSWER_GIVEN (-1), so the next getQuestions
     * call restores this question as unanswered.
     */
    @Override
    protected void resetQuestion(Question question) {
        super.resetQuestion(question);
        repository.setStartProblemAnswer(question.getNumber(), NO_ANSWER_GIVEN);
    }

    // Sound listener for SoundOptionAnswers
    @Override
    public void onPlaySound(int soundResource) {
        // Passes the raw resource id through unchanged, such as R.raw.tikken2 for the second
        // option of question 3.
        mStartProblemNavigator.playSound(soundResource);
    }

    public void releaseMediaPlayer() {
        // Also runs after every answer through handleAnswer.
        mStartProblemNavigator.releaseMediaPlayer();
    }


    /**
     * Stores the symptom in the repository only and does not call the base implementation.
     */
    @Override
    public void setBreakdownSymptom(BreakdownSymptom breakdownSymptom) {
        repository.setBreakdownSymptom(breakdownSymptom);

    }


}
