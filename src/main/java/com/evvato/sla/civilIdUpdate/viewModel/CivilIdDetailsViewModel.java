/*
 * Fills the civil ID details screen from values found by an earlier customer lookup. The
 * constructor writes them into static observable fields, works out whether upload is allowed, and
 * picks the expiry note. Both date checks compare against the device clock. An expiry of -1 stands
 * for "no date known". The button handlers either close the screen or hand the civil ID to the
 * next step. Because the fields are static, every instance shares them, and each new instance
 * overwrites the previous values.
 */
package com.evvato.sla.civilIdUpdate.viewModel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.sla.R;
import com.evvato.sla.comman.AppNavigator;
import com.evvato.sla.comman.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CivilIdDetailsViewModel {
    private BaseActivity mBaseActivity;
    /**
     * Static and shared by all instances, so the layout sees whatever the most recent constructor
     * wrote.
     */
    public static ObservableField<String> civilId = new ObservableField<>("");
    public static ObservableField<String> name = new ObservableField<>("");
    public static ObservableField<String> expiryDate = new ObservableField<>("");
    public static ObservableField<String> noteExpiry = new ObservableField<>("");
    public static ObservableField<Boolean> isUploadEnable = new ObservableField<>(false);
    public static ObservableField<Boolean> isEmptyDetails = new ObservableField<>(false);

    public CivilIdDetailsViewModel(BaseActivity baseActivity, String nameStr, String civilIdStr, Long expiryDateLong, Boolean isEmptyDetailsBool, String idProofStatusStr) {
        mBaseActivity = baseActivity;
        name.set(nameStr);
        civilId.set(civilIdStr);
        // Upload is allowed only when the expiry is more than three months away. This call also
        // fills expiryDate as a side effect.
        isUploadEnable.set(!isWithin3Months(expiryDateLong));

        // The first matching case wins: missing date, then rejected proof status, then past
        // expiry, then the default note.
        if (expiryDateLong == -1) {
            noteExpiry.set(mBaseActivity.getString(R.string.note_civil_id_pending));
        } else if (idProofStatusStr.contains("NO_ID_PROOFS_AVAILABLE")) {
            noteExpiry.set(mBaseActivity.getString(R.string.note_civil_id_rejected));
        } else if (isExpired(expiryDateLong)) {
            noteExpiry.set(mBaseActivity.getString(R.string.note_civil_id_expired));
        } else {
            noteExpiry.set(mBaseActivity.getString(R.string.note_civil_id_expire));
        }

        isEmptyDetails.set(isEmptyDetailsBool);

        // Overrides any earlier note when the expiry is beyond three months; for example, with
        // today 1 Jan and expiry 1 June, the cutoff is 1 Apr, so this note is used. A -1 expiry
        // never reaches here, because isWithin3Months returns true for it.
        if (!isWithin3Months(expiryDateLong)) {
            noteExpiry.set(mBaseActivity.getString(R.string.note_civil_id_not_expire));
        }
    }

    public void onBackClicked(View view) {
        mBaseActivity.finish();
    }

    public void onCancelClicked(View view) {
        AppNavigator.navigateToAuthenticatorScreen(mBaseActivity);
    }

    public void onUpdateCivilIDClicked(View view) {
        AppNavigator.navigateToCivilIdSelectOptionActivity(mBaseActivity,civilId.get());
    }

    /**
     * Returns true when the date is on or before today plus three months, and stores the date as
     * dd-MM-yyyy in expiryDate.
     */
    public static boolean isWithin3Months(long specifiedDate) {

        // -1 counts as within range, so upload stays disabled, and the date is shown as a dash.
        if (specifiedDate == -1)
        {
            expiryDate.set("-");
            return true;
        }

        Calendar threeMonthsFromNow = Calendar.getInstance();
        Calendar specifiedCalendar = Calendar.getInstance();
        specifiedCalendar.setTimeInMillis(specifiedDate);
        String dateTime = new SimpleDateFormat("dd-MM-yyyy").format(specifiedCalendar.getTime());
        expiryDate.set(dateTime);

        threeMonthsFromNow.add(Calendar.MONTH, 3); // Add 3 months to the current date

        return specifiedCalendar.before(threeMonthsFromNow) || specifiedCalendar.equals(threeMonthsFromNow);
    }

    /**
     * True when the date falls before the current moment.
     */
    public static boolean isExpired(long specifiedDate) {

        Calendar currentCalendar = Calendar.getInstance();
        Calendar specifiedCalendar = Calendar.getInstance();
        specifiedCalendar.setTimeInMillis(specifiedDate);

        return specifiedCalendar.before(currentCalendar);
    }
}
