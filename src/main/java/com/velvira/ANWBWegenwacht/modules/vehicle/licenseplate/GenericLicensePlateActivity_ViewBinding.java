/*
 * Binds GenericLicensePlateActivity's five views by id onto its fields. It also attaches a
 * TextWatcher to the plate field that passes each edited Editable to licensePlateTextChanged. The
 * constructor throws if an id is missing or a view has the wrong type. unbind nulls the fields,
 * removes the watcher from the saved view, and works only once. The subclass binding calls it
 * after clearing its own fields.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle.licenseplate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvira.ANWBWegenwacht.R;
import com.velvira.ANWBWegenwacht.portedfromshared.LicensePlateEditView;

public class GenericLicensePlateActivity_ViewBinding implements Unbinder {
  private GenericLicensePlateActivity target;

  private View licensePlateView;

  private TextWatcher licensePlateTextWatcher;

  public GenericLicensePlateActivity_ViewBinding(GenericLicensePlateActivity target) {
    // Uses the decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GenericLicensePlateActivity_ViewBinding(final GenericLicensePlateActivity target,
      View source) {
    this.target = target;

    View view;
    // The raw view is also kept in licensePlateView, so unbind can remove the watcher after the
    // activity's field has been nulled.
    view = Utils.findRequiredView(source, R.id.license_plate_edittext, "field 'mLicensePlateEditText' and method 'licensePlateTextChanged'");
    target.mLicensePlateEditText = Utils.castView(view, R.id.license_plate_edittext, "field 'mLicensePlateEditText'", LicensePlateEditView.class);
    licensePlateView = view;
    // The watcher instance is kept so that unbind can remove exactly this listener. Only the
    // after-change callback does any work.
    licensePlateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // castParam hands the Editable on as a CharSequence. If the cast fails, it reports the
        // named callback and method.
        target.licensePlateTextChanged(Utils.castParam(editable, "afterTextChanged", 0, "licensePlateTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(licensePlateTextWatcher);
    target.mErrorMessageView = Utils.findRequiredViewAsType(source, R.id.wrong_license_plate_message_view, "field 'mErrorMessageView'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.license_plate_error_border, "field 'mFrameLayout'", FrameLayout.class);
    target.mBrandModelView = Utils.findRequiredViewAsType(source, R.id.brand_model_view, "field 'mBrandModelView'", AppCompatTextView.class);
    target.mBrandModelProgressbar = Utils.findRequiredViewAsType(source, R.id.brand_model_progressbar, "field 'mBrandModelProgressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GenericLicensePlateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any other step means a second unbind throws instead of touching
    // cleared state.
    this.target = null;

    target.mLicensePlateEditText = null;
    target.mErrorMessageView = null;
    target.mFrameLayout = null;
    target.mBrandModelView = null;
    target.mBrandModelProgressbar = null;

    ((TextView) licensePlateView).removeTextChangedListener(licensePlateTextWatcher);
    // The watcher is removed just above, before both references are dropped, so later edits no
    // longer reach the activity.
    licensePlateTextWatcher = null;
    licensePlateView = null;
  }
}
