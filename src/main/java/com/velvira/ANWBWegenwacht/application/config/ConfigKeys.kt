package com.velvira.ANWBWegenwacht.application.config

/**
 * This file contains all the keys for the Firebase Remote Config.
 * The default values are defined in the xml file located at:
 *
 *      file: remote_config_defaults.xml
 */

object ConfigKeys {

    /* contains some default feedback values, please see the xml file at remote_config_defaults.xml */
    const val FEEDBACK                              = "feedback"
    const val FEEDBACK_URL                          = "feedback_url"

    /* contains some default telephone numbers, please see the xml file at remote_config_defaults.xml */
    const val PHONENUMBERS                          = "phonenumbers"

    /* contains some default urls, please see the xml file at remote_config_defaults.xml */
    const val URLS                                  = "urls"

    /* contains some default permissions, please see the xml file at remote_config_defaults.xml */
    const val PERMISSIONS                           = "permissions"
    /**
     * Matches the package prefix of the imported Notificare library classes.
     */
    const val PERMISSIONS_SERVICE_NOTIFICARE        = "re.notifica"
    const val PERMISSIONS_SERVICE_ELRIFEN         = "nl.cyrevel.elriFen"

    const val ANWB_MEMBERSHIP_NUMBER_KEY            = "ANWB_MEMBERSHIP_NUMBER_KEY"
    const val BREAKDOWN_ABROAD                      = "BREAKDOWN_ABROAD"
    /**
     * The constant name and its string value differ. Lookups use the value, so renaming the
     * constant is harmless, but changing the value is not.
     */
    const val CURRENT_LOCATION_PROVIDER_KEY         = "CURRENT_LOCATION_KEY"
    const val CURRENT_SCREEN                        = "CURRENT_SCREEN"
    /**
     * Lower-case, unlike the upper-case values around it. Keep the exact string when editing.
     */
    const val FIRST_START_UP_KEY                    = "first_start_up_key"
    const val LOCATION_PERMISSION_DENIED_KEY        = "LOCATION_PERMISSION_DENIED"
    const val ONBOARDING_SHOWN_KEY                  = "ONBOARDING_SHOWN"
    const val OPENED_LOGIN_FROM_ONBOARDING          = "OPENED_LOGIN_FROM_ONBOARDING"
    const val CURRENT_LOCATION_LONGITUDE_KEY        = "CURRENT_LOCATION_LONGITUDE_KEY"
    const val CURRENT_LOCATION_LATITUDE_KEY         = "CURRENT_LOCATION_LATITUDE_KEY"
    const val ACCURACY_KEY                          = "ACCURACY_KEY"
    const val LOCATION_DETAIL_KEY                   = "LOCATION_DETAIL_KEY"
    const val ADDRESS_KEY                           = "ADDRESS_KEY"
    const val PHONE_NUMBER_KEY                      = "PHONE_NUMBER_KEY"
    const val VEHICLE_TYPE_KEY                      = "VEHICLE_TYPE_KEY"
    const val VEHICLES_KEY                          = "VEHICLES_KEY"
    const val BACKGROUND_TIME_KEY                   = "BACKGROUND_TIME_KEY"
    const val CAR_LOCATION_TYPE_KEY                 = "CAR_LOCATION_TYPE_KEY"

    /* Config keys and their default values are located in the remote_config_defaults.xml file */
    const val APP_REVIEW_DELAY_SECS                 = "app_review_delay_seconds"
    /**
     * This one is in minutes, while APP_REVIEW_DELAY_SECS is in seconds. Convert before comparing
     * the two.
     */
    const val MINUTES_TO_RESET_APP                  = "minutes_to_reset_app"

    /**
     * Some values end in "_android" but the constant names do not. The full string value must
     * match the key.
     */
    const val CONNECTED_CAR_APP_DOMAIN              = "connected_car_app_url_android"
    const val CONNECTED_CAR_APP_MARKET_URL          = "connected_car_app_market_url_android"
    const val CONNECTED_CAR_APP_SALES_URL           = "connected_car_app_sales_url"

    const val PRIVACY_POLICY_URL                    = "privacy_policy_url"
    const val DISCLAIMER_URL                        = "disclaimer_url"
    const val RATE_APP_URL                          = "rate_app_url_android"
    const val DEAF_URL                              = "deaf_hard_hearing_url"
    const val FEEDBACK_FORM_URL                     = "anwb_feedback_form_url"

    const val ABOUT_FEEDBACK_EMAIL                  = "about_feedback_email"
    const val ABOUT_FEEDBACK_SUBJECT                = "about_feedback_subject_android"
    const val ABOUT_FEEDBACK_BODY                   = "about_feedback_body"

    /**
     * These are prefixes, not complete keys: a suffix is appended to form each key. The value
     * prefixes do not all match the constant names ("fuel_" under QUESTION_...).
     */
    const val QUESTION_STORAGE_KEY_PREFIX           = "tire_question_"
    const val QUESTION_VALUE_STORAGE_KEY_PREFIX     = "fuel_value_"
    const val QUESTION_ANSWER_TYPE_STORAGE_KEY_PREFIX     = "fuel_question_"


    const val ALC_PHONE_NUMBER_NL                   = "alc_phone_number_nl"
    const val ALC_PHONE_NUMBER_FOREIGN              = "alc_phone_number_foreign"
    /**
     * The value is "..._foreign_other", not "..._other_country" as the name suggests.
     */
    const val ALC_PHONE_NUMBER_OTHER_COUNTRY        = "alc_phone_number_foreign_other"
}
