/*
 * Shows a splash screen that only lets the user into HomeActivity once a fixed set of permissions
 * is granted. onCreate first checks the permissions; if any are missing it starts the permission
 * screen and stops, and the flow resumes in onActivityResult, which either asks again through a
 * dialog or goes home. When permissions are present, two launch checks close this screen if the
 * app's task is already running; otherwise a delayed post jumps home after one second. onDestroy
 * clears the handler so a pending jump cannot start HomeActivity after this activity is gone.
 */
package com.pelnemex.wolfmankiller.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.pelnemex.permission.ui.PermissionsActivity;
import com.pelnemex.permission.util.PermissionsChecker;
import com.pelnemex.wolfmankiller.GlobalApplication;
import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.ui.dialog.NormalDialog;
import com.pelnemex.wolfmankiller.ui.model.DialogNormalModel;
import com.pelnemex.wolfmankiller.util.Util;

public class WelcomeActivity extends AppCompatActivity {
    private final String TAG = WelcomeActivity.class.getSimpleName();

    /**
     * Created on the main thread, so the delayed jump runs on the UI thread.
     */
    Handler mHandler = new Handler() {
    };

    private final String[] permissions = new String[]{
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE
    };
    /**
     * Request code that onActivityResult matches to recognise the result of the permission screen.
     */
    private final int REQUEST_PERMISSION_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips the launch checks and the delayed jump; the next step happens only
        // in onActivityResult.
        if (PermissionsChecker.lacksPermissions(this, permissions)) {
            PermissionsActivity.startActivityForResult(this, false, REQUEST_PERMISSION_CODE, permissions);
            return;
        }

        // A launcher start that is not the task root means the app's task already holds other
        // activities, so this screen closes and the user sees the existing task again instead of a
        // new splash.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finishWithNoAnimation();
            return;
        }

        // Set when the system reused an existing instance and brought it to the front; the splash
        // closes rather than running its jump a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finishWithNoAnimation();
            return;
        }

        Log.d(TAG, "bindEventListener");
        // A 1000 ms delay before leaving the splash; onDestroy removes it if the activity ends
        // first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpToHome();
            }
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Checks the permissions again rather than reading resultCode, so the decision rests
            // on the actual grant state.
            if (PermissionsChecker.lacksPermissions(this, permissions)) {
                DialogNormalModel dialogNormalModel = new DialogNormalModel();
                dialogNormalModel.setTitle(Util.getStringByRes(R.string.apply_permission_title));
                dialogNormalModel.setContent(Util.getStringByRes(R.string.apply_permission_content));
                dialogNormalModel.setSureText(Util.getStringByRes(R.string.dialog_ok));
                dialogNormalModel.setCancelText(Util.getStringByRes(R.string.dialog_cancel));
                new NormalDialog(this, dialogNormalModel, new NormalDialog.DialogCallback() {
                    @Override
                    public void sureClick() {
                        // Uses the same request code, so the new result comes back into this
                        // method and the dialog can appear again.
                        PermissionsActivity.startActivityForResult(WelcomeActivity.this, false, REQUEST_PERMISSION_CODE, permissions);
                    }

                    @Override
                    public void cancelClick() {
                        // Declining closes this screen and exits the whole app, because nothing
                        // may run without the permissions.
                        finishWithNoAnimation();
                        GlobalApplication.getInstance().exitApp();
                    }
                }).show();
            } else {
                jumpToHome();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the delayed jump to
        // home.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void jumpToHome(){
        Intent homeIntent = new Intent(WelcomeActivity.this, HomeActivity.class);
        startActivity(homeIntent);
        // Finishing after the start keeps the splash off the back stack, so Back from home does
        // not return here.
        finishWithNoAnimation();
    }

    private void finishWithNoAnimation(){
        finish();
        // Passing 0 for both animations turns off the close transition.
        overridePendingTransition(0, 0);
    }
}
