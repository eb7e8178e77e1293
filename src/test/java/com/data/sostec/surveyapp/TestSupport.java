package com.data.sostec.surveyapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import surveyserver.SurveyServer;

/**
 * Starts the survey-server stand-in for a test, waits for Volley's answers, and answers questions
 * on the survey screen as a user would.
 */
final class TestSupport {

    /** The stand-in on a free port, with Constants.MAIN_API pointed at it. */
    static SurveyServer startServer() throws IOException {
        SurveyServer server = new SurveyServer(0, Paths.get("stubs/accounts.txt"));
        Constants.MAIN_API = "http://127.0.0.1:" + server.getPort() + "/survey?";
        return server;
    }

    /** The main screen, past the location prompt that it starts with. */
    static MainActivity startMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String prompt = shadowOf(main).getNextStartedActivity().getAction();
        if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(prompt)) {
            throw new AssertionError("the main screen started " + prompt);
        }
        return main;
    }

    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Idles the main looper, where Volley delivers its answers, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The one row of the survey screen, which shows the current question. */
    static View question(Home home) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) home.findViewById(R.id.recyler)).getChildAt(0);
    }

    static String text(View question, int id) {
        return ((TextView) question.findViewById(id)).getText().toString();
    }

    static void click(Home home, int id) {
        question(home).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the question on screen as its kind asks (a multiple one with its first and third option). */
    static void answer(Home home) {
        View question = question(home);
        if (question.findViewById(R.id.open_three).getVisibility() == View.VISIBLE) {
            ((TextView) question.findViewById(R.id.ed_open)).setText("Jawaab");
        } else if (question.findViewById(R.id.open_one).getVisibility() == View.VISIBLE) {
            ((TextView) question.findViewById(R.id.ed_place)).setText("Hargeisa");
            ((TextView) question.findViewById(R.id.ed_district)).setText("Koodbuur");
            click(home, R.id.ln_yes);
        } else if (question.findViewById(R.id.yes_or_no).getVisibility() == View.VISIBLE) {
            click(home, R.id.ln_yes);
        } else {
            click(home, R.id.first_check);
            if (text(question, R.id.ques_title).matches("\\d+\\. Q\\d+")) {
                click(home, R.id.third_check);
            }
        }
    }

    /** Answers the questions from the current one up to the last one, which stays on screen. */
    static void answerUpToTheLast(Home home) {
        while (!text(question(home), R.id.btn_next).equals("DHAMAAD")) {
            answer(home);
            click(home, R.id.btn_next);
        }
        answer(home);
    }
}
