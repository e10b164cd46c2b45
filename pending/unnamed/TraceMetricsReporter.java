/*
 * Copies frame counts onto a performance trace as custom metrics.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;

public abstract class TraceMetricsReporter {

    public static final PerfLogger logger = PerfLogger.getInstance();

    public static void recordFrameMetrics(Trace trace, FrameMetricsData frameMetricsData) {
        int i = frameMetricsData.total;
        int i2 = frameMetricsData.frozen;
        int i3 = frameMetricsData.slow;
        // Zero counts are skipped; for example, a total of 120, slow 0 and frozen 2 records only
        // _fr_tot and _fr_fzn.
        if (i > 0) {
            trace.putMetric("_fr_tot", i);
        }
        if (i3 > 0) {
            trace.putMetric("_fr_slo", i3);
        }
        if (i2 > 0) {
            trace.putMetric("_fr_fzn", i2);
        }
        String str = trace.name;
        logger.isLoggable();
    }
}
