/*
 * Maps the shared ProblemPresenter callbacks onto wrong-fuel navigation. A solved case opens the
 * case-closed screen, continue and skip both open the license plate screen, and back closes the
 * view. setView and the wrongFuelInteractor property must be set before onResume, otherwise the
 * lateinit fields throw.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.wrongfuel

import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemPresenter
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemView

class WrongFuelPresenter(private val wrongFuelNavigator: WrongFuelNavigator) : ProblemPresenter() {
    private lateinit var wrongFuelView: ProblemView
    lateinit var wrongFuelInteractor: WrongFuelInteractor

    /**
     * Copies the interactor and the view into the base fields before asking the interactor to show
     * the answered questions.
     */
    public override fun onResume() {
        mProblemInteractor = wrongFuelInteractor
        mProblemView = wrongFuelView
        mProblemInteractor.showAnsweredQuestions()
    }

    fun setView(wrongFuelView: ProblemView) {
        this.wrongFuelView = wrongFuelView
        // Also sets the base field so the base class has a view before onResume runs.
        this.mProblemView = wrongFuelView
    }

    override fun handleCaseSolved() {
        wrongFuelNavigator.openCaseClosed()
    }

    override fun onBackButtonClicked() {
        wrongFuelView.closeView()
    }

    override fun onContinue() {
        wrongFuelNavigator.startLicensePlateScreen()
    }

    override fun onSkipStartProblem() {
        wrongFuelNavigator.startLicensePlateScreen()
    }

    companion object {
        private const val LOG_TAG = "WrongFuelPresenter"
    }
}
