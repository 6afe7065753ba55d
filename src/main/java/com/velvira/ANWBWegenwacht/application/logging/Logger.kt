package com.velvira.ANWBWegenwacht.application.logging

/**
 * Log levels from most to least detailed: v, d, i, w, e; each with or without the error that
 * caused it.
 */
interface Logger {
    fun v(tag: String, msg: String)
    fun v(tag: String, msg: String, err: Throwable)
    fun d(tag: String, msg: String)
    fun d(tag: String, msg: String, err: Throwable)
    fun i(tag: String, msg: String)
    fun i(tag: String, msg: String, err: Throwable)
    fun w(tag: String, msg: String)
    fun w(tag: String, msg: String, err: Throwable)
    fun e(tag: String, msg: String)
    fun e(tag: String, msg: String, err: Throwable)
}
