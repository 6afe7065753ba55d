/*
 * Contract the login activity drives: bindView supplies the form configuration, and then lifecycle
 * and click events follow.
 */
package app.login

interface LoginPresenter {
    fun bindView(view: LoginView): LoginFormState
    fun onViewReady()
    fun onResume()
    fun onLoginSubmitted(userId: String, password: String)
    fun onRegisterClicked()
    fun onForgotPasswordClicked()
    fun onForgotUserIdClicked()
    fun onNavigateBack()
}
