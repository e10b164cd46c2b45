package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stands in for Play Core's PlayCoreDialogWrapperActivity (Play Core is not a dependency of this
 * build). It shows the confirmation intent it is given ("confirmation_intent") and reports to
 * "result_receiver": 1 when the user went through, 2 when cancelled, 3 when it could not be shown.
 * Needs an <activity> entry in the manifest.
 */
public class PlayCoreDialogWrapperActivity extends Activity {
    private static final int REQUEST_CODE = 0;
    private ResultReceiver resultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultReceiver = getIntent().getParcelableExtra("result_receiver");
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        if (confirmation == null) {
            send(3);
            finish();
            return;
        }
        try {
            startIntentSenderForResult(confirmation.getIntentSender(), REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            send(3);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            send(resultCode == RESULT_OK ? 1 : 2);
            finish();
        }
    }

    private void send(int result) {
        if (resultReceiver != null) {
            resultReceiver.send(result, new Bundle());
            resultReceiver = null;
        }
    }
}
