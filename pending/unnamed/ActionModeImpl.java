/*
 * Implements a contextual action mode on top of an action bar presenter. The mode owns a menu
 * model and forwards that menu's changes and item selections to a callback holder. Title, subtitle
 * and custom view are delegated to the presenter's context view. finish and invalidate return
 * early unless the presenter's current action mode is this instance. finish clears the callback
 * and the presenter's mode, so later events on this instance do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionModeBase implements MenuCallback {

    public final Context context;
    public ServiceHolder callback;
    public final MenuModel menu;
    /**
     * Held weakly, so the mode does not keep the custom view alive; getCustomView returns null
     * when it was never set or has been collected.
     */
    public WeakReference customViewRef;
    public final ActionBarImpl presenter;

    public ActionModeImpl(ActionBarImpl presenter, Context context, ServiceHolder callback) {
        this.presenter = presenter;
        this.context = context;
        this.callback = callback;
        MenuModel menuModel = new MenuModel(context);
        menuModel.defaultShowAsAction = 1;
        this.menu = menuModel;
        // Registering this mode as the menu's callback is what routes menu changes to
        // onMenuChanged and taps to onMenuItemSelected.
        this.menu.callback = this;
    }

    @Override
    public final void onMenuChanged(MenuModel menu) {
        // Once finish has nulled the callback, menu changes are ignored.
        if (this.callback != null) {
            invalidate();
            MenuPresenter menuPresenter = this.presenter.contextView.d;
            // When the context view has no such presenter, only invalidate runs.
            if (menuPresenter != null) {
                menuPresenter.showOverflowMenu();
            }
        }
    }

    @Override
    public final void finish() {
        ActionBarImpl actionBar = this.presenter;
        // Only the mode installed on the bar may finish it; a second call returns here because
        // finish sets actionMode to null.
        if (actionBar.actionMode != this) {
            return;
        }
        if (actionBar.hiddenByApp || actionBar.hiddenBySystem) {
            // Destruction is deferred until the action bar is shown again
            actionBar.deferredMode = this;
            actionBar.deferredCallback = this.callback;
        } else {
            // With the bar visible, the callback destroys the mode at once.
            this.callback.destroyMode(this);
        }
        // Cleared after the hand-off, so onMenuChanged and onMenuItemSelected stop reaching the
        // callback.
        this.callback = null;
        actionBar.animateToMode(false);
        ActionBarContextView actionBarContextView = actionBar.contextView;
        if (actionBarContextView.q == null) {
            actionBarContextView.e();
        }
        actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
        // Cleared last, so the identity checks in finish and invalidate fail for this instance
        // from now on.
        actionBar.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        Reference reference = this.customViewRef;
        if (reference != null) {
            return (View) reference.get();
        }
        return null;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        ServiceHolder serviceHolder = this.callback;
        // Returns false once the mode has finished; otherwise the holder's delegate decides and
        // its answer is returned.
        return serviceHolder != null && ((ActionModeCallback) serviceHolder.delegate).onItemClicked(this, item);
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on each call.
        return new ActionMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.presenter.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.presenter.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.presenter.actionMode != this) {
            return;
        }
        MenuModel menuModel = this.menu;
        // Item updates stay suspended while the callback prepares the menu, and finally resumes
        // them even if prepareMode throws.
        menuModel.suspendItemUpdates();
        try {
            this.callback.prepareMode(this, menuModel);
        } finally {
            menuModel.resumeItemUpdates();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.presenter.contextView.y;
    }

    @Override
    public final void setCustomView(View view) {
        this.presenter.contextView.setCustomView(view);
        // The reference is replaced on each call, while the view itself is handed to the context
        // view.
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitleRes(int j) {
        // The resource id is resolved through the presenter's context, not the mode's own context.
        setSubtitle(this.presenter.context.getResources().getString(j));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.presenter.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleRes(int j) {
        setTitle(this.presenter.context.getResources().getString(j));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.presenter.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // The hint is stored on the base class as well as passed on, but isTitleOptional reads the
        // context view rather than this field.
        this.titleOptionalHint = z;
        this.presenter.contextView.setTitleOptional(z);
    }
}
