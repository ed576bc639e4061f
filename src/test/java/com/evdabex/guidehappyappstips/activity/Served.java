package com.evdabex.guidehappyappstips.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdabex.guidehappyappstips.Config;
import com.evdabex.guidehappyappstips.R;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.DataServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Serves a copy of stubs/data that each test may change, and steps the app as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class Served {
    /**
     * Paths under the served copy, each naming one document the app asks for.
     */
    static final String CONFIG = "wp-email/mail2-stmp2/happy.json";
    static final String TIPS = "happy.json";
    static final String CPA = "public/offers/feed.php";
    static final String OGADS = "api/v1/index.json";

    static Path data;
    static DataServer server;

    /** Started before the first Application, whose start-up request it answers, and kept. */
    @BeforeClass
    public static void serve() throws Exception {
        // The server is created only once per JVM, so later test classes reuse the same directory
        // and server.
        if (server == null) {
            data = Files.createTempDirectory("data");
            // The documents are copied in before the server starts, so that the very first request
            // finds them.
            restore();
            server = new DataServer(data);
        }
    }

    /** Waits for the Application's own start-up answer, so that it lands before the test acts. */
    @Before
    public void startUp() throws Exception {
        waitFor(() -> OneSignal.appId != null);
    }

    @After
    public void reset() throws Exception {
        // Each test starts from the sample documents with no config and no OneSignal id, so that
        // startUp waits for the next Application's own answer.
        restore();
        OneSignal.appId = null;
        Config.firebaseData = null;
    }

    /** Serves the sample documents again. */
    static void restore() throws Exception {
        for (String doc : new String[]{CONFIG, TIPS, CPA, OGADS}) {
            // The paths are nested, so their folders must exist before the copy.
            Files.createDirectories(data.resolve(doc).getParent());
            // Needs the stub.data system property. REPLACE_EXISTING undoes a test's edits, and the
            // copy also brings back deleted documents.
            Files.copy(Paths.get(System.getProperty("stub.data"), doc), data.resolve(doc), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    JSONObject doc(String doc) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(data.resolve(doc)), StandardCharsets.UTF_8));
    }

    void write(String doc, Object json) throws Exception {
        Files.write(data.resolve(doc), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Sets keys of the config document's "config" object: a key, a value, and so on. */
    void config(Object... pairs) throws Exception {
        JSONObject document = doc(CONFIG);
        // The pairs must come in even numbers with String keys; otherwise this throws.
        for (int i = 0; i < pairs.length; i += 2) {
            document.getJSONObject("config").put((String) pairs[i], pairs[i + 1]);
        }
        write(CONFIG, document);
    }

    /** Sets a key of a block of the config, such as "update" or "admob". */
    void block(String name, String key, Object value) throws Exception {
        JSONObject document = doc(CONFIG);
        // The block must already exist in the sample, or getJSONObject throws.
        document.getJSONObject("config").getJSONObject(name).put(key, value);
        write(CONFIG, document);
    }

    void offerWalls(boolean on) throws Exception {
        block("cpabuild", "cpabuild_offer_state", on);
        block("ogads", "ogads_offer_state", on);
        block("local_offer", "local_offer_state", on);
    }

    /** Lets the app's requests get their answers, without moving its clock, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean held = condition.getAsBoolean();
        // Up to 250 rounds of 20 ms, so about five seconds of real time before "timed out". A
        // condition that already holds returns without idling.
        for (int i = 0; i < 250 && !held; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            held = condition.getAsBoolean();
        }
        assertTrue("timed out", held);
    }

    static void advance(long millis) {
        // Moves the clock and runs every task that falls due within the given time, such as posted
        // delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The manifest's launcher, the splash, after its five seconds. */
    SplashActivity launch() {
        SplashActivity splash = start(SplashActivity.class, null);
        advance(5000);
        return splash;
    }

    /** The apps-or-games screen, reached from the start screen with interstitials off. */
    ChooseAppsOrGamesActivity choice() throws Exception {
        // With every wall off, the splash opens the start screen instead of the offer wall.
        offerWalls(false);
        config("mode_ads_interstitial", "0");
        StartActivity start = (StartActivity) follow(launch());
        tap(start, R.id.btn_start);
        return (ChooseAppsOrGamesActivity) follow(start);
    }

    /** The tips, reached from the start screen with interstitials off. */
    MainActivity tips() throws Exception {
        offerWalls(false);
        // Unlike choice(), use_two_first_activity set to false sends the start button straight to
        // the tips.
        config("mode_ads_interstitial", "0", "use_two_first_activity", false);
        StartActivity start = (StartActivity) follow(launch());
        tap(start, R.id.btn_start);
        return (MainActivity) follow(start);
    }

    /** Waits for the activity that the given one starts, and starts it as the system would. */
    static Activity follow(Activity from) throws Exception {
        Intent intent = next(from);
        // The shadow only records the intent, so the activity is built here.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static Intent next(Activity from) throws InterruptedException {
        final Intent[] intent = new Intent[1];
        // getNextStartedActivity hands each intent out only once, so the first non-null one is
        // kept in the array.
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the whole list out and returns its item views. */
    static List<View> items(RecyclerView list) {
        // The list is made 20000 px tall so that every row gets a view holder; a row left off
        // screen would have none and fail below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            items.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return items;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Takes the device off the network, or puts it back. */
    static void online(boolean on) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (!on) {
            // The network is saved only when going offline. Calling online(true) before any
            // online(false) therefore sets a null network, which leaves the device offline.
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
    }

    private static NetworkInfo network;
}
