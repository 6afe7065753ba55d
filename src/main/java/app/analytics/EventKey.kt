/*
 * Names the parameter keys sent with analytics events, and toPair builds one key-value entry.
 */
package app.analytics

enum class EventKey(val keyName: String) {

    AppMessageId("app_message_id"),
    UserInput("user_input"),
    ErrorId("error_id"),
    ErrorMessage("error_message");

    override fun toString() = keyName
    fun toPair(value: String) = keyName to value
}
