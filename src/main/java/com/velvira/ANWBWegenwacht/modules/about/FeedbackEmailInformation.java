/*
 * Builds a plain-text block of diagnostic lines: app version, Android release, device maker and
 * model, and the member number from the repository. Each line is written as a label, a colon and
 * the value.
 */
package com.velvira.ANWBWegenwacht.modules.about;

import android.os.Build;

import com.velvira.ANWBWegenwacht.data.Repository;

public class FeedbackEmailInformation {
    private static final String APPLICATION_VERSION_LABEL = "Applicatie versie";
    private static final String OS_VERSION_LABEL = "Android versie";
    private static final String DEVICE_NAME_LABEL = "Device";
    private static final String RELATION_NUMBER_LABEL = "Roadclub Lidnummer";

    Repository repository;

    public FeedbackEmailInformation(Repository repository) {
        this.repository = repository;
    }

    String getClientInformation() {
        // Four leading newlines put blank lines before the details. Each detail then takes one
        // line, such as "Android versie: " followed by Build.VERSION.RELEASE.
        String recipeString = "\n\n\n\n" +
                APPLICATION_VERSION_LABEL + ": " + getAppVersion() + "\n" +
                OS_VERSION_LABEL + ": " + getOsVersion() + "\n" +
                DEVICE_NAME_LABEL + ": " + getDeviceName() + "\n" +
                RELATION_NUMBER_LABEL + ": " + getRelationNumber() + "\n";
        return recipeString;
    }

    private String getAppVersion() {
        return "4.16.2";
    }

    private String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    private String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private String getRelationNumber() {
        return repository.getMembershipNumber();
    }
}
