/*
 * Tests TimeDurationWithOffset labels under a fixed UTC+2 default zone, US locale and 24-hour
 * clock, set in setUp and restored in tearDown. offset builds a duration with an explicit zone and
 * asks for the day-offset label. Expected values follow from converting each UTC time to the zone.
 */
package com.renrovo.pocket.extensions;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.renrovo.pocket.App;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TimeDurationWithOffsetTest {
    /**
     * Saved before setUp changes them, so tearDown can restore the JVM-wide defaults for other
     * tests.
     */
    private final DateTimeZone zone = DateTimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(2));
        Locale.setDefault(Locale.US);
        hours("24");
    }

    @After
    public void tearDown() {
        DateTimeZone.setDefault(this.zone);
        Locale.setDefault(this.locale);
    }

    /**
     * Writes the system 12/24-hour setting through the app's content resolver; "24" and "12"
     * choose the clock style.
     */
    private static void hours(String value) {
        Settings.System.putString(App.getInstance().getContentResolver(), Settings.System.TIME_12_24, value);
    }

    private static String offset(String start, String end, int zoneHours) {
        return new TimeDurationWithOffset(start, end, DateTimeZone.forOffsetHours(zoneHours)).getLabelBasedOnRequested("timeDurationOffset");
    }

    @Test
    public void labelsByParameterName() {
        // At 23:30Z the +2 zone gives 01:30 on Jan 2. The expected labels are "+1" for the offset
        // and "1/2/20" as the US short date.
        TimeDurationWithOffset time = TimeDurationWithOffset.from("2020-01-01T23:30:00Z");
        assertEquals("01:30", time.getLabelBasedOnRequested("timeDuration"));
        assertEquals("+1", time.getLabelBasedOnRequested("timeDurationOffset"));
        assertEquals("1/2/20", time.getLabelBasedOnRequested("timeDurationShortDate"));
        assertEquals("1/2/20 - 01:30", time.getLabelBasedOnRequested("timeDurationCompleteShort"));
        assertEquals("01:30 +1", time.getLabelBasedOnRequested("other"));
    }

    @Test
    public void offsetsHourFormatsAndFallback() {
        // In zone 0 the end is a day before the start, so "-1" is expected.
        assertEquals("-1", offset("2020-01-02T10:00:00Z", "2020-01-01T10:00:00Z", 0));
        // In +2, start 10:00Z becomes 12:00 Jan 1 and end 23:00Z becomes 01:00 Jan 2, so "+1" is
        // expected.
        assertEquals("+1", offset("2020-01-01T10:00:00Z", "2020-01-01T23:00:00Z", 2));
        // In -2, end 01:00Z Jan 2 becomes 23:00 Jan 1, the start's day, so the offset label is
        // empty.
        assertEquals("", offset("2020-01-01T10:00:00Z", "2020-01-02T01:00:00Z", -2));
        // The one-argument form uses the +2 default: 10:00Z gives "12:00", followed by a space and
        // an empty offset.
        assertEquals("12:00 ", new TimeDurationWithOffset("2020-01-01T10:00:00Z").getLabelBasedOnRequested("other"));
        hours("12");
        TimeDuration duration = new TimeDuration();
        duration.StartTime = "2020-01-01T10:00:00Z";
        duration.EndTime = "2020-01-03T22:15:00Z";
        // With a 12-hour clock, end 22:15Z Jan 3 becomes 00:15 Jan 4, shown as "12:15 AM". It is
        // three days after the start's Jan 1, giving "+3".
        assertEquals("12:15 AM +3", TimeDurationWithOffset.from(duration).getLabelBasedOnRequested("other"));
    }
}
