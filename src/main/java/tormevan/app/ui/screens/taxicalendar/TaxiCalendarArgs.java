package tormevan.app.ui.screens.taxicalendar;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The taxi calendar's arguments: the days and the times of day that a ride can be scheduled for,
 * and the ones chosen before (null when none). Opened for a new schedule or to change one
 * (isEditing), it offers the next DAYS days and every quarter of an hour.
 */
public final class TaxiCalendarArgs {
    public static final int DAYS = 7;

    /** A day that can be picked, yyyy-MM-dd. */
    public static final class Day {
        public final String date;

        public Day(String date) {
            this.date = date;
        }
    }

    /** A time of day that can be picked, HH:mm. */
    public static final class Time {
        public final String time;

        public Time(String time) {
            this.time = time;
        }
    }

    public final boolean isEditing;
    public final List<Day> dates;
    public final List<Time> times;
    public final String selectedDate;
    public final String selectedTime;

    public TaxiCalendarArgs(boolean isEditing, List<Day> dates, List<Time> times, String selectedDate, String selectedTime) {
        this.isEditing = isEditing;
        this.dates = dates;
        this.times = times;
        this.selectedDate = selectedDate;
        this.selectedTime = selectedTime;
    }

    public TaxiCalendarArgs(boolean isEditing) {
        this(isEditing, nextDays(LocalDate.now()), quarterHours(), null, null);
    }

    static List<Day> nextDays(LocalDate from) {
        List<Day> days = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            days.add(new Day(from.plusDays(i).toString()));
        }
        return days;
    }

    static List<Time> quarterHours() {
        List<Time> times = new ArrayList<>();
        for (int minutes = 0; minutes < 24 * 60; minutes += 15) {
            times.add(new Time(String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60)));
        }
        return times;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TaxiCalendarArgs)) return false;
        TaxiCalendarArgs other = (TaxiCalendarArgs) o;
        return isEditing == other.isEditing && Objects.equals(selectedDate, other.selectedDate)
                && Objects.equals(selectedTime, other.selectedTime) && dates.size() == other.dates.size()
                && times.size() == other.times.size();
    }

    @Override
    public int hashCode() {
        return Objects.hash(isEditing, selectedDate, selectedTime);
    }
}
