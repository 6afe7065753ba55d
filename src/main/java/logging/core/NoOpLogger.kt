/*
 * Logger at level NONE whose emit discards every message.
 */
package logging.core

public class NoOpLogger() : BaseLogger(LogLevel.NONE) {
    public override fun emit(level: LogLevel, msg: String): Unit = Unit
}
