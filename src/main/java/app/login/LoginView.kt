package app.login

import android.net.Uri

/**
 * Activity already provides isDestroyed, so an activity implementing this needs no override.
 * Presenters can check it before calling back after async work.
 */
interface LoginView {
    /**
     * Whether the view has been destroyed and should not be used anymore
     */
    fun isDestroyed(): Boolean

    /**
     * The presenter has successfully logged in, and informs the view
     * that it should do the same.
     */
    fun showLoggedIn()

    /**
     * Shows that a login is in progress.
     */
    fun showLoading()

    /**
     * Hides the login progress again.
     */
    fun hideLoading()

    /**
     * Call this to show an error message and mark the input fields as invalid.
     *
     * @param message the message to show
     */
    fun showError(message: String)

    /**
     * Call this to show a modal dialog with the given title and message
     *
     * @param title the dialog title
     * @param message the message to show
     */
    fun showMessageDialog(title: String, message: String)

    /**
     * Call this to show the "you will leave the app" warning, which asks the user
     * to confirm leaving the app
     * @param uri the uri to open after the user confirms the dialog
     * @param resId the string resource of the dialog text
     */
    fun showLeaveAppDialog(uri: Uri, resId: Int)
}
