package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import unnamed.ValueBase;

/** What a vendor list row's switch does when it changes (the rows' onItemToggleCheckedChange). */
public abstract class b extends ValueBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    protected b() {
        // Arity 2, matching Function2.
        super(2);
    }
}
