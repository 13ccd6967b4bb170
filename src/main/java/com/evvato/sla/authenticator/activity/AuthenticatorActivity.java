/*
 * Runs the authenticator screen. onCreate binds the layout to a new AuthenticatorViewModel,
 * creates the default low-importance notification channel on Android O and later, logs the intent
 * extras, asks for storage write permission and then calls makeAppChecks. On a rooted device
 * makeAppChecks shows a dialog that ends the process. Otherwise it listens on the Firebase
 * Realtime Database root, copies the published version, force-update flag and redirect target into
 * AppPreferences, and shows an update or maintenance dialog from them. The listener and dialog
 * helper are fields, so onDestroy can detach the listener and click handlers can dismiss the
 * current dialog.
 */
package com.evvato.sla.authenticator.activity;

import android.Manifest;
import android.app.Fragment;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.evvato.sla.R;
import com.evvato.sla.authenticator.viewModel.AuthenticatorViewModel;
import com.evvato.sla.comman.AppPreferences;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.databinding.ActivityAuthenticatorBinding;
import com.evvato.sla.utils.AppDetail;
import com.evvato.sla.utils.AppDetailsBahrain;
import com.evvato.sla.utils.DialogHelper;
import com.evvato.sla.utils.RootUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;


public class AuthenticatorActivity extends BaseActivity {
    private static final String TAG = "AuthenticatorActivity";
    private AppPreferences mPreferences;
    private ActivityAuthenticatorBinding mBinding;
    private AuthenticatorViewModel mVm;
    /**
     * Assigned in makeAppChecks. onDestroy only touches it when a listener exists, and a listener
     * is only created after this reference has been assigned.
     */
    private DatabaseReference mDatabase = null;
    private ValueEventListener appDetailsListener;
    /**
     * Replaced every time a dialog is built. The click handlers read this field when they are
     * clicked, so they dismiss whichever helper was built most recently.
     */
    private DialogHelper dialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the view model can be set on it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_authenticator);
        mVm = new AuthenticatorViewModel(this);
        mBinding.setVm(mVm);
        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);
        // NotificationChannel only exists from API 26. Older versions skip this step and need no
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }

        // Logs each extra's key and value at debug level. The loop is skipped when the activity
        // was started without extras.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d(TAG, "Key: " + key + " Value: " + value);
            }
        }
        // Obtained before makeAppChecks because the database callback reads and writes these
        // preferences.
        mPreferences = AppPreferences.getInstance(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The return value is ignored. The permission request is asynchronous, so the checks below
        // run whether or not the user grants it.
        haveStoragePermission();
        makeAppChecks();
    }
    /**
     * Returns true below API 23, where the permission is granted at install time, or when it is
     * already granted. Otherwise it sends a request with request code 1 and returns false, and the
     * user's answer arrives later through the permission-result callback.
     */
    public  boolean haveStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        return true;
    }
    void makeAppChecks() {
        // Firebase must be initialized before FirebaseDatabase.getInstance can be called.
        FirebaseApp.initializeApp(this);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        if (RootUtils.isDeviceRooted() == false) {
            // The listener stays registered until onDestroy, so this runs on the first read and
            // again each time the root node changes while the screen lives.
            appDetailsListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        // The whole root snapshot is mapped onto two classes, and each one picks
                        // up the fields it declares. If the root is empty, getValue returns null,
                        // the field reads below throw, and the catch at the end swallows the
                        // error, so no dialog appears.
                        AppDetail appDetail = dataSnapshot.getValue(AppDetail.class);
                        AppDetailsBahrain appDetailsBahrain = dataSnapshot.getValue(AppDetailsBahrain.class);
                        int app_version_sla = appDetail.app_version_sla;
                        boolean force_update_sla = appDetail.force_update_sla;
                        boolean isServerDown = appDetail.isServerDown;
                        int app_version_sla_bhr = appDetailsBahrain.app_version_sla_bhr;
                        boolean force_update_sla_bhr = appDetailsBahrain.force_update_sla_bhr;
                        boolean isServerDownBahrain = appDetailsBahrain.isServerDown;

                        // A value of -1 counts as no published version, and the stored preferences
                        // are left as they were. Any other value overwrites the stored version,
                        // force flag and redirect target.
                        if (app_version_sla_bhr != -1) {
                            mPreferences.setAppVersion(String.valueOf(appDetailsBahrain.app_version_sla_bhr));
                            mPreferences.setForceUpdate(appDetailsBahrain.force_update_sla_bhr);
                            mPreferences.setRedirectUrl("https://portal.example/app/");
                        }

                        if (!isServerDownBahrain) {
                            // The block above has just stored this same value, so the comparison
                            // is false whenever a version was published. Example: with a remote
                            // 12, the stored version becomes "12", 12 > 12 fails, and control goes
                            // to the else branch, which reads back what was stored.
                            if (appDetail != null && app_version_sla_bhr > Integer.parseInt(mPreferences.getAppVersion())) {
                                String redirectionUrl = "https://portal.example/app/";
                                // A version of 0 or below never leads to a dialog.
                                if (!TextUtils.isEmpty(redirectionUrl) && app_version_sla_bhr > 0) {

                                    // getPackageInfo can throw NameNotFoundException, which the
                                    // outer catch absorbs.
                                    int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                                    mPreferences.setAppVersion(String.valueOf(appDetailsBahrain.app_version_sla_bhr));
                                    mPreferences.setForceUpdate(appDetailsBahrain.force_update_sla_bhr);
                                    mPreferences.setRedirectUrl(redirectionUrl);
                                    // A dialog is only shown when the published version is newer
                                    // than the installed build.
                                    if (app_version_sla_bhr > versionCode) {
                                        if (force_update_sla_bhr) {
                                            dialogHelper = new DialogHelper(AuthenticatorActivity.this);
                                            dialogHelper.setErrorDialog(
                                                    getString(R.string.update),
                                                    getString(R.string.message_update),
                                                    getString(R.string.update),
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            getPackageName();
                                                            try {
                                                                // Opens the redirect target with ACTION_VIEW. The
                                                                // catch block sends the same intent a second time.
                                                                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectionUrl));
                                                                startActivity(browser);
                                                            } catch (Exception anfe) {
                                                                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectionUrl));
                                                                startActivity(browser);
                                                            }
                                                            dialogHelper.dismissDialog();
                                                        }
                                                    },
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialogHelper.dismissDialog();
                                                        }
                                                    });

                                        } else {
                                            dialogHelper = new DialogHelper(AuthenticatorActivity.this);
                                            dialogHelper.setErrorDialog(
                                                    getString(R.string.update),
                                                    getString(R.string.message_update),
                                                    getString(R.string.update),
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            getPackageName();
                                                            try {
                                                                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                                                        redirectionUrl));
                                                                startActivity(browser);
                                                            } catch (Exception anfe) {
                                                                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectionUrl));
                                                                startActivity(browser);
                                                            }
                                                            dialogHelper.dismissDialog();
                                                        }
                                                    },
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialogHelper.dismissDialog();
                                                        }
                                                    });
                                        }

                                    }

                                }

                            } else {
                                // Reached when no newer version was published. The decision falls
                                // back to the version, redirect target and force flag saved
                                // earlier in preferences.
                                int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                                int preferenceAppVersion = Integer.parseInt(mPreferences.getAppVersion());
                                String savedRedirectionUrl = mPreferences.getRedirectUrl();
                                boolean forceUpdate = mPreferences.getForceUpdate();
                                // Example: with installed versionCode 10, a stored "12" shows the
                                // dialog, while a stored "10" shows nothing.
                                if (preferenceAppVersion > versionCode) {
                                    if (forceUpdate) {
                                        dialogHelper = new DialogHelper(AuthenticatorActivity.this);
                                        // The forced path passes only the update listener, while
                                        // the non-forced path below also passes a listener that
                                        // only dismisses.
                                        dialogHelper.setErrorDialog
                                                (getString(R.string.update),
                                                        getString(R.string.message_update),
                                                        getString(R.string.update),
                                                        new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                getPackageName();
                                                                try {
                                                                    Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(savedRedirectionUrl));
                                                                    startActivity(browser);
                                                                } catch (Exception anfe) {
                                                                    Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(savedRedirectionUrl));
                                                                    startActivity(browser);
                                                                }
                                                                dialogHelper.dismissDialog();
                                                            }
                                                        }

                                                );
                                    } else {
                                        dialogHelper = new DialogHelper(AuthenticatorActivity.this);
                                        dialogHelper.setErrorDialog(
                                                getString(R.string.update),
                                                getString(R.string.message_update),
                                                getString(R.string.update),
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        getPackageName();
                                                        try {
                                                            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(savedRedirectionUrl));
                                                            startActivity(browser);
                                                        } catch (Exception anfe) {
                                                            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(savedRedirectionUrl));
                                                            startActivity(browser);
                                                        }
                                                        dialogHelper.dismissDialog();
                                                    }
                                                },
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialogHelper.dismissDialog();
                                                    }
                                                });
                                    }

                                }

                            }

                        } else {
                            // A maintenance flag takes priority over any version check. The button
                            // closes the activity and then dismisses the dialog.
                            dialogHelper = new DialogHelper(AuthenticatorActivity.this);
                            dialogHelper.setErrorDialog(
                                    getString(R.string.label_sorry_for_inconvinence),
                                    getString(R.string.message_maintainance),
                                    getString(R.string.btn_ok),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            dialogHelper.dismissDialog();
                                        }
                                    });
                        }

                    } catch (Exception ex) {
                        // Any failure in parsing, package lookup or dialog building is only
                        // printed, leaving the screen without a dialog.
                        ex.printStackTrace();
                    }

                }

                // A cancelled or denied read is ignored: nothing is logged and no dialog is shown.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            // Attached to the database root, so a change anywhere under it triggers the listener
            // again and can rebuild the dialog, until onDestroy removes it.
            mDatabase.addValueEventListener(appDetailsListener);
        } else {
            // On a rooted device no listener is registered. The only button dismisses the dialog,
            // finishes the activity and then ends the whole process with System.exit(0).
            dialogHelper = new DialogHelper(AuthenticatorActivity.this);
            dialogHelper.setErrorDialog(getString(R.string.rooted_device),
                    getString(R.string.message_rooted_device),
                    getString(R.string.cancle_btn),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogHelper.dismissDialog();
                            finish();
                            System.exit(0);
                        }
                    });

        }

    }

    @Override
    protected void onDestroy() {
        // The null check covers the rooted-device path, where no listener is ever created.
        // Removing the listener stops callbacks from building dialogs on a destroyed activity.
        if (appDetailsListener != null) mDatabase.removeEventListener(appDetailsListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Logs at error level and then falls through to the default back handling.
        Log.e("BACK","Yes");
        super.onBackPressed();
    }

    @Override
    public Fragment getCurrentFragment() {
        // Always reports no current fragment.
        return null;
    }
}
