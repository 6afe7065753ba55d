/*
 * Wraps an Rx timer that emits one 0L after the delay, with subscribeOn io and observeOn the
 * Android main thread.
 */
package com.velvira.ANWBWegenwacht.generic.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object TimerUtil {

    fun getTimer(delay: Long, unit: TimeUnit): Observable<Long> {
        return Observable.timer(delay, unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
