package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the consent part's OTConsentUpdated broadcast and has the use case apply the saved
 * consent again. kind is the tag its registrant gives it.
 */
public final class ConsentReceiver extends BroadcastReceiver {
    public final ConsentManagementUseCaseImpl useCase;
    public final int kind;

    public ConsentReceiver(ConsentManagementUseCaseImpl useCase, int kind) {
        this.useCase = useCase;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored; only OTConsentUpdated makes the use case
        // apply the saved consent again.
        if (intent != null && "OTConsentUpdated".equals(intent.getAction())) {
            useCase.applySavedConsent();
        }
    }
}
