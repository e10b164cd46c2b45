/*
 * Checks the optional consent prompts on a phone-sized screen. The default data leaves both
 * prompts off, so only the banner shows. For each other test, startBackendWith copies the
 * backend's data file to a temporary file with one prompt's enabled flag set, starts the backend
 * on that copy, and then the app is launched. The universal consent purposes test toggles a
 * purpose and reads the saved statuses straight from the SDK's shared preferences. The age gate
 * test enters an age and reads back the stored range and the groups that range lets show.
 */
package com.ixlator.android.vizmangalib.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.lansano.otpublishers.headless.Public.DataModel.ProfileAgeRange;
import com.lansano.otpublishers.headless.cmp.CmpProfileStore;
import com.viz.wsj.android.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import mangaserver.MangaServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The prompts the consent configuration can ask for on a phone, on a first start: the
 * universal consent purposes show and toggle, and the age gate shows and saves its answer. Neither
 * shows when the configuration leaves it off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class ConsentPromptsTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    /** Starts the backend with the consent configuration's prompt of this key switched on. */
    private static void startBackendWith(String prompt) throws Exception {
        // Reads the backend's data file as UTF-8 JSON. The consent object must already hold an
        // object under the prompt's key, or getJSONObject throws.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(MangaServer.findDataFile()), StandardCharsets.UTF_8));
        data.getJSONObject("consent").getJSONObject(prompt).put("enabled", true);
        // The change goes to a temporary copy, so the shared data file stays unchanged for other
        // tests; the copy is deleted when the JVM exits.
        Path file = Files.createTempFile("consent", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The backend is started on the edited copy instead of the default data.
        Launcher.startBackend(file);
    }

    @Test
    public void promptsStayOffUnlessConfigured() throws Exception {
        Launcher.startBackend();
        FragmentManager fragments = ((HomeActivity) Launcher.launch()).getSupportFragmentManager();
        // With the default data the banner is added, but neither prompt's fragment is.
        assertNotNull(fragments.findFragmentByTag("OT_BANNER"));
        assertNull(fragments.findFragmentByTag("OT_UC_PURPOSES"));
        assertNull(fragments.findFragmentByTag("OT_AGE_GATE"));
    }

    @Test
    public void ucPurposesShowToggleAndSave() throws Exception {
        startBackendWith("uc_purposes");
        Activity activity = Launcher.launch();
        FragmentManager fragments = ((HomeActivity) activity).getSupportFragmentManager();
        DialogFragment purposes = (DialogFragment) fragments.findFragmentByTag("OT_UC_PURPOSES");
        assertNotNull(purposes);
        View root = purposes.getDialog().getWindow().getDecorView();
        assertTrue(Launcher.shows(root, "Newsletter"));
        assertTrue(Launcher.shows(root, "Offers"));

        // Offers (the second purpose) starts refused; switched on and saved, it is given.
        RecyclerView list = purposes.getDialog().findViewById(R.id.consent_preferences_list);
        // The switch is reached through the view holder at adapter position 1, the second purpose.
        // The click below flips it at once, without settling.
        SwitchCompat offers = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.purpose_toggle);
        assertFalse(offers.isChecked());
        offers.performClick();
        assertTrue(offers.isChecked());
        purposes.getDialog().findViewById(R.id.btn_save_consent_preferences).performClick();
        Launcher.settle(activity.getApplication());

        assertNull(fragments.findFragmentByTag("OT_UC_PURPOSES"));
        // The saved statuses are one JSON object keyed by purpose id, stored in the SDK's shared
        // preferences. If the key were missing, the empty default would make the JSONObject
        // constructor throw.
        JSONObject saved = new JSONObject(activity.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_UCP_CONSENT_STATUS", ""));
        assertEquals(1, saved.getJSONObject("UCP-OFFERS").getInt("userConsentStatus"));
        // Newsletter was never touched yet is saved as 1, so it must start given.
        assertEquals(1, saved.getJSONObject("UCP-NEWS").getInt("userConsentStatus"));
    }

    @Test
    public void ageGateShowsAndSavesTheAnswer() throws Exception {
        startBackendWith("age_gate");
        Activity activity = Launcher.launch();
        FragmentManager fragments = ((HomeActivity) activity).getSupportFragmentManager();
        DialogFragment gate = (DialogFragment) fragments.findFragmentByTag("OT_AGE_GATE");
        assertNotNull(gate);
        View root = gate.getDialog().getWindow().getDecorView();
        assertTrue(Launcher.shows(root, "How old are you?"));

        EditText age = gate.getDialog().findViewById(R.id.age_gate_age);
        // The age is entered as text, and the confirm button reads and stores it.
        age.setText("16");
        gate.getDialog().findViewById(R.id.age_gate_confirm).performClick();
        Launcher.settle(activity.getApplication());

        assertNull(fragments.findFragmentByTag("OT_AGE_GATE"));
        // A single entered age is stored as a range with equal bounds, 16 to 16.
        assertEquals(new ProfileAgeRange(16, 16), new CmpProfileStore(activity).getStoredAgeRange());
        // The age gate keeps Targeting from readers under 18.
        assertFalse(new CmpProfileStore(activity).shouldDisplayForGroup("C0004"));
        // For the same 16-year-old, group C0002 still shows.
        assertTrue(new CmpProfileStore(activity).shouldDisplayForGroup("C0002"));
    }
}
