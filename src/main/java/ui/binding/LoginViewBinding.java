/*
 * Binds the activity_login layout, with a LinearLayout root, into typed fields: input fields,
 * their TextInputLayout wrappers, error and intro text, four AnwbButton actions and an included
 * toolbar. inflate builds the layout, attaches it only when asked, and passes the new root to
 * bind. bind looks up each child by id in a fixed order, uses the root itself as the login
 * container, and binds the toolbar through ToolbarBinding. Any missing id stops the lookup and is
 * reported by resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.cyrevel.libs.R;
import nl.cyrevel.ui.AnwbButton;

public final class LoginViewBinding implements ViewBinding {
  /**
   * The same object is also exposed as loginContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AnwbButton forgotPasswordLink;

  @NonNull
  public final AnwbButton forgotUserIdLink;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutUserId;

  /**
   * The EditText fields for the password and the user id, separate from their TextInputLayout
   * fields above.
   */
  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputUserId;

  @NonNull
  public final AnwbButton loginButton;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final LinearLayout loginInputContainer;

  @NonNull
  public final AppCompatTextView loginIntroText;

  @NonNull
  public final AnwbButton registrationButton;

  /**
   * A nested binding rather than a view: bind wraps the toolbar child with ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  private LoginViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView errorText,
      @NonNull AnwbButton forgotPasswordLink, @NonNull AnwbButton forgotUserIdLink,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutUserId,
      @NonNull EditText inputPassword, @NonNull EditText inputUserId,
      @NonNull AnwbButton loginButton, @NonNull LinearLayout loginContainer,
      @NonNull LinearLayout loginInputContainer, @NonNull AppCompatTextView loginIntroText,
      @NonNull AnwbButton registrationButton, @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.forgotPasswordLink = forgotPasswordLink;
    this.forgotUserIdLink = forgotUserIdLink;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutUserId = inputLayoutUserId;
    this.inputPassword = inputPassword;
    this.inputUserId = inputUserId;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.loginInputContainer = loginInputContainer;
    this.loginIntroText = loginIntroText;
    this.registrationButton = registrationButton;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached, and LayoutInflater has no parent
    // from which to build layout params for the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root for bind to cast. The addView step
    // throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.forgot_password_link;
      AnwbButton forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.forgot_user_id_link;
      AnwbButton forgotUserIdLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserIdLink == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_user_id;
      TextInputLayout inputLayoutUserId = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUserId == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_user_id;
      EditText inputUserId = ViewBindings.findChildViewById(rootView, id);
      if (inputUserId == null) {
        break missingId;
      }

      id = R.id.login_button;
      AnwbButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // There is no lookup here: the root doubles as loginContainer, so id keeps its previous
      // value and this step never triggers the missing-view error. The cast throws
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout loginContainer = (LinearLayout) rootView;

      id = R.id.login_input_container;
      LinearLayout loginInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginInputContainer == null) {
        break missingId;
      }

      id = R.id.login_intro_text;
      AppCompatTextView loginIntroText = ViewBindings.findChildViewById(rootView, id);
      if (loginIntroText == null) {
        break missingId;
      }

      id = R.id.registration_button;
      AnwbButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Found as a plain View and handed to ToolbarBinding.bind, which runs only after every
      // earlier lookup has succeeded.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // loginContainer is passed twice, as the root argument and as the loginContainer field; both
      // are rootView.
      return new LoginViewBinding(loginContainer, errorText, forgotPasswordLink,
          forgotUserIdLink, inputLayoutPassword, inputLayoutUserId, inputPassword, inputUserId,
          loginButton, loginContainer, loginInputContainer, loginIntroText, registrationButton,
          binding_toolbarContainer);
    }
    // id holds the last lookup tried, e.g. login_button when that view is absent even though
    // error_text and both links were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
