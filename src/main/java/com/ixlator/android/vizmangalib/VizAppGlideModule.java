/*
 * Sets Glide's app-wide defaults through applyOptions: requests default to RGB_565 decoding for
 * images and video frames and to the ALL disk-cache strategy, and the disk cache is capped at 250
 * MB.
 */
package com.ixlator.android.vizmangalib;

import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.CacheDirFactory;
import com.bumptech.glide.load.DecodeFormat;
import unnamed.DiskCacheFactory;
import unnamed.DiskCacheStrategies;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.GlideBuilder;
import unnamed.OptionKeys;
import com.bumptech.glide.request.RequestOptions;
import unnamed.RequestOptionsFactory;
import unnamed.VideoOptions;

public class VizAppGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 1024 * 1024 * 250 = 262,144,000 bytes, which fits in an int; past about 2047 MB this
        // product would overflow.
        int diskCacheSizeBytes = 1024 * 1024 * 250; // 250 MB
        // RGB_565 stores 2 bytes per pixel instead of 4, so decoded bitmaps use half the memory
        // but have no alpha channel.
        RequestOptions options = new RequestOptions()
                .set(OptionKeys.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .set(VideoOptions.FRAME_OPTION, DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategies.ALL);

        builder.setDefaultRequestOptions(new RequestOptionsFactory(options));
        builder.setDiskCache(new DiskCacheFactory(new CacheDirFactory(context, 0), diskCacheSizeBytes));
    }
}
