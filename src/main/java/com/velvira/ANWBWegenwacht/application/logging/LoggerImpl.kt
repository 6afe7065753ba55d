package com.velvira.ANWBWegenwacht.application.logging

/**
 * Implementation of the [Logger] interface, log entries are discarded.
 */

object LoggerImpl : Logger {

    /* 'v' = verbose logging, most detailed log level */

    override fun v(tag: String, msg: String) {
    }

    /**
     * Every overload, with or without a throwable, has an empty body. Calls through this object
     * produce no output at any level.
     */
    override fun v(tag: String, msg: String, err: Throwable) {
    }

    /* 'd' = debug logging, second detailed log level */
   
    override fun d(tag: String, msg: String) {
    }

    override fun d(tag: String, msg: String, err: Throwable) {
    }

    /* 'i' = info logging, third detailed log level */

    override fun i(tag: String, msg: String) {
    }

    override fun i(tag: String, msg: String, err: Throwable) {
    }

    /* 'w' = warning logging, fourth detailed log level */
    
    override fun w(tag: String, msg: String) {
    }

    override fun w(tag: String, msg: String, err: Throwable) {
    }

    /* 'e' = error logging, least detailed log level */

    override fun e(tag: String, msg: String) {
    }

    override fun e(tag: String, msg: String, err: Throwable) {
    }
    
}
