/*
 * Wraps a Google Play services pending result whose failed result is the Status itself, so a
 * failure is reported as the plain status that caused it.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }

    public StatusPendingResult(GoogleApiClient client) {
        super(client);
    }
}
