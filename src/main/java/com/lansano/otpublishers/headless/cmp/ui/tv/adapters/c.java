/*
 * Holds an immutable pair, a string a and a JSONObject b, with equality and hashing over both
 * fields and a toString labelled SortItem.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import org.json.JSONObject;

import unnamed.Checks;

public final class c {
    public final String a;
    public final JSONObject b;

    public c(String lowerName, JSONObject jsonObject) {
        this.a = lowerName;
        this.b = jsonObject;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof c)) {
            return false;
        }

        c sortItem = (c) o;
        if (!Checks.areEqual(this.a, sortItem.a)) {
            return false;
        }
        if (!Checks.areEqual(this.b, sortItem.b)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * a.hashCode() + b.hashCode(), e.g. 10 and 3 give 313; JSONObject keeps
        // Object's identity hash, and a null field throws here.
        return this.b.hashCode() + (this.a.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SortItem(lowerName=" + this.a + ", jsonObject=" + this.b + ")";
    }
}
