/*
 * Defines the app-wide dependencies that the application object builds once and exposes for other
 * code to read. Nullable members may be absent at runtime, so callers must handle null.
 */
package com.velvira.ANWBWegenwacht.application

import android.content.Context

import com.velvira.ANWBWegenwacht.application.config.Config
import com.velvira.ANWBWegenwacht.application.logging.crashreporter.CrashReporter
import com.velvira.ANWBWegenwacht.application.notifications.NotificareService
import com.velvira.ANWBWegenwacht.application.reporting.analytics.Analytics
import com.velvira.ANWBWegenwacht.application.reporting.elrifen.ElriFenService
import com.velvira.ANWBWegenwacht.data.EnvironmentSwitch
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.generic.calling.ALCCall

import app.permission.PermissionManager

interface ArieApplicationManager {
    val environmentSwitch: EnvironmentSwitch
    val context: Context
    val analytics: Analytics
    val crashReporter: CrashReporter?
    var repository: Repository
    val config: Config
    val alcCall: ALCCall
    val permissionHelper: PermissionManager
    val elriFen: ElriFenService?
    val notificare: NotificareService?
}
