package com.ixlator.android.vizmangalib.activities;

import unnamed.BaseAppActivity;

/** The app's base activity under the name the older screens extend: it is BaseAppActivity. */
public abstract class VizBaseActivity extends BaseAppActivity {
}
