/*
 * Before each test it starts a MockWebServer whose dispatcher records every request and answers by
 * path. It then points ApiClient at that server through the system property, and after the test it
 * shuts the server down and clears the property. Tests register answers, drive activities, then
 * call waitUntil to run the main looper until the Retrofit callbacks have landed. Finally they
 * read back the intents started, the dialogs shown and the requests recorded.
 */
package com.veltatec.getfix.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.veltatec.getfix.all.api.ApiClient;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app against a MockWebServer that answers each path with the JSON put in answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    final MockWebServer server = new MockWebServer();
    /**
     * Keyed by encoded path alone, so query parameters such as token and code never affect which
     * answer is picked. The map is concurrent because the server thread reads it while the test
     * thread writes it.
     */
    final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Written on the server's thread and read on the test thread, hence a copy-on-write list.
     */
    final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Default answer for the version check that starting MainActivity triggers, so tests of
        // other screens get an empty list. A test replaces it by calling answer before it starts
        // the activity.
        answer("/versions", "[]");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse response = answers.get(request.getRequestUrl().encodedPath());
                // A path with no answer gets 404. Retrofit hands that to onResponse with a null
                // body, not to onFailure.
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set only after start, because the URL carries the port the server chose. ApiClient reads
        // the property on every getRetrofit call, so each test reaches its own server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
        // Cleared so a later test that forgets to start a server falls back to the default URL
        // instead of a dead port.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    void answer(String path, String json) {
        // Replaces any earlier answer for the path, so a test can change the reply between two
        // screens, as StatusTest does.
        answers.put(path, new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    /** Requests made to path so far. */
    List<RecordedRequest> requestsTo(String path) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /**
     * Runs the main looper, where the server's answers land, until the condition holds; the clock
     * moves on with it, so delayed messages (Picasso's batches) are delivered too.
     */
    static void waitUntil(BooleanSupplier condition) {
        // Ten-second wall-clock budget. Each round advances the main looper by 10 ms of fake time,
        // then sleeps 10 ms of real time so the server and OkHttp threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with "timed out" once the budget is spent. waitUntil(() -> true) runs the
            // looper exactly one round, which HomeTest uses to let the pager settle.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup drives the activity through create, start, resume and visible, so its views exist
        // and its first server calls have been sent.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    static MainActivity startMain() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static Intent nextStarted() {
        // Idles first so that work posted by a click has run. Each call takes the intent it
        // returns off Robolectric's queue, and it returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen that the app asked for last, which must be of activityClass. */
    static <T extends Activity> T follow(Class<T> activityClass) {
        Intent intent = nextStarted();
        // Checks the class name first, so a wrong screen fails here with both names shown.
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return start(activityClass, intent);
    }

    /** The target of a chooser the app started. */
    static Intent chosen() {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent as EXTRA_INTENT, and tests check that intent's
        // action and data.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Waits for an alert dialog with this message. */
    static void assertDialog(String message) {
        try {
            // On a timeout the assertion is repeated as assertEquals, so the failure reports the
            // expected and the actual message instead of just "timed out".
            waitUntil(() -> message.equals(latestDialogMessage()));
        } catch (AssertionError timedOut) {
            assertEquals(message, latestDialogMessage());
        }
    }

    /** The message of the alert dialog shown last. */
    static String latestDialogMessage() {
        String latest = null;
        // Later dialogs overwrite latest, so the last AlertDialog in show order wins, and null
        // means none was shown. Dialogs of other classes are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                latest = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return latest;
    }
}
