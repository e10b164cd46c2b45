/*
 * Gathers static wrappers around Android APIs so that callers reach them through one place. The
 * wrappers build package-manager flag objects and read a Messenger or PendingIntent by key with a
 * class check. They also cast an object to a back callback and register it with a dispatcher.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class ApiCompat {
  public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
    return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
  }

  public static PackageManager.PackageInfoFlags packageInfoFlags() {
    // Zero requests no extra package information.
    return PackageManager.PackageInfoFlags.of(0L);
  }

  public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
    // MATCH_ALL asks for every matching component rather than the default filtered set.
    return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL);
  }

  public static int minSdkVersion(android.content.pm.ApplicationInfo applicationInfo) {
    return applicationInfo.minSdkVersion;
  }

  public static OnBackInvokedCallback toBackInvokedCallback(Object obj) {
    // Takes Object so that callers need not reference the callback type. An object of any other
    // type fails here with ClassCastException.
    return (OnBackInvokedCallback) obj;
  }

  public static Object getClientMessenger(Intent intent) {
    return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
  }

  public static Object getDialogIntent(Bundle bundle) {
    return bundle.getParcelable("dialog.intent", PendingIntent.class);
  }

  public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backCallback) {
    // Callbacks with a higher priority are dispatched first, so this one runs before callbacks
    // registered at the default priority of 0.
    onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
  }
}
