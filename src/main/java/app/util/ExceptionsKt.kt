package app.util

// True when this throwable's class, or one of its superclasses, is IntelliJ's ProcessCanceledException.
val Throwable.isProcessCanceled: Boolean
    get() {
        var clazz: Class<out Any?>? = this::class.java
        do {
            // Matched by name, so no compile-time dependency on the IntelliJ class is needed.
            if (clazz!!.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") return true
            clazz = clazz.superclass
        } while (clazz != null)

        return false
    }

// Always throws [e]; never returns.
fun sneakyThrow(e: Throwable): RuntimeException {
    throw e
}
