/*
 * Exercises the drawer menu's entries on the main screen against a running survey server. The
 * helpers set up what earlier steps leave behind: logIn writes the preferences a successful login
 * writes, and storeSurvey writes one offline survey row through DbHelper. The tests then click
 * menu entries and check the preferences, the stored rows, what the server received, toasts,
 * dialogs and the next started activity. Where the work finishes asynchronously, they wait for it.
 */
package com.data.sostec.surveyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import surveyserver.SurveyServer;

/** Jobs 10 to 13: Login, Logout, Sync, Home and About from the drawer menu. */
@RunWith(RobolectricTestRunner.class)
public class LeftMenuTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file Constants uses; email and name are read here directly
     * because Constants offers no getters for them.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("survey_app", Context.MODE_PRIVATE);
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

    /** A registered user, as Login leaves one. */
    private void logIn() {
        Constants.setIsUserRegistered(true, app);
        Constants.setEmail("amina@example.com", app);
        Constants.setUserID("7", app);
        Constants.setName("Amina Ali", app);
    }

    /** A survey kept on the phone, as a finished offline survey leaves it. */
    private void storeSurvey(DbHelper db, String answer) {
        // Columns come from db.getNames. The loop from 1 adds one value per column after the
        // first, all equal, so every answered column of the row carries the same text.
        ArrayList<String> columns = new ArrayList<>(Arrays.asList(db.getNames()));
        ArrayList<String> values = new ArrayList<>();
        for (int i = 1; i < columns.size(); i++) {
            values.add(answer);
        }
        db.addRecord(columns, values);
    }

    /**
     * Goes through the real path: the drawer's login entry must start Login, and that intent
     * builds the screen. The click only queues the request, so callers wait for its effect.
     */
    private Login loginWith(String email, String password) {
        MainActivity main = TestSupport.startMainScreen();
        main.findViewById(R.id.ln_nav_log_in).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        Login screen = Robolectric.buildActivity(Login.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.ed_email)).setText(email);
        ((EditText) screen.findViewById(R.id.ed_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void aKnownAccountLogsInAndTheMenuThenShowsLogoutAndSync() throws Exception {
        Login screen = loginWith("amina@example.com", "survey123");
        // Registration is set only when the reply arrives, so the test polls for it before
        // checking the rest.
        TestSupport.waitFor(() -> Constants.isUserRegistered(app));
        assertEquals("amina@example.com", prefs.getString("email", null));
        assertEquals("7", Constants.getUserID(app));
        assertEquals("Amina Ali", prefs.getString("name", null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags must match exactly: new task plus clear task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        MainActivity main = TestSupport.startMainScreen();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ln_nav_log_out).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ln_nav_sync).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ln_nav_log_in).getVisibility());
    }

    @Test
    public void anUnknownAccountGetsAMessageAndNothingIsStored() throws Exception {
        // A wrong password gets a reply that Login does not split into an id and a name.
        Login screen = loginWith("amina@example.com", "wrong");
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Email or Password is not correct", ShadowToast.getTextOfLatestToast());
        assertFalse(Constants.isUserRegistered(app));
        assertEquals("", Constants.getUserID(app));
        // Nothing is stored and Login stays open, since no activity was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheUserAndRestartsTheMainScreen() {
        logIn();
        MainActivity main = TestSupport.startMainScreen();
        // Logout resets the preferences to their empty defaults and restarts the main screen on a
        // cleared task.
        main.findViewById(R.id.ln_nav_log_out).performClick();

        assertFalse(Constants.isUserRegistered(app));
        assertEquals("", prefs.getString("email", null));
        assertEquals("", Constants.getUserID(app));
        assertEquals("", prefs.getString("name", null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void logoutIsRefusedWhileASurveyIsStoredOnThePhone() {
        logIn();
        MainActivity main = TestSupport.startMainScreen();
        storeSurvey(new DbHelper(main), "haa");
        // With a row waiting in the stored table, logout only warns and the user stays registered.
        main.findViewById(R.id.ln_nav_log_out).performClick();

        assertEquals("Please save data before your logout by going to menu and then sync", ShadowToast.getTextOfLatestToast());
        assertTrue(Constants.isUserRegistered(app));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void syncSendsEveryStoredSurveyDeletesThemAndOkOpensTheMainScreen() throws Exception {
        logIn();
        MainActivity main = TestSupport.startMainScreen();
        DbHelper db = new DbHelper(main);
        storeSurvey(db, "haa");
        storeSurvey(db, "maya");
        // The click itself must return within three seconds; the sending is awaited further down.
        long start = System.currentTimeMillis();
        main.findViewById(R.id.ln_nav_sync).performClick();
        assertTrue(System.currentTimeMillis() - start < 3000);

        Dialog synced = ShadowDialog.getLatestDialog();
        assertTrue(synced.isShowing());
        // Polls until the stored table is empty; the server must then hold both surveys.
        TestSupport.waitFor(() -> db.getRowCount().getCount() == 0);
        assertEquals(2, server.surveys.size());
        for (Map<String, String> survey : server.surveys) {
            // Each row was written with one repeated answer, so its first and last questions
            // agree.
            assertEquals(survey.get("jinsi"), survey.get("hanweyni_goaan_gaaris"));
            assertEquals("registered", survey.get("user_type"));
            assertEquals("7", survey.get("userID"));
        }
        // The two surveys differ, so each stored row went once rather than one row twice.
        assertFalse(server.surveys.get(0).get("jinsi").equals(server.surveys.get(1).get("jinsi")));

        // The dialog's OK closes it and opens the main screen.
        synced.findViewById(R.id.btn_ok_sysnc).performClick();
        assertFalse(synced.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSyncThatFailsKeepsTheSurveyOnThePhoneAndSaysSo() throws Exception {
        logIn();
        MainActivity main = TestSupport.startMainScreen();
        DbHelper db = new DbHelper(main);
        storeSurvey(db, "haa");
        // Sends to port 1 on this machine, where the connection fails, so the failure path runs
        // while the row stays.
        Constants.MAIN_API = "http://127.0.0.1:1/survey?";
        main.findViewById(R.id.ln_nav_sync).performClick();

        TestSupport.waitFor(() -> "Please check Your Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, db.getRowCount().getCount());
    }

    @Test
    public void aSecondSyncOnTheSameMainScreenStillSendsTheStoredSurvey() throws Exception {
        // The first sync runs with an empty table. The second, after a row is stored, must still
        // send it, so an earlier sync on the same screen cannot block later ones.
        logIn();
        MainActivity main = TestSupport.startMainScreen();
        main.findViewById(R.id.ln_nav_sync).performClick();
        storeSurvey(new DbHelper(main), "haa");
        main.findViewById(R.id.ln_nav_sync).performClick();

        TestSupport.waitFor(() -> server.surveys.size() == 1);
        assertEquals("haa", server.surveys.get(0).get("jinsi"));
    }

    @Test
    public void syncWithNothingStoredOrOfflineOnlyTells() {
        logIn();
        MainActivity main = TestSupport.startMainScreen();
        // With an empty table the click only shows a toast; offline it shows a different toast and
        // starts nothing.
        main.findViewById(R.id.ln_nav_sync).performClick();
        assertEquals("All Data is up to date.", ShadowToast.getTextOfLatestToast());

        TestSupport.goOffline();
        main.findViewById(R.id.ln_nav_sync).performClick();
        assertEquals("Please check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeHighlightsItsEntryAndAboutOpensThePhonesHomeScreen() {
        MainActivity main = TestSupport.startMainScreen();
        // Home colours its entry, white text on the accent colour, and restarts the main screen.
        main.findViewById(R.id.ln_nav_home).performClick();
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.colorAccent), ((ColorDrawable) main.findViewById(R.id.ln_nav_home).getBackground()).getColor());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // About starts the phone's home screen via ACTION_MAIN with CATEGORY_HOME, and the home
        // entry's text returns to black.
        main.findViewById(R.id.ln_nav_about).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, about.getAction());
        assertTrue(about.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
    }
}
