/*
 * Carries out the start-problem screen's side effects. It plays a raw sound resource through a
 * single MediaPlayer field and launches the case-solved or license-plate activity from the held
 * activity.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.startproblem;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.velvira.ANWBWegenwacht.modules.breakdown.cause.solved.CaseSolvedActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateActivity;

public class StartProblemNavigator {

    private static final String LOG_TAG = "StartProblemNavigator";

    private MediaPlayer mMediaPlayer;
    Activity mActivity;

    public StartProblemNavigator(Activity activity) {
        mActivity = activity;
    }


    public void playSound(int rawResourceId) {
        // A sound that is still playing is stopped and released before a new player replaces the
        // field, so two sounds don't overlap.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        mMediaPlayer = MediaPlayer.create(mActivity, rawResourceId);
        mMediaPlayer.start(); // no need to call prepare(); create() does that for you

        // Once playback ends, the player is released, so a finished sound holds no resources.
        mMediaPlayer.setOnCompletionListener(mp -> {
            releaseMediaPlayer();
        });
    }
    public void releaseMediaPlayer() {
        // Setting the field to null makes any repeated call do nothing.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void openCaseClosed() {
        mActivity.startActivity(new Intent(mActivity, CaseSolvedActivity.class));
    }

    public void startLicensePlateScreen() {
        mActivity.startActivity(new Intent(mActivity, LicensePlateActivity.class));
    }
}
