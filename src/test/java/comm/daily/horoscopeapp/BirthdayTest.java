/*
 * Drives the birthday panel. The birthday button opens a date picker capped at today, a picked
 * date fills MainActivity's panel, and Back hides the panel without finishing. Fixed-date calls to
 * showAgeAndZodiac also check every sign boundary and the age arithmetic across month ends.
 */
package comm.daily.horoscopeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.LocalDate;
import java.util.Calendar;

import org.junit.Test;

public class BirthdayTest extends AppTest {

    @Test
    public void pickedDateFillsThePanelAndBackHidesIt() {
        tap(R.id.slideUP);
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Select Your Birth Date");
        assertTrue(picker.getDialog().isShowing());
        // Only the day of the year is compared, so the time of day does not matter.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), picker.getMaxDate().get(Calendar.DAY_OF_YEAR));
        picker.onDayOfMonthSelected(1990, Calendar.MAY, 17);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        assertEquals(View.VISIBLE, activity.slideView.getVisibility());
        // May 17 is before Taurus ends on May 20, and 1990-05-17 fell on a Thursday.
        assertEquals("Taurus", activity.zodiacTV.getText().toString());
        assertEquals("Thursday", activity.birthDayTV.getText().toString());
        assertTrue(activity.ageYearTV.getText().toString().endsWith(" Years"));

        // The panel is open, so Back closes it and the activity stays.
        pressBack();
        assertEquals(View.GONE, activity.slideView.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void zodiacChangesOnItsBoundaryDays() {
        // Each entry is "MM-DD Sign": the last day of one sign and the first day of the next, for
        // all twelve boundaries.
        String[] days = {"12-22 Capricorn", "01-19 Capricorn", "01-20 Aquarius", "02-18 Aquarius", "02-19 Pisces",
                "03-20 Pisces", "03-21 Aries", "04-19 Aries", "04-20 Taurus", "05-20 Taurus", "05-21 Gemini",
                "06-20 Gemini", "06-21 Cancer", "07-22 Cancer", "07-23 Leo", "08-22 Leo", "08-23 Virgo",
                "09-22 Virgo", "09-23 Libra", "10-22 Libra", "10-23 Scorpio", "11-21 Scorpio",
                "11-22 Sagittarius", "12-21 Sagittarius"};
        for (String day : days) {
            // substring(0, 5) takes MM-DD. A fixed today after every birth date keeps each age
            // positive.
            activity.showAgeAndZodiac(LocalDate.parse("2000-" + day.substring(0, 5)), LocalDate.of(2026, 12, 15));
            // The whole entry is the failure message, so a failure names the day.
            assertEquals(day, day.substring(6), activity.zodiacTV.getText().toString());
        }
    }

    @Test
    public void ageAndNextBirthdayAcrossMonthEnds() {
        // Each case is birth, today, then the five expected texts. In the last case, 2000-01-31
        // plus 26 years and 1 month is 2026-02-28, which leaves 1 day to March 1. The next
        // birthday, 2027-01-31, is 10 months 30 days away.
        String[][] cases = {
                {"1990-05-17", "2026-12-15", "36 Years", "6 Months", "28 Days", "5 Months", "2 Days"},
                {"1990-05-17", "2026-05-17", "36 Years", "0 Months", "0 Days", "0 Months", "0 Days"},
                {"1990-05-17", "2026-05-16", "35 Years", "11 Months", "29 Days", "0 Months", "1 Days"},
                {"2000-01-31", "2026-03-01", "26 Years", "1 Months", "1 Days", "10 Months", "30 Days"},
        };
        for (String[] c : cases) {
            activity.showAgeAndZodiac(LocalDate.parse(c[0]), LocalDate.parse(c[1]));
            String shown = activity.ageYearTV.getText() + ", " + activity.ageMonthTV.getText() + ", "
                    + activity.ageDaysTV.getText() + ", " + activity.nextageMonthTV.getText() + ", "
                    + activity.nextageDaysTV.getText();
            // "1990-05-17, 2026-12-15, " is two 10-character dates and two 2-character separators,
            // 24 characters. Skipping them leaves the expected display.
            assertEquals(String.join(", ", c).substring(24), shown);
        }
    }
}
