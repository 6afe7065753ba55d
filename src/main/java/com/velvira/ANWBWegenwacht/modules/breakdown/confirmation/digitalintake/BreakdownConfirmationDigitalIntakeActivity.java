/*
 * A variant of the confirmation screen with its own layout and presenter. It reuses the parent's
 * setup by calling super.onCreate, then replaces the content view, binds the views again to the
 * new layout, and changes which presenter is started on resume.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.digitalintake;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.application.reporting.ReporterService;
import com.velvira.ANWBWegenwacht.data.Repository;
import com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.BreakdownConfirmationActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.BreakdownConfirmationNavigator;

public class BreakdownConfirmationDigitalIntakeActivity extends BreakdownConfirmationActivity {

    BreakdownConfirmationDigitalIntakePresenter mBreakdownConfirmationDigitalIntakePresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the content view after super replaces the parent's layout, so ButterKnife must
        // bind again for the toolbar and footer fields to point into this layout. The new layout
        // therefore needs the same required view ids.
        setContentView(R.layout.activity_breakdown_digital_intake_confirmation);
        ButterKnife.bind(this);
        Repository repository = WWApplication.applicationManager.getRepository();
        mBreakdownConfirmationDigitalIntakePresenter = new BreakdownConfirmationDigitalIntakePresenter(this, repository, WWApplication.applicationManager.getAlcCall(), new BreakdownConfirmationNavigator(this));

        ReporterService.INSTANCE.registerScreenView("confirmation_digital");
    }

    /**
     * Overriding the parent's hook makes onResume start this presenter, while footer taps, close
     * and back still go through the parent's presenter.
     */
    @Override protected void startPresenter() {
        mBreakdownConfirmationDigitalIntakePresenter.start();
    }
}
