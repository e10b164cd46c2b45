/*
 * Drives the app under Robolectric against a local MangaServer backend: it launches the home
 * screen, starts the settings list directly, taps its rows through choose, and walks the dev tools
 * view tree with find to switch the consent feature flag off. The consent use case is taken once
 * from the first home screen and checked after the switch and again after a relaunch, so the flag
 * change must reach that same object. stopBackend runs after every test, whether it passed or
 * failed.
 */
package com.ixlator.android.vizmangalib.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.activities.StorageActivity;
import com.ixlator.android.vizmangalib.devtools.DevToolsActivity;
import com.ixlator.android.vizmangalib.settings.view.activities.SettingsListActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConsentManagementUseCaseImpl;

/**
 * Dev tools: the settings list opens them; the feature flag switched there is what the
 * app reads, and a home screen set up after it follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DevToolsTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    /**
     * Compares each adapter item with the title using equals, so the items must be the title
     * strings themselves. The first match is clicked through getChildAt(i), which assumes that row
     * is laid out and that the children start at position 0. The intent the click recorded is
     * popped from the application shadow. A title that is not in the list ends in an
     * AssertionError, never null.
     */
    private static Intent choose(ListView rows, String title) {
        for (int i = 0; i < rows.getCount(); i++) {
            if (title.equals(rows.getItemAtPosition(i))) {
                rows.performItemClick(rows.getChildAt(i), i, i);
                return shadowOf((Application) rows.getContext().getApplicationContext()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Searches depth first and returns the first view of the type whose text equals the given
     * text, or null if there is none. The text check casts to Button, so the type must be Button
     * or a subclass; CompoundButton qualifies.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && text.contentEquals(((Button) view).getText())) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order, so a match in an earlier branch wins over a
            // later one.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void consentFlagSwitchedInDevToolsTurnsTheBannerOff() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        // Cast to the implementation so the test can read isConsentEnabled and isAnalyticsGranted
        // straight from the object the home screen holds.
        ConsentManagementUseCaseImpl consent = (ConsentManagementUseCaseImpl) home.consentManagementUseCase;
        // The banner is present at the first launch, which means consent management starts out on.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("OT_BANNER"));

        // Nothing in this version opens the settings list; it is started by name, as Android can.
        Activity list = Launcher.start(app, new Intent(app, SettingsListActivity.class));
        ListView rows = list.findViewById(R.id.settings_listview);
        // The storage row's intent is only checked and consumed here, not started; the next choose
        // then pops the dev tools intent.
        assertEquals(StorageActivity.class.getName(),
                choose(rows, app.getString(R.string.settings_storage_activity_name)).getComponent().getClassName());
        Activity devTools = Launcher.start(app, choose(rows, app.getString(R.string.settings_dev_tools)));
        assertTrue(devTools instanceof DevToolsActivity);

        // The decor view spans the activity's whole window, so views that the flag screen adds
        // later are found from this same root.
        View root = devTools.getWindow().getDecorView();
        find(root, Button.class, "Feature Flag Management").performClick();
        // Idling lets the work posted by the button click run, so the flag screen exists before
        // the switch is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CompoundButton flag = find(root, CompoundButton.class, "FF_consentManagement");
        // The flag starts visible and checked, so the click below turns it off.
        assertTrue(flag.isShown() && flag.isChecked());
        flag.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isConsentEnabled());
        // The switch is looked up again in case the list was redrawn after the change.
        assertFalse(find(root, CompoundButton.class, "FF_consentManagement").isChecked());

        // The app closed and opened again while it runs: the new home screen shows no banner and
        // grants every category, as it does with consent management off.
        home.finish();
        Launcher.settle(app);
        // The launcher intent starts the app's entry activity; that activity starts HomeActivity,
        // whose intent is popped and started next.
        Launcher.start(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        HomeActivity again = (HomeActivity) Launcher.start(app, shadowOf(app).getNextStartedActivity());
        assertNull(again.getSupportFragmentManager().findFragmentByTag("OT_BANNER"));
        assertTrue(consent.isAnalyticsGranted());
    }
}
