package com.data.sostec.surveyapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import surveyserver.SurveyServer;

/** Starts the survey-server stand-in for a test, and waits for Volley's answers. */
final class TestSupport {

    /** The stand-in on a free port, with Constants.MAIN_API pointed at it. */
    static SurveyServer startServer() throws IOException {
        SurveyServer server = new SurveyServer(0, Paths.get("stubs/accounts.txt"));
        Constants.MAIN_API = "http://127.0.0.1:" + server.getPort() + "/survey?";
        return server;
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
}
