package app.messages

import app.network.OneShotValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Snackbar messages a view model hands to its page, each shown once.
 */
interface MessageHandler {
    val snackbarFlow: Flow<OneShotValue<Message>?>

    class Message(val message: String, val actionLabel: String?, val onAction: (() -> Unit)?)
}

class SnackbarMessageHandler : MessageHandler {
    override val snackbarFlow = MutableStateFlow<OneShotValue<MessageHandler.Message>?>(null)
}
