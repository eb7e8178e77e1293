/*
 * Checks what the final button of the survey does online and offline. Each test starts with a
 * running survey server, a stored device id and location, and a Home screen answered up to the
 * last question. It then presses next and inspects the surveys the server received, the local
 * tables through DbHelper, toasts, dialogs and the next started activity.
 */
package com.data.sostec.surveyapp;

import static com.data.sostec.surveyapp.TestSupport.answerUpToTheLast;
import static com.data.sostec.surveyapp.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import surveyserver.SurveyServer;

/** Jobs 8 and 9: "DHAMAAD" on the last question sends the survey, or keeps it on the phone. */
@RunWith(RobolectricTestRunner.class)
public class FinishSurveyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SurveyServer server;
    private Home home;
    private DbHelper db;

    @Before
    public void answerTheSurvey() throws Exception {
        // Started before Home is built so the screen talks to a listening server; stopServer shuts
        // it down after each test.
        server = TestSupport.startServer();
        Constants.setDeviceID("device-1", app);
        Constants.setLat(2.0469, app);
        Constants.setLong(45.3182, app);
        home = Robolectric.buildActivity(Home.class).setup().get();
        db = new DbHelper(home);
        answerUpToTheLast(home);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads and consumes the next intent started from Home, returning its target class name.
     */
    private String startedActivity() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void onlineTheSurveyReachesTheServerUnderItsColumnsAndOkClearsIt() throws Exception {
        click(home, R.id.btn_next);
        assertEquals("Saving...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The progress dialog shows at once; the OK button only appears once the server's reply
        // has come back.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);

        assertEquals(1, server.surveys.size());
        Map<String, String> survey = server.surveys.get(0);
        String[] columns = db.getNames();
        // Every stored column except the first, plus five device and user fields: deviceID,
        // user_type, userID, latitude and longitude, all checked below.
        assertEquals(columns.length - 1 + 5, survey.size());
        assertEquals("dhedig", survey.get("jinsi"));
        assertEquals("dada 1", survey.get("dada"));
        assertEquals("Hargeisa/Koodbuur-haa", survey.get("deegaan"));
        assertEquals("haa", survey.get("q4_barakace"));
        assertEquals("maya", survey.get("q4_qurbajoog"));
        assertEquals("haa", survey.get("q4_naafo"));
        assertEquals("xaalad guur 1", survey.get("xaalad_guur"));
        assertEquals("haa", survey.get("q20_cunto"));
        assertEquals("maya", survey.get("q20_adeegyada_kale"));
        assertEquals("haa", survey.get("q51_lo"));
        assertEquals("maya", survey.get("q51_midna"));
        assertEquals("jawaab", survey.get("isticmaalka_maclumadka"));
        assertEquals("haa", survey.get("hanweyni_goaan_gaaris"));
        assertEquals("device-1", survey.get("deviceID"));
        assertEquals("unregistered", survey.get("user_type"));
        // An unregistered user sends the empty default that Constants.getUserID returns.
        assertEquals("", survey.get("userID"));
        // The double set in setup travels as String.valueOf's text, so 2.0469 becomes "2.0469".
        assertEquals("2.0469", survey.get("latitude"));
        assertEquals("45.3182", survey.get("longitude"));

        // OK empties the answers table, opens the main screen and finishes Home.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(0, db.getAllAnswers().getCount());
        assertEquals(MainActivity.class.getName(), startedActivity());
        assertTrue(home.isFinishing());
    }

    @Test
    public void anotherReplyShowsTheFailureDialogWhoseOkOpensTheMainScreen() throws Exception {
        // Changed after setup, so the survey is sent with an empty device id and the server's
        // reply is not the success one.
        Constants.setDeviceID("", app);
        click(home, R.id.btn_next);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null);
        AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(failure).getMessage().toString().startsWith("Internet-kagu"));
        assertEquals(0, server.surveys.size());

        failure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click so the started activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), startedActivity());
    }

    @Test
    public void offlineARegisteredUsersSurveyBecomesOneStoredRow() {
        TestSupport.goOffline();
        // Offline, a registered user's answers move into one stored row and the answers table is
        // emptied.
        Constants.setIsUserRegistered(true, app);
        click(home, R.id.btn_next);

        assertEquals("No Internet, Data saved Offline", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getAllAnswers().getCount());
        Cursor row = db.getRowCount();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("dhedig", row.getString(row.getColumnIndex("jinsi")));
        assertEquals("Hargeisa/Koodbuur-haa", row.getString(row.getColumnIndex("deegaan")));
        assertEquals("haa", row.getString(row.getColumnIndex("q51_lo")));
        assertEquals("haa", row.getString(row.getColumnIndex("hanweyni_goaan_gaaris")));
        assertEquals(MainActivity.class.getName(), startedActivity());
    }

    @Test
    public void offlineAnUnregisteredUserIsToldAndKeepsTheAnswers() {
        TestSupport.goOffline();
        click(home, R.id.btn_next);

        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());
        // All answers stay: 95 is the 94 rows SurveyTest counts for the first 75 questions plus
        // one for the last.
        assertEquals(95, db.getAllAnswers().getCount());
        assertEquals(0, db.getRowCount().getCount());
        assertFalse(home.isFinishing());
    }
}
