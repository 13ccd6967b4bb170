/*
 * Resolves data-binding objects for this module's layouts in both directions. A static table turns
 * an R.layout id into a private code from 1 to 16. getDataBinder switches on that code, checks the
 * root view's tag and builds the matching binding class. getLayoutId goes the other way, from a
 * tag string back to the R.layout id through InnerLayoutIdLookup. convertBrIdToString turns a
 * bindable id into its name through InnerBrLookup, and collectDependencies names the one further
 * mapper this one relies on. All tables are static, filled once during class initialization and
 * only read afterwards.
 */
package com.evvato.sla;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.databinding.ActivityAuthenticatorBindingImpl;
import com.evvato.sla.databinding.ActivityCivilIdCameraCaptureBindingImpl;
import com.evvato.sla.databinding.ActivityCivilIdDetailsBindingImpl;
import com.evvato.sla.databinding.ActivityCivilIdSelectOptionBindingImpl;
import com.evvato.sla.databinding.ActivityCivilIdUploadSubmitBindingImpl;
import com.evvato.sla.databinding.ActivityCivilIdUploadedSuccessfullySubmitBindingImpl;
import com.evvato.sla.databinding.ActivityEnterCivilIdBindingImpl;
import com.evvato.sla.databinding.ActivityGenerateOfflineOtpBindingImpl;
import com.evvato.sla.databinding.ActivityGenerateOnlineOtpBindingImpl;
import com.evvato.sla.databinding.FileManagerDialogBindingImpl;
import com.evvato.sla.databinding.FlashBarBottomSheetBindingImpl;
import com.evvato.sla.databinding.LayoutToolbarBindingImpl;
import com.evvato.sla.databinding.LoadingAlertDialogBindingImpl;
import com.evvato.sla.databinding.LoadingLoaderDialogBindingImpl;
import com.evvato.sla.databinding.RowSingleSpinnerDialogBindingImpl;
import com.evvato.sla.databinding.SpinnerDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout codes run from 1 to 16, with no repeats and never 0, because 0 is what the
   * SparseIntArray lookup returns for an unregistered layout id. A new layout needs an unused
   * positive code here, a put call below and a case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATOR = 1;

  private static final int LAYOUT_ACTIVITYCIVILIDCAMERACAPTURE = 2;

  private static final int LAYOUT_ACTIVITYCIVILIDDETAILS = 3;

  private static final int LAYOUT_ACTIVITYCIVILIDSELECTOPTION = 4;

  private static final int LAYOUT_ACTIVITYCIVILIDUPLOADEDSUCCESSFULLYSUBMIT = 6;

  /**
   * Code 5 is declared after code 6 here, but only the values matter, since the static block and
   * the switch refer to these constants by name.
   */
  private static final int LAYOUT_ACTIVITYCIVILIDUPLOADSUBMIT = 5;

  private static final int LAYOUT_ACTIVITYENTERCIVILID = 7;

  private static final int LAYOUT_ACTIVITYGENERATEOFFLINEOTP = 8;

  private static final int LAYOUT_ACTIVITYGENERATEONLINEOTP = 9;

  private static final int LAYOUT_FILEMANAGERDIALOG = 10;

  private static final int LAYOUT_FLASHBARBOTTOMSHEET = 11;

  private static final int LAYOUT_LAYOUTTOOLBAR = 12;

  private static final int LAYOUT_LOADINGALERTDIALOG = 13;

  private static final int LAYOUT_LOADINGLOADERDIALOG = 14;

  private static final int LAYOUT_ROWSINGLESPINNERDIALOG = 15;

  private static final int LAYOUT_SPINNERDIALOGLAYOUT = 16;

  /**
   * Maps each R.layout id to its private code. The capacity of 16 equals the number of put calls
   * below, so the array need not grow during initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authenticator, LAYOUT_ACTIVITYAUTHENTICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_civil_id_camera_capture, LAYOUT_ACTIVITYCIVILIDCAMERACAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_civil_id_details, LAYOUT_ACTIVITYCIVILIDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_civil_id_select_option, LAYOUT_ACTIVITYCIVILIDSELECTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_civil_id_upload_submit, LAYOUT_ACTIVITYCIVILIDUPLOADSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_civil_id_uploaded_successfully_submit, LAYOUT_ACTIVITYCIVILIDUPLOADEDSUCCESSFULLYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_civil_id, LAYOUT_ACTIVITYENTERCIVILID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_offline_otp, LAYOUT_ACTIVITYGENERATEOFFLINEOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_online_otp, LAYOUT_ACTIVITYGENERATEONLINEOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_manager_dialog, LAYOUT_FILEMANAGERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flash_bar_bottom_sheet, LAYOUT_FLASHBARBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_alert_dialog, LAYOUT_LOADINGALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_loader_dialog, LAYOUT_LOADINGLOADERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_single_spinner_dialog, LAYOUT_ROWSINGLESPINNERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_dialog_layout, LAYOUT_SPINNERDIALOGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, so this lookup never throws, and the check below
    // sends unknown layouts straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only layouts known to this mapper need a tag. A null tag raises a RuntimeException before
      // any tag comparison, so an untagged root view never reaches the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one exact tag string, "layout/<layout name>_0", and these are the
      // same strings InnerLayoutIdLookup uses as keys. For example, R.layout.layout_toolbar
      // resolves to code 12, and a root tagged "layout/layout_toolbar_0" gets a new
      // LayoutToolbarBindingImpl. Any other tag for that layout, such as
      // "layout/layout_toolbar_1", throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHENTICATOR: {
          if ("layout/activity_authenticator_0".equals(tag)) {
            return new ActivityAuthenticatorBindingImpl(component, view);
          }
          // A mismatched tag throws instead of returning null, and the message includes the tag
          // that was received.
          throw new IllegalArgumentException("The tag for activity_authenticator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIVILIDCAMERACAPTURE: {
          if ("layout/activity_civil_id_camera_capture_0".equals(tag)) {
            return new ActivityCivilIdCameraCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_civil_id_camera_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIVILIDDETAILS: {
          if ("layout/activity_civil_id_details_0".equals(tag)) {
            return new ActivityCivilIdDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_civil_id_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIVILIDSELECTOPTION: {
          if ("layout/activity_civil_id_select_option_0".equals(tag)) {
            return new ActivityCivilIdSelectOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_civil_id_select_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIVILIDUPLOADSUBMIT: {
          if ("layout/activity_civil_id_upload_submit_0".equals(tag)) {
            return new ActivityCivilIdUploadSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_civil_id_upload_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIVILIDUPLOADEDSUCCESSFULLYSUBMIT: {
          if ("layout/activity_civil_id_uploaded_successfully_submit_0".equals(tag)) {
            return new ActivityCivilIdUploadedSuccessfullySubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_civil_id_uploaded_successfully_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERCIVILID: {
          if ("layout/activity_enter_civil_id_0".equals(tag)) {
            return new ActivityEnterCivilIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_civil_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEOFFLINEOTP: {
          if ("layout/activity_generate_offline_otp_0".equals(tag)) {
            return new ActivityGenerateOfflineOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_offline_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEONLINEOTP: {
          if ("layout/activity_generate_online_otp_0".equals(tag)) {
            return new ActivityGenerateOnlineOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_online_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEMANAGERDIALOG: {
          if ("layout/file_manager_dialog_0".equals(tag)) {
            return new FileManagerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_manager_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FLASHBARBOTTOMSHEET: {
          if ("layout/flash_bar_bottom_sheet_0".equals(tag)) {
            return new FlashBarBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flash_bar_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGALERTDIALOG: {
          if ("layout/loading_alert_dialog_0".equals(tag)) {
            return new LoadingAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLOADERDIALOG: {
          if ("layout/loading_loader_dialog_0".equals(tag)) {
            return new LoadingLoaderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_loader_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSINGLESPINNERDIALOG: {
          if ("layout/row_single_spinner_dialog_0".equals(tag)) {
            return new RowSingleSpinnerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_single_spinner_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERDIALOGLAYOUT: {
          if ("layout/spinner_dialog_layout_0".equals(tag)) {
            return new SpinnerDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every code in the
    // table either returns or throws in the switch above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same private-code lookup as the single-view overload; unknown ids fall through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, so a known layout whose first view is untagged still
      // throws here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a registered layout with a tagged first view this overload
      // still returns null; none of the 16 layouts is resolved from an array of root views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the HashMap, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null check, so an unknown tag such as "layout/other_0"
    // returns 0 instead of throwing NullPointerException. A known tag such as
    // "layout/layout_toolbar_0" returns R.layout.layout_toolbar.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for an unregistered id: 0 gives "_all", 1 gives "vm", and 2 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly one mapper, and every call puts a new base-adapters DataBinderMapperImpl
    // instance in the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for bindable ids; as a nested class, its table is built only when
   * convertBrIdToString first reads sKeys. Its entries must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Reverse table from root-view tag string to R.layout id, built on first use by getLayoutId. Its
   * keys are the exact strings getDataBinder compares against, so a layout renamed in one place
   * must be changed in both.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Tags with any other suffix, such as "_1", are not keys, so getLayoutId returns 0 for them.
      sKeys.put("layout/activity_authenticator_0", R.layout.activity_authenticator);
      sKeys.put("layout/activity_civil_id_camera_capture_0", R.layout.activity_civil_id_camera_capture);
      sKeys.put("layout/activity_civil_id_details_0", R.layout.activity_civil_id_details);
      sKeys.put("layout/activity_civil_id_select_option_0", R.layout.activity_civil_id_select_option);
      sKeys.put("layout/activity_civil_id_upload_submit_0", R.layout.activity_civil_id_upload_submit);
      sKeys.put("layout/activity_civil_id_uploaded_successfully_submit_0", R.layout.activity_civil_id_uploaded_successfully_submit);
      sKeys.put("layout/activity_enter_civil_id_0", R.layout.activity_enter_civil_id);
      sKeys.put("layout/activity_generate_offline_otp_0", R.layout.activity_generate_offline_otp);
      sKeys.put("layout/activity_generate_online_otp_0", R.layout.activity_generate_online_otp);
      sKeys.put("layout/file_manager_dialog_0", R.layout.file_manager_dialog);
      sKeys.put("layout/flash_bar_bottom_sheet_0", R.layout.flash_bar_bottom_sheet);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/loading_alert_dialog_0", R.layout.loading_alert_dialog);
      sKeys.put("layout/loading_loader_dialog_0", R.layout.loading_loader_dialog);
      sKeys.put("layout/row_single_spinner_dialog_0", R.layout.row_single_spinner_dialog);
      sKeys.put("layout/spinner_dialog_layout_0", R.layout.spinner_dialog_layout);
    }
  }
}
