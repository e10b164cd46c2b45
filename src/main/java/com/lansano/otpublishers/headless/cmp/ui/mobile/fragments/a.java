package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import unnamed.ValueBase;

/** What a click on a vendor list row does with the vendor's id (the rows' onItemClicked). */
public abstract class a extends ValueBase implements kotlin.jvm.functions.Function1<Object, Object> {
    protected a() {
        // Arity 1, matching Function1.
        super(1);
    }
}
