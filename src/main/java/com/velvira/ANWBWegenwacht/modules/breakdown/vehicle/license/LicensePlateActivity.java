/*
 * Lets the user enter a license plate, skip the step or choose a foreign plate during a breakdown
 * report, and shows the brand and model and a list of vehicles. The activity acts as a passive
 * view. Lifecycle events, text edits and clicks go to LicensePlatePresenter, which answers through
 * the show and hide methods of the two view interfaces implemented here. onCreate binds the views
 * before it builds the presenter and sets up the edit text, because both steps use bound fields.
 * The list adapter exists only after showVehicleList, so updateVehicleInformation depends on that
 * call having come first.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.application.WWApplication;
import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl;
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle;
import com.velvira.ANWBWegenwacht.generic.utils.KeyboardUtil;
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownReportActivity;
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateConstants.LicensePlateTypes;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.list.LicenseListAdapter;
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.model.DefaultColorSchemaProvider;
import com.velvira.ANWBWegenwacht.modules.vehicle.licenseplate.GenericLicensePlateView;
import com.velvira.ANWBWegenwacht.portedfromshared.LicensePlateEditView;

import java.util.List;

import nl.cyrevel.ui.AnwbButton;

public class LicensePlateActivity extends BreakdownReportActivity
    implements GenericLicensePlateView, LicensePlateView {

  /**
   * Upper bound for the LengthFilter installed on the edit text. For example, a ninth typed
   * character is dropped.
   */
  private static final int MAX_LICENSE_PLATE_CHARACTERS = 8;
  @BindView(R.id.license_plate_edittext)
  LicensePlateEditView mLicensePlateEditText;
  @BindView(R.id.brand_model_view)
  AppCompatTextView mBrandModelView;
  @BindView(R.id.brand_model_progressbar)
  ProgressBar mBrandModelProgressbar;
  @BindView(R.id.skip_view_button)
  AnwbButton mLicensePlateSkipView;
  @BindView(R.id.continue_button_frame)
  View mContinueButtonFrame;
  @BindView(R.id.wrong_license_plate_message_view)
  TextView mErrorMessageView;
  @BindView(R.id.license_plate_error_border)
  FrameLayout mFrameLayout;
  @BindView(R.id.vehicle_list_holder)
  View mVehicleListHolder;
  @BindView(R.id.vehicle_list)
  RecyclerView mVehicleListView;
  @BindView(R.id.save_license_plate_checkbox)
  CheckBox mSaveLicensePlateCheckbox;
  @BindView(R.id.scrollbar)
  ScrollView mScrollView;
  LicensePlatePresenter mLicensePlatePresenter;
  /**
   * Used only by the vehicle list adapter. The presenter is given a separate LicensePlateUtil
   * instance in onCreate.
   */
  LicensePlateUtil mLicensePlateUtil;
  private LicenseListAdapter licenseListAdapter;

  /**
   * Creates a new adapter on every call, so a later showVehicleList replaces both the earlier list
   * and its adapter. The adapter also receives the presenter and the util.
   */
  private void setupVehicleList(List<Vehicle> vehicleList) {
    mVehicleListView.setLayoutManager(new LinearLayoutManager(this));
    licenseListAdapter = new LicenseListAdapter(vehicleList, mLicensePlatePresenter, mLicensePlateUtil);
    mVehicleListView.setAdapter(licenseListAdapter);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The util has to exist before showVehicleList builds the adapter, and creating it here
    // guarantees that.
    mLicensePlateUtil = new LicensePlateUtil();
    setContentView(R.layout.activity_license_plate);
    ButterKnife.bind(this);
    ScreenManager screenManager =
        new ScreenManager(WWApplication.applicationManager.getRepository());

    // The activity is passed twice, once for each view interface it implements. The repository is
    // the same one the ScreenManager was built from.
    mLicensePlatePresenter =
        new LicensePlatePresenter(this, this, new LicensePlateNavigator(this, screenManager),
            screenManager, new LicensePlateUtil(),
            WWApplication.applicationManager.getRepository(), LoggerImpl.INSTANCE);

    setupLicensePlateColors();
    setupEditTextTextFilters();
    mVehicleListView.setFocusable(false);
  }

  @Override protected void onDestroy() {
    // The presenter is told before super.onDestroy, while the bound views still exist.
    mLicensePlatePresenter.onDestroy();
    super.onDestroy();
  }

  @Override protected void onPause() {
    // As in onDestroy, the presenter runs before the superclass handles the pause.
    mLicensePlatePresenter.onPause();
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();

    // The save checkbox is made visible on every resume, before the presenter's onResume, so any
    // state the presenter sets is applied afterwards.
    mSaveLicensePlateCheckbox.setVisibility(View.VISIBLE);

    mLicensePlatePresenter.onResume();
  }

  public void setupLicensePlateColors() {
    // Styles the plate field with DefaultColorSchemaProvider and fixes its country to "NL". Both
    // are set once, at creation.
    mLicensePlateEditText.setColorSchemaProvider(new DefaultColorSchemaProvider(this));
    mLicensePlateEditText.setCountry("NL");
  }

  @Override public void showBrandModel(String brand) {
    mBrandModelView.setText(brand);
    mBrandModelView.setVisibility(View.VISIBLE);
  }

  @Override public void showVehicleList(List<Vehicle> vehicleList) {
    setupVehicleList(vehicleList);
    mVehicleListHolder.setVisibility(View.VISIBLE);
  }

  @Override public void updateVehicleInformation(Vehicle vehicle) {
    // Needs the adapter that showVehicleList created. notifyDataSetChanged then redraws every row,
    // not only the updated vehicle.
    licenseListAdapter.updateVehicle(vehicle);
    licenseListAdapter.notifyDataSetChanged();
  }

  private void setupEditTextTextFilters() {
    // The filters run in array order. AllCaps upper-cases the input and LengthFilter then caps it
    // at 8 characters, so typing "ab12cd" yields "AB12CD". setFilters replaces any filters the
    // view already had.
    mLicensePlateEditText.setFilters(new InputFilter[] {
        new InputFilter.AllCaps(), new InputFilter.LengthFilter(MAX_LICENSE_PLATE_CHARACTERS)
    });
  }

  @Override public String getScreenName() {
    return "license_plate";
  }

  @Override public void hideBrandModel() {
    mBrandModelView.setVisibility(View.GONE);
  }

  @Override public void hideBrandModelProgressbar() {
    mBrandModelProgressbar.setVisibility(View.GONE);
  }

  @Override public void hideContinueButton() {
    mContinueButtonFrame.setVisibility(View.GONE);
  }

  @Override public void hideInvalidMessage() {
    mErrorMessageView.setVisibility(View.GONE);
  }

  @Override public void hideKeyboard() {
    KeyboardUtil.hideKeyboard(this, mLicensePlateEditText);
  }

  @Override public void hideSkipButton() {
    mLicensePlateSkipView.setVisibility(View.GONE);
  }

  /**
   * AFTER_TEXT_CHANGED gives the presenter the whole text after each edit. This includes text set
   * by showLicensePlate and clearLicensePlate.
   */
  @OnTextChanged(value = R.id.license_plate_edittext, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void licensePlateTextChanged(CharSequence text) {
    mLicensePlatePresenter.licensePlateTextChanged(text);
  }

  @OnClick(R.id.save_license_plate_checkbox)
  public void onCheckboxClicked() {
    // A CheckBox toggles before its click listener runs, so isChecked already holds the new state.
    mLicensePlatePresenter.onSaveVehicleCheckboxChanged(mSaveLicensePlateCheckbox.isChecked());
  }

  @OnClick(R.id.continue_button)
  public void onContinueClicked() {
    // The type sent is always VALID_LICENSE_PLATE here. The plate text is read from the edit view
    // at the moment of the click.
    mLicensePlatePresenter
        .onContinueClicked(LicensePlateTypes.VALID_LICENSE_PLATE,
            mLicensePlateEditText.getText().toString());
  }

  @OnClick(R.id.foreign_license_plate)
  public void onForeignLicensePlateClicked() {
    // Sends only the FOREIGN_LICENSE_PLATE code, without any typed text.
    mLicensePlatePresenter.onForeignLicensePlateClicked(LicensePlateTypes.FOREIGN_LICENSE_PLATE);
  }

  @OnClick(R.id.skip_view_button)
  public void onSkipClicked() {
    // Sends only the NO_LICENSE_PLATE code.
    mLicensePlatePresenter.onSkipClicked(LicensePlateTypes.NO_LICENSE_PLATE);
  }

  @Override public void showBrandModelProgressbar() {
    mBrandModelProgressbar.setVisibility(View.VISIBLE);
  }

  @Override public void showContinueButton() {
    mContinueButtonFrame.setVisibility(View.VISIBLE);
  }

  @Override public void showCursorAtEnd() {
    // Moves the cursor after the last character. For example, after showLicensePlate("AB12CD") the
    // selection is 6.
    mLicensePlateEditText.setSelection(mLicensePlateEditText.length());
  }

  @Override public void showInvalidMessage() {
    mErrorMessageView.setVisibility(View.VISIBLE);
  }

  @Override public void showKeyboard() {
    KeyboardUtil.showKeyboard(this);
  }

  @Override public void showLicensePlate(String licensePlate) {
    // setText also goes through the input filters and fires the text watcher, so the presenter
    // gets the shown plate back through licensePlateTextChanged.
    mLicensePlateEditText.setText(licensePlate);
  }

  @Override public void showSkipButton() {
    mLicensePlateSkipView.setVisibility(View.VISIBLE);
  }

  @Override public void uncheckSaveToMyVehicles() {
    mSaveLicensePlateCheckbox.setChecked(false);
  }

  @Override
  public void checkSaveToMyVehicles() {
    mSaveLicensePlateCheckbox.setChecked(true);
  }

  @Override
  public void clearLicensePlate() {
    // Clearing also fires licensePlateTextChanged, this time with empty text.
    mLicensePlateEditText.setText("");
  }
}
