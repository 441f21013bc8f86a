/*
 * Launches WelcomeActivity from the package's launcher intent under Robolectric and follows what
 * it starts. Robolectric records started activities without running them, so each test reads the
 * recorded intent and builds the next screen from it: the permission screen, which
 * answerPermissions drives and answers, then HomeActivity or a re-ask dialog. When permissions are
 * already held, the home start is delayed, and the tests move the main looper's clock on to reach
 * it.
 */
package com.pelnemex.wolfmankiller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnemex.permission.ui.PermissionsActivity;
import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.TestSupport;
import com.pelnemex.wolfmankiller.ui.activity.HomeActivity;
import com.pelnemex.wolfmankiller.ui.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from its launcher as a user would. launcherOpensHome prints what the home
 * screen holds (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    /**
     * Builds the screen from the exact intent a launcher would send, so any check WelcomeActivity
     * makes on its starting intent sees a real launcher start; setup() takes it through create,
     * start and resume.
     */
    private WelcomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    /**
     * Runs the permission screen the welcome screen started, answering with grant or deny.
     */
    private void answerPermissions(WelcomeActivity welcome, boolean grant) {
        // Takes the first start recorded for a result; asserting its target proves the welcome
        // screen asked for the permission screen, and the same intent is handed back in
        // receiveResult so the result matches this request.
        ShadowActivity.IntentForResult request = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), request.intent.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, request.intent).setup().get();
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        // The system's permission request is recorded as a started activity too; it is answered here.
        shadowOf(permissions).getNextStartedActivityForResult();
        // A new int array is all zeros, which is PERMISSION_GRANTED, so on grant the array is left
        // as it is and the shadow application also records the permissions as held; on deny every
        // entry becomes PERMISSION_DENIED.
        int[] results = new int[asked.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        permissions.onRequestPermissionsResult(0, asked, results);
        assertTrue(permissions.isFinishing());
        // Delivers the permission screen's result code, with no data intent, to the welcome screen
        // as the answer to its request.
        shadowOf(welcome).receiveResult(request.intent, shadowOf(permissions).getResultCode(), null);
    }

    @Test
    public void launcherOpensHome() {
        WelcomeActivity welcome = launch();
        answerPermissions(welcome, true);
        // After a grant through the permission screen, home is started at once, with no looper
        // idling, and the welcome screen closes itself.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(home.getWindow().getDecorView(), texts);
        System.out.println("Home screen: " + texts);
        assertTrue(texts.contains(home.getString(R.string.home_six_player)));
        assertTrue(texts.contains(home.getString(R.string.home_custom_player)));
    }

    @Test
    public void grantedBeforeOpensHomeAfterOneSecondAndSecondLauncherStartCloses() {
        // All seven permissions are granted before launch, so no permission screen is started and
        // nothing starts at once; the home start only appears after the main looper's clock moves
        // on by one second.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.MODIFY_AUDIO_SETTINGS,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_WIFI_STATE, android.Manifest.permission.CHANGE_WIFI_STATE);
        WelcomeActivity welcome = launch();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<WelcomeActivity> second = Robolectric.buildActivity(WelcomeActivity.class, launcher);
        // A launcher start that is not the task root must close at once and, even a second later,
        // start nothing.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertTrue(second.get().isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(second.get()).getNextStartedActivity());

        // A third screen taken through to destroy before the delay passes must not start home when
        // the delayed step would have run.
        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        left.pause().stop().destroy();                  // back pressed during the splash
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionsAskAgainOnOkAndExitOnCancel() {
        WelcomeActivity welcome = launch();
        answerPermissions(welcome, false);
        ShadowLooper.idleMainLooper();
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok);
        assertEquals(welcome.getString(R.string.dialog_ok), ok.getText().toString());
        // OK asks again through a new permission screen, which is denied too; the second dialog's
        // cancel then closes the welcome screen.
        ok.performClick();
        answerPermissions(welcome, false);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(welcome.isFinishing());
    }

    /**
     * Walks depth-first in child order; a view that is not VISIBLE is skipped along with its whole
     * subtree, and only TextViews, buttons included, with non-empty text are added.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
