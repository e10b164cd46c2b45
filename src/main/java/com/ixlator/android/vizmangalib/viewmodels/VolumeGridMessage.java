package com.ixlator.android.vizmangalib.viewmodels;

/**
 * What the series page tells its volume grid (for example to scroll back to the top).
 */
public abstract class VolumeGridMessage {
}
