package com.velvira.ANWBWegenwacht.application

import android.content.Context

/**
 * Interface for ProcessPhoenix functionality.
 * 
 * This interface provides a way to handle process restart operations.
 */
interface ProcessPhoenixInterface {
    /**
     * Check if the current process is a "phoenix" process (restarted process).
     * 
     * @param context Application context
     * @return true if this is a restarted process
     */
    fun isPhoenixProcess(context: Context): Boolean
    
    /**
     * Trigger a process restart.
     * 
     * @param context Application context
     */
    fun triggerRebirth(context: Context)
}
