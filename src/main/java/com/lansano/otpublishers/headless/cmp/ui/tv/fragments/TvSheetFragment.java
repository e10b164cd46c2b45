package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import unnamed.BaseBottomSheetFragment;

/**
 * Base of the TV detail sheets (a group's details, an illustration's details) under the names of
 * the fragment calls that those screens use: K onCreate, L onCreateView, X onViewCreated, T
 * onResume, V onStart, n0 onCreateDialog; p0 setStyle, s getContext, c0 requireContext, r the
 * fragment manager, N the view, r0 the dialog, w the resources, l0 dismiss.
 */
public class TvSheetFragment extends BaseBottomSheetFragment {
    /** The fragment's lifecycle (getLifecycle), as the focus observers remove themselves from it. */
    public final Lifecycle lifecycle = getLifecycle();
    /** The screen's view (getView), once created. */
    public View N;

    public void K(Bundle savedInstanceState) {
    }

    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void X(View view, Bundle savedInstanceState) {
    }

    public void T() {
    }

    public void V() {
    }

    public Dialog n0(Bundle savedInstanceState) {
        // Goes to the base dialog directly: onCreateDialog calls n0, so calling onCreateDialog
        // here would recurse without end.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base set-up runs before K, so overrides of K find it done.
        super.onCreate(savedInstanceState);
        K(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever L returns is kept in N; the default null leaves the sheet without a view.
        N = L(inflater, container, savedInstanceState);
        return N;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        X(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        T();
    }

    @Override
    public void onStart() {
        super.onStart();
        V();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return n0(savedInstanceState);
    }

    public final void p0(int style, int theme) {
        setStyle(style, theme);
    }

    public final Context s() {
        return getContext();
    }

    public final Context c0() {
        return requireContext();
    }

    public final FragmentManager r() {
        // The manager that holds this sheet, not its child manager.
        return getParentFragmentManager();
    }

    /**
     * Null before the dialog is made, or when the sheet is not shown as a dialog.
     */
    public final Dialog getR0() {
        return getDialog();
    }

    public final Resources w() {
        return getResources();
    }

    public final void l0() {
        dismiss();
    }
}
