package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/** The views of a vendor list row: its root (a) and its consent switch (c). */
public final class e {
    public final View a;
    public final SwitchCompat c;

    public e(View a, SwitchCompat c) {
        this.a = a;
        this.c = c;
    }
}
