package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;

/**
 * Receiver of the account screens for subscription_info_updated (kind 2): the stored session is
 * checked again so the screens show the updated account.
 */
public final class AccountActivityCollector extends BroadcastReceiver {
    public final BaseAccountActivity activity;
    public final int kind;

    public AccountActivityCollector(BaseAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // intent and kind are not read, so every broadcast delivered here triggers a session
        // check.
        activity.getSubscriptionViewModel().onEvent(SessionCheck.INSTANCE);
    }
}
