package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    @Override
    public final ApiResult createFailedResult(Status status) {
        return status;
    }

    public StatusPendingResult(ApiClient client) {
        super(client);
    }
}
