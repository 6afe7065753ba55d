/*
 * Builds the concrete app-wide dependency set from an environment switch, a context and an
 * analytics service, and pulls its auth objects from Koin. Construction runs in declaration order.
 * The lazy delegates for crash reporting and config are installed first. The init block then
 * builds the repository from Koin lookups, a ServiceHelper and local storage, and the privacy
 * permissions object is created last. Services behind the permission manager are looked up by key
 * on every read rather than cached.
 */
package com.velvira.ANWBWegenwacht.application

import android.content.Context

import com.velvira.ANWBWegenwacht.application.config.Config
import com.velvira.ANWBWegenwacht.application.config.RemoteConfigService
import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl
import com.velvira.ANWBWegenwacht.application.logging.crashreporter.CrashReporter
import com.velvira.ANWBWegenwacht.application.logging.crashreporter.FirebaseCrashlyticsCrashReporter
import com.velvira.ANWBWegenwacht.application.notifications.NotificareService
import com.velvira.ANWBWegenwacht.application.permissions.privacy.PrivacyPermissions
import com.velvira.ANWBWegenwacht.application.reporting.analytics.Analytics
import com.velvira.ANWBWegenwacht.application.reporting.elrifen.ElriFenService
import com.velvira.ANWBWegenwacht.data.EnvironmentSwitch
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.data.RepositoryImpl
import com.velvira.ANWBWegenwacht.data.local.LocalStorageImpl
import com.velvira.ANWBWegenwacht.data.remote.RemoteSingleSignOnImpl
import com.velvira.ANWBWegenwacht.data.remote.ServiceHelper
import com.velvira.ANWBWegenwacht.generic.calling.ALCCall
import com.velvira.ANWBWegenwacht.generic.location.CountryChecker

import app.auth2.AuthStateRepository
import app.permission.PermissionManager
import auth4.GetAuthStateUseCase

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The default koin argument is read when the constructor runs, so Koin must be started by then.
 */
class ArieApplicationManagerImpl(
    override val environmentSwitch: EnvironmentSwitch,
    override val context: Context,
    analyticsService: Analytics,
    koin: Koin = GlobalContext.get()
) : ArieApplicationManager {

    override val crashReporter: CrashReporter by lazy { FirebaseCrashlyticsCrashReporter() }

    override val analytics: Analytics = analyticsService

    /**
     * This delegate must stay declared above init, because init reads config for local storage;
     * declared below, the delegate would not exist yet when init runs.
     */
    override val config: Config by lazy {  RemoteConfigService }

    override var repository: Repository

    init {
        // Looked up again below for RemoteSingleSignOnImpl; whether both give the same instance
        // depends on its registration.
        val singleSignOn = koin.get<AuthStateRepository>()
        // The helper supplies both the authenticated and the plain remote service passed to the
        // repository.
        val serviceHelper = ServiceHelper(singleSignOn)
        repository = RepositoryImpl(
            remoteAuthService = serviceHelper.remoteAuthService,
            remoteService = serviceHelper.remoteService,
            singleSignOn = RemoteSingleSignOnImpl(
                authStateRepository = koin.get<AuthStateRepository>(),
                authStateUseCase = koin.get<GetAuthStateUseCase>()
            ),
            localStorage = LocalStorageImpl(context = context, config = config)
        )
    }

    /**
     * Captures whatever repository holds on first access, so if repository is reassigned later,
     * this ALCCall and its CountryChecker keep the old one.
     */
    override val alcCall: ALCCall by lazy {
        ALCCall(
            context = context,
            repository = repository,
            countryChecker = CountryChecker(repository),
            logger = LoggerImpl
        )
    }

    private val permissions = PrivacyPermissions(context)

    override val permissionHelper: PermissionManager
        get() = permissions.permissionHelper

    /**
     * Evaluated on each read; the nullable cast lets a null lookup through but throws
     * ClassCastException if the service found is of another type.
     */
    override val elriFen: ElriFenService?
        get() = permissionHelper.getService("nl.cyrevel.elriFen") as ElriFenService?

    override val notificare: NotificareService?
        get() = permissionHelper.getService("re.notifica") as NotificareService?
}
