/*
 * Parses a start and an end timestamp, converts the end to a target time zone, and formats that
 * local time together with a day offset for labels. The offset is the calendar-day count from the
 * local end date to the start date in its parsed zone, so it is fixed at construction. The text
 * methods, by contrast, read the stored local end time on each call. The string and duration
 * constructors use the device's default zone, and from() chooses between them by the argument's
 * runtime type.
 */
package com.renrovo.pocket.extensions;

import android.support.annotation.NonNull;
import android.text.format.DateFormat;

import com.renrovo.pocket.App;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class TimeDurationWithOffset {
    private final DateTime localEndDateTime;
    private final int offsetInDays;
    private final DateTime utcEndDateTime;
    private final DateTime utcStartDateTime;

    public TimeDurationWithOffset(String utcTimeAsString) {
        // One timestamp serves as both start and end, so the offset reflects only the date shift
        // caused by the zone conversion.
        this(utcTimeAsString, utcTimeAsString, DateTimeZone.getDefault());
    }

    public TimeDurationWithOffset(TimeDuration timeDuration) {
        this(timeDuration.StartTime, timeDuration.EndTime, DateTimeZone.getDefault());
    }

    public TimeDurationWithOffset(String utcStartTimeAsString, String utcEndTimeAsString, DateTimeZone forcedTimeZone) {
        this.utcStartDateTime = fromString(utcStartTimeAsString);
        this.utcEndDateTime = fromString(utcEndTimeAsString);
        this.localEndDateTime = this.utcEndDateTime.toDateTime(forcedTimeZone);
        // Must come last, because getOffsetInDays reads both parsed fields assigned above it.
        this.offsetInDays = getOffsetInDays();
    }

    protected DateTime fromString(String utcTimeAsString) {
        return DateTime.parse(utcTimeAsString);
    }

    protected DateTime getLocalTime() {
        return this.localEndDateTime;
    }

    protected int getOffsetInDays() {
        return subtract(this.utcStartDateTime, this.localEndDateTime);
    }

    // Calendar-day difference, also correct across a year boundary
    private int subtract(DateTime start, DateTime end) {
        // The end date is passed first, so a local end date one day before the start date gives 1.
        // Only the date parts count, not the hours.
        return Days.daysBetween(end.toLocalDate(), start.toLocalDate()).getDays();
    }

    public String getLocalTimeText() {
        DateTimeFormatter format;
        // Follows the device's 24-hour setting, read through the application instance on every
        // call.
        if (DateFormat.is24HourFormat(App.getInstance())) {
            format = ISODateTimeFormat.hourMinute();
        } else {
            format = DateTimeFormat.forPattern("h:mm aa");
        }
        return this.localEndDateTime.toString(format);
    }

    private String getLocalDateText() {
        DateTimeFormatter format = DateTimeFormat.shortDate();
        return this.localEndDateTime.toString(format);
    }

    public String getOffsetText() {
        String offsetText = "";
        if (this.offsetInDays > 0) {
            // A positive offset means the local date is behind the start date and is shown with a
            // minus, so 1 gives "-1"; an offset of zero leaves the text empty.
            offsetText = String.format("-%d", Math.abs(this.offsetInDays));
        } else if (this.offsetInDays < 0) {
            offsetText = String.format("+%d", Math.abs(this.offsetInDays));
        }
        return offsetText;
    }

    private String getLocalTimeWithOffset() {
        // With a zero offset the result still ends in a space after the time, for example "14:05
        // ".
        return String.format("%s %s", getLocalTimeText(), getOffsetText());
    }

    @NonNull
    public static TimeDurationWithOffset from(@NonNull Object constructionParameter) {
        if (constructionParameter instanceof TimeDuration) {
            return new TimeDurationWithOffset((TimeDuration) constructionParameter);
        }
        // Any argument that is not a TimeDuration is cast to String, so other types throw
        // ClassCastException.
        return new TimeDurationWithOffset((String) constructionParameter);
    }

    @NonNull
    public String getLabelBasedOnRequested(String parameter) {
        // Default label, used when the parameter matches none of the four names below.
        String returnValue = getLocalTimeWithOffset();
        if (isEqual(parameter, "timeDuration")) {
            returnValue = getLocalTimeText();
        } else if (isEqual(parameter, "timeDurationOffset")) {
            returnValue = getOffsetText();
        } else if (isEqual(parameter, "timeDurationShortDate")) {
            returnValue = getLocalDateText();
        } else if (isEqual(parameter, "timeDurationCompleteShort")) {
            // Short date, a dash, then the time, both taken from the local end time.
            returnValue = getLocalDateText() + " - " + getLocalTimeText();
        }
        return returnValue;
    }

    private boolean isEqual(String parameter, String namespace) {
        // Matching ignores case. A null parameter throws.
        return parameter.equalsIgnoreCase(namespace);
    }
}
