/*
 * Makes screenshots. It starts the local horoscope server, sends HTTP through it, creates
 * MainActivity and draws the window into a bitmap. Then it taps Aries, polls for the text and
 * draws the window again.
 */
package comm.daily.horoscopeapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import horoscopeservice.HoroscopeServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric with the horoscope service's stand-in, and writes PNGs of its
 * window: target/start.png, the dashboard, and target/horoscope.png, Aries's horoscope. Run by the
 * README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        HoroscopeServer server = new HoroscopeServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        write(activity, "target/start.png");
        // This click does not idle the looper; the loop below does.
        activity.findViewById(R.id.ariesLV).performClick();
        TextView text = activity.findViewById(R.id.horoscopeText);
        // 100 rounds of 50 ms, about five seconds. If the text never arrives, the second image
        // shows whatever is on screen rather than failing.
        for (int i = 0; i < 100 && text.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        write(activity, "target/horoscope.png");
        server.stop();
    }

    private static void write(MainActivity activity, String path) throws Exception {
        View window = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view. NATIVE graphics mode makes draw() paint real pixels
        // into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. If the target folder is
        // missing, FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + new File(path).getAbsolutePath());
    }
}
