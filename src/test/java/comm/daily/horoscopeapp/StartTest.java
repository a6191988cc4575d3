/*
 * Checks the first screen with no server or proxy set: after creation all twelve tiles and the
 * birthday button are shown, the birthday panel is hidden and the activity has an action bar.
 */
package comm.daily.horoscopeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensOnTheDashboard() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] tiles = {R.id.ariesLV, R.id.taurasLV, R.id.geminiLV, R.id.cancerLV, R.id.leoLV, R.id.virgoLV,
                R.id.libraLV, R.id.scorpioLV, R.id.sagittariusLV, R.id.capricornLV, R.id.aquariusLV, R.id.piscesLV};
        for (int tile : tiles) {
            assertTrue(activity.findViewById(tile).isShown());
        }
        assertTrue(activity.findViewById(R.id.slideUP).isShown());
        // SlideUp hides the panel as soon as it wraps slideView in onCreate.
        assertEquals(View.GONE, activity.slideView.getVisibility());
        assertNotNull(activity.getSupportActionBar());
    }
}
