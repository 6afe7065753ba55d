/*
 * Lets the user type an address and pick one from a list of matches. Text changes go to
 * LocationSearchPresenter. The presenter calls back through LocationSearchView to show or clear
 * results, switch the search box's loading state, or finish the screen. Lifecycle calls are
 * forwarded so the presenter can cancel its pending search on pause and attach the clear listener
 * on resume.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.manual;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl;
import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo;
import com.velvira.ANWBWegenwacht.generic.utils.KeyboardUtil;

import java.util.List;

public class LocationSearchActivity extends AppCompatActivity implements View.OnClickListener, LocationSearchView {

    @BindView(R.id.search_results)
    RecyclerView mSearchResults;
    @BindView(R.id.search_results_holder)
    View mSearchResultsHolder;
    @BindView(R.id.search_view)
    SearchBox mSearchView;

    LocationSearchPresenter mLocationSearchPresenter;
    SearchHighlighter mSearchHighlighter;

    @Override
    public void clearSearchResults() {
        // Removing the adapter and hiding the holder clears both the result rows and any
        // empty-results placeholder.
        mSearchResults.setAdapter(null);
        mSearchResultsHolder.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);
        // Fills the annotated view fields and attaches the text watcher. It must run after
        // setContentView and before the list setup below, which uses the bound views.
        ButterKnife.bind(this);
        mSearchHighlighter = new SearchHighlighter(this);
        mLocationSearchPresenter = new LocationSearchPresenter(
                WWApplication.applicationManager.getRepository(), this,
                new LocationSearchNavigator(this),
                LoggerImpl.INSTANCE);

        mSearchResults.setLayoutManager(new LinearLayoutManager(this));
        // This activity's onClick, which only finishes the screen, serves as the search box's back
        // action.
        mSearchView.setOnBackPressedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLocationSearchPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocationSearchPresenter.onResume();
        // The keyboard is shown on every resume so the user can type straight away.
        KeyboardUtil.showKeyboard(this);
    }

    @Override
    public void showSearchResults(List<AddressInfo> addresses) {
        // A new adapter is built for each result set with the current query text, so the
        // highlighting matches what was typed. The presenter receives the item clicks.
        LocationSearchResultsAdapter locationSearchResultsAdapter =
                new LocationSearchResultsAdapter(addresses, mSearchHighlighter, mSearchView.getText().toString());
        locationSearchResultsAdapter.setSearchResultItemListener(mLocationSearchPresenter);
        mSearchResults.setAdapter(locationSearchResultsAdapter);
        locationSearchResultsAdapter.notifyDataSetChanged();
        mSearchResultsHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void hideAddressLoading() {
        mSearchView.setLoading(false);
    }

    @Override
    public void onClick(View v) {
        closeView();
    }

    /**
     * Fires on every edit, including deleting down to an empty string, which the presenter treats
     * as clearing the search.
     */
    @OnTextChanged(R.id.search_box_edittext)
    public void onSearchTextChanged() {
        mLocationSearchPresenter.onSearchTextChanged(mSearchView.getText().toString());
    }

    @Override
    public void setOnClearClickListener(SearchBox.onClearSearchClickListener clearClickListener) {
        mSearchView.setOnClearSearchClickListener(clearClickListener);
    }

    @Override
    public void showAddressLoading() {
        mSearchView.setLoading(true);
    }
}
