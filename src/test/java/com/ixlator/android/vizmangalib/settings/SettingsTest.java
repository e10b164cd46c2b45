package com.ixlator.android.vizmangalib.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.activities.StorageActivity;
import com.ixlator.android.vizmangalib.activities.ThemeActivity;
import com.ixlator.android.vizmangalib.activities.WebviewActivity;
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;
import com.ixlator.android.vizmangalib.continuereading.view.activity.ContinueReadingActivity;
import com.ixlator.android.vizmangalib.feedback.activity.FeedbackActivity;
import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity;
import com.viz.wsj.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.PrefsUtils;
import unnamed.SettingItem;
import unnamed.SettingType;
import unnamed.StorageManageFragment;

/** Settings: each row opens what it names; the dark theme switches the app to night mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    /**
     * Simulates the account menu item on a fresh home screen and starts the intent it records,
     * which is the settings screen.
     */
    private static Activity openSettings(Application app) throws Exception {
        HomeActivity home = (HomeActivity) Launcher.launch();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.home_account));
        return Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }

    /** Chooses the row with this title and returns what it starts. */
    private static Intent choose(Activity settings, String title) {
        ListView rows = settings.findViewById(R.id.lv_settings);
        for (int i = 0; i < rows.getCount(); i++) {
            SettingItem row = (SettingItem) rows.getItemAtPosition(i);
            // Rows of other SettingType values are skipped even when their title matches, so only
            // tappable items are clicked.
            if (row.type == SettingType.ITEM && row.title.equals(title)) {
                rows.performItemClick(rows.getChildAt(i), i, i);
                // Idling runs any work the click posted before the started intent is read; without
                // it that intent could still be pending.
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(settings.getApplication()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void eachRowOpensWhatItNames() throws Exception {
        Launcher.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Activity settings = openSettings(app);

        // A LinkedHashMap keeps insertion order, so rows are tapped top down and each choose
        // consumes only the intent its own click produced.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.string.settings_title_account, BaseAccountActivity.class);
        screens.put(R.string.settings_title_sj, BaseSubscriptionActivity.class);
        screens.put(R.string.settings_title_continue_reading, ContinueReadingActivity.class);
        screens.put(R.string.settings_title_theme, ThemeActivity.class);
        screens.put(R.string.settings_storage_activity_name, StorageActivity.class);
        screens.put(R.string.settings_title_feedback, FeedbackActivity.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            Intent intent = choose(settings, app.getString(screen.getKey()));
            assertEquals(screen.getValue().getName(), intent.getComponent().getClassName());
        }
        // The storage row is chosen a second time and this time started, to check that its
        // container holds a StorageManageFragment.
        Activity storage = Launcher.start(app, choose(settings, app.getString(R.string.settings_storage_activity_name)));
        assertTrue(((AppCompatActivity) storage).getSupportFragmentManager().findFragmentById(R.id.fcv_storage)
                instanceof StorageManageFragment);

        Intent rate = choose(settings, app.getString(R.string.settings_rate_this_app));
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        // The web pages: about with the manifest's version, the ratings and privacy pages, and
        // the copyrights that the backend serves for this device.
        Intent about = choose(settings, app.getString(R.string.settings_title_about));
        assertEquals(WebviewActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(about.getStringExtra("data").contains("Version 1.0"));
        assertTrue(choose(settings, app.getString(R.string.settings_title_ratings)).getStringExtra("url")
                .startsWith("file:///android_asset/settings_ratings"));
        assertTrue(choose(settings, app.getString(R.string.settings_title_privacy)).getStringExtra("url")
                .startsWith("file:///android_asset/privacy_policy"));
        Intent copyrights = choose(settings, app.getString(R.string.settings_title_copyrights));
        String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        assertTrue(copyrights.getStringExtra("url").startsWith(MangaServer.baseUrl()));
        assertTrue(copyrights.getStringExtra("url").endsWith("device_id=" + deviceId));
        assertNotNull(Launcher.start(app, copyrights));
    }

    @Test
    public void darkThemeSwitchesTheAppToNightMode() throws Exception {
        Launcher.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Activity settings = openSettings(app);
        Activity theme = Launcher.start(app, choose(settings, app.getString(R.string.settings_title_theme)));

        // The screens behind it are drawn again at once, the home screen among them, and none fails.
        ((RadioGroup) theme.findViewById(R.id.rg_theme)).check(R.id.mrd_dark_theme);
        Launcher.settle(app);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The stored value 2 is AppCompatDelegate.MODE_NIGHT_YES; -1 is returned only when nothing
        // was saved.
        assertEquals(2, PrefsUtils.getInt("preference_night_mode", app, -1));

        // The next start of the app comes up dark from the stored choice.
        Activity home = Launcher.launch();
        assertTrue(home instanceof HomeActivity);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                home.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}
