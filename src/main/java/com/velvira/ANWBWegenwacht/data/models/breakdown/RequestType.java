/*
 * Builds the request-type part of a breakdown request and stamps it with the time it was
 * constructed.
 */
package com.velvira.ANWBWegenwacht.data.models.breakdown;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.google.gson.annotations.SerializedName;

public class RequestType {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    @SerializedName("incidentType")
    private String mIncidentType = null;

    @SerializedName("assistanceType")
    private final String ASSISTANCE_TYPE = "PECHHULP";

    @SerializedName("timestampOccurence")
    private final String mTimestamp;

    public RequestType(String incidentType) {
        // The string INCOMPLETE leaves the incident type null; any other value, null included, is
        // stored as given.
        if (!"INCOMPLETE".equals(incidentType)) {
            mIncidentType = incidentType;
        }
        // The pattern has seconds precision and no zone offset, so the current time in the default
        // zone is sent as local wall-clock time.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(DATE_FORMAT);
        mTimestamp = formatter.print(DateTime.now());
    }

}
