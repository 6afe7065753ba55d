package com.velvira.ANWBWegenwacht.application.logging.crashreporter

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * [FirebaseCrashlytics] implementation of [CrashReporter].
 */
class FirebaseCrashlyticsCrashReporter : CrashReporter {

    /**
     * Forwards the message to [FirebaseCrashlytics].
     */
    override fun logMessage(message: String) {
        // Empty messages are skipped, so a null message from the two-argument overload adds no log
        // line.
        if (message.isNotEmpty()) {
            FirebaseCrashlytics.getInstance().log(message)
        }
    }

    /**
     * Forwards the throwable to [FirebaseCrashlytics].
     */
    override fun logException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * Forwards the throwable with an optional message to [FirebaseCrashlytics].
     */
    override fun logException(
        throwable: Throwable, message: String?
    ) {
        // The message is logged before the exception is recorded, so it is in the log lines
        // attached to that report.
        logMessage(message ?: "")
        logException(throwable)
    }
}
