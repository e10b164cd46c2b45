package com.ixlator.android.vizmangalib.base

import unnamed.BaseActivity

/**
 * The base of the older account screen (BaseLoginActivity): an app activity (unnamed.BaseActivity,
 * with its injection and view-model factory) and nothing more.
 */
abstract class BaseAccountActivity : BaseActivity()
