/*
 * Handles key presses for rows of several TV list adapters; the level code from the constructor
 * decides which adapter and holder the two stored objects are cast to. Each key goes through
 * helper e.a first, and the branches act on the code it returns, not on the raw key code. The
 * group-row levels (0 and default) call h0.K0 or h0.H0 and handle the last row. The option-row
 * levels (1 to 5) forward codes to the owning fragment or keep focus on the last row. Returning
 * true consumes the key; returning false lets the view's default key handling run.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.g0;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.h0;

import org.json.JSONArray;

import unnamed.BaseFragment;
import unnamed.ButtonProperty;
import unnamed.Intrinsics;

/**
 * Both stored references are untyped; objects of the wrong types for a level fail with
 * ClassCastException at the first key press.
 */
public final class b implements View.OnKeyListener {

    /**
     * First object: the adapter for every level except 1, where it is the k holder.
     */
    public final Object b_2;
    /**
     * Second object: the matching holder, except for level 1, where it is the n adapter.
     */
    public final Object c;
    /**
     * 0 selects e/d group rows, 1 k rows of n, 2 to 5 z, b0, y and a0 rows of n, and any other
     * value e0/d0 group rows.
     */
    public final int a;

    public b(int level, Object first, Object second) {
        this.a = level;
        this.b_2 = first;
        this.c = second;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Levels 2 to 5 return this as their not-handled result; it stays false.
        boolean consume = false;
        switch (this.a) {
            case 0:
                e adapter = (e) this.b_2;
                d holder = (d) this.c;

                h0 listener = adapter.e;

                Intrinsics.i(holder, "$holder");
                Intrinsics.i(event, "event");
                // For code 22, n is set to the holder's live position before K0 is called, then
                // the row gets the selected colours; blank or missing colour strings leave the
                // current colour unchanged.
                if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 22) {
                    adapter.n = holder.getAdapterPosition();
                    listener.K0();
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.k LGNavBar = adapter.r;
                    if (LGNavBar != null) {
                        ButtonProperty UX = LGNavBar.O;
                        if (UX != null) {
                            String LGNavText = (String) UX.selectedTextColor;
                            if (LGNavText != null) {
                                if (LGNavText.length() <= 0) {
                                    LGNavText = null;
                                }
                                if (LGNavText != null) {
                                    holder.u.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.DKGRAY, LGNavText));
                                }
                            }

                            String backgroundColor = (String) UX.selectedBackgroundColor;
                            if (backgroundColor != null) {
                                if (backgroundColor.length() <= 0) {
                                    backgroundColor = null;
                                }
                                if (backgroundColor != null) {
                                    holder.v.setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, backgroundColor));
                                }
                            }
                        }
                    }
                } else if (holder.getAdapterPosition() == 0 && com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 25) {
                    // Code 25 is handled only on the first row (position 0); on other rows it
                    // falls through to the later tests.
                    listener.H0();
                } else if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 23) {
                    // Code 23 only dereferences the listener, yet it still returns true, so the
                    // key is consumed.
                    listener.getClass();
                } else if (holder.getAdapterPosition() == adapter.p.size() - 1 && com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 26) {
                    // Reached only for code 26 on the last row of p (index p.size() - 1, e.g. 4
                    // for five groups); with s set and t null the key is consumed with no effect.
                    boolean hasNoFiltersSelected = adapter.s;
                    if (hasNoFiltersSelected) {
                        g0 resetFocusListener = adapter.t;
                        if (resetFocusListener != null) {
                            resetFocusListener.a();
                        }
                    } else {
                        // Requests focus on this same row so focus stays on it.
                        holder.itemView.requestFocus();
                    }
                } else {
                    // Any other code, including 25 on a row other than the first, is not consumed.
                    return false;
                }

                return true;

            case 1:
                k holder1 = (k) this.b_2;
                n optionsAdapter = (n) this.c;

                // The level 1 fragment is the n adapter's q field, cast to j for each call.
                BaseFragment fragment = optionsAdapter.q;

                Intrinsics.f(event);
                // Code 26 on the last option, with the row count taken from o read as a JSONArray.
                if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 26 && holder1.getAdapterPosition() == ((JSONArray) optionsAdapter.o).length() - 1) {
                    if (optionsAdapter.n) {
                        ((j) fragment).a(26);
                    } else {
                        holder1.itemView.requestFocus();
                    }
                } else if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 22) {
                    ((j) fragment).a(22);
                } else if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 21 && optionsAdapter.y(holder1)) {
                    // Do Nothing
                } else if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 24 || com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 23) {
                    ((j) fragment).a();
                    // Codes 24 and 23 call the fragment's no-argument a() but return false, so the
                    // default handling still runs.
                    return false;
                } else {
                    // Unhandled codes end here, including 21 when y(holder1) is false, and are not
                    // consumed.
                    return false;
                }

                // Reached for code 26 on the last row, for code 22, and for code 21 when
                // y(holder1) is true; the last case is consumed with no action.
                return true;

            case 2:
                n adapter1 = (n) this.b_2;
                z holder2 = (z) this.c;

                // Levels 2 to 5 run identical logic and differ only in holder type; the parent is
                // the adapter's q cast to u.
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u parent = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u) adapter1.q;
                View view2 = holder2.itemView;

                Intrinsics.f(event);

                if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 22) {
                    parent.a(22);
                } else if (holder2.getAdapterPosition() == adapter1.e() - 1 && com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 26) {
                    // On the last row (e() - 1, e.g. 2 for three items), code 26 goes to the
                    // parent when the adapter flag n is set; otherwise focus is requested back
                    // onto this row.
                    if (adapter1.n) {
                        parent.a(26);
                    } else {
                        view2.requestFocus();
                    }
                } else if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 24 || com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 23) {
                    // Codes 24 and 23 call o0 and then make this row unfocusable; nothing in this
                    // listener makes it focusable again.
                    parent.o0();
                    view2.setFocusable(false);
                } else {
                    // consume is still false, so unhandled codes are not consumed.
                    return consume;
                }

                return true;

            case 3:
                n adapter2 = (n) this.b_2;
                b0 holder3 = (b0) this.c;

                // Same handling as level 2, for b0 rows.
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u parent1 = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u) adapter2.q;
                View view3 = holder3.itemView;

                Intrinsics.i(event, "event");

                if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 22) {
                    parent1.a(22);
                } else if (holder3.getAdapterPosition() == adapter2.e() - 1 && com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 26) {
                    if (adapter2.n) {
                        parent1.a(26);
                    } else {
                        view3.requestFocus();
                    }
                } else if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 24 || com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 23) {
                    parent1.o0();
                    view3.setFocusable(false);
                } else {
                    return consume;
                }

                return true;

            case 4:
                n adapter3 = (n) this.b_2;
                y holder4 = (y) this.c;

                // Same handling as level 2, for y rows.
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u parent2 = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u) adapter3.q;
                View view4 = holder4.itemView;

                Intrinsics.i(event, "event");

                if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 22) {
                    parent2.a(22);
                } else if (holder4.getAdapterPosition() == adapter3.e() - 1 && com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 26) {
                    if (adapter3.n) {
                        parent2.a(26);
                    } else {
                        view4.requestFocus();
                    }
                } else if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 24 || com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 23) {
                    parent2.o0();
                    view4.setFocusable(false);
                } else {
                    return consume;
                }

                return true;

            case 5:
                n adapter4 = (n) this.b_2;
                a0 holder5 = (a0) this.c;

                // Same handling as level 2, for a0 rows.
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u parent3 = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u) adapter4.q;
                View view5 = holder5.itemView;
                Intrinsics.f(event);

                if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 22) {
                    parent3.a(22);
                } else if (holder5.getAdapterPosition() == adapter4.e() - 1 && com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 26) {
                    if (adapter4.n) {
                        parent3.a(26);
                    } else {
                        view5.requestFocus();
                    }
                } else if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 24 || com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 23) {
                    parent3.o0();
                    view5.setFocusable(false);
                } else {
                    return consume;
                }

                return true;

            default:
                e0 adapter5 = (e0) this.b_2;
                d0 holder6 = (d0) this.c;

                // Repeats level 0 for e0 and d0, using q as the remembered index, u as the colour
                // source, s as the row list, and v and w as the flag and g0 listener.
                h0 listener2 = adapter5.e;

                Intrinsics.i(holder6, "$holder");
                Intrinsics.i(event, "event");
                if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 22) {

                    adapter5.q = holder6.getAdapterPosition();
                    listener2.K0();

                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.k LGNavBar2 = adapter5.u;
                    if (LGNavBar2 != null) {
                        ButtonProperty UX2 = LGNavBar2.O;
                        if (UX2 != null) {
                            String groupTextHighlightColor = (String) UX2.selectedTextColor;
                            if (groupTextHighlightColor != null) {
                                if (groupTextHighlightColor.length() <= 0) {
                                    groupTextHighlightColor = null;
                                }
                                if (groupTextHighlightColor != null) {
                                    holder6.u.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.DKGRAY, groupTextHighlightColor));
                                }
                            }

                            String groupRowHighlightColor = (String) UX2.selectedBackgroundColor;
                            if (groupRowHighlightColor != null) {
                                if (groupRowHighlightColor.length() <= 0) {
                                    groupRowHighlightColor = null;
                                }
                                if (groupRowHighlightColor != null) {
                                    holder6.v.setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, groupRowHighlightColor));
                                }
                            }
                        }
                    }
                } else if (holder6.getAdapterPosition() == 0 && com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 25) {
                    listener2.H0();
                } else if (com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 23) {
                    listener2.getClass();
                } else if (holder6.getAdapterPosition() == adapter5.s.size() - 1 && com.lansano.otpublishers.headless.cmp.ui.helper.e.a(keyCode, event) == 26) {
                    // Code 26 on the last row of s calls w when v is set and w exists; otherwise
                    // focus is requested again on this row.
                    boolean hasNoFiltersSelected2 = adapter5.v;
                    if (hasNoFiltersSelected2) {
                        g0 resetFocusListener2 = adapter5.w;
                        if (resetFocusListener2 != null) {
                            resetFocusListener2.a();
                        }
                    } else {
                        holder6.itemView.requestFocus();
                    }
                } else {
                    return false;
                }
                return true;
        }
    }
}
