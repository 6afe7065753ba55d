/*
 * Callback asked to play the sound with the given resource identifier.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data;

public interface OnSoundListener {
    public void onPlaySound(int soundResource);
}
