/*
 * Filters messages by a minimum level fixed at construction and hands the ones that pass to the
 * subclass's emit. logLazy checks the level before invoking the lambda, so filtered messages are
 * never built.
 */
package logging.core

public abstract class BaseLogger(level: LogLevel) {
    public var level: LogLevel = level
        private set
    public abstract fun emit(level: LogLevel, msg: String): Unit
    public fun isLoggable(lvl: LogLevel): Boolean {
        // True when lvl is at or above level by ordinal: at INFO, DEBUG gives 1 and is dropped,
        // while ERROR gives -1 and passes.
        return (this.level.compareTo(lvl) <= 0)
    }
    public fun logLazy(lvl: LogLevel, msg: Function0<String>): Unit {
        if ((this).isLoggable(lvl)) {
            this.dispatch(lvl, msg.invoke())
        }
    }
    public fun debug(msg: String): Unit {
        (this).dispatch(LogLevel.DEBUG, msg)
    }
    public fun info(msg: String): Unit {
        (this).dispatch(LogLevel.INFO, msg)
    }
    public fun error(msg: String): Unit {
        (this).dispatch(LogLevel.ERROR, msg)
    }
    private fun dispatch(level: LogLevel, msg: String): Unit {
        if ((this).isEnabledFor(level)) {
            (this).emit(level, msg)
        }
    }
    private fun isEnabledFor(lvl: LogLevel): Boolean {
        return (this.level.compareTo(lvl) <= 0)
    }
}
