package com.evvato.sla.utils;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import com.evvato.sla.civilIdUpdate.upload.FileManagerDialogViewModel;
import com.evvato.sla.civilIdUpdate.upload.FileManagerListener;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.databinding.FileManagerDialogBinding;
import com.evvato.sla.databinding.LoadingAlertDialogBinding;
import com.evvato.sla.databinding.LoadingLoaderDialogBinding;
import com.evvato.sla.utils.viewModels.DialogViewModel;
import com.evvato.sla.utils.viewModels.LoadingDialogViewModel;

/**
 * Shows the app's data-bound dialogs over one activity. Only one dialog is kept: showing another
 * closes the current one first, and dismissDialog closes whichever is showing. The view models'
 * listeners do not close the dialog themselves, so callers call dismissDialog from them.
 */
public class DialogHelper {

    private BaseActivity mBaseActivity;
    /**
     * The one dialog shown, or null.
     */
    private Dialog mDialog;

    public DialogHelper(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

    /**
     * A loading dialog with the given title. It cannot be cancelled by the user; the caller
     * dismisses it when the work ends.
     */
    public void setLoadingDialog(String title) {
        // Inflated without a parent, since the dialog's window becomes its parent.
        LoadingLoaderDialogBinding binding = LoadingLoaderDialogBinding.inflate(LayoutInflater.from(mBaseActivity));
        binding.setVm(new LoadingDialogViewModel(mBaseActivity, title));
        showDialog(binding, false);
    }

    /**
     * A message dialog with a single button; the message may hold HTML. It cannot be cancelled,
     * so the button is the only way out.
     */
    public void setErrorDialog(String title, String message, String buttonText, View.OnClickListener onClickListener) {
        setErrorDialog(new DialogViewModel(mBaseActivity, title, message, buttonText, onClickListener), false);
    }

    /**
     * As the four-argument form, with a second, dismiss button that calls dismissListener.
     */
    public void setErrorDialog(String title, String message, String buttonText, View.OnClickListener onClickListener, View.OnClickListener dismissListener) {
        setErrorDialog(new DialogViewModel(mBaseActivity, title, message, buttonText, onClickListener, dismissListener), true);
    }

    private void setErrorDialog(DialogViewModel vm, boolean isCancelVisible) {
        // Set before the view model is bound, so the first bindings already show or hide the
        // dismiss button.
        vm.isCancelVisible.set(isCancelVisible);
        LoadingAlertDialogBinding binding = LoadingAlertDialogBinding.inflate(LayoutInflater.from(mBaseActivity));
        binding.setVm(vm);
        showDialog(binding, false);
    }

    /**
     * The camera / gallery / dismiss chooser; each choice goes to the listener.
     */
    public void setFileManagerDialog(FileManagerListener fileManagerListener) {
        FileManagerDialogBinding binding = FileManagerDialogBinding.inflate(LayoutInflater.from(mBaseActivity));
        binding.setVm(new FileManagerDialogViewModel(mBaseActivity, fileManagerListener));
        // Only this chooser can be closed with the back key.
        showDialog(binding, true);
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when not showing, so a dismissed dialog is not kept.
        mDialog = null;
    }

    /**
     * Nothing is shown once the activity is finishing or destroyed, as its window is going away.
     */
    private void showDialog(ViewDataBinding binding, boolean cancelable) {
        // Closed first, even when nothing new is shown, so a finishing activity is left with no
        // dialog open.
        dismissDialog();
        if (mBaseActivity.isFinishing() || mBaseActivity.isDestroyed()) {
            return;
        }
        // Bindings run before the content is set, so the dialog measures with its data.
        binding.executePendingBindings();
        mDialog = new Dialog(mBaseActivity);
        // Must come before setContentView; a window refuses feature requests once its content is
        // set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(binding.getRoot());
        mDialog.setCancelable(cancelable);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            // Stretches the dialog across the screen width; its height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
