/*
 * Opens Libra's horoscope from the local test server, clicks the speak, WhatsApp, share and copy
 * buttons, and checks through Robolectric shadows what each hands to the system: the spoken text,
 * the started intents, and the clipboard contents and toasts.
 */
package comm.daily.horoscopeapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ActionsTest extends AppTest {

    /**
     * Waits until Libra's text has arrived, so the buttons act on loaded content.
     */
    private String shown() throws Exception {
        open(R.id.libraLV);
        return text(R.id.horoscopeText).getText().toString();
    }

    /**
     * Expected share text: the given format string filled with the duration label first and the
     * horoscope text second.
     */
    private String formatted(int format) {
        return activity.getString(format, text(R.id.duration).getText(), text(R.id.horoscopeText).getText());
    }

    @Test
    public void speakReadsTheShownText() throws Exception {
        String text = shown();
        activity.findViewById(R.id.speak).performClick();
        // The TextToSpeech shadow records the last text passed to speak, so no real engine is
        // needed.
        assertEquals(text, shadowOf(MainActivity.tts).getLastSpokenText());
    }

    @Test
    public void whatsappGetsTheFormattedText() throws Exception {
        shown();
        activity.findViewById(R.id.whatsapp).performClick();
        // Returns and consumes the intent the click started, so a later call sees only newer ones.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals("text/plain", intent.getType());
        assertEquals(formatted(R.string.whatsapp_share), intent.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities(true), startActivity throws for an intent no activity resolves,
        // which is how this test reaches the WhatsApp-not-installed toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.whatsapp).performClick();
        assertEquals("Whatsapp Not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersAChooser() throws Exception {
        shown();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser carries the actual send intent as EXTRA_INTENT.
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", intent.getType());
        assertEquals("My Horoscope", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(formatted(R.string.simple_share), intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        String text = shown();
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Compares the first clip item with the text shown on screen.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied To Clipboard", ShadowToast.getTextOfLatestToast());
    }
}
