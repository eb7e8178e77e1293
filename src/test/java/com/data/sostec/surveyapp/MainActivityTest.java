/*
 * Tests the main screen: whether the start button opens the survey, the drawer and the collapsing
 * toolbar title, and the location permission and updates. Most tests start the screen with a
 * survey server running and a known device id. The server's list of received surveys decides
 * whether this device has already taken the survey. Robolectric's main looper is advanced by hand
 * where the screen posts work or animates.
 */
package com.data.sostec.surveyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import surveyserver.SurveyServer;

/** Jobs 2, 3 and 4: the start button, the drawer and collapsing toolbar, and location. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SurveyServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
        Constants.setDeviceID("device-1", app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Consumes the next intent the screen started and returns its target class name.
     */
    private String started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startOpensTheSurveyForADeviceThatHasNotTakenIt() {
        MainActivity main = TestSupport.startMainScreen();
        main.findViewById(R.id.btn_start).performClick();
        // The server holds no survey from device-1, so Start opens Home.
        assertEquals(Home.class.getName(), started(main));
    }

    @Test
    public void aDeviceThatTookTheSurveyStartsItOnlyWhenRegistered() throws Exception {
        // Seeding a survey under this device id makes the screen's check find it. isUserExists is
        // polled because the check completes asynchronously after start.
        server.surveys.add(Collections.singletonMap("deviceID", "device-1"));
        MainActivity main = TestSupport.startMainScreen();
        TestSupport.waitFor(() -> main.isUserExists);

        main.findViewById(R.id.btn_start).performClick();
        assertEquals("Thanks, You Already took The Survey", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Registration alone lifts the block, with the same server state.
        Constants.setIsUserRegistered(true, app);
        main.findViewById(R.id.btn_start).performClick();
        assertEquals(Home.class.getName(), started(main));
    }

    @Test
    public void offlineOnlyARegisteredUserStartsTheSurvey() {
        TestSupport.goOffline();
        MainActivity main = TestSupport.startMainScreen();

        // Offline, an unregistered user gets a toast and nothing starts; once registered, Start
        // opens Home.
        main.findViewById(R.id.btn_start).performClick();
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        Constants.setIsUserRegistered(true, app);
        main.findViewById(R.id.btn_start).performClick();
        assertEquals(Home.class.getName(), started(main));
    }

    /** Lets the drawer's animation run: Robolectric draws no frames unless the test draws them. */
    private void settle(MainActivity main) {
        // Sixty steps of 16 ms each advance the clock by 960 ms. Drawing the decor view into a
        // bitmap of its own size at each step gives the drawer frames to animate in.
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas(bitmap));
        }
    }

    @Test
    public void theMenuIconOpensAndClosesTheDrawerWithTheMenuInIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer's content is the LeftMenu fragment, whose home entry must be visible once the
        // drawer is open.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.left_fragment) instanceof LeftMenu);

        // The same icon toggles the drawer: the first click opens it and the second closes it.
        main.findViewById(R.id.menu_white).performClick();
        settle(main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertTrue(main.findViewById(R.id.ln_nav_home).isShown());

        main.findViewById(R.id.menu_white).performClick();
        settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void theToolbarTitleShowsOnlyWhenCollapsed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CollapsingToolbarLayout toolbar = main.findViewById(R.id.collapsing_toolbar);
        AppBarLayout appBar = main.findViewById(R.id.appbar);
        // Expanded, the title is a single space; collapsed without animation, it shows the full
        // title. Idling the looper lets each change apply before it is checked.
        assertEquals(" ", toolbar.getTitle().toString());

        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Qorshaha Hormarinta Qoranka", toolbar.getTitle().toString());

        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" ", toolbar.getTitle().toString());
    }

    @Test
    public void locationIsAskedForAndADenialIsExplained() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting the screen without the permission requests fine location first.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // A denial delivered under request code 101 must show the explanation string as a toast.
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_denied_explanation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withThePermissionTheLocationClientIsAskedWithoutAPromptAndItsUpdatesEndWithTheScreen() {
        // Granted before the screen is built, so no permission request should be made and the
        // first log line reports the grant.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals("checkPermissions: permissions granted",
                ShadowLog.getLogsForTag(MainActivity.class.getName()).get(0).msg);

        List<Object> removed = new ArrayList<>();
        // A dynamic proxy replaces the client after start-up. It records the argument of every
        // removeLocationUpdates call and returns null from every method, so destroy can be checked
        // without a real location service.
        main.mFusedLocationClient = (FusedLocationProviderClient) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (client, method, args) -> {
                    if (method.getName().equals("removeLocationUpdates")) {
                        removed.add(args[0]);
                    }
                    return null;
                });
        screen.destroy();
        // Destroying must remove updates exactly once, for the screen's own callback.
        assertEquals(Collections.singletonList(main.mLocationCallback), removed);
    }
}
