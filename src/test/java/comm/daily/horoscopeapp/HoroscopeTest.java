/*
 * Tests the horoscope screen against the local server. A tile opens today's reading with the
 * sign's name, image and date label, and an offline tap opens nothing. The period tabs each fetch
 * once and then reuse their text. A reply that is not JSON leaves the text alone and closes the
 * loading dialog. Up and Back return to the dashboard, and a second Back finishes the activity.
 */
package comm.daily.horoscopeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.app.ActionBar;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HoroscopeTest extends AppTest {

    @Test
    public void tileShowsTodaysHoroscope() throws Exception {
        open(R.id.scorpioLV);
        assertEquals("Scorpio", text(R.id.signName).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.signImage)).getDrawable());
        String today = LocalDate.now().toString();
        assertEquals(today, text(R.id.duration).getText().toString());
        // The server's text starts with the sign, the label and " is a ", so this also checks that
        // the label and the text came from the same reply.
        assertTrue(text(R.id.horoscopeText).getText().toString().startsWith("Scorpio, " + today + " is a "));
        // The server wraps the text as "['...']", so the brackets and quotes must have been
        // stripped before display.
        assertFalse(text(R.id.horoscopeText).getText().toString().contains("['"));
        // The loading dialog must be closed once the text is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineTapOpensNothing() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        tap(R.id.leoLV);
        assertEquals("Please Turn On Internet", ShadowToast.getTextOfLatestToast());
        // No horoscope screen was pushed, so its text view is not found.
        assertNull(activity.findViewById(R.id.horoscopeText));
    }

    @Test
    public void periodTabsLoadOnceAndThenShowTheirCache() throws Exception {
        open(R.id.ariesLV);
        String daily = text(R.id.horoscopeText).getText().toString();
        ViewGroup tabs = activity.findViewById(R.id.tabStrip);
        String shown = daily;
        for (int tab = 1; tab < 4; tab++) {
            tabs.getChildAt(tab).performClick();
            String before = shown;
            // Waits for a change. The period label is part of the server's text, so each tab's
            // text differs from the previous one.
            waitFor(() -> !text(R.id.horoscopeText).getText().toString().equals(before));
            shown = text(R.id.horoscopeText).getText().toString();
            assertTrue(shown.startsWith("Aries, " + text(R.id.duration).getText() + " is a "));
        }
        // After the last tab the label is the year.
        assertEquals(String.valueOf(LocalDate.now().getYear()), text(R.id.duration).getText().toString());
        // Counted before going back to tab 0: showing the daily text again must make no new
        // request.
        int requests = server.requestCount();
        tabs.getChildAt(0).performClick();
        // Checked without waiting, because the cached text is set during the click.
        assertEquals(daily, text(R.id.horoscopeText).getText().toString());
        assertEquals(LocalDate.now().toString(), text(R.id.duration).getText().toString());
        assertEquals(requests, server.requestCount());
    }

    @Test
    public void failedReplyLeavesTheViewsAndClosesTheDialog() throws Exception {
        open(R.id.geminiLV);
        String daily = text(R.id.horoscopeText).getText().toString();
        // A second server on a free port answers every path with status 200 and a body that is not
        // JSON.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        boolean[] asked = {false};
        broken.createContext("/", exchange -> {
            asked[0] = true;
            exchange.sendResponseHeaders(200, 8);
            exchange.getResponseBody().write("not json".getBytes());
            exchange.close();
        });
        broken.start();
        // Only the port changes, so the app's next request goes to the second server through the
        // same proxy host.
        System.setProperty("http.proxyPort", String.valueOf(broken.getAddress().getPort()));
        ((ViewGroup) activity.findViewById(R.id.tabStrip)).getChildAt(1).performClick();
        // Waits first for the request to arrive and then for the dialog to close, so the error
        // path has run before the checks.
        waitFor(() -> asked[0]);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        broken.stop(0);
        assertEquals(daily, text(R.id.horoscopeText).getText().toString());
        assertEquals(LocalDate.now().toString(), text(R.id.duration).getText().toString());
        ((ViewGroup) activity.findViewById(R.id.tabStrip)).getChildAt(2).performClick();
        // Checked at once: the dialog opens during the click, before any reply.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(daily, text(R.id.horoscopeText).getText().toString());
    }

    @Test
    public void upAndBackReturnToTheDashboard() throws Exception {
        open(R.id.virgoLV);
        ActionBar bar = activity.getSupportActionBar();
        // A pushed screen shows the up arrow.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Goes through onOptionsItemSelected, which calls onBackPressed.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertNull(activity.findViewById(R.id.horoscopeText));
        assertTrue(activity.findViewById(R.id.virgoLV).isShown());
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);
        waitFor(() -> true);
        open(R.id.virgoLV);
        // The first Back pops the horoscope screen. The second Back has nothing to pop, so the
        // activity finishes.
        pressBack();
        assertTrue(activity.findViewById(R.id.virgoLV).isShown());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }
}
