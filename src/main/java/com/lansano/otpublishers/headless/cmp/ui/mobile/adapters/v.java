/*
 * Decides for a list differ whether two list entries are the same entry and whether their shown
 * content changed. The int given at construction picks the item type for the whole life of the
 * callback: 0 treats both entries as datamodels.i, and any other value treats them as
 * datamodels.m. Identity compares field b plus one more field, while content compares only field
 * a. An entry whose identity fields match but whose a differs therefore counts as the same entry
 * with changed content.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import unnamed.Checks;
import unnamed.ItemCallback;

public final class v extends ItemCallback {
    /**
     * Mode selector fixed at construction; both constructors of adapter z pass 1, so its lists
     * always take the default branch.
     */
    public final int c;

    public v(int i) {
        this.c = i;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.c) {
            case 0:
                com.lansano.otpublishers.headless.cmp.ui.datamodels.i vendorCategoryItem = (com.lansano.otpublishers.headless.cmp.ui.datamodels.i) obj;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.i vendorCategoryItem2 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.i) obj2;
                // Both b and d must match; if d changes while b stays the same, the entry counts
                // as a different entry rather than as changed content.
                if (vendorCategoryItem.b.equals(vendorCategoryItem2.b) && vendorCategoryItem.d == vendorCategoryItem2.d) {
                    return true;
                }
                return false;
            default:
                com.lansano.otpublishers.headless.cmp.ui.datamodels.m vendorListItem = (com.lansano.otpublishers.headless.cmp.ui.datamodels.m) obj;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.m vendorListItem2 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.m) obj2;
                if (vendorListItem.b.equals(vendorListItem2.b) && vendorListItem.c == vendorListItem2.c) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.c) {
            case 0:
                com.lansano.otpublishers.headless.cmp.ui.datamodels.i vendorCategoryItem = (com.lansano.otpublishers.headless.cmp.ui.datamodels.i) obj;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.i vendorCategoryItem2 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.i) obj2;
                // Only a decides whether the content changed, because b and d were already
                // compared when the items were matched as the same entry.
                return vendorCategoryItem.a.equals(vendorCategoryItem2.a);
            default:
                com.lansano.otpublishers.headless.cmp.ui.datamodels.m vendorListItem = (com.lansano.otpublishers.headless.cmp.ui.datamodels.m) obj;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.m vendorListItem2 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.m) obj2;
                return Checks.areEqual(vendorListItem.a, vendorListItem2.a);
        }
    }
}
