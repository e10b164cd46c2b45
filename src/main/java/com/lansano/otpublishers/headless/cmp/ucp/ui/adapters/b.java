package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A universal-consent purpose whose options are to show: its custom preferences (e, one Bundle
 * each), label (f), description (m) and its colour (n), whether the purpose is given (p), what
 * hears the choices (o, the purposes' choice handler) and the activity that shows the options
 * (d_2).
 */
public final class b {
    public final ArrayList<Parcelable> e;
    public final String f;
    public final String m;
    public final String n;
    public final boolean p;
    public final Object o;
    public final Context d_2;

    /**
     * Every argument is kept as passed. The list e is not copied, so later changes to the caller's
     * list show through e.
     */
    public b(ArrayList<Parcelable> customPreferences, String label, String description, String descriptionColor, boolean given,
             Object selectionListener, Context activity) {
        this.e = customPreferences;
        this.f = label;
        this.m = description;
        this.n = descriptionColor;
        // p is fixed at construction. A later change to whether the purpose is given needs a new
        // b.
        this.p = given;
        this.o = selectionListener;
        this.d_2 = activity;
    }
}
