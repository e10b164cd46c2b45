/*
 * Pads a view by the system-bar insets on its left, top and right while forcing its bottom padding
 * to zero, and hands the insets on unchanged. The int given at construction picks a switch branch,
 * but both branches run the same code, so every value behaves alike.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class h
        implements View.OnApplyWindowInsetsListener {
    public final int a;

    public h(int i) {
        this.a = i;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Both modes pad the view by the system bars and leave the bottom unpadded.
        switch (a) {
            case 0:
                // From API 30 the combined system-bar insets come from getInsets; earlier releases
                // read the per-side system-window inset getters instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    Insets systemBars = insets.getInsets(WindowInsets.Type.systemBars());
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
                } else {
                    v.setPadding(insets.getSystemWindowInsetLeft(),
                            insets.getSystemWindowInsetTop(),
                            insets.getSystemWindowInsetRight(), 0);
                }
                // The insets are returned unconsumed, so children of the view still receive them.
                return insets;
            default:
                if (Build.VERSION.SDK_INT >= 30) {
                    Insets systemBars = insets.getInsets(WindowInsets.Type.systemBars());
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
                } else {
                    v.setPadding(insets.getSystemWindowInsetLeft(),
                            insets.getSystemWindowInsetTop(),
                            insets.getSystemWindowInsetRight(), 0);
                }
                return insets;
        }
    }
}
