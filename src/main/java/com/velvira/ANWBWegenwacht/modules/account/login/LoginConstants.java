/*
 * Defines four public string constants, each equal to its own name, so the login module spells
 * these storage keys one way everywhere.
 */
package com.velvira.ANWBWegenwacht.modules.account.login;

public class LoginConstants {

    public static final String OAUTH_API_TOKEN_STORAGE_KEY = "OAUTH_API_TOKEN_STORAGE_KEY";
    public static final String PHONE_NUMBER_USER_KEY = "PHONE_NUMBER_USER_KEY";
    public static final String ANWB_MEMBERSHIP_NUMBER_KEY = "ANWB_MEMBERSHIP_NUMBER_KEY";
    public static final String NOT_FIRST_APP_LAUNCH_KEY = "NOT_FIRST_APP_LAUNCH_KEY";
}
