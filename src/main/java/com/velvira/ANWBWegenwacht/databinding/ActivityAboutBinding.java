/*
 * Binds the activity_about layout to typed fields. Both inflate overloads end in bind, so bind is
 * the one place where views are looked up and checked. bind finds nineteen child views by id under
 * the root, in a fixed order, and passes them to a private constructor that stores them in public
 * final fields. The root must be a LinearLayout, and every id must resolve to a view of the
 * declared class. The first id that cannot be found stops binding with a NullPointerException
 * naming that id, and no partial binding is returned.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;

import nl.cyrevel.ui.AnwbToolbar;

/**
 * A class used to access the layout resource activity_about
 * safely.
 *
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Holds the inflated root. It is private and is reached only through getRoot, which returns it
     * typed as LinearLayout rather than as a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The constructor sets each public field once from a view found under rootView, and none is
     * reassigned. Because bind rejects any id it cannot find, no field is null on a constructed
     * binding.
     */
    @NonNull
    public final AppCompatTextView aboutPageAboutHeader;

    @NonNull
    public final LinearLayout aboutPageAboutSection;

    @NonNull
    public final LinearLayout aboutPageContactSection;

    @NonNull
    public final AppCompatTextView aboutPageFooterVersionText;

    @NonNull
    public final AppCompatTextView aboutPageSatisfiedHeader;

    @NonNull
    public final LinearLayout aboutPageSatisfiedSection;

    @NonNull
    public final AppCompatTextView aboutPageServiceContactHeader;

    @NonNull
    public final LinearLayout aboutPageSettingsSection;

    @NonNull
    public final AppCompatTextView aboutSettingsHeader;

    @NonNull
    public final AppCompatTextView aboutSettingsPersonalData;

    /**
     * The buttons are declared as AppCompatTextView, so the layout must use that class or a
     * subclass for each of these ids. Otherwise the typed assignment in bind fails with a
     * ClassCastException before the null check is reached.
     */
    @NonNull
    public final AppCompatTextView contactButton;

    @NonNull
    public final AppCompatTextView deafButton;

    @NonNull
    public final AppCompatTextView disclaimerButton;

    @NonNull
    public final AppCompatTextView faqButton;

    @NonNull
    public final AppCompatTextView feedbackButton;

    @NonNull
    public final AppCompatTextView licencesButton;

    @NonNull
    public final AppCompatTextView privacyPolicyButton;

    @NonNull
    public final AppCompatTextView rateAppButton;

    /**
     * Typed as AnwbToolbar, so the view under R.id.toolbar must be that class or a subclass for
     * bind to succeed.
     */
    @NonNull
    public final AnwbToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the argument order in bind's return statement. Many
     * parameters share a type, so swapping two of them would still compile but would put the wrong
     * views in the fields.
     */
    private ActivityAboutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView aboutPageAboutHeader,
            @NonNull LinearLayout aboutPageAboutSection,
            @NonNull LinearLayout aboutPageContactSection,
            @NonNull AppCompatTextView aboutPageFooterVersionText,
            @NonNull AppCompatTextView aboutPageSatisfiedHeader,
            @NonNull LinearLayout aboutPageSatisfiedSection,
            @NonNull AppCompatTextView aboutPageServiceContactHeader,
            @NonNull LinearLayout aboutPageSettingsSection,
            @NonNull AppCompatTextView aboutSettingsHeader,
            @NonNull AppCompatTextView aboutSettingsPersonalData,
            @NonNull AppCompatTextView contactButton, @NonNull AppCompatTextView deafButton,
            @NonNull AppCompatTextView disclaimerButton, @NonNull AppCompatTextView faqButton,
            @NonNull AppCompatTextView feedbackButton, @NonNull AppCompatTextView licencesButton,
            @NonNull AppCompatTextView privacyPolicyButton,
            @NonNull AppCompatTextView rateAppButton, @NonNull AnwbToolbar toolbar) {
        this.rootView = rootView;
        this.aboutPageAboutHeader = aboutPageAboutHeader;
        this.aboutPageAboutSection = aboutPageAboutSection;
        this.aboutPageContactSection = aboutPageContactSection;
        this.aboutPageFooterVersionText = aboutPageFooterVersionText;
        this.aboutPageSatisfiedHeader = aboutPageSatisfiedHeader;
        this.aboutPageSatisfiedSection = aboutPageSatisfiedSection;
        this.aboutPageServiceContactHeader = aboutPageServiceContactHeader;
        this.aboutPageSettingsSection = aboutPageSettingsSection;
        this.aboutSettingsHeader = aboutSettingsHeader;
        this.aboutSettingsPersonalData = aboutSettingsPersonalData;
        this.contactButton = contactButton;
        this.deafButton = deafButton;
        this.disclaimerButton = disclaimerButton;
        this.faqButton = faqButton;
        this.feedbackButton = feedbackButton;
        this.licencesButton = licencesButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.rateAppButton = rateAppButton;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same LinearLayout that bind received. Passing it to an activity's setContentView
     * therefore shows the layout whose children these fields point to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflated root gets no layout parameters from a parent and is not
     * attached anywhere. The caller decides where getRoot() goes.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when attachToParent is true. Here
        // the parent only supplies layout parameters, and the addView call below does the
        // attaching. Passing attachToParent true with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach step. If a child is missing, bind throws, but root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup uses break missingId to skip the return and jump to the code after the
        // block, and id still holds the id that failed. When several views are missing, the one
        // checked first is reported. For example, if faq_button and toolbar are both absent, the
        // message names faq_button, because the toolbar lookup is never reached.
        missingId: {
            id = R.id.about_page_about_header;
            // findChildViewById returns null when nothing under rootView has this id. Its generic
            // result is cast to the declared type at this assignment, so a view of another class
            // throws a ClassCastException here instead of reaching the null check.
            AppCompatTextView aboutPageAboutHeader = ViewBindings.findChildViewById(rootView, id);
            if (aboutPageAboutHeader == null) {
                break missingId;
            }

            id = R.id.about_page_about_section;
            LinearLayout aboutPageAboutSection = ViewBindings.findChildViewById(rootView, id);
            if (aboutPageAboutSection == null) {
                break missingId;
            }

            id = R.id.about_page_contact_section;
            LinearLayout aboutPageContactSection = ViewBindings.findChildViewById(rootView, id);
            if (aboutPageContactSection == null) {
                break missingId;
            }

            id = R.id.about_page_footer_version_text;
            AppCompatTextView aboutPageFooterVersionText = ViewBindings.findChildViewById(rootView, id);
            if (aboutPageFooterVersionText == null) {
                break missingId;
            }

            id = R.id.about_page_satisfied_header;
            AppCompatTextView aboutPageSatisfiedHeader = ViewBindings.findChildViewById(rootView, id);
            if (aboutPageSatisfiedHeader == null) {
                break missingId;
            }

            id = R.id.about_page_satisfied_section;
            LinearLayout aboutPageSatisfiedSection = ViewBindings.findChildViewById(rootView, id);
            if (aboutPageSatisfiedSection == null) {
                break missingId;
            }

            id = R.id.about_page_service_contact_header;
            AppCompatTextView aboutPageServiceContactHeader = ViewBindings.findChildViewById(rootView, id);
            if (aboutPageServiceContactHeader == null) {
                break missingId;
            }

            id = R.id.about_page_settings_section;
            LinearLayout aboutPageSettingsSection = ViewBindings.findChildViewById(rootView, id);
            if (aboutPageSettingsSection == null) {
                break missingId;
            }

            id = R.id.about_settings_header;
            AppCompatTextView aboutSettingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (aboutSettingsHeader == null) {
                break missingId;
            }

            id = R.id.about_settings_personal_data;
            AppCompatTextView aboutSettingsPersonalData = ViewBindings.findChildViewById(rootView, id);
            if (aboutSettingsPersonalData == null) {
                break missingId;
            }

            id = R.id.contact_button;
            AppCompatTextView contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }

            id = R.id.deaf_button;
            AppCompatTextView deafButton = ViewBindings.findChildViewById(rootView, id);
            if (deafButton == null) {
                break missingId;
            }

            id = R.id.disclaimer_button;
            AppCompatTextView disclaimerButton = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerButton == null) {
                break missingId;
            }

            id = R.id.faq_button;
            AppCompatTextView faqButton = ViewBindings.findChildViewById(rootView, id);
            if (faqButton == null) {
                break missingId;
            }

            id = R.id.feedback_button;
            AppCompatTextView feedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackButton == null) {
                break missingId;
            }

            id = R.id.licences_button;
            AppCompatTextView licencesButton = ViewBindings.findChildViewById(rootView, id);
            if (licencesButton == null) {
                break missingId;
            }

            id = R.id.privacy_policy_button;
            AppCompatTextView privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyButton == null) {
                break missingId;
            }

            id = R.id.rate_app_button;
            AppCompatTextView rateAppButton = ViewBindings.findChildViewById(rootView, id);
            if (rateAppButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed. The cast of rootView to LinearLayout
            // happens last, so a root of another type fails with a ClassCastException only after
            // every child was found.
            return new ActivityAboutBinding((LinearLayout) rootView, aboutPageAboutHeader,
                    aboutPageAboutSection, aboutPageContactSection, aboutPageFooterVersionText,
                    aboutPageSatisfiedHeader, aboutPageSatisfiedSection,
                    aboutPageServiceContactHeader, aboutPageSettingsSection, aboutSettingsHeader,
                    aboutSettingsPersonalData, contactButton, deafButton, disclaimerButton,
                    faqButton, feedbackButton, licencesButton, privacyPolicyButton, rateAppButton,
                    toolbar);
        }
        // Reached only through a break, so id is the id whose lookup failed. getResourceName
        // throws Resources.NotFoundException for an id with no resource entry, and that exception
        // would replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        // Produces a message such as "Missing required view with ID:
        // com.velvira.ANWBWegenwacht:id/faq_button".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
