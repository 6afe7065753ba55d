/*
 * Shows address search results in a RecyclerView, with the typed query highlighted in each street
 * name. An empty result list produces a single placeholder row rather than no rows, so
 * getItemCount, getItemViewType and onCreateViewHolder must agree on that case. Tapping a row
 * passes its bound AddressInfo to the listener set by setSearchResultItemListener.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.manual;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo;

import java.util.List;

public class LocationSearchResultsAdapter
        extends RecyclerView.Adapter<LocationSearchResultsAdapter.SearchResultViewHolder> {

    /**
     * View types for the single empty-results placeholder row and a normal result row.
     */
    private static final int EMPTY_VIEW_TYPE = 0;
    private static final int SEARCH_VIEW_TYPE = 1;

    private List<AddressInfo> mAddresses;
    private SearchHighlighter mSearchHighlighter;
    private final String mSearchString;
    private SearchResultItemListener mSearchResultItemListener;

    public LocationSearchResultsAdapter(List<AddressInfo> addresses, SearchHighlighter searchHighlighter, String searchString) {
        mAddresses = addresses;
        mSearchHighlighter = searchHighlighter;
        mSearchString = searchString;
    }

    /**
     * Example: 0 addresses give 1 row (the placeholder), and 3 addresses give 3 rows.
     */
    @Override
    public int getItemCount() {
        if (mAddresses.isEmpty()) {
            return 1; // EmptyView
        } else {
            return mAddresses.size();
        }
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        // The placeholder row has nothing to bind, so position 0 must not index into the empty
        // list.
        if (getItemViewType(position) == SEARCH_VIEW_TYPE) {
            holder.updateView(mAddresses.get(position));
        }
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SEARCH_VIEW_TYPE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_search_result_item, parent, false);
            return new SearchResultViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_search_result_empty_view, parent, false);
            return new EmptySearchResultViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mAddresses.isEmpty()) {
            return EMPTY_VIEW_TYPE;
        } else {
            return SEARCH_VIEW_TYPE;
        }
    }

    public void setSearchResultItemListener(SearchResultItemListener searchResultItemListener) {
        mSearchResultItemListener = searchResultItemListener;
    }

    /**
     * Receives the address of a tapped result row.
     */
    interface SearchResultItemListener {

        void onItemClicked(AddressInfo addressInfo);
    }

    /**
     * Placeholder holder. Its no-op overrides mean the base constructor's init call neither looks
     * up result-row views nor attaches a click handler.
     */
    class EmptySearchResultViewHolder extends SearchResultViewHolder {

        public EmptySearchResultViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void init() {
            // nothing todo here
        }

        @Override
        public void updateView(AddressInfo addressInfo) {
            // nothing todo here
        }
    }

    class SearchResultViewHolder extends RecyclerView.ViewHolder {
        AddressInfo mAddressInfo;
        LinearLayout mResultItem;
        TextView mStreetView, mCityView;

        /**
         * init runs from the constructor, so an override in a subclass runs before that subclass's
         * own fields are set.
         */
        public SearchResultViewHolder(View itemView) {
            super(itemView);
            init();
        }

        public void init() {
            mResultItem = itemView.findViewById(R.id.search_result_item);
            mStreetView = itemView.findViewById(R.id.search_result_street_view);
            mCityView = itemView.findViewById(R.id.search_result_city_view);

            // The listener is checked at click time, so a listener set after binding still
            // applies, and clicks with no listener are ignored.
            mResultItem.setOnClickListener(view -> {
                if (mSearchResultItemListener != null) {
                    onItemClicked();
                }
            });
        }

        /**
         * Keeps the address for the click handler. Only the street is highlighted against the
         * query; the city is shown as is.
         */
        public void updateView(AddressInfo addressInfo) {
            mAddressInfo = addressInfo;
            mStreetView.setText(mSearchHighlighter.highlight(mSearchString, addressInfo.getStreet()));
            mCityView.setText(addressInfo.getCity());
        }

        private void onItemClicked() {
            mSearchResultItemListener.onItemClicked(mAddressInfo);
        }
    }
}
