/*
 * Schedules the review prompt: scheduleAppReview sets a one-shot alarm that broadcasts back to
 * this receiver, and onReceive then starts the review activity in a new task, since a receiver has
 * no task of its own.
 */
package com.velvira.ANWBWegenwacht.modules.review

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.velvira.ANWBWegenwacht.application.WWApplication

/**
 * Shows the app review prompt (AppReviewActivity) once Remote Config's app_review_delay_seconds
 * have passed after scheduleAppReview().
 */
class AppReviewReceiver(private val context: Context? = null) : BroadcastReceiver() {

    fun scheduleAppReview() {
        // Only an instance built with a context can schedule; the system-created receiver just
        // receives.
        val context = context ?: return
        val delaySeconds = WWApplication.applicationManager.config.getLong("app_review_delay_seconds")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = PendingIntent.getBroadcast(
            context, 0, Intent(context, AppReviewReceiver::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // A delay of 30 gives a trigger 30,000 ms ahead; ELAPSED_REALTIME does not wake a sleeping
        // device.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delaySeconds * 1000, intent)
    }

    override fun onReceive(context: Context, intent: Intent) {
        context.startActivity(
            Intent(context, AppReviewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
