// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;

/** An inclusive range of days, as the app sends DateFrom/DateTo (and StartDate/EndDate). */
record DateRange(LocalDate from, LocalDate to) {

    private static final DateTimeFormatter APP_DATE =
            DateTimeFormatter.ofPattern("d/M/uuuu").withResolverStyle(ResolverStyle.STRICT);

    /** Parses the app's d/M/yyyy (also dd/MM/yyyy); null when the text isn't such a date. */
    static LocalDate parse(String text) {
        try {
            return LocalDate.parse(text.trim(), APP_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The number of days in the range, both ends included. */
    long days() {
        return ChronoUnit.DAYS.between(from, to) + 1;
    }

    /** The range of the same length just before this one: the app's comparison period (P2, Previous*). */
    DateRange previous() {
        long days = days();
        return new DateRange(from.minusDays(days), to.minusDays(days));
    }
}
