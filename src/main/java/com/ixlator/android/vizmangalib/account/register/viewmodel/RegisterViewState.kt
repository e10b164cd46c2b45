package com.ixlator.android.vizmangalib.account.register.viewmodel

/**
 * What the register activity reads of the register form's state (unnamed.RegisterState, the
 * state that RegisterViewModel shows): the picked birth date as the form shows it.
 */
interface RegisterViewState {
    /**
     * This is a display string, not a parsed date.
     */
    val birthDate: String
}
