/*
 * Declares an empty abstract base type with no members or behaviour of its own.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public abstract class TvFragmentBase {
}
