/*
 * Sets up the activity's shared pieces in onCreate: it binds views, creates the static typeface
 * and text-to-speech engine, wraps slideView in the SlideUp panel, puts the Dashboard at the root
 * of a fragment stack in R.id.container and starts the first interstitial load. Back and the up
 * arrow close the panel first, then pop the stack, and finish the activity only when nothing is
 * left to pop. showAgeAndZodiac turns a birth date into a sign, an age, the time to the next
 * birthday and a weekday, then opens the panel.
 */
package comm.daily.horoscopeapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.InterstitialAd;
import com.mancj.slideup.SlideUp;

import comm.daily.horoscopeapp.Fragments.Dashboard;
import comm.daily.horoscopeapp.Util.Ads;
import comm.daily.horoscopeapp.Util.Constants;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.TextStyle;
import java.util.Locale;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

/**
 * Hosts the dashboard and the horoscope screens in one fragment container, and the slide-up panel
 * that shows the age and zodiac sign of a picked birth date.
 */
public class MainActivity extends AppCompatActivity {
    public View slideView;
    public TextView zodiacTV;
    public TextView ageYearTV;
    public TextView ageMonthTV;
    public TextView ageDaysTV;
    public TextView nextageMonthTV;
    public TextView nextageDaysTV;
    public TextView birthDayTV;
    public RelativeLayout relativeLayout;

    /**
     * Static, so each onCreate replaces it and code outside the activity reaches it without an
     * instance.
     */
    public static Typeface font1;
    /**
     * Static: each onCreate makes a new engine, and onDestroy shuts down the current one.
     */
    public static TextToSpeech tts;

    /** The sign that ends in each month, from Capricorn in January on. */
    static final String[] ZODIAC = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini",
            "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius"};
    /** The day of each month on which the next sign begins. */
    static final int[] ZODIAC_START = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};

    /**
     * Kept so onDestroy can release the bindings made in onCreate.
     */
    Unbinder unbinder;
    FragmentNavigationController navigationController;
    SlideUp slideUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        font1 = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        // onInit arrives asynchronously, so the language is set only once the engine reports
        // SUCCESS; on failure no language is set.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.US);
                }
            }
        });
        // slideView must already be non-null here, because SlideUp wraps it at once.
        slideUp = new SlideUp(slideView);
        // The Dashboard is the root of this stack, and onBackPressed walks back through it with
        // popFragment.
        navigationController = new FragmentNavigationController(getFragmentManager(), R.id.container);
        navigationController.presentFragment(new Dashboard());
        // Starts loading early, so Ads.showAds can find a loaded ad at the first count that
        // reaches zero.
        reloadAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow takes the same path as the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open panel is closed first. Only when popFragment reports that nothing was popped
        // does the default Back finish the activity.
        if (slideUp.isVisible()) {
            slideUp.hide();
        } else if (!navigationController.popFragment()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        tts.shutdown();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Creates the shared interstitial once, with a listener that clears isAdShown and loads the
     * next ad whenever one closes, and then requests a load. Later calls only request another
     * load.
     */
    public void reloadAd() {
        if (Ads.interstitialAd == null) {
            // The application context keeps the static ad from holding this activity.
            Ads.interstitialAd = new InterstitialAd(getApplicationContext());
            Ads.interstitialAd.setAdListener(new InterstitialAd.AdListener() {
                @Override
                public void onAdClosed() {
                    Constants.isAdShown = false;
                    Ads.interstitialAd.loadAd();
                }
            });
        }
        Ads.interstitialAd.loadAd();
    }

    public void speakOut(String text) {
        // QUEUE_FLUSH drops whatever is still being spoken, so the new text replaces it;
        // "horoscope" is the utterance id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "horoscope");
    }

    /** Month is 0-based, as in Calendar. */
    public void showAgeAndZodiac(int year, int month, int day) {
        // Adds 1 because LocalDate months are 1-based. LocalDate.of throws DateTimeException for a
        // date that does not exist, such as February 30.
        showAgeAndZodiac(LocalDate.of(year, month + 1, day), LocalDate.now());
    }

    /**
     * Takes today as a parameter, so a caller can fix the date; the tests call it this way.
     */
    void showAgeAndZodiac(LocalDate birth, LocalDate today) {
        int month = birth.getMonthValue() - 1;
        // The sign ends on its start day minus one. For May 17, month is 4 and ZODIAC_START[4] is
        // 21; 17 < 21 gives ZODIAC[4], Taurus. For December 22, 22 >= 22 gives (11 + 1) % 12 = 0,
        // Capricorn, and the modulo wraps December into January's sign.
        zodiacTV.setText(ZODIAC[birth.getDayOfMonth() >= ZODIAC_START[month] ? (month + 1) % 12 : month]);
        // For a birth on 1990-05-17 and today 2026-12-15: 36 years reaches 2026-05-17, 6 months
        // reaches 2026-11-17, and 28 days remain.
        Period age = Period.between(birth, today);
        ageYearTV.setText(age.getYears() + " Years");
        ageMonthTV.setText(age.getMonths() + " Months");
        ageDaysTV.setText(age.getDays() + " Days");
        // Birth plus the full years is the latest birthday on or before today. A birthday today
        // stays as it is, so both remaining values show 0. LocalDate.plusYears moves a February 29
        // birth to February 28 in years that are not leap years.
        LocalDate next = birth.plusYears(age.getYears());
        if (next.isBefore(today)) {
            next = birth.plusYears(age.getYears() + 1);
        }
        // From 2026-12-15 to 2027-05-17 this is 5 months 2 days. It is under a year, so years are
        // not shown.
        Period untilNext = Period.between(today, next);
        nextageMonthTV.setText(untilNext.getMonths() + " Months");
        nextageDaysTV.setText(untilNext.getDays() + " Days");
        // Always an English weekday name, whatever the device locale.
        birthDayTV.setText(birth.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        slideUp.show();
    }
}
