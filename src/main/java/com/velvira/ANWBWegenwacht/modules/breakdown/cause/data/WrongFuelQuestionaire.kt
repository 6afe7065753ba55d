/*
 * Builds the four wrong-fuel questions, each with its own view and a map from answer index to
 * OnAnswerAction. Each question is pre-filled from the repository under its WrongFuelQuestionId.
 * handleAnswer runs the base handling first and then saves the answer index and any stored value
 * per question id. resetQuestion clears both, writing -1 as the answer type. The chosen symptom
 * goes straight to the repository.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data

import android.app.Activity
import android.os.Build

import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemQuestionaire
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.MultipleOptionsQuestionView
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.QuantityQuestionView
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.YesNoQuestionView

class WrongFuelQuestionaire(
    var activity: Activity,
    val repository: Repository
) :
    ProblemQuestionaire() {

    /**
     * Each call creates new views and Question objects. The list order is Q1, Q2, Q3, Q4.
     */
    override fun getQuestions(): MutableList<Question> {
        val questions = mutableListOf<Question>()

        /*******************************************************************************************
         * Q1
         */
        // Answer 1 stores true, answer 0 stores false
        val action = { isYes: Boolean -> OnAnswerAction(false, false, true, BreakdownSymptom.WRONG_FUEL, StoredValue(isYes)) }
        // Q1 never advances by itself (false) but still requests an estimate.
        val q1map: Map<Int, OnAnswerAction> = listOf(1,0).map { it to action(it > 0) }.toMap()
        // Q1 and Q2 each get their own YesNoQuestionView instance.
        val noYesView1 = YesNoQuestionView(activity)
        val q1 = Question(WrongFuelQuestionId.costsApproval, R.string.wrongfuel_question_1, q1map, noYesView1)

        // SDK_INT > 21 selects the Android-specific body text for API 22 and up; API 21 and below
        // get the generic body.
        q1.setQuestionDescriptionResource(if (Build.VERSION.SDK_INT > 21) R.string.wrongfuel_body_android else R.string.wrongfuel_body)

        // Restores the answer index that handleAnswer saved under the same id.
        q1.answer = repository.getWrongFuelAnswerType(WrongFuelQuestionId.costsApproval)
        questions.add(q1)

        /*******************************************************************************************
         * Q2
         */
        val q2Map = q1map
        val noYesView2 = YesNoQuestionView(activity)
        val q2 = Question(WrongFuelQuestionId.didDriveWithWrongFuel, R.string.wrongfuel_question_2, q2Map, noYesView2)
        q2.answer = repository.getWrongFuelAnswerType(WrongFuelQuestionId.didDriveWithWrongFuel)
        questions.add(q2)

        /*******************************************************************************************
         * Q3
         */
        val q3Question = activity.resources.getString(R.string.wrongfuel_question_3)
        val q3view = QuantityQuestionView(activity, q3Question)

        // Only indexes 2 and 4 have actions here. Any other index from the quantity view finds no
        // entry in this map.
        val q3Map: MutableMap<Int, OnAnswerAction> = HashMap()
        q3Map[2] = (OnAnswerAction(false, true, true, BreakdownSymptom.WRONG_FUEL, StoredValue(false)))
        q3Map[4] = (OnAnswerAction(false, true, true, BreakdownSymptom.WRONG_FUEL, StoredValue(0)))
        val q3 = Question(WrongFuelQuestionId.fuelQty, R.string.wrongfuel_question_3, q3Map, q3view)

        q3.answer = repository.getWrongFuelAnswerType(WrongFuelQuestionId.fuelQty)


        // storedValue is replaced only when the repository returns a non-null Int; otherwise it is
        // left as it was.
        repository.getWrongFuelIntAnswer(WrongFuelQuestionId.fuelQty)?.let {
            q3.storedValue = StoredValue(it)
        }

        questions.add(q3)

        /*******************************************************************************************
         * Q4
         */
        val q4Map: MutableMap<Int, OnAnswerAction> = HashMap()

        // Keys 0 to 3 follow the order in which the options are added to q4Options below. For
        // example, index 2 shows the AdBlue label and stores "AdBlue". The stored strings are
        // fixed literals, while the labels come from resources.
        q4Map[0] = (OnAnswerAction(true, false, false, BreakdownSymptom.WRONG_FUEL, StoredValue("Benzine")))
        q4Map[1] = (OnAnswerAction(true, false, false, BreakdownSymptom.WRONG_FUEL, StoredValue("Diesel")))
        q4Map[2] = (OnAnswerAction(true, false, false, BreakdownSymptom.WRONG_FUEL, StoredValue("AdBlue")))
        q4Map[3] = (OnAnswerAction(true, false, false, BreakdownSymptom.WRONG_FUEL, StoredValue("Weet ik niet")))


        val q4Options: MutableList<OptionAnswer> = ArrayList()
        val q4Option1 = activity.resources.getString(R.string.wrongfuel_benzine)
        q4Options.add(OptionAnswer(q4Option1))

        val q4Option2 = activity.resources.getString(R.string.wrongfuel_diesel)
        q4Options.add(OptionAnswer(q4Option2))

        val q4Option3 = activity.resources.getString(R.string.wrongfuel_adblue)
        q4Options.add(OptionAnswer(q4Option3))

        // The fourth label reuses a string resource from the start-problem flow.
        val q4Option4 = activity.resources.getString(R.string.start_problem_dont_know_button)
        q4Options.add(OptionAnswer(q4Option4))

        val q4view = MultipleOptionsQuestionView(activity, q4Options)
        q4view.columnCount = 2

        val q4 = Question(WrongFuelQuestionId.fuelType, R.string.wrongfuel_question_4, q4Map, q4view)

        q4.answer = repository.getWrongFuelAnswerType(WrongFuelQuestionId.fuelType)

        questions.add(q4)
        return questions
    }


    /**
     * Example: answering Q4 with index 1 saves type 1 and "Diesel" under id 4. The value is saved
     * only when storedValue is non-null.
     */
    override fun handleAnswer(
        questionNumber: Int,
        answer: Int,
        storedValue: StoredValue?
    ) {
        super.handleAnswer(questionNumber, answer, storedValue)

        repository.setWrongFuelAnswerType(questionNumber, answer)
        storedValue?.value?.let { repository.setWrongFuelAnswer(questionNumber, it) }
    }


    /**
     * Runs after the base reset. It writes -1 as the answer type and removes the saved value for
     * this question number.
     */
    override fun resetQuestion(question: Question) {
        super.resetQuestion(question)
        repository.setWrongFuelAnswerType(question.number, -1)
        repository.clearWrongFuelAnswer(question.number)
    }

    /**
     * Does not call super; it writes the symptom straight to the repository.
     */
    override fun setBreakdownSymptom(breakdownSymptom: BreakdownSymptom) {
        repository.setBreakdownSymptom(breakdownSymptom)
    }

    companion object {
        private const val LOG_TAG = "StartProblemQuestionaire"
    }


}
