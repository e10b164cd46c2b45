/*
 * Recolours a group row when it gains or loses focus, for one of two list adapters picked by the
 * type code given at construction: 0 casts to adapter e with holder d, any other value to e0 with
 * d0. On gaining focus it notifies the adapter's h0 callback of the focused position and group,
 * paints the row with the focused colours of the O button of the adapter's k object, and stores
 * the row's live position in the adapter. On losing focus it only applies the default colours from
 * the same source.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.h0;

import unnamed.ButtonProperty;
import unnamed.RecyclerViewHolder;

/**
 * Each instance serves one row, and all fields are final, so the group id and position sent on
 * focus are the ones captured when the listener was built.
 */
public final class a implements View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange; if the adapter or holder does not match the type code,
     * the cast throws ClassCastException on the first focus change.
     */
    public final int a;
    /**
     * Owning adapter, held as ListenerContext and cast back to e or e0 according to a.
     */
    public final ListenerContext d;
    public final String b_2;
    /**
     * Captured position; E0 receives this value, while the adapter's remembered index comes from
     * the holder's live position.
     */
    public final int c;
    /**
     * Holder whose u text and v layout get recoloured; cast to d or d0 to match a.
     */
    public final RecyclerViewHolder e;

    public a(ListenerContext adapter, String groupId, int position, RecyclerViewHolder holder, int type) {
        this.a = type;
        this.d = adapter;
        this.b_2 = groupId;
        this.c = position;
        this.e = holder;
    }

    // Focus listener for group rows
    // This also change background color on change focus
    @Override
    public final void onFocusChange(View view, boolean focusStatus) {
        switch (this.a) {
            case 0: {
                e adapter = (e) this.d;
                String groupId = this.b_2;
                int position = this.c;
                d holder = (d) this.e;

                View groupLayout = holder.v;

                TextView groupName = holder.u;
                // Gaining focus runs three steps in order: notify h0, apply the focused colours,
                // then remember the row index.
                if (focusStatus) {
                    h0 navigationCallback = adapter.e;

                    // Z0 is cleared before E0 is called, so E0 always runs with it false for a
                    // focus change.
                    navigationCallback.Z0 = false;
                    // Passes the captured position, not getAdapterPosition, so E0 gets the index
                    // the row had when this listener was created.
                    navigationCallback.E0(position, groupId);
                    View view2 = navigationCallback.e1;
                    if (view2 != null) {
                        // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES; e1 is updated only when it is
                        // non-null.
                        view2.setImportantForAccessibility(1);
                    }

                    // If k, its O property or a colour string is missing, that colour stays as it
                    // was.
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.k LGNavBar = adapter.r;
                    if (LGNavBar != null) {
                        ButtonProperty UX = LGNavBar.O;
                        if (UX != null) {
                            String LGNavText = (String) UX.focusedTextColor;
                            if (LGNavText != null) {
                                // An empty string is treated like null, so a blank configured
                                // colour skips setTextColor instead of being converted.
                                if (LGNavText.length() <= 0) {
                                    LGNavText = null;
                                }
                                if (LGNavText != null) {
                                    // Helper.b.a turns the colour string into a colour int; it
                                    // gets Color.DKGRAY for text here and Color.GRAY for the
                                    // background below as its other argument.
                                    groupName.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.DKGRAY, LGNavText));
                                }
                            }

                            String backgroundColor = (String) UX.focusedBackgroundColor;
                            if (backgroundColor != null) {
                                if (backgroundColor.length() <= 0) {
                                    backgroundColor = null;
                                }
                                if (backgroundColor != null) {
                                    groupLayout.setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, backgroundColor));
                                }
                            }
                        }
                    }

                    // Skips -1 so a row without a valid adapter position cannot overwrite n; e.g.
                    // a row at live position 3 with n = 1 sets n to 3.
                    if (holder.getAdapterPosition() != -1 && holder.getAdapterPosition() != adapter.n) {
                        adapter.n = holder.getAdapterPosition();
                    }
                } else {
                    // Losing focus reads defaultTextColor and defaultBackgroundColor and leaves h0
                    // and n untouched.
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.k LGNavBar = adapter.r;
                    if (LGNavBar != null) {
                        ButtonProperty UX = LGNavBar.O;
                        if (UX != null) {
                            String LGNavText = (String) UX.defaultTextColor;
                            if (LGNavText != null) {
                                if (LGNavText.length() <= 0) {
                                    LGNavText = null;
                                }
                                if (LGNavText != null) {
                                    groupName.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.DKGRAY, LGNavText));
                                }
                            }

                            String backgroundColor = (String) UX.defaultBackgroundColor;
                            if (backgroundColor != null) {
                                if (backgroundColor.length() <= 0) {
                                    backgroundColor = null;
                                }
                                if (backgroundColor != null) {
                                    groupLayout.setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, backgroundColor));
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Same sequence as case 0, but e0 keeps its colour source in u and its remembered
                // index in q.
                e0 adapter = (e0) this.d;
                String groupId = this.b_2;
                int position = this.c;
                d0 holder = (d0) this.e;

                View groupLayout = holder.v;

                TextView groupName = holder.u;
                if (focusStatus) {
                    h0 navigationCallback = adapter.e;

                    navigationCallback.Z0 = false;
                    navigationCallback.E0(position, groupId);
                    View view2 = navigationCallback.e1;
                    if (view2 != null) {
                        view2.setImportantForAccessibility(1);
                    }

                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.k LGNavBar = adapter.u;
                    if (LGNavBar != null) {
                        ButtonProperty UX = LGNavBar.O;
                        if (UX != null) {
                            String LGNavText = (String) UX.focusedTextColor;
                            if (LGNavText != null) {
                                if (LGNavText.length() <= 0) {
                                    LGNavText = null;
                                }
                                if (LGNavText != null) {
                                    groupName.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.DKGRAY, LGNavText));
                                }
                            }

                            String backgroundColor = (String) UX.focusedBackgroundColor;
                            if (backgroundColor != null) {
                                if (backgroundColor.length() <= 0) {
                                    backgroundColor = null;
                                }
                                if (backgroundColor != null) {
                                    groupLayout.setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, backgroundColor));
                                }
                            }
                        }
                    }

                    // Same -1 guard, writing e0's index q.
                    if (holder.getAdapterPosition() != -1 && holder.getAdapterPosition() != adapter.q) {
                        adapter.q = holder.getAdapterPosition();
                    }
                } else {
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.k LGNavBar = adapter.u;
                    if (LGNavBar != null) {
                        ButtonProperty UX = LGNavBar.O;
                        if (UX != null) {
                            String LGNavText = (String) UX.defaultTextColor;
                            if (LGNavText != null) {
                                if (LGNavText.length() <= 0) {
                                    LGNavText = null;
                                }
                                if (LGNavText != null) {
                                    groupName.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.DKGRAY, LGNavText));
                                }
                            }

                            String backgroundColor = (String) UX.defaultBackgroundColor;
                            if (backgroundColor != null) {
                                if (backgroundColor.length() <= 0) {
                                    backgroundColor = null;
                                }
                                if (backgroundColor != null) {
                                    groupLayout.setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.GRAY, backgroundColor));
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
