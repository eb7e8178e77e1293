/*
 * Checks the launcher screen end to end: it shows the app's title and stores the Android ID as the
 * device id. After three seconds it starts the main screen and finishes, and the main screen then
 * shows its start button.
 */
package com.data.sostec.surveyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 1, and the README's start: the launcher activity, then the main screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashShowsStoresTheDeviceIdAndOpensTheMainScreenAfterThreeSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // The secure ANDROID_ID is set before the splash is built, so the value it stores can be
        // compared.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals("Qorshaha Hormarinta Qoranka", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("device-1", Constants.getDeviceID(app));

        // At 2900 ms nothing has started yet; 100 ms more reaches 3000 ms, when the main screen
        // starts and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building from the very intent the splash sent checks that it leads to a working screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.btn_start).isShown());
    }
}
