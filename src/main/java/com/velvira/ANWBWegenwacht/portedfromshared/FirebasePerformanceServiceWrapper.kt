package com.velvira.ANWBWegenwacht.portedfromshared

import ec.c_2

class FirebasePerformanceServiceWrapper {
    /**
     * start and stop make the same call, passing true and false respectively.
     */
    fun start() {
        c_2.c().f(true)
    }

    fun stop() {
        c_2.c().f(false)
    }
}
