/*
 * Adds accessibility details for several kinds of host, where type chooses both the branch and the
 * class the host is cast to: 0 a cancelable dialog, 1 a CheckableImageButton, 2 a
 * MaterialButtonToggleGroup, 3 a CalendarFragment, 4 a NavigationMenuItemView, and 5 or any other
 * value a PagingView. All three callbacks switch on the same type, so host and type must match or
 * the cast throws ClassCastException. The PagingView branches advertise scroll actions in the node
 * info, and performAccessibilityAction carries out those same action numbers.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.viz.wsj.android.R;

public class AccessibilityDelegateWrapper extends AccessibilityDelegateBase {
    /**
     * Cast to the class that type selects in each callback; the no-argument constructor leaves it
     * null.
     */
    public final Object host;
    /**
     * Fixed at construction; chooses the switch branch in every callback.
     */
    public final int type;

    /** A delegate of the TV consent screens, which describe their views themselves (no host). */
    public AccessibilityDelegateWrapper() {
        // Type -1 matches no case, so each callback takes its default branch.
        this(null, -1);
    }

    public AccessibilityDelegateWrapper(Object host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 1:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // The button's checked state is copied onto the event after the base class has
                // filled the event in.
                accessibilityEvent.setChecked(((CheckableImageButton) this.host).isChecked());
                return;
            case 5: {
                PagingView pagingView = (PagingView) this.host;
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName(PagingView.class.getName());
                PagerAdapterBase pagerAdapterBase = pagingView.adapter;
                // The event is scrollable only when an adapter exists and holds more than one
                // page; a null adapter counts as not scrollable.
                accessibilityEvent.setScrollable(pagerAdapterBase != null && pagerAdapterBase.getCount() > 1);
                // For event type 4096, the item count and the from/to range are filled, with both
                // indices set to the current item; for example, page 3 of 7 gives count 7, from 3
                // and to 3. Nothing is set when there is no adapter.
                if (accessibilityEvent.getEventType() == 4096) {
                    PagerAdapterBase adapter = pagingView.adapter;
                    if (adapter != null) {
                        accessibilityEvent.setItemCount(adapter.getCount());
                        accessibilityEvent.setFromIndex(pagingView.currentItem);
                        accessibilityEvent.setToIndex(pagingView.currentItem);
                    }
                }
                return;
            }
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // Each branch first lets this original delegate fill the node and only then changes it;
        // without that call the base information would be missing.
        View.AccessibilityDelegate delegate = this.originalDelegate;
        switch (this.type) {
            case 0: {
                AccessibilityNodeInfo info = nodeInfo.info;
                delegate.onInitializeAccessibilityNodeInfo(view, info);
                // A cancelable dialog gets action 1048576 and is marked dismissable, and
                // performAccessibilityAction answers that same action by cancelling the dialog.
                if (((CancelableDialog) this.host).cancelable) {
                    nodeInfo.addAction(1048576);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }
                return;
            }
            case 1: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                CheckableImageButton button = (CheckableImageButton) this.host;
                nodeInfo.setCheckable(button.isCheckable());
                nodeInfo.setChecked(button.isChecked());
                return;
            }
            case 2: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                ViewGroup viewGroup = (MaterialButtonToggleGroup) this.host;
                // The index stays -1 when the view is not a MaterialButton or is not found among
                // the group's children.
                int index = -1;
                if (view instanceof MaterialButton) {
                    int childIndex = 0;
                    int visibleIndex = 0;
                    while (true) {
                        // Only MaterialButton siblings before the view whose visibility is not 8
                        // are counted. For example, with buttons A, B (visibility 8) and C, A
                        // raises visibleIndex to 1, B is skipped, and C is found at index 1.
                        if (childIndex >= viewGroup.getChildCount()) {
                            break;
                        } else if (viewGroup.getChildAt(childIndex) == view) {
                            index = visibleIndex;
                            break;
                        } else {
                            if ((viewGroup.getChildAt(childIndex) instanceof MaterialButton) && viewGroup.getChildAt(childIndex).getVisibility() != 8) {
                                visibleIndex++;
                            }
                            childIndex++;
                        }
                    }
                }
                // The computed position goes into the collection item info together with the
                // button's checked state.
                nodeInfo.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(((MaterialButton) view).isChecked(), 0, 1, index, 1));
                return;
            }
            case 3: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                CalendarFragment calendar = (CalendarFragment) this.host;
                // A visible day frame (visibility 0) gives the label for switching to year
                // selection; otherwise the label is for switching to day selection.
                String label = calendar.dayFrame.getVisibility() == 0 ? calendar.getString(R.string.mtrl_picker_toggle_to_year_selection) : calendar.getString(R.string.mtrl_picker_toggle_to_day_selection);
                nodeInfo.addCustomAction(new AccessibilityActionWrapper(16, label));
                return;
            }
            case 4:
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                // Whether the node is checkable comes from the menu item's data, not from the
                // view.
                nodeInfo.setCheckable(((NavigationMenuItemView) this.host).getItemData().isCheckable());
                return;
            default: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                // Covers type 5 and any type without its own case. The node is scrollable only
                // when the adapter holds more than one page.
                nodeInfo.setClassName(PagingView.class.getName());
                PagingView pagingView = (PagingView) this.host;
                PagerAdapterBase pagerAdapterBase = pagingView.adapter;
                nodeInfo.setScrollable(pagerAdapterBase != null && pagerAdapterBase.getCount() > 1);
                // Action 4096 is added only when the pager can scroll forward now, and 8192 only
                // when it can scroll backward; performAccessibilityAction answers these same
                // numbers.
                if (pagingView.canScrollHorizontally(1)) {
                    nodeInfo.addAction(4096);
                }
                if (pagingView.canScrollHorizontally(-1)) {
                    nodeInfo.addAction(8192);
                }
                return;
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (this.type) {
            case 0:
                // Only action 1048576 on a cancelable dialog cancels it and reports the action
                // handled; every other case falls through to the base class.
                if (action == 1048576) {
                    CancelableDialog dialog = (CancelableDialog) this.host;
                    if (dialog.cancelable) {
                        dialog.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, action, bundle);
            case 5: {
                PagingView pagingView = (PagingView) this.host;
                // The base class gets the first chance, and paging is tried only when it does not
                // handle the action.
                if (super.performAccessibilityAction(view, action, bundle)) {
                    return true;
                }
                if (action == 4096) {
                    if (pagingView.canScrollHorizontally(1)) {
                        pagingView.setCurrentItem(pagingView.currentItem + 1);
                        return true;
                    }
                } else if (action == 8192 && pagingView.canScrollHorizontally(-1)) {
                    pagingView.setCurrentItem(pagingView.currentItem - 1);
                    return true;
                }
                // Returns false when the action is another number or the pager cannot move in that
                // direction.
                return false;
            }
            default:
                return super.performAccessibilityAction(view, action, bundle);
        }
    }
}
