package app.login

import java.io.Serializable

/**
 * UI configuration for the login screen.
 * Filled in by the closure passed to the constructor.
 */
class LoginFormState(
    configurationClosure: LoginFormState.() -> Unit
) : Serializable {
    /**
     * A null field keeps the layout's own text for that view.
     */
    var headerText: CharSequence? = null

    // Input Hints
    var userIdHint: CharSequence? = null
    var passwordHint: CharSequence? = null

    // Buttons
    var loginButtonText: CharSequence? = null

    // Link Buttons (Text and Icon preference)
    var forgotPasswordText: CharSequence? = null
    var forgotPasswordHasIcon: Boolean = false

    var forgotUserIdText: CharSequence? = null
    var forgotUserIdHasIcon: Boolean = false

    var registrationText: CharSequence? = null
    var title: CharSequence? = null

    // Pre-filled user id
    var userIdValue: CharSequence? = null

    /**
     * This is declared after the properties, so the closure runs after their defaults and its
     * values are not overwritten.
     */
    init {
        configurationClosure(this)
    }
}
