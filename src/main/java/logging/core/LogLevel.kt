/*
 * Declaration order is severity order for BaseLogger's ordinal comparisons.
 */
package logging.core

public enum class LogLevel { DEBUG, INFO, ERROR, NONE }
