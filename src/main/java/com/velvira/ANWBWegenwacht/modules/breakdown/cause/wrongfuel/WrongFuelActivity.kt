/*
 * Screen for the wrong-fuel breakdown questions, built on the shared ProblemView activity.
 * onCreate sets the layout and binds views, then creates a navigator tied to this activity, a
 * presenter around that navigator, and a questionnaire backed by the application repository. It
 * then gives the presenter an interactor that holds both the questionnaire and the presenter, and
 * finally installs the presenter as the base class's mProblemPresenter.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.wrongfuel

import android.os.Bundle
import butterknife.ButterKnife
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.WrongFuelQuestionaire
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire.ProblemView

class WrongFuelActivity : ProblemView() {
    private lateinit var mWrongFuelPresenter: WrongFuelPresenter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_start_problem)
        ButterKnife.bind(this)

        val wrongFuelNavigator = WrongFuelNavigator(this)

        // The presenter must exist before the interactor is built, because the interactor's
        // constructor passes it to ProblemInteractor.init.
        mWrongFuelPresenter = WrongFuelPresenter(wrongFuelNavigator)
        mWrongFuelPresenter.setView(this)

        val repository = WWApplication.applicationManager.repository
        val wrongFuelQuestionaire = WrongFuelQuestionaire(this, repository)

        mWrongFuelPresenter.wrongFuelInteractor =
            WrongFuelInteractor(
                wrongFuelQuestionaire,
                mWrongFuelPresenter
            )
        mProblemPresenter = mWrongFuelPresenter
    }

    override fun getScreenName(): String {
        return "wrong_fuel"
    }

    companion object {
        const val LOG_TAG = "StartProblemActivity"
    }
}
