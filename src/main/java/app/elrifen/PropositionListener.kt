/*
 * Callback for a proposition; PropositionDispatcher both implements it and calls it on each
 * listener.
 */
package app.elrifen

interface PropositionListener {
    fun onProposition(proposition: Proposition)
}
