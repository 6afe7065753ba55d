/*
 * Connects the views of the summary screen's inflated layout to typed final fields, so callers can
 * reach each view without doing their own lookups. One of the inflate overloads inflates the
 * layout and passes its root to bind. bind looks up the thirty-four required child views by
 * resource ID in a fixed order. It then either builds an instance holding all of them or throws
 * with the name of the first ID it could not find. Each instance is tied to the one view hierarchy
 * it was bound to, and its fields never change after construction.
 */
package com.velvira.ANWBWegenwacht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.portedfromshared.LicensePlateView;

import nl.cyrevel.ui.AnwbButton;
import nl.cyrevel.ui.AnwbToolbar;

/**
 * Final and with a private constructor, so instances only come from bind, either directly or
 * through one of the inflate overloads.
 */
public final class ActivitySummaryBinding implements ViewBinding {
  /**
   * Top of the inflated layout; kept private and handed out through getRoot, which the ViewBinding
   * interface requires.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView addressLabel;

  public final LinearLayout addressSection;

  public final AppCompatTextView brandModelLabel;

  public final AppCompatTextView brandModelValue;

  public final ConstraintLayout breakdownSection;

  public final AppCompatTextView breakdownSectionTitle;

  /**
   * Declared as the app's own license-plate view type, so the view at this ID in the layout must
   * be that class, or the assignment in bind fails with a ClassCastException.
   */
  public final LicensePlateView dutchLicensePlateValue;

  /**
   * The two Guideline fields and the Barrier are ConstraintLayout positioning helpers, yet they
   * are bound like any other view, so removing one from the layout makes bind throw.
   */
  public final Guideline guidelineBreakdownSection;

  public final Guideline guidelineMyDetailsSection;

  public final Barrier licensePlateBarrier;

  public final AppCompatTextView licensePlateLabel;

  public final AppCompatTextView locationDetailsLabel;

  public final AppCompatTextView locationDetailsValue;

  public final AppCompatTextView memberNumberLabel;

  public final AppCompatTextView membershipNumberValue;

  public final ConstraintLayout myDetailSection;

  public final AppCompatTextView myDetailsSectionTitle;

  public final AppCompatTextView otherLicensePlateValue;

  public final AppCompatTextView pageTitle;

  public final AppCompatTextView phoneNumberLabel;

  public final AppCompatTextView phoneNumberValue;

  public final AnwbButton sendSummaryFormButton;

  public final LinearLayout sendSummaryFormButtonContainer;

  public final AppCompatTextView sendSummaryFormButtonWarning;

  public final AppCompatTextView summaryAddressCountry;

  public final AppCompatTextView summaryAddressStreet;

  public final AppCompatTextView summaryAddressZipcodeCity;

  /**
   * Held as a plain View, so callers get only View-level operations, such as visibility, unless
   * they cast it.
   */
  public final View summaryLoadingOverlay;

  public final ScrollView summaryScrollView;

  public final AppCompatTextView symptomLabel;

  public final AppCompatTextView symptomValue;

  public final AnwbToolbar toolbar;

  public final AppCompatTextView vehicleTypeLabel;

  public final AppCompatTextView vehicleTypeValue;

  /**
   * Only called from bind after every lookup has succeeded, so none of these arguments is null.
   */
  private ActivitySummaryBinding(ConstraintLayout rootView,
      AppCompatTextView addressLabel, LinearLayout addressSection,
      AppCompatTextView brandModelLabel, AppCompatTextView brandModelValue,
      ConstraintLayout breakdownSection, AppCompatTextView breakdownSectionTitle,
      LicensePlateView dutchLicensePlateValue,
      Guideline guidelineBreakdownSection, Guideline guidelineMyDetailsSection,
      Barrier licensePlateBarrier, AppCompatTextView licensePlateLabel,
      AppCompatTextView locationDetailsLabel,
      AppCompatTextView locationDetailsValue, AppCompatTextView memberNumberLabel,
      AppCompatTextView membershipNumberValue, ConstraintLayout myDetailSection,
      AppCompatTextView myDetailsSectionTitle,
      AppCompatTextView otherLicensePlateValue, AppCompatTextView pageTitle,
      AppCompatTextView phoneNumberLabel, AppCompatTextView phoneNumberValue,
      AnwbButton sendSummaryFormButton,
      LinearLayout sendSummaryFormButtonContainer,
      AppCompatTextView sendSummaryFormButtonWarning,
      AppCompatTextView summaryAddressCountry,
      AppCompatTextView summaryAddressStreet,
      AppCompatTextView summaryAddressZipcodeCity,
      View summaryLoadingOverlay, ScrollView summaryScrollView,
      AppCompatTextView symptomLabel, AppCompatTextView symptomValue,
      AnwbToolbar toolbar, AppCompatTextView vehicleTypeLabel,
      AppCompatTextView vehicleTypeValue) {
    // Each field is assigned exactly once here; because all of them are final, leaving one out
    // would not compile.
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressSection = addressSection;
    this.brandModelLabel = brandModelLabel;
    this.brandModelValue = brandModelValue;
    this.breakdownSection = breakdownSection;
    this.breakdownSectionTitle = breakdownSectionTitle;
    this.dutchLicensePlateValue = dutchLicensePlateValue;
    this.guidelineBreakdownSection = guidelineBreakdownSection;
    this.guidelineMyDetailsSection = guidelineMyDetailsSection;
    this.licensePlateBarrier = licensePlateBarrier;
    this.licensePlateLabel = licensePlateLabel;
    this.locationDetailsLabel = locationDetailsLabel;
    this.locationDetailsValue = locationDetailsValue;
    this.memberNumberLabel = memberNumberLabel;
    this.membershipNumberValue = membershipNumberValue;
    this.myDetailSection = myDetailSection;
    this.myDetailsSectionTitle = myDetailsSectionTitle;
    this.otherLicensePlateValue = otherLicensePlateValue;
    this.pageTitle = pageTitle;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberValue = phoneNumberValue;
    this.sendSummaryFormButton = sendSummaryFormButton;
    this.sendSummaryFormButtonContainer = sendSummaryFormButtonContainer;
    this.sendSummaryFormButtonWarning = sendSummaryFormButtonWarning;
    this.summaryAddressCountry = summaryAddressCountry;
    this.summaryAddressStreet = summaryAddressStreet;
    this.summaryAddressZipcodeCity = summaryAddressZipcodeCity;
    this.summaryLoadingOverlay = summaryLoadingOverlay;
    this.summaryScrollView = summaryScrollView;
    this.symptomLabel = symptomLabel;
    this.symptomValue = symptomValue;
    this.toolbar = toolbar;
    this.vehicleTypeLabel = vehicleTypeLabel;
    this.vehicleTypeValue = vehicleTypeValue;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the top of the bound
   * hierarchy.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  public static ActivitySummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  public static ActivitySummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false: the inflater uses the parent only to build the root's
    // layout params, and attaching is done separately below so that the inflated root, not the
    // parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout; the cast at the end throws a ClassCastException
   * otherwise, but only after all thirty-four lookups have passed.
   */
  public static ActivitySummaryBinding bind(View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Labelled block used as an early exit: each failed lookup breaks out to the shared error path
    // after the block, and the only normal way out is the return inside.
    missingId: {
      id = R.id.address_label;
      // findChildViewById searches beneath rootView and returns null when no view has this ID; its
      // generic result is cast to the declared type on assignment.
      AppCompatTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        // Breaking skips all remaining lookups, so only the first missing ID is reported even when
        // several are absent.
        break missingId;
      }

      id = R.id.address_section;
      LinearLayout addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }

      id = R.id.brand_model_label;
      AppCompatTextView brandModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandModelLabel == null) {
        break missingId;
      }

      id = R.id.brand_model_value;
      AppCompatTextView brandModelValue = ViewBindings.findChildViewById(rootView, id);
      if (brandModelValue == null) {
        break missingId;
      }

      id = R.id.breakdown_section;
      ConstraintLayout breakdownSection = ViewBindings.findChildViewById(rootView, id);
      if (breakdownSection == null) {
        break missingId;
      }

      id = R.id.breakdown_section_title;
      AppCompatTextView breakdownSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (breakdownSectionTitle == null) {
        break missingId;
      }

      id = R.id.dutch_license_plate_value;
      LicensePlateView dutchLicensePlateValue = ViewBindings.findChildViewById(rootView, id);
      if (dutchLicensePlateValue == null) {
        break missingId;
      }

      id = R.id.guideline_breakdown_section;
      Guideline guidelineBreakdownSection = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBreakdownSection == null) {
        break missingId;
      }

      id = R.id.guideline_my_details_section;
      Guideline guidelineMyDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMyDetailsSection == null) {
        break missingId;
      }

      id = R.id.license_plate_barrier;
      Barrier licensePlateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateBarrier == null) {
        break missingId;
      }

      id = R.id.license_plate_label;
      AppCompatTextView licensePlateLabel = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateLabel == null) {
        break missingId;
      }

      id = R.id.location_details_label;
      AppCompatTextView locationDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsLabel == null) {
        break missingId;
      }

      id = R.id.location_details_value;
      AppCompatTextView locationDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsValue == null) {
        break missingId;
      }

      id = R.id.member_number_label;
      AppCompatTextView memberNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberNumberLabel == null) {
        break missingId;
      }

      id = R.id.membership_number_value;
      AppCompatTextView membershipNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (membershipNumberValue == null) {
        break missingId;
      }

      id = R.id.my_detail_section;
      ConstraintLayout myDetailSection = ViewBindings.findChildViewById(rootView, id);
      if (myDetailSection == null) {
        break missingId;
      }

      id = R.id.my_details_section_title;
      AppCompatTextView myDetailsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (myDetailsSectionTitle == null) {
        break missingId;
      }

      id = R.id.other_license_plate_value;
      AppCompatTextView otherLicensePlateValue = ViewBindings.findChildViewById(rootView, id);
      if (otherLicensePlateValue == null) {
        break missingId;
      }

      id = R.id.page_title;
      AppCompatTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      AppCompatTextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phone_number_value;
      AppCompatTextView phoneNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberValue == null) {
        break missingId;
      }

      id = R.id.send_summary_form_button;
      AnwbButton sendSummaryFormButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSummaryFormButton == null) {
        break missingId;
      }

      id = R.id.send_summary_form_button_container;
      LinearLayout sendSummaryFormButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendSummaryFormButtonContainer == null) {
        break missingId;
      }

      id = R.id.send_summary_form_button_warning;
      AppCompatTextView sendSummaryFormButtonWarning = ViewBindings.findChildViewById(rootView, id);
      if (sendSummaryFormButtonWarning == null) {
        break missingId;
      }

      id = R.id.summary_address_country;
      AppCompatTextView summaryAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (summaryAddressCountry == null) {
        break missingId;
      }

      id = R.id.summary_address_street;
      AppCompatTextView summaryAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (summaryAddressStreet == null) {
        break missingId;
      }

      id = R.id.summary_address_zipcode_city;
      AppCompatTextView summaryAddressZipcodeCity = ViewBindings.findChildViewById(rootView, id);
      if (summaryAddressZipcodeCity == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class at this ID satisfies the binding.
      id = R.id.summary_loading_overlay;
      View summaryLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (summaryLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.summary_scroll_view;
      ScrollView summaryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (summaryScrollView == null) {
        break missingId;
      }

      id = R.id.symptom_label;
      AppCompatTextView symptomLabel = ViewBindings.findChildViewById(rootView, id);
      if (symptomLabel == null) {
        break missingId;
      }

      id = R.id.symptom_value;
      AppCompatTextView symptomValue = ViewBindings.findChildViewById(rootView, id);
      if (symptomValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnwbToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicle_type_label;
      AppCompatTextView vehicleTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_type_value;
      AppCompatTextView vehicleTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeValue == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the arguments follow the constructor's
      // parameter order, which is alphabetical by field name, so any change here must match the
      // constructor.
      return new ActivitySummaryBinding((ConstraintLayout) rootView, addressLabel, addressSection,
          brandModelLabel, brandModelValue, breakdownSection, breakdownSectionTitle,
          dutchLicensePlateValue, guidelineBreakdownSection, guidelineMyDetailsSection,
          licensePlateBarrier, licensePlateLabel, locationDetailsLabel, locationDetailsValue,
          memberNumberLabel, membershipNumberValue, myDetailSection, myDetailsSectionTitle,
          otherLicensePlateValue, pageTitle, phoneNumberLabel, phoneNumberValue,
          sendSummaryFormButton, sendSummaryFormButtonContainer, sendSummaryFormButtonWarning,
          summaryAddressCountry, summaryAddressStreet, summaryAddressZipcodeCity,
          summaryLoadingOverlay, summaryScrollView, symptomLabel, symptomValue, toolbar,
          vehicleTypeLabel, vehicleTypeValue);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable name such as id/address_section instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if the layout lacks address_section, the first lookup succeeds and the second
    // returns null. id still holds R.id.address_section at that point, so the NullPointerException
    // message ends with id/address_section.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
