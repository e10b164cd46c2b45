package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixlator.android.vizmangalib.VizAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class that Glide's annotation processor writes for the app's AppGlideModule, written by hand
 * as the build runs no annotation processor: Glide looks it up by this name when it first starts
 * and applies the app module's options through it.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final VizAppGlideModule appGlideModule;

    /**
     * Glide creates this class by reflection through a constructor that takes a Context, so that
     * parameter must stay even though it is unused.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new VizAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no module class, so every module found some other way still
        // applies.
        return Collections.emptySet();
    }
}
