/*
 * Base activity for the screens of the breakdown report, creating one BreakdownReportPresenter per
 * screen in onCreate. After the layout is in place, onPostCreate finds the toolbar, wires its back
 * arrow, and reports the subclass's screen name. The call menu item and lifecycle pauses and
 * resumes are forwarded to the presenter. Subclasses must set a layout containing R.id.toolbar
 * during onCreate, or onPostCreate throws.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.application.reporting.ReporterService;

public abstract class BreakdownReportActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, so lifecycle callbacks before that point would fail.
     */
    BreakdownReportPresenter breakdownReportPresenter;

    /**
     * The back arrow calls onBackButtonClicked, which subclasses may override; by default it
     * finishes the activity.
     */
    private void setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        }

        toolbar.setTitle(R.string.breakdown_title);

        toolbar.setNavigationOnClickListener(view -> onBackButtonClicked());
    }

    /**
     * Returning null skips screen reporting in onPostCreate; the value is also passed along when
     * call assistance is opened.
     */
    public abstract String getScreenName();

    protected void onBackButtonClicked() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_call, menu);
        return true;
    }

    protected void openCallAssistance() {
        breakdownReportPresenter.openCallAssistance(getScreenName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the presenter the shared repository, a navigator bound to this activity, and the
        // reporter singleton.
        breakdownReportPresenter = new BreakdownReportPresenter(WWApplication.applicationManager.getRepository(), new BreakdownReportNavigator(this), ReporterService.INSTANCE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_call) {
            breakdownReportPresenter.openCallAssistance(getScreenName());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        breakdownReportPresenter.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);

        if (toolbar == null) {
            // Runs after the subclass's onCreate, so setContentView must already have supplied a
            // layout with this id.
            throw new IllegalStateException("Toolbar must be set in layout");
        }

        setUpToolbar(toolbar);

        if (getScreenName() != null) {
            breakdownReportPresenter.reportScreen(getScreenName());
        }
    }

    @Override
    protected void onResume() {
        // The presenter is told about the resume before super.onResume runs.
        breakdownReportPresenter.onResume();
        super.onResume();
    }

}
