package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.PreferenceCenterTvFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.PurposesFragment;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.viz.wsj.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ColorSet;
import unnamed.MenuUiProperty;

/**
 * The list of the TV preference center: the alert notice, the partners entry and the purpose
 * groups. The row with the focus shows its details beside the list; the selected row keeps the
 * menu's active colours. Rebinding (notifyDataSetChanged) hands the focus back to the row that had
 * it last; the rows' keys are the first commit's ItemKeyListener (right into the details, back to
 * the container, down from the last row to the buttons below).
 */
public final class ConsentAdapter extends ListenerContext<GroupItemViewHolder> {
    public final Context context;
    public final JSONArray groups;
    public final PreferenceCenterTvFragment fragment;
    public final ButtonUiProperties uiProperty;
    public final boolean showBackButton;
    public final boolean isBottomLayout;
    /** The row whose details show (-1 none). */
    public int selectedPosition = -1;
    /** The row the focus goes back to when the list is bound again. */
    public int focusedPosition;
    /** Up from the first row is left to the system (there is no back control above the list). */
    public boolean blockUpFocus;
    /** Down from the last row goes to the buttons (they sit below the list). */
    public boolean focusButtonsOnLastItem;

    public ConsentAdapter(Context context, JSONArray groups, PreferenceCenterTvFragment fragment, ButtonUiProperties uiProperty,
                          boolean showBackButton, boolean isBottomLayout) {
        this.context = context;
        this.groups = groups;
        this.fragment = fragment;
        this.uiProperty = uiProperty;
        this.showBackButton = showBackButton;
        this.isBottomLayout = isBottomLayout;
        // Up is blocked exactly when no back button is shown. Down-to-buttons follows the bottom
        // layout. Both are set only here.
        this.blockUpFocus = !showBackButton;
        this.focusButtonsOnLastItem = isBottomLayout;
    }

    public void setFocusedPosition(int position) {
        focusedPosition = position;
    }

    @Override
    public GroupItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_tv_pc_group_item, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // groups must not be null, since its length is the row count.
        return groups.length();
    }

    @Override
    public void onBindViewHolder(GroupItemViewHolder holder, int position) {
        JSONObject group = groups.optJSONObject(position);
        // A non-object entry returns early, so a recycled holder keeps the text and listeners of
        // the row it showed before.
        if (group == null) {
            return;
        }
        holder.groupName.setText(group.optString("groupName"));
        applyColors(holder, position, false);
        holder.groupLayout.setFocusable(true);
        holder.groupLayout.setOnFocusChangeListener((view, hasFocus) -> {
            // The position is read when the focus moves, not when the row was bound, because rows
            // can shift after binding. A row with no position yet, or no longer, is ignored.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            if (hasFocus) {
                focusedPosition = current;
                JSONObject focused = groups.optJSONObject(current);
                // onGroupSelected can change selectedPosition. The old selected row is rebound
                // only when the selection really moved, so it drops its selected colours.
                int previous = selectedPosition;
                fragment.onGroupSelected(current, focused);
                if (previous != selectedPosition && previous >= 0) {
                    notifyItemChanged(previous);
                }
            }
            // Colours are applied on focus loss as well, so a row leaving the focus falls back to
            // its selected or plain colours.
            applyColors(holder, current, hasFocus);
        });
        holder.groupLayout.setOnKeyListener(new ItemKeyListener(this, holder, selectedColors(), 0));
        // Binding again is how the list gets the focus back: the row that had it takes it.
        if (position == focusedPosition) {
            // The request is posted so it runs after the row is attached. Any rebind of the
            // focused row, including notifyItemChanged, asks for the focus again.
            holder.groupLayout.post(holder.groupLayout::requestFocus);
        }
    }

    /** The menu's colours of the row whose details are entered (right). */
    private ColorSet selectedColors() {
        MenuUiProperty menu = uiProperty != null ? uiProperty.menu : null;
        String background = menu != null ? menu.getSelectedBackgroundColor() : null;
        String text = menu != null ? menu.getSelectedTextColor() : null;
        // Without menu colours, the entered row shows black text on light gray.
        return new ColorSet(CommonUtils.isNullOrEmpty(text) ? "#000000" : text, CommonUtils.isNullOrEmpty(background) ? "#D3D3D3" : background);
    }

    /** Focused rows take the menu's focus colours, the selected one its active colours. */
    private void applyColors(GroupItemViewHolder holder, int position, boolean hasFocus) {
        MenuUiProperty menu = uiProperty != null ? uiProperty.menu : null;
        String background;
        String text;
        // Without a menu every row uses the fallback colours below.
        if (menu == null) {
            background = null;
            text = null;
        } else if (hasFocus) {
            background = menu.getFocusedBackgroundColor();
            text = menu.getFocusedTextColor();
        } else if (position == selectedPosition) {
            background = menu.getSelectedBackgroundColor();
            text = menu.getSelectedTextColor();
        } else {
            background = menu.getBackgroundColor();
            text = menu.textColor;
        }
        // The first argument is the colour used when none is configured: light gray on black text
        // when focused, and transparent with gray text otherwise.
        holder.groupLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(hasFocus ? Color.LTGRAY : Color.TRANSPARENT, background));
        holder.groupName.setTextColor(CommonUtils.parseColorOrDefault(hasFocus ? Color.BLACK : Color.GRAY, text));
    }
}
