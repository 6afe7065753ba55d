/*
 * Wraps the membership record found under the "lidmaatschap" key; the getter returns null when the
 * payload lacks that key.
 */
package com.velvira.ANWBWegenwacht.data.models.account;

import com.google.gson.annotations.SerializedName;

public class MembershipResponse {

    private static final String LOG_TAG = MembershipResponse.class.getSimpleName();
    @SerializedName("lidmaatschap")
    MembershipObjectResponse mMembershipObjectResponse;

    public MembershipObjectResponse getMembershipObjectResponse()
    {
        return mMembershipObjectResponse;
    }
}
