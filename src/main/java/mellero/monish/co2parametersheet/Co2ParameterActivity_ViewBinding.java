/*
 * Connects a Co2ParameterActivity to its layout: each required view is found by id, cast to the
 * field's type and assigned to the matching field on the activity, and unbind releases those
 * references again. The single-argument constructor searches the activity window's decor view, so
 * the activity's content view must already be set when it runs. Any missing or mistyped view makes
 * ButterKnife throw an IllegalStateException naming the field, using the description string passed
 * with each lookup. After unbind every bound field is null, and a second unbind throws.
 */
package mellero.monish.co2parametersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Co2ParameterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; unbind sets it to null, which is how
   * a repeated unbind is detected.
   */
  private Co2ParameterActivity target;

  @UiThread
  public Co2ParameterActivity_ViewBinding(Co2ParameterActivity target) {
    // The decor view is the root of the whole activity window, so every view inflated into the
    // window is reachable from it, whatever layout it sits in.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and each is required; if one fails, the exception aborts the constructor
   * and fields assigned before it stay set on the target.
   */
  @UiThread
  public Co2ParameterActivity_ViewBinding(Co2ParameterActivity target, View source) {
    this.target = target;

    // The header stub is bound as a ViewStub; once BaseActivity.setHeader inflates it, the stub
    // leaves the hierarchy, so this field then refers to a detached stub rather than the header.
    target.vsHeader = Utils.findRequiredViewAsType(source, R.id.vsHeader, "field 'vsHeader'", ViewStub.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.svMainCreateBatch = Utils.findRequiredViewAsType(source, R.id.svMainCreateBatch, "field 'svMainCreateBatch'", ScrollView.class);
    // Each of the date and time rows binds a label TextView, a display TextView and an ImageView
    // as three separate fields.
    target.txtSelectDate = Utils.findRequiredViewAsType(source, R.id.txt_SelectDate, "field 'txtSelectDate'", TextView.class);
    target.txtDisplayDate = Utils.findRequiredViewAsType(source, R.id.txt_DisplayDate, "field 'txtDisplayDate'", TextView.class);
    target.imgSelectDate = Utils.findRequiredViewAsType(source, R.id.img_SelectDate, "field 'imgSelectDate'", ImageView.class);
    target.txtSelectTime = Utils.findRequiredViewAsType(source, R.id.txt_Select_Time, "field 'txtSelectTime'", TextView.class);
    target.txtDisplayTime = Utils.findRequiredViewAsType(source, R.id.txt_Display_Time, "field 'txtDisplayTime'", TextView.class);
    target.imgSelectTime = Utils.findRequiredViewAsType(source, R.id.img_SelectTime, "field 'imgSelectTime'", ImageView.class);
    target.txtLblLocation = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Location, "field 'txtLblLocation'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_Location, "field 'txtLocation'", TextView.class);
    target.txtLblStage = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Stage, "field 'txtLblStage'", TextView.class);
    target.txtStage = Utils.findRequiredViewAsType(source, R.id.txt_Stage, "field 'txtStage'", TextView.class);
    target.txtLblGun = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Gun, "field 'txtLblGun'", TextView.class);
    // Field names such as TxtGun and TxtSpot differ in case from neighbouring fields but must
    // match the activity's declarations exactly, since the assignments reference them directly.
    target.TxtGun = Utils.findRequiredViewAsType(source, R.id.Txt_Gun, "field 'TxtGun'", TextView.class);
    target.txtLblSpot = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Spot, "field 'txtLblSpot'", TextView.class);
    target.TxtSpot = Utils.findRequiredViewAsType(source, R.id.Txt_Spot, "field 'TxtSpot'", TextView.class);
    target.txtLblSetCurrent = Utils.findRequiredViewAsType(source, R.id.txt_lbl_SetCurrent, "field 'txtLblSetCurrent'", TextView.class);
    target.txtSetCurrent = Utils.findRequiredViewAsType(source, R.id.txt_SetCurrent, "field 'txtSetCurrent'", TextView.class);
    target.txtLblTotalCurr = Utils.findRequiredViewAsType(source, R.id.txt_lbl_TotalCurr, "field 'txtLblTotalCurr'", TextView.class);
    target.txtTotalCurr = Utils.findRequiredViewAsType(source, R.id.txt_TotalCurr, "field 'txtTotalCurr'", TextView.class);
    target.txtLblObservedCurrent = Utils.findRequiredViewAsType(source, R.id.txt_lbl_ObservedCurrent, "field 'txtLblObservedCurrent'", TextView.class);
    // The fields bound as EditText are observed current, observed weld time cycle, observed KGF,
    // firing and additional remark; all other value fields are TextView.
    target.EditObservedCurrent = Utils.findRequiredViewAsType(source, R.id.Edit_ObservedCurrent, "field 'EditObservedCurrent'", EditText.class);
    target.txtLblWeldCycle = Utils.findRequiredViewAsType(source, R.id.txt_lbl_WeldCycle, "field 'txtLblWeldCycle'", TextView.class);
    target.txtWeldCycle = Utils.findRequiredViewAsType(source, R.id.txt_WeldCycle, "field 'txtWeldCycle'", TextView.class);
    target.txtLblObservedWeldTimeCycle = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Observed_Weld_Time_Cycle, "field 'txtLblObservedWeldTimeCycle'", TextView.class);
    target.EditObservedWeldTimeCycle = Utils.findRequiredViewAsType(source, R.id.Edit_Observed_Weld_Time_Cycle, "field 'EditObservedWeldTimeCycle'", EditText.class);
    target.txtLblKGF = Utils.findRequiredViewAsType(source, R.id.txt_lbl_KGF, "field 'txtLblKGF'", TextView.class);
    target.txtKGF = Utils.findRequiredViewAsType(source, R.id.txt_KGF, "field 'txtKGF'", TextView.class);
    target.txtLblTotalKGF = Utils.findRequiredViewAsType(source, R.id.txt_lbl_TotalKGF, "field 'txtLblTotalKGF'", TextView.class);
    target.txtTotalKGF = Utils.findRequiredViewAsType(source, R.id.txt_TotalKGF, "field 'txtTotalKGF'", TextView.class);
    target.txtLblObservedKGF = Utils.findRequiredViewAsType(source, R.id.txt_lbl_ObservedKGF, "field 'txtLblObservedKGF'", TextView.class);
    target.EditObservedKGF = Utils.findRequiredViewAsType(source, R.id.Edit_ObservedKGF, "field 'EditObservedKGF'", EditText.class);
    target.txtLblFiring = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Firing, "field 'txtLblFiring'", TextView.class);
    target.EditFiring = Utils.findRequiredViewAsType(source, R.id.Edit_Firing, "field 'EditFiring'", EditText.class);
    target.txtLblAdditionalRemark = Utils.findRequiredViewAsType(source, R.id.txt_lbl_additional_remark, "field 'txtLblAdditionalRemark'", TextView.class);
    target.EditAdditonalRemark = Utils.findRequiredViewAsType(source, R.id.Edit_AdditonalRemark, "field 'EditAdditonalRemark'", EditText.class);
    target.txtLblSignature = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Signature, "field 'txtLblSignature'", TextView.class);
    target.btnSignature = Utils.findRequiredViewAsType(source, R.id.btn_Signature, "field 'btnSignature'", Button.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_Submit, "field 'btnSubmit'", Button.class);
    target.txt_lbl_Co2_Fan = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Co2_Fan, "field 'txt_lbl_Co2_Fan'", TextView.class);
    // The last three bindings are design-library and appcompat widget types, so the layout must
    // use those classes or subclasses of them, or the type check fails.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  /**
   * Marked CallSuper, so a subclass overriding unbind must call this version for the fields to be
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Co2ParameterActivity target = this.target;
    // Reading target into a local before clearing the field lets the method both detect a repeat
    // call and still null out the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the views, so code touching these
    // fields after unbind gets a NullPointerException rather than a stale view.
    target.vsHeader = null;
    target.linearLayout = null;
    target.svMainCreateBatch = null;
    target.txtSelectDate = null;
    target.txtDisplayDate = null;
    target.imgSelectDate = null;
    target.txtSelectTime = null;
    target.txtDisplayTime = null;
    target.imgSelectTime = null;
    target.txtLblLocation = null;
    target.txtLocation = null;
    target.txtLblStage = null;
    target.txtStage = null;
    target.txtLblGun = null;
    target.TxtGun = null;
    target.txtLblSpot = null;
    target.TxtSpot = null;
    target.txtLblSetCurrent = null;
    target.txtSetCurrent = null;
    target.txtLblTotalCurr = null;
    target.txtTotalCurr = null;
    target.txtLblObservedCurrent = null;
    target.EditObservedCurrent = null;
    target.txtLblWeldCycle = null;
    target.txtWeldCycle = null;
    target.txtLblObservedWeldTimeCycle = null;
    target.EditObservedWeldTimeCycle = null;
    target.txtLblKGF = null;
    target.txtKGF = null;
    target.txtLblTotalKGF = null;
    target.txtTotalKGF = null;
    target.txtLblObservedKGF = null;
    target.EditObservedKGF = null;
    target.txtLblFiring = null;
    target.EditFiring = null;
    target.txtLblAdditionalRemark = null;
    target.EditAdditonalRemark = null;
    target.txtLblSignature = null;
    target.btnSignature = null;
    // Every field bound in the constructor has a matching null assignment here, so adding a
    // binding needs a line in both places.
    target.textView3 = null;
    target.btnSubmit = null;
    target.txt_lbl_Co2_Fan = null;
    target.fab = null;
    target.toolbar = null;
    target.mCoordinatorLayout = null;
  }
}
