/*
 * Top-level geocoder reply holding the result list and a status string that has no getter.
 */
package com.velvira.ANWBWegenwacht.data.models.geocoder.response;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GeocoderResponse {

    @SerializedName("results")
    private List<Result> mResults;

    @SerializedName("status")
    private String mStatus;

    /**
     * Returns an empty list instead of null when the payload has no results, so callers can
     * iterate without a check.
     */
    public List<Result> getResults() {
        return (mResults == null) ? Collections.<Result>emptyList() : mResults;
    }

}
