/*
 * Screen where the user picks a breakdown symptom from a list. The list comes from
 * BreakdownSymptomStrategy for a UI state. That state is taken from the launching intent or, when
 * absent, chosen by the presenter from the vehicle type. Taps go to BreakdownCausePresenter, which
 * decides whether to open a questionnaire, a sub-list of this same screen, or the next screen in
 * ScreenManager's order. The presenter calls back through updateUIState during onCreate, so the
 * recycler view must be bound and configured before setUIState runs.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownReportActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom;
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.BreakdownCauseAdapter;
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.RecyclerViewClickListener;

import java.util.List;

public class BreakdownCauseActivity extends BreakdownReportActivity implements RecyclerViewClickListener<BreakdownSymptom>, BreakdownCauseView {

    private static final String LOG_TAG = "BreakdownCauseActivity";

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Null when the screen is opened through the normal flow; set when the navigator reopens this
     * screen for the fuel or key sub-list.
     */
    BreakdownCauseActivityUIState uiState;

    /**
     * Intent extra key that BreakdownCauseNavigator uses to pass the UI state.
     */
    public static final String UI_STATE = "uistate";

    BreakdownCausePresenter mBreakdownCausePresenter;

    @BindView(R.id.breakdown_cause_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Called from onPostCreate, after onCreate has read uiState. Only the fuel and key sub-lists
     * get their own names; every other state, including null, reports "breakdown_cause".
     */
    @Override
    public String getScreenName() {
        if (uiState == null) {
            return "breakdown_cause";
        }
        switch (uiState) {
            case FUEL_PROBLEMS:
                return "fuel_problem";
            case KEY_PROBLEMS:
                return "locks";
            default:
                return "breakdown_cause";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_breakdown_cause);
        ButterKnife.bind(this);


        // One ScreenManager instance is shared by the navigator and the presenter.
        ScreenManager screenManager = new ScreenManager(WWApplication.applicationManager.getRepository());
        mBreakdownCausePresenter = new BreakdownCausePresenter(
                WWApplication.applicationManager.getRepository(),
                this,
                new BreakdownCauseNavigator(this, screenManager),
                screenManager);

        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // A missing extra gives null, which the presenter replaces with a state based on the
        // vehicle type.
        uiState = (BreakdownCauseActivityUIState) getIntent().getSerializableExtra(UI_STATE);

        mBreakdownCausePresenter.setUIState(uiState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after the base class's onResume. The presenter marks this class as the current
        // screen, so the next-screen lookup starts from here.
        mBreakdownCausePresenter.onResume();
    }

    @Override
    public void updateUIState(BreakdownCauseActivityUIState breakdownCauseActivityUIState) {
        // Builds a new adapter on every call, replacing the previous list, and sets itself as the
        // click listener.
        BreakdownSymptomStrategy breakdownSymptomStrategy = new BreakdownSymptomStrategy(breakdownCauseActivityUIState);
        List<BreakdownSymptom> breakdownSymptoms = breakdownSymptomStrategy.getBreakdownSymptoms();
        BreakdownCauseAdapter mAdapter = new BreakdownCauseAdapter(breakdownSymptoms);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickListener(this);
    }


    /**
     * Breakdown symptom item click listener
     */
    @Override
    public void onClick(BreakdownSymptom breakdownSymptom) {
        // All branching on the tapped symptom is done by the presenter.
        mBreakdownCausePresenter.onSymptomSelection(breakdownSymptom);
    }

    @Override
    protected void onBackButtonClicked() {
        super.onBackButtonClicked();
    }


    @Override
    protected void openCallAssistance() {
        super.openCallAssistance();
    }
}
