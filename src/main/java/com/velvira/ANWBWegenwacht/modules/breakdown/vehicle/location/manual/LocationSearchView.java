/*
 * Screen operations the search presenter uses to show or clear results, switch the loading state,
 * register the clear listener and close the search.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.location.manual;

import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo;

import java.util.List;

interface LocationSearchView {

    void clearSearchResults();

    void closeView();

    void hideAddressLoading();

    void setOnClearClickListener(SearchBox.onClearSearchClickListener clearClickListener);

    void showAddressLoading();

    void showSearchResults(List<AddressInfo> addressInfos);
}
