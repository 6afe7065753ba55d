package nl.cyrevel.core.base.service

import android.app.Application
import android.content.Context
import app.services.Service
import java.lang.ref.WeakReference

/**
 * Class used to create [Service]s.
 * Provides utility to hold a reference to the application context and prevent
 * memory leaks by turning it into a weak ref.
 * Also takes care of some exception handling.
 */
internal class ServiceWrapperFactory(application: Application) {
    /**
     * Only the application context is held, and only weakly, so this factory never keeps it alive.
     */
    private val contextRef = WeakReference(application.applicationContext)

    /**
     * The context is resolved each time the returned function runs, not at registration. If it has
     * been cleared by then, ContextNullInCreator is thrown.
     */
    private fun <Type> createService(creator: (Context) -> Type): () -> Type = {
        creator(contextRef.get() ?: throw ContextNullInCreator())
    }

    fun <Type> registerService(
        name: String,
        creator: (Context) -> Type,
        enable: (Type) -> Unit,
        disable: (Type) -> Unit
    ): Service<Type> =
        Service.create(
            name = name,
            creator = createService(creator),
            enable = enable,
            disable = disable
        )

    class ContextNullInCreator :
        NullPointerException("Application context was null in creator provided in BuildServiceWrapper")
}
