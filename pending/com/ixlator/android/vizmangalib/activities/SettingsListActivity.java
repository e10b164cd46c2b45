/*
 * Shows the settings screen as a list backed by a SettingsAdapter and sends each tapped row, by
 * its position, to another screen. onCreate builds the list, its click handler and the bottom
 * navigation, and onResume then refreshes the adapter, so onCreate must have run first. Three rows
 * open WebviewActivity with either inline HTML or an address, and each picks light or dark content
 * from the current UI night mode. The bottom navigation view is found once and kept in viewCache,
 * keyed by its view id.
 */
package com.ixlator.android.vizmangalib.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.AppConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Defaults;
import unnamed.DeviceIds;
import unnamed.Intrinsics;
import unnamed.ReflectionHelper;
import unnamed.SettingsAdapter;
import unnamed.Strings;

public final class SettingsListActivity extends VizBaseActivity {

    /**
     * Set in onCreate and refreshed on every resume; onResume throws if it is still null.
     */
    public SettingsAdapter adapter;
    /**
     * Insertion-ordered map from view id to a found view, so the activity delegate is asked for a
     * view only when its id is not cached yet.
     */
    public Map<Integer, View> viewCache;

    public SettingsListActivity() {
        ReflectionHelper.classOf(SettingsListActivity.class).simpleName();
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getLayoutInflater();
        getToolbarHelper().setTitle(getString(R.string.settings_activity_name));
        setContentView(R.layout.settings_list);
        ListView view = (ListView) findViewById(R.id.settings_listview);
        SettingsAdapter settingsAdapter = new SettingsAdapter(this);
        this.adapter = settingsAdapter;
        view.setAdapter(settingsAdapter);
        view.setTextFilterEnabled(true);
        boolean trackingEnabled = AppConfig.isTrackingEnabled(this);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                // Positions without a case, such as 0, 3 and 5, fall to the default branch and do
                // nothing; each handled case starts one activity and returns.
                switch (position) {
                    case 1:
                        startActivity(new Intent(SettingsListActivity.this, LoginActivity.class));
                        return;
                    case 2:
                        startActivity(new Intent(SettingsListActivity.this, SubscribeActivity.class));
                        return;
                    case 4:
                        startActivity(new Intent(SettingsListActivity.this, ThemeActivity.class));
                        return;
                    case 6:
                        startActivity(new Intent(SettingsListActivity.this, FeedbackActivity.class));
                        return;
                    case 7:
                        Context context = SettingsListActivity.this;

                        Intrinsics.checkNotNullParameter(context, "context");
                        Resources resources = context.getResources();
                        Configuration configuration;
                        // Masking uiMode with 48 keeps only the night bits, and a value of 32
                        // means night mode is on; the result is null when resources or
                        // configuration are missing, which counts as day.
                        Integer uiNightMode = (resources == null || (configuration = resources.getConfiguration()) == null) ? null : Integer.valueOf(configuration.uiMode & 48);
                        final boolean nightMode = uiNightMode != null && uiNightMode.intValue() == 32;
                        // Text is white in night mode and black otherwise, on a transparent body
                        // background.
                        final String textColor = "#" + (nightMode ? "fff" : "000");
                        // The whole about page is built up in this buffer and handed over as one
                        // string.
                        final StringBuffer html = new StringBuffer(Strings.concat("<html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /><script type=\"text/javascript\">document.documentElement.style.webkitTapHighlightColor = \"rgba(0,0,0,0)\";document.documentElement.style.webkitTouchCallout = \"none\";</script></head><body style=\"background-color:transparent;color:", textColor, ";font-family:Helvetica,Arial,sans-serif;\">"));
                        // The dark logo is used only when the same comparison that picks the first
                        // welcome text holds and night mode is off; every other case gets the
                        // light logo.
                        final String logoDarkMode = (Intrinsics.areEqual("3", "1") && !nightMode) ? "vizlogo_dark.png" : "vizlogo_light.png";
                        html.append("<img align=\"center\" src=\"file:///android_asset/" + logoDarkMode + "\" style=\"width:100%;margin:0 10px 5px 0;\" /><p style=\"font-size:0.85em;\">");
                        // The welcome text is picked by comparing string literals, so the same
                        // branch runs on every tap.
                        if (Intrinsics.areEqual("3", "1")) {
                            html.append("Welcome to the Android app for Panel Press, bringing you the best in manga!</p><p style=\"font-size:0.85em;\">With hundreds of titles across a wide range of genres, we've got something for everyone, whether you're an action addict or a romantic at heart, a fantasy fanatic or a sci-fi aficionado, a comics geek or an art lover.</p><p style=\"font-size:0.85em;\">We are updating our catalog constantly with everything from much-loved classics to the hottest new series, so make sure and check back with us regularly to get the latest releases.</p>");
                        } else if (Intrinsics.areEqual("3", "3")) {
                            html.append("Welcome to Panel Weekly, featuring the most popular manga in the world FREE! You can read heavy-hitters like One Piece, My Hero Academia, Boruto: Naruto Next Generations, Dragon Ball Super and more the SAME DAY they come out in Japan! This is your trusted source for official versions of the best manga straight from Japan.</p><p style=\"font-size:0.85em;\">What to read more manga?! Become a Panel Weekly member and unlock access to the Panel Weekly digital vault of 15,000+ chapters for just $1.99/month. Catch up with current series, re-visit old favorites like Naruto, Bleach and Death Note, or discover new series. Start your 7-day free trial today, cancel anytime!</p>");
                        } else {
                            html.append("Default about page. Fix this.");
                        }
                        // The version line is read from the context at tap time, so it matches
                        // what SettingsAdapter reports.
                        html.append("<p style=\"font-size:0.85em;\">Enjoy!</p><p style=\"font-size:0.9em;font-style:italic;\">Version ")
                                .append(SettingsAdapter.versionName(context))
                                .append("</p><br /><p style=\"font-size:0.8em;\"><b>About Panel Press</b><br />Headquartered in Springfield, XY, Panel Press LLC is a leader in the production and distribution of Japanese manga and animation for English-language audiences. The company offers integrated product lines including manga, trade books, digital print content, digital video content, DVDs, and merchandise for audiences of all ages.</p><div style=\"position:relative;width:100%%;\"><div style=\"float:left;font-size:12px;\"><br /><br /></div><div style=\"clear:both;\"></div></div><body></html>");
                        Intent aboutIntent = new Intent(context, WebviewActivity.class);
                        aboutIntent.putExtra("data", html.toString());
                        aboutIntent.putExtra("title", "About");
                        context.startActivity(aboutIntent);
                        return;
                    case 8:
                        Context ratingsContext = SettingsListActivity.this;

                        Intrinsics.checkNotNullParameter(ratingsContext, "context");
                        Intent ratingsIntent = new Intent(ratingsContext, WebviewActivity.class);
                        Resources ratingsResources = ratingsContext.getResources();
                        Configuration ratingsConfiguration;
                        // Same night-mode test as the about row: a null result or any value other
                        // than 32 picks the first asset, and only 32 picks the second.
                        Integer ratingsNightMode = (ratingsResources == null || (ratingsConfiguration = ratingsResources.getConfiguration()) == null) ? null : Integer.valueOf(ratingsConfiguration.uiMode & 48);
                        if (ratingsNightMode == null || ratingsNightMode.intValue() != 32) {
                            ratingsIntent.putExtra("url", "file:///android_asset/settings_ratings_dark.html");
                        } else {
                            ratingsIntent.putExtra("url", "file:///android_asset/settings_ratings.html");
                        }
                        ratingsIntent.putExtra("title", "Ratings");
                        ratingsContext.startActivity(ratingsIntent);
                        return;
                    case 9:
                        boolean trackingEnabledValue = trackingEnabled;

                        Intrinsics.checkNotNullParameter(SettingsListActivity.this, "context");
                        Intent copyrightIntent = new Intent(SettingsListActivity.this, WebviewActivity.class);
                        Integer cachedId = DeviceIds.cachedId;
                        // The device id comes from the tracking flag captured in onCreate and is
                        // sent as a query parameter next to a fixed viz_app_id parameter.
                        String url = "https://api.panelpress.example/manga/manga_copyright?device_id=" + Defaults.idFor(trackingEnabledValue) + "&viz_app_id=3";
                        copyrightIntent.putExtra("url", url);
                        copyrightIntent.putExtra("title", "Copyrights");
                        Resources copyrightResources = SettingsListActivity.this.getResources();
                        Configuration copyrightConfiguration;
                        Integer copyrightNightMode = (copyrightResources == null || (copyrightConfiguration = copyrightResources.getConfiguration()) == null) ? null : Integer.valueOf(copyrightConfiguration.uiMode & 48);
                        // "light_mode" is true when night mode is off or the configuration can't
                        // be read, and false only when uiMode reports night.
                        if (copyrightNightMode == null || copyrightNightMode.intValue() != 32) {
                            copyrightIntent.putExtra("light_mode", true);
                        } else {
                            copyrightIntent.putExtra("light_mode", false);
                        }
                        SettingsListActivity.this.startActivity(copyrightIntent);
                        return;
                    case 10:
                        // Unlike the other web rows, this one leaves the whole launch, extras
                        // included, to WebviewActivity.Companion.launch.
                        WebviewActivity.Companion.launch(SettingsListActivity.this);
                        return;
                    default:
                        return;
                }
            }
        });
        // Look the navigation view up once and keep it in the cache
        Map<Integer, View> cache = viewCache;
        // Checks the cache first; on a miss it asks the activity delegate and stores only a
        // non-null result, so a view that was not found is looked up again next time.
        View navigationView = cache.get(R.id.bottom_navigation_settings);
        if (navigationView == null) {
            navigationView = getActivityDelegate().findView(R.id.bottom_navigation_settings);
            if (navigationView != null) {
                cache.put(R.id.bottom_navigation_settings, navigationView);
            }
        }
        // Hooks up the bottom navigation with the account tab marked as the current tab.
        setupBottomNavigation((BottomNavigationView) navigationView, VizBaseActivity.Tab.ACCOUNT, this);
    }

    @Override
    public void onResume() {
        // Refreshes the list before super.onResume, so rows show changes made in the screens this
        // list opened.
        SettingsAdapter settingsAdapter = this.adapter;
        if (settingsAdapter != null) {
            settingsAdapter.refresh();
            super.onResume();
            return;
        }
        // Reached only when onCreate never assigned the adapter; the helper throws, and the throw
        // after it only marks this path as never returning.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

}
