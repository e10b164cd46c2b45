package com.ixlator.android.vizmangalib.voos.view.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The VOOS screen, which the first commit names (HomeMenuClickListener kind 2, a home menu item)
 * but does not hold. No screen of this build opens it: the home menu has no VOOS item. It is
 * here so that the classes that name it compile.
 */
public class VoosMainActivity extends AppCompatActivity {
}
