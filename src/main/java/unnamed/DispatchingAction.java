/*
 * One callback type whose behaviour is picked by kind: 0 pushes the argument into a LiveData, 1
 * stamps a Firestore document with a data-model version when it has none, and any other kind turns
 * a data-model state into a status key for an activity. That key decides the refreshing flag, UI
 * tasks posted to the activity, an optional upgrade thread and, at the end, whether the billing
 * message callback runs. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import android.app.Activity;

import java.util.Map;

public final class DispatchingAction implements DatabaseTask {
    public final Object target;
    public final int kind;
    public DispatchingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((androidx.lifecycle.MutableLiveData)target).setValue(it);
                return unit;
            }
            case 1: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot)it;
                // A null snapshot, one without data, or data lacking dataModelVersion all fall
                // through to the merge write, which sets version 1 and upgradeInProgress false
                // while leaving other fields alone.
                if (documentSnapshot != null && documentSnapshot.getData() != null) {
                    Map data = documentSnapshot.getData();
                    Checks.checkNotNull(data);
                    if (data.get("dataModelVersion") != null) {
                        return unit;
                    }
                }
                ((DocumentReference)target).set(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("dataModelVersion", 1), new kotlin.Pair("upgradeInProgress", false)), SetOptions.merge());
                return unit;
            }
            default: {
                Activity activity;
                BaseAppActivity baseAppActivity = (BaseAppActivity)target;
                DataModelState dataModel = (DataModelState)it;
                // Any loading dialog still showing is dismissed and the shared reference cleared
                // before the state is evaluated.
                android.app.ProgressDialog dialog = DialogHolder.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                DialogHolder.loadingDialog = null;
                // isRefreshing starts true and is cleared by the wait, upgrade, upgrading,
                // desupported and newer paths; only when it stays true is the billing message sent
                // at the end.
                baseAppActivity.isRefreshing = true;
                dataModel.getClass();
                GlobalDataModel globalDataFile = dataModel.cache;
                String mappedKey = null;
                // key defaults to the cached file's key, or null when there is no cache.
                String key = (globalDataFile != null) ? (globalDataFile.key) : (null);
                String appVersion = PrefsUtils.readAppVersion(baseAppActivity);
                Integer dataVersion = dataModel.dataModelVersion;
                // Key choice, in order: the upgrading flag wins; no cache gives wait; otherwise,
                // unless the cached key is offline or the stored app version is null or blank,
                // missing ids or version give wait, version -1 gives offline, above 1 newer, below
                // 1 upgrade, and exactly 1 keeps the cached key. Example: cached key current, app
                // version set, ids present, version 2 gives newer.
                if (dataModel.upgrading) {
                    key = "upgrading";
                } else if (globalDataFile != null) {
                    if ((!Checks.equals(key, "offline")) && appVersion != null && (!StringUtils.isBlank(appVersion))) {
                        if (dataModel.mangaIds != null && dataVersion != null) {
                            if (dataVersion.intValue() == -1) {
                                key = "offline";
                            } else if (dataVersion.intValue() > 1) {
                                key = "newer";
                            } else if (dataVersion.intValue() < 1) {
                                key = "upgrade";
                            }
                        } else {
                            key = "wait";
                        }
                    }
                } else {
                    key = "wait";
                }
                // mappedKey is the supplied message for the chosen key, null when there is no
                // message map or no entry for it.
                Map messages = dataModel.messages;
                if (messages != null) {
                    mappedKey = (String) messages.get(key);
                }
                handled:
                if (key != null) {
                    unsupported: {
                        // Each case confirms the hash match with equals, so a different string
                        // with the same hash leaves through break handled; a plain break falls
                        // into the upgrade block, break unsupported into the desupported block.
                        switch (key.hashCode()) {
                            case -1994307251:
                                if (!key.equals("desupported")) break handled;
                                break unsupported;
                            case -231171556:
                                if (!key.equals("upgrade")) break handled;
                                break;
                            case 3641717:
                                // wait only clears the refreshing flag and posts no UI work.
                                if (key.equals("wait")) {
                                    baseAppActivity.isRefreshing = false;
                                }
                                break handled;
                            case 104713805:
                                if (!key.equals("newer")) break handled;
                                break unsupported;
                            case 1182441433:
                                if (!key.equals("upgrading")) break handled;
                                break;
                            default:
                                // "current", "deprecated" and any other key need no action here
                                break handled;
                        }
                        // "upgrade" and "upgrading"
                        baseAppActivity.isRefreshing = false;
                        // The UI task is posted only when an activity is found and it is not
                        // finishing.
                        activity = PrefsUtils.findActivity(baseAppActivity);
                        if (activity != null && (!activity.isFinishing())) {
                            activity.runOnUiThread(new ActivityTask(activity, 3));
                        }
                        // Only upgrade, not upgrading, starts the background thread, and only when
                        // PrefsUtils allows an upgrade.
                        if ("upgrade".equals(key) && PrefsUtils.canUpgrade(baseAppActivity)) {
                            new Thread(new BackgroundTask(baseAppActivity, 1, 3)).start();
                        }
                        break handled;
                    }
                    // "desupported" and "newer"
                    baseAppActivity.isRefreshing = false;
                    // A missing or blank supplied message falls back to built-in text, one wording
                    // for newer and another for desupported.
                    if (mappedKey == null || StringUtils.isBlank(mappedKey)) {
                        if ("newer".equals(key)) {
                            mappedKey = "This version of the app is no longer compatible with your Lumen account. Please upgrade to the latest vesrion.";
                        } else {
                            mappedKey = "Sorry, this version of the app is no longer supported. Please upgrade to the latest version to continue.";
                        }
                    }
                    final Activity activity2 = PrefsUtils.findActivity(baseAppActivity);
                    if (activity2 != null) {
                        if (!activity2.isFinishing()) {
                            activity2.runOnUiThread(new MessageTask(mappedKey, baseAppActivity, 0));
                        }
                    }
                }
                // Only keys that left isRefreshing true get here, e.g. offline, current or a null
                // key, in which case both arguments may be null.
                if (baseAppActivity.isRefreshing) {
                    baseAppActivity.onBillingMessage(key, mappedKey);
                }
                return unit;
            }
        }
    }
}
