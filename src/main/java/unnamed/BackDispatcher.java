/*
 * Keeps an ordered list of back callbacks and, on API 33 and later, registers one platform back
 * callback only while some listed callback is enabled. Adding through addCallbackWithCancellable,
 * or a callback's enabled hook, runs updateEnabledCallbacks, which calls updateRegistration only
 * when the enabled value flips. When the platform reports back, dispatchBackPressed picks the
 * newest enabled callback and passes it to handle, which acts on the callback's target by its
 * kind. With none enabled, the fallback runnable runs.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Dispatcher for the system back button
 */
public final class BackDispatcher {
    /**
     * Runs when dispatch finds no enabled callback, and when a fragment-manager callback finds its
     * back stack empty.
     */
    public final Runnable fallbackOnBackPressed;
    /**
     * The currently registered callbacks, searched starting from the most recently added one.
     */
    public final ArrayList<BackCallback> callbacks = new ArrayList<>();
    /**
     * Whether at least one registered callback is enabled.
     */
    public boolean enabled;
    /**
     * True while backInvokedCallback is registered, so each register call is paired with one
     * unregister.
     */
    public boolean registered;
    /**
     * This class only ever assigns null here: on each dispatch and when a back gesture is
     * cancelled.
     */
    public BackCallback activeCallback;
    /**
     * Never assigned in this class; while it is null, updateRegistration does nothing.
     */
    public OnBackInvokedDispatcher invokedDispatcher;
    /**
     * Null below API 33, which also leaves updateRegistration doing nothing.
     */
    public OnBackInvokedCallback backInvokedCallback;

    public BackDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
        int sdkInt = Build.VERSION.SDK_INT;
        // OnBackInvokedCallback exists from API 33 onward, so older devices keep this field null
        // and never register. On API 34 and later the callback also hears the back gesture's
        // start, progress and cancel; earlier versions only hear it invoked.
        if (sdkInt >= 33) {
            OnBackInvokedCallback callback;
            if (sdkInt >= 34) {
                callback = new OnBackAnimationCallback() {
                    @Override
                    public void onBackStarted(BackEvent backEvent) {
                    }

                    @Override
                    public void onBackProgressed(BackEvent backEvent) {
                    }

                    @Override
                    public void onBackInvoked() {
                        dispatchBackPressed();
                    }

                    @Override
                    public void onBackCancelled() {
                        activeCallback = null;
                    }
                };
            } else {
                callback = this::dispatchBackPressed;
            }

            this.backInvokedCallback = callback;
        }

    }

    /**
     * Returns at once for an owner that is already destroyed. Otherwise it attaches a
     * LifecycleBackCancellable to the callback, recomputes the enabled state and points the
     * callback's enabled hook here. Unlike addCallbackWithCancellable, it does not append to
     * callbacks itself.
     */
    public final void addCallback(LifecycleOwner owner, BackCallback onBackPressedCallback) {
        p72.i(owner, "owner");
        p72.i(onBackPressedCallback, "onBackPressedCallback");
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleBackCancellable observer = new LifecycleBackCancellable(this, lifecycle, onBackPressedCallback);
        onBackPressedCallback.cancellables.add(observer);
        this.updateEnabledCallbacks();
        // The callback holds a single hook, so this replaces any hook an earlier dispatcher set.
        onBackPressedCallback.enabledChangedCallback = this::updateEnabledCallbacks;
    }

    /**
     * Appends the callback as the newest, so at dispatch it wins over earlier enabled ones, and
     * returns a BackCancellable that is also stored in the callback's cancellables.
     */
    public final Cancellable addCallbackWithCancellable(BackCallback onBackPressedCallback) {
        p72.i(onBackPressedCallback, "onBackPressedCallback");
        this.callbacks.add(onBackPressedCallback);
        BackCancellable cancellable = new BackCancellable(this, onBackPressedCallback);
        onBackPressedCallback.cancellables.add(cancellable);
        // Recomputed after the append, so adding the first enabled callback can trigger
        // registration.
        this.updateEnabledCallbacks();
        onBackPressedCallback.enabledChangedCallback = this::updateEnabledCallbacks;
        return cancellable;
    }

    /** Runs the most recently added enabled callback, or the fallback if none is enabled. */
    public final void dispatchBackPressed() {
        ArrayList<BackCallback> callbacks = this.callbacks;
        // Starts past the last element and walks back, so the newest enabled callback wins; e.g.
        // with [A enabled, B disabled, C enabled] C is chosen, and with [A enabled, B disabled] A
        // is.
        ListIterator iterator = callbacks.listIterator(callbacks.size());

        Object candidate;
        do {
            if (!iterator.hasPrevious()) {
                // Reaching the front with nothing enabled leaves null, which selects the fallback.
                candidate = null;
                break;
            }

            candidate = iterator.previous();
        } while(!((BackCallback)candidate).isEnabled());

        BackCallback callback = (BackCallback)candidate;
        this.activeCallback = null;
        if (callback != null) {
            handle(callback);
        } else {
            this.fallbackOnBackPressed.run();
        }

    }

    /** Handles back for one callback, by its kind. */
    public final void handle(BackCallback callback) {
            NavDestination destination;
            Integer destinationId;
            // The callback's kind selects how to handle back. 0 means an account activity, 1
            // means a fragment manager, and any other value means a navigation controller.
            switch (callback.kind) {
                case 0:
                    BaseAccountActivity activity = (BaseAccountActivity)callback.target;
                    // When isFromSubSetting is true, only frag_register ends back handling; on any
                    // other screen, including no destination, back pops the navigation stack.
                    boolean startedAtRegister = activity.getSubscriptionViewModel().isFromSubSetting();
                    AccountBackAction action = AccountBackAction.INSTANCE;
                    if (startedAtRegister) {
                        destination = activity.getNavController().getCurrentDestination();
                        if (destination != null) {
                            destinationId = destination.getId();
                        } else {
                            destinationId = null;
                        }

                        if (destinationId == null || destinationId != R.id.frag_register) {
                            activity.getNavController().popBackStack();
                        } else {
                            // The hook runs right after disabling, so the dispatcher recomputes
                            // enabled, and may unregister, before the view model receives the
                            // account back action.
                            callback.setEnabled(false);
                            Runnable enabledChangedCallback = callback.enabledChangedCallback;
                            if (enabledChangedCallback != null) {
                                enabledChangedCallback.run();
                            }

                            activity.getSubscriptionViewModel().onEvent(action);
                        }
                    } else {
                        destination = activity.getNavController().getCurrentDestination();
                        if (destination != null) {
                            destinationId = destination.getId();
                        } else {
                            destinationId = null;
                        }

                        // Outside that flow, frag_login and frag_logged_in end back handling. &&
                        // binds tighter than ||, so each comparison has its own null check.
                        if (destinationId != null && destinationId == R.id.frag_login || destinationId != null && destinationId == R.id.frag_logged_in) {
                            callback.setEnabled(false);
                            Runnable enabledChangedCallback = callback.enabledChangedCallback;
                            if (enabledChangedCallback != null) {
                                enabledChangedCallback.run();
                            }

                            activity.getSubscriptionViewModel().onEvent(action);
                        } else {
                            activity.getNavController().popBackStack();
                        }
                    }
                    break;
                case 1:
                    FragmentManager fragmentManager = (FragmentManager)callback.target;
                    // Running pending transactions first makes the count include commits not yet
                    // applied.
                    fragmentManager.executePendingTransactions();
                        // Once pending transactions have run, the fragment back stack is popped if
                        // it has an entry. Otherwise back goes to the fallback.
                        if (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                            return;
                        }

                    this.fallbackOnBackPressed.run();
                    break;
                default:
                    NavController navController = (NavController)callback.target;
                        // With no current destination nothing happens, and the fallback does not
                        // run either.
                        if (navController.getCurrentDestination() == null) {
                            return;
                        }

                        // The pop is inclusive, so the current destination itself is removed along
                        // with anything above it.
                        destination = navController.getCurrentDestination();
                        p72.f(destination);
                        // Popping tells the destination listeners itself.
                        navController.popBackStack(destination.getId(), true);
            }
    }

    /**
     * Registers at default priority only when shouldRegister is true and registered is false, and
     * unregisters only in the opposite case, so repeated calls with the same value change nothing.
     */
    public final void updateRegistration(boolean shouldRegister) {
        OnBackInvokedDispatcher dispatcher = this.invokedDispatcher;
        if (dispatcher != null) {
            OnBackInvokedCallback callback = this.backInvokedCallback;
            if (callback != null) {
                if (shouldRegister && !this.registered) {
                    dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
                    this.registered = true;
                } else if (!shouldRegister && this.registered) {
                    dispatcher.unregisterOnBackInvokedCallback(callback);
                    this.registered = false;
                }
            }

        }
    }

    /**
     * enabled becomes true when any listed callback is enabled, and false for an empty list.
     * Registration changes only when the value flips, and only on API 33 and later; e.g. adding a
     * second enabled callback changes nothing.
     */
    public final void updateEnabledCallbacks() {
        boolean oldEnabled = this.enabled;
        ArrayList<BackCallback> callbacks = this.callbacks;
        boolean newEnabled = false;
        if (callbacks != null && callbacks.isEmpty()) {
            newEnabled = false;
        } else {
            Iterator iterator = callbacks.iterator();

            while(iterator.hasNext()) {
                if (((BackCallback)iterator.next()).isEnabled()) {
                    newEnabled = true;
                    break;
                }
            }

        }

        this.enabled = newEnabled;
        if (newEnabled != oldEnabled && Build.VERSION.SDK_INT >= 33) {
            this.updateRegistration(newEnabled);
        }
    }
}
