// Stand-in for the resource ids of Singular's attribution SDK (not served). The consent
// purposes screen looks its title view up through this class; in an Android build the SDK's id
// resolves to the app's id of the same name, as here.
package com.singular.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int title = com.viz.wsj.android.R.id.title;

        private id() {
        }
    }
}
