/*
 * Carries the caller's details for a breakdown request; the constructor sets membership, relation
 * number and phone number, and the phone type is the same for every instance.
 */
package com.velvira.ANWBWegenwacht.data.models.breakdown;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("memberOfANWB")
    private final boolean mIsANWBMember;

    @SerializedName("relationNumber")
    private final String mRelationNumber;

    @SerializedName("phoneNumber")
    private final String mPhoneNumber;


    /**
     * The constructor does not set these three fields, so they stay null on an instance built
     * through it.
     */
    @SerializedName("dayOfBirth")
    private String mBirthDay;

    @SerializedName("postalCode")
    private String mPostalCode;

    @SerializedName("houseNumber")
    private String mHouseNumber;

    @SerializedName("phoneType")
    private final String PHONE_TYPE = "MOBIEL";

    public UserInfo(boolean isANWBMember, String relationNumber, String phoneNumber){
        mIsANWBMember = isANWBMember;
        mRelationNumber = relationNumber;
        mPhoneNumber = phoneNumber;
    }

}
