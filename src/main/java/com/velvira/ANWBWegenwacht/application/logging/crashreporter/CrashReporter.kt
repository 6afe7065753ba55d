package com.velvira.ANWBWegenwacht.application.logging.crashreporter

/**
 * Interface for crash reporting functionality.
 */
interface CrashReporter {

    /** Log message. */
    fun logMessage(message: String)

    /**
     * Log exception.
     *
     * @param throwable the exception or throwable.
     */
    fun logException(throwable: Throwable)

    /**
     * Log exception.
     *
     * @param throwable the exception or throwable.
     * @param message optional message.
     */
    fun logException(
        throwable: Throwable,
        message: String? = null
    )

}
