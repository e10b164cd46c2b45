/*
 * Computes sunrise and sunset for a latitude, longitude and instant using the standard sunrise
 * equation. Results are stored in the sunrise, sunset and polarState fields rather than returned,
 * so callers read those fields right after computeSunTimes.
 */
package unnamed;

public final class SunCalculator {
    public static SunCalculator instance;

    public long sunset;
    
    public long sunrise;
    
    // 0 while the sun is up, 1 while it is down
    public int polarState;
    
    public final void computeSunTimes(double latitude, double longitude, long timeMillis) {
        // Time is handled as days counted from a fixed epoch offset. The same offset is added back
        // when sunrise and sunset are converted to milliseconds.
        final float elapsedMillis = timeMillis - 946728000000L;
        final float days = elapsedMillis / 86400000.0f;
        final float shiftedDays = days - 9e-4f;
        final float meanAnomaly = 0.01720197f * days + 6.24006f;
        final double center1 = meanAnomaly + Math.sin(meanAnomaly) * 0.03341960161924362;
        final double center2 = center1 + Math.sin(2.0f * meanAnomaly) * 3.4906598739326E-4;
        final double trueAnomaly = center2 + Math.sin(3.0f * meanAnomaly) * 5.236000106378924E-6;
        final double eclipticLongitude = trueAnomaly + 1.796593063 + 3.141592653589793;
        // longitudeFraction is minus the longitude expressed in turns. For longitude 90 it is
        // -0.25, so approxNoon is round(shiftedDays + 0.25) + 0.0009 - 0.25.
        final double longitudeFraction = longitude / -360.0;
        final double cycleArg = shiftedDays - longitudeFraction;
        final double approxNoon = Math.round(cycleArg) + 9e-4f + longitudeFraction;
        final double transit = approxNoon + Math.sin(meanAnomaly) * 0.0053 + Math.sin(2.0 * eclipticLongitude) * -0.0069;
        final double numerator = Math.sin(-0.10471975803375244) - Math.sin(Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331))) * Math.sin(latitude * 0.01745329238474369);
        final double denominator = Math.cos(latitude * 0.01745329238474369) * Math.cos(
            Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331)));
        // hourAngleCos is the cosine of the half-day hour angle. At 1 or above the sun stays below
        // the horizon all day, and at -1 or below it never sets. Both of these cases store -1 for
        // the two times.
        final double hourAngleCos = numerator / denominator;
        if (hourAngleCos >= 1.0) {
            this.polarState = 1;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        if (hourAngleCos <= -1.0) {
            this.polarState = 0;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        // The hour angle divided by 2π gives half the daylight span as a fraction of a day. For
        // example, a cosine of 0 gives π/2, which is a quarter day, so sunrise and sunset fall six
        // hours either side of transit.
        final float hourAngleFraction = (float) (Math.acos(hourAngleCos) / 6.283185307179586);
        final double halfDay = hourAngleFraction;
        this.sunset = Math.round((transit + halfDay) * 86400000.0) + 946728000000L;
        this.sunrise = Math.round((transit - halfDay) * 86400000.0) + 946728000000L;
        // polarState is 0 only when timeMillis lies strictly between the two computed times, so an
        // instant before sunrise or after sunset counts as night.
        if (this.sunrise < timeMillis && this.sunset > timeMillis) {
            this.polarState = 0;
            return;
        }
        this.polarState = 1;
    }
}
