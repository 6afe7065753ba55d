/*
 * Plugin for an ElriFenClient that, once loaded, turns the interaction context's parameters into a
 * Proposition and hands it to PropositionDispatcher. init must run before onLoad, because parsing
 * and the callbacks read the client, context and tracker it stores. Loading disables
 * PropositionGate. The action, seen and close callbacks each log a tracker event for the
 * proposition id and enable the gate again, and onDestroy resets it.
 */
package nl.cyrevel.vendor.personalization

import app.elrifen.ElriFenTracker
import app.elrifen.Proposition
import app.elrifen.PropositionDispatcher
import app.elrifen.PropositionGate
import com.elrifen.ElriFenClient

open class ElriFenGenericPlugin : ElriFenClient.Plugin {

    companion object {
        private const val KEY_PROPOSITION_ID = "propositionId"
        private const val KEY_PROPOSITION_TITLE = "title"
        private const val KEY_PROPOSITION_DESCRIPTION = "description"
        private const val KEY_PROPOSITION_ACTION_TITLE = "actionTitle"
        private const val KEY_PROPOSITION_ACTION_URI = "actionUri"
    }

    private var client: ElriFenClient? = null
    private var interactionContext: ElriFenClient.InteractionContext? = null
    private var reporter: ElriFenTracker? = null

    override fun init(client: ElriFenClient?, interactionContext: ElriFenClient.InteractionContext?) {
        this.client = client
        this.interactionContext = interactionContext
        // No tracker is created when the client or its activity is null, and every later event
        // report is then skipped.
        this.reporter = client?.activity?.let { ElriFenTracker(it) }
    }

    override fun onLoad() {
        PropositionGate.disable()

        // hand the parsed proposition on to its listener
        PropositionDispatcher.onProposition(parseToProposition())
    }

    private fun parseToProposition(): Proposition {
        val propositionId = getFirstParameterValue(KEY_PROPOSITION_ID)
        val title = getFirstParameterValue(KEY_PROPOSITION_TITLE)
        val description = getFirstParameterValue(KEY_PROPOSITION_DESCRIPTION)
        val actionTitle = getFirstParameterValue(KEY_PROPOSITION_ACTION_TITLE)
        val actionUri = getFirstParameterValue(KEY_PROPOSITION_ACTION_URI)
        // Every parameter, including the five read above, is passed on as an extra holding only
        // its first value, so value[0] needs each parameter to carry at least one value.
        val additionalParameters = interactionContext?.parameters?.mapValues { it.value[0] }
        return Proposition(
            id = propositionId,
            title = title,
            description = description,
            actionTitle = actionTitle,
            actionUri = actionUri,
            extras = additionalParameters,
            actionOperation = { onAction(propositionId) },
            seenOperation = { onSeen(propositionId) },
            closeOperation = { onClose(propositionId) },
        )
    }

    private fun getFirstParameterValue(key: String): String {
        // A missing context, key or value yields an empty string, so the Proposition fields and
        // the id given to the callbacks are never null.
        return interactionContext?.parameters?.get(key)?.firstOrNull() ?: ""
    }

    private fun onAction(propositionId: String?) {
        val interactionId = interactionContext?.interactionId
        // Only the action callback reports a CLICK event back to the client, and only when the
        // context carries an interaction id.
        if (interactionId != null) {
            client?.createEvent(
                "CLICK",
                mapOf("interactionId" to interactionId),
            )
        }
        if (propositionId != null) {
            reporter?.registerEvent("#bcDialogClicked", propositionId)
        }

        PropositionGate.setEnabled(true)
    }

    private fun onSeen(propositionId: String?) {
        if (propositionId != null) {
            reporter?.registerEvent("#bcDialogSeen", propositionId)
        }
        PropositionGate.setEnabled(true)
    }

    private fun onClose(propositionId: String?) {
        if (propositionId != null) {
            reporter?.registerEvent("#bcDialogClosed", propositionId)
        }
        PropositionGate.setEnabled(true)
    }

    override fun onDestroy() {
        PropositionGate.reset()
    }
}
