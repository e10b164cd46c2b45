/*
 * Builds a DateRangeConstraints from millisecond start and end times, an optional opening time, a
 * first day of week and a validator. Each time is converted to a CalendarMonth. The validator goes
 * through a Bundle before it is passed on. The default bounds are the start of day of the months
 * built for 1900 and 2100.
 */
package unnamed;

import android.os.Bundle;

public final class DateRangeBuilder
{
    public static final long DEFAULT_START = UtcDates.startOfDay(CalendarMonth.create(1900, 0).timeInMillis);
    public static final long DEFAULT_END = UtcDates.startOfDay(CalendarMonth.create(2100, 11).timeInMillis);
    public long start;
    public long end;
    public Long openAt;
    public int firstDayOfWeek;
    public DateValidator validator;
    
    public final DateRangeConstraints build() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("DEEP_COPY_VALIDATOR_KEY", this.validator);
        final CalendarMonth startMonth = CalendarMonth.fromMillis(this.start);
        final CalendarMonth endMonth = CalendarMonth.fromMillis(this.end);
        // The validator passed to the constraints is the one read back from the Bundle under the
        // same key it was stored with.
        final DateValidator validatorCopy = (DateValidator)bundle.getParcelable("DEEP_COPY_VALIDATOR_KEY");
        final Long opening = this.openAt;
        // A null openAt stays null; otherwise it is converted like start and end.
        return new DateRangeConstraints(startMonth, endMonth, validatorCopy, (opening == null) ? null : CalendarMonth.fromMillis(opening.longValue()), this.firstDayOfWeek);
    }
}
