/*
 * Holds one membership record as Gson fills it from JSON keys, and exposes each field through a
 * read-only getter. Nothing here sets or checks the values, so a getter returns whatever the
 * payload held, or null, zero or false when its key is absent.
 */
package com.velvira.ANWBWegenwacht.data.models.account;

import com.google.gson.annotations.SerializedName;

public class MembershipObjectResponse {

    @SerializedName("pasHouder")
    boolean mCardOwner;

    @SerializedName("kaartKleur")
    String mCardType;

    /**
     * Kept as a raw long; any unit or epoch comes from the payload and is not converted here.
     */
    @SerializedName("vervalDatumLedenpas")
    long mExpirationDate;

    @SerializedName("voorletters")
    String mFirstName;

    @SerializedName("tussenvoegsel")
    String mInfix;

    @SerializedName("achternaam")
    String mLastName;

    @SerializedName("lidSindsJaar")
    String mMemberSince;

    @SerializedName("lidnummer")
    String mNumber;

    public String getCardType()
    {
        return mCardType;
    }

    public long getExpirationDate() {
        return mExpirationDate;
    }

    public String getFirstName()
    {
        return mFirstName;
    }

    public String getInfix() {
        return mInfix;
    }

    public String getLastName()
    {
        return mLastName;
    }

    public String getMemberSince()
    {
        return mMemberSince;
    }

    public String getNumber()
    {
        return mNumber;
    }

    public boolean isCardOwner()
    {
        return mCardOwner;
    }
}
