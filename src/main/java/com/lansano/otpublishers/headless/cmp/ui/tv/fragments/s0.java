package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import unnamed.BaseBottomSheetFragment;

/**
 * The IAB illustration details of a purpose group on TV under the name the shared back-key
 * handling uses. The TV screens of the build show no such details; the first commit's
 * TvIllustrationDetailFragment, waiting in pending/ with the TV consent screens, is this screen.
 */
public class s0 extends BaseBottomSheetFragment {
}
