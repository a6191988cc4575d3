/*
 * Base class for the app's Robolectric tests. Before each test it starts a local horoscope server
 * on a free port, sends HTTP through it, resets the shared ad state and creates MainActivity;
 * after each test it stops the server. The helpers tap, wait and go back through the activity's
 * views, running the main looper so posted work and network replies are delivered.
 */
package comm.daily.horoscopeapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import comm.daily.horoscopeapp.Util.Constants;

import horoscopeservice.HoroscopeServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MainActivity started with the horoscope service's stand-in, reached through the JVM's proxy. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    HoroscopeServer server;
    MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // Port 0 takes a free port, which port() reads back.
        server = new HoroscopeServer(0);
        // Set before the activity is created, so even the first request goes through the proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Constants are static and survive between tests in one JVM, so each test starts from the
        // same ad state.
        Constants.showInterAd = true;
        Constants.isAdShown = false;
        Constants.AdCount = Constants.adsPerAction;
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the main looper, so callbacks posted from other threads run, and then
        // sleeps 20 ms; 500 rounds make the ten seconds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the test when the time runs out before the condition holds.
        assertTrue(condition.getAsBoolean());
    }

    TextView text(int id) {
        return activity.findViewById(id);
    }

    /** Taps the view and runs the main looper, where the click debouncer enables clicks again. */
    void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void pressBack() {
        // A down event and an up event make one Back press, which reaches onBackPressed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the sign's tile and waits for today's text. */
    void open(int tile) throws InterruptedException {
        tap(tile);
        // The null check covers the time before the horoscope screen's view exists.
        waitFor(() -> text(R.id.horoscopeText) != null && text(R.id.horoscopeText).length() > 0);
    }
}
