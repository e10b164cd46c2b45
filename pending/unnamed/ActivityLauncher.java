/*
 * Launches a registered result request: launch2 looks up the request code the registry holds for
 * this launcher's key, adds the key to the registry's pending set, then hands the code, contract
 * and input to the registry's dispatchLaunch. The launcher holds only the registry, key and
 * contract given at construction, and unregister releases the key in that registry. A key must be
 * registered before launch2 runs, since a missing code makes it throw.
 */
package unnamed;

import java.util.HashMap;

public final class ActivityLauncher extends ResultLauncher {
    public final int variant;
    public final ResultContract contract;
    public final String key;
    public final LauncherRegistry registry;

    public ActivityLauncher(LauncherRegistry registry, String key, ResultContract contract, int i) {
        this.variant = i;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch2(Object obj) {
        // Both branches run the same steps, so the variant passed to the constructor does not
        // change how a launch behaves.
        switch (this.variant) {
            case 0: {
                LauncherRegistry launcherRegistry = this.registry;
                HashMap hashMap = launcherRegistry.keyToCode;
                String str = this.key;
                Integer num = (Integer) hashMap.get(str);
                ResultContract resultContract = this.contract;
                // A null code means keyToCode has no entry for this key; the exception message
                // includes the contract and the input to help diagnosis.
                if (num == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + resultContract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                // The key is added to pendingKeys before dispatch and removed again if dispatch
                // throws, so a failed launch leaves no pending entry behind; the exception is
                // rethrown unchanged.
                launcherRegistry.pendingKeys.add(str);
                try {
                    launcherRegistry.dispatchLaunch(num, resultContract, obj);
                    return;
                } catch (Exception e) {
                    launcherRegistry.pendingKeys.remove(str);
                    throw e;
                }
            }
            default: {
                LauncherRegistry launcherRegistry = this.registry;
                HashMap hashMap = launcherRegistry.keyToCode;
                String str = this.key;
                Integer num = (Integer) hashMap.get(str);
                ResultContract resultContract = this.contract;
                if (num == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + resultContract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                launcherRegistry.pendingKeys.add(str);
                try {
                    launcherRegistry.dispatchLaunch(num, resultContract, obj);
                    return;
                } catch (Exception e) {
                    launcherRegistry.pendingKeys.remove(str);
                    throw e;
                }
            }
        }
    }

    public void unregister() {
        this.registry.releaseKey(this.key);
    }
}
