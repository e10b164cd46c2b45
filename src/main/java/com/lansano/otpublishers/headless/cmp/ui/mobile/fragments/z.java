/*
 * Adapts a DatabaseTask to ChangeObserver: each changed value goes to the task's invoke, and
 * getDelegate exposes the task so observers compare by delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import unnamed.CallableFunction;
import unnamed.ChangeObserver;
import unnamed.DatabaseTask;
import unnamed.FunctionDelegateHolder;
import unnamed.ValueBase;

public final class z implements ChangeObserver, FunctionDelegateHolder {

    public final ValueBase b;
    public final int a;

    public z(DatabaseTask databaseTask, int type) {
        a = type;
        // The task must also be a ValueBase for this cast; onValueChanged casts it back to
        // DatabaseTask.
        b = (ValueBase) databaseTask;
    }

    @Override
    public final CallableFunction getDelegate() {
        return b;
    }

    @Override
    public final void onValueChanged(Object obj) {
        ((DatabaseTask) b).invoke(obj);
    }

    /**
     * Equal when the other object implements both interfaces and its delegate equals b, so
     * wrappers of one task with different types compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof ChangeObserver) && (obj instanceof FunctionDelegateHolder)) {
            CallableFunction delegate = ((FunctionDelegateHolder) obj).getDelegate();
            return b.equals(delegate);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Both branches return b's hash, so the type never changes it, which keeps it consistent
        // with equals.
        switch (a) {
            case 0:
                return b.hashCode();
            default:
                return b.hashCode();
        }
    }

}
