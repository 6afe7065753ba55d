/*
 * Shows the confirmation screen after a breakdown call. On creation it inflates the layout, binds
 * views, builds a presenter from the shared repository, call helper and a navigator, and logs a
 * screen view. Each resume restarts the presenter, which calls back into showFooterText to choose
 * the home or abroad footer. Footer taps, the close menu item and the back key are all forwarded
 * to the presenter, so the activity makes no decisions of its own.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.confirmation;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.application.reporting.ReporterService;

public class BreakdownConfirmationActivity extends AppCompatActivity implements BreakdownConfirmationView {

    @BindView(R.id.breakdown_confirmation_footer) protected AppCompatTextView mANWBTextView;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    BreakdownConfirmationPresenter mBreakdownConfirmationPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakdown_confirmation);
        ButterKnife.bind(this);
        // The presenter must exist before onResume, because startPresenter uses it there. It is
        // built after binding, so later view callbacks find the bound footer.
        mBreakdownConfirmationPresenter = new BreakdownConfirmationPresenter(this, WWApplication.applicationManager.getRepository(), WWApplication.applicationManager.getAlcCall(), new BreakdownConfirmationNavigator(this));

        ReporterService.INSTANCE.registerScreenView("confirmation_result_call");
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_close_breakdown_confirmation) {
            mBreakdownConfirmationPresenter.onCloseBreakdownConfirmationButtonClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(R.string.confirmation_screen_navbar_title);
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, so the footer is rebuilt each time the screen comes back to the
        // front and picks up a changed abroad flag.
        startPresenter();
    }

    @OnClick(R.id.breakdown_confirmation_footer) public void onBreakdownConfirmationFooterClicked() {
        mBreakdownConfirmationPresenter.onBreakdownConfirmationFooterClicked();
    }

    @Override public void showFooterText(boolean isABroad) {
        setupFooterText(isABroad);
    }

    void setupFooterText(boolean isABroad) {
        int footerText = isABroad ? R.string.confirmation_screen_clickable_call_abroad_footer_text : R.string.confirmation_screen_clickable_call_footer_text;
        SpannableStringBuilder str = new SpannableStringBuilder(getString(footerText));
        // The span is set before the append, so it covers only indices 0 up to the first
        // sentence's length, the part taken from the chosen resource.
        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cyan)), 0, str.length(), 0);
        str.append(" " + getString(R.string.confirmation_screen_footer_text));
        mANWBTextView.setText(str);
    }

    @Override public void onBackPressed() {
        // super is not called, so back never just pops this screen; the presenter sends the user
        // home instead.
        mBreakdownConfirmationPresenter.onBackPressed();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close_breakdown_confirmation, menu);
        // Returning true makes the inflated close item appear in the toolbar.
        return true;
    }

    /**
     * A protected hook, so a subclass can start a different presenter on resume without overriding
     * onResume.
     */
    protected void startPresenter() {
        mBreakdownConfirmationPresenter.start();
    }
}
