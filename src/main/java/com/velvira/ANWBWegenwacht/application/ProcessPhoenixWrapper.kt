package com.velvira.ANWBWegenwacht.application

import android.content.Context

/**
 * No-op implementation of [ProcessPhoenixInterface]: it never reports a
 * restarted process and never restarts the process.
 */
object ProcessPhoenixWrapper : ProcessPhoenixInterface {
    
    /**
     * Always returns false.
     */
    override fun isPhoenixProcess(context: Context): Boolean {
        // Because this is false, WWApplication.onCreate always runs its full setup.
        return false
    }
    
    /**
     * Does nothing.
     */
    override fun triggerRebirth(context: Context) {
    }
}
