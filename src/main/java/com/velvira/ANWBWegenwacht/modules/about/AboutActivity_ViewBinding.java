/*
 * Wires AboutActivity to its layout. The constructor fills the activity's toolbar and version
 * fields, and gives each of the nine buttons a click listener that calls the matching activity
 * method; unbind reverses all of it. ButterKnife.bind(activity) in the activity's onCreate locates
 * and builds this class, so the field and method names used here must stay in step with
 * AboutActivity's annotated members.
 */
package com.velvira.ANWBWegenwacht.modules.about;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * The button views are kept only so that unbind can detach their listeners later.
   */
  private View privacyPolicyButton;
  private View disclaimerButton;
  private View deafButton;
  private View feedbackButton;
  private View licencesButton;
  private View rateAppButton;
  private View faqButton;
  private View contactButton;
  private View personalDataButton;

  /**
   * Binds against the window's decor view, which contains the content set by setContentView.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws, with the given description in its message, when the id is
   * missing from the layout. A layout change that drops an id therefore fails at bind time rather
   * than on a click.
   */
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookups cast the found views to Toolbar and TextView and assign them directly into
    // the activity's fields. Those fields must therefore stay non-private and in the same package.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.about_page_footer_version_text, "field 'mVersionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacy_policy_button, "method 'onPrivacyButtonClicked'");
    privacyPolicyButton = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so rapid repeated taps
    // do not each fire the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.disclaimer_button, "method 'onDisclaimerButtonClicked'");
    disclaimerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisclaimerButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deaf_button, "method 'onDeafButtonClicked'");
    deafButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeafButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_button, "method 'onFeedbackButtonClicked'");
    feedbackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.licences_button, "method 'onLicencesButtonClicked'");
    licencesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicencesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_app_button, "method 'onRateButtonClicked'");
    rateAppButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_button, "method 'onFaqButtonClicked'");
    faqButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_button, "method 'onContactButtonClicked'");
    contactButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_settings_personal_data, "method 'onPersonalDataClick'");
    personalDataButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalDataClick();
      }
    });
  }

  /**
   * Each anonymous listener holds the activity as its target, so clearing the listeners keeps
   * views that outlive the activity from keeping it reachable.
   */
  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mVersionTextView = null;

    privacyPolicyButton.setOnClickListener(null);
    privacyPolicyButton = null;
    disclaimerButton.setOnClickListener(null);
    disclaimerButton = null;
    deafButton.setOnClickListener(null);
    deafButton = null;
    feedbackButton.setOnClickListener(null);
    feedbackButton = null;
    licencesButton.setOnClickListener(null);
    licencesButton = null;
    rateAppButton.setOnClickListener(null);
    rateAppButton = null;
    faqButton.setOnClickListener(null);
    faqButton = null;
    contactButton.setOnClickListener(null);
    contactButton = null;
    personalDataButton.setOnClickListener(null);
    personalDataButton = null;
  }
}
