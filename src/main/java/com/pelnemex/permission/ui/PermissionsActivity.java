/*
 * A helper screen with no layout of its own. The static starter packs the permissions and the
 * retry flag into the Intent, and onCreate reads them and asks the system at once.
 * onRequestPermissionsResult checks the grant state again and either asks a second time or sets
 * the result and finishes. The caller gets the outcome in onActivityResult under the requestCode
 * it passed in.
 */
package com.pelnemex.permission.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.pelnemex.permission.util.PermissionsChecker;

/**
 * Asks for the permissions it is started with and returns RESULT_OK when all are granted, else
 * RESULT_CANCELED. With retryOnDenied it asks once more before giving up.
 */
public class PermissionsActivity extends Activity {
    private static final String EXTRA_PERMISSIONS = "extra_permissions";
    private static final String EXTRA_RETRY = "extra_retry";
    /**
     * Used only for the system permission prompt, and separate from the requestCode the caller
     * passed to the starter.
     */
    private static final int REQUEST_CODE = 0;

    private String[] mPermissions;
    private boolean mRetry;

    public static void startActivityForResult(Activity activity, boolean retryOnDenied, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_RETRY, retryOnDenied);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        mRetry = getIntent().getBooleanExtra(EXTRA_RETRY, false);
        ActivityCompat.requestPermissions(this, mPermissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The grant state is read afresh instead of from grantResults, so permissions granted
        // before this prompt still count as granted.
        boolean lacks = PermissionsChecker.lacksPermissions(this, mPermissions);
        if (lacks && mRetry) {
            // The flag is cleared before asking again, so there is at most one retry; the answer
            // after that always ends the activity.
            mRetry = false;
            ActivityCompat.requestPermissions(this, mPermissions, REQUEST_CODE);
            return;
        }
        setResult(lacks ? RESULT_CANCELED : RESULT_OK);
        finish();
    }
}
