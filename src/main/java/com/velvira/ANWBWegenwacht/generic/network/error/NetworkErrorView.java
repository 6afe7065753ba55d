/*
 * Receives title and content string resource ids for displaying an error.
 */
package com.velvira.ANWBWegenwacht.generic.network.error;

public interface NetworkErrorView {
    void showError(int titleResId, int contentResId);
}
