package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Dispatcher for the system back button
 */
public final class BackDispatcher {
    public final Runnable fallbackOnBackPressed;
    /**
     * The currently registered callbacks, searched starting from the most recently added one.
     */
    public final ei callbacks = new ei();
    /**
     * Whether at least one registered callback is enabled.
     */
    public boolean enabled;
    public boolean registered;
    public as activeCallback;
    public OnBackInvokedDispatcher invokedDispatcher;
    public OnBackInvokedCallback backInvokedCallback;

    public BackDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
        int sdkInt = Build.VERSION.SDK_INT;
        // OnBackInvokedCallback exists from API 33 onward, so older devices keep this field null
        // and never register. On API 34 and later, four listeners are passed in; earlier versions
        // get one.
        if (sdkInt >= 33) {
            OnBackInvokedCallback callback;
            if (sdkInt >= 34) {
                nh3 firstListener = new nh3(this, 0);
                nh3 secondListener = new nh3(this, 1);
                oh3 thirdListener = new oh3(this, 0);
                oh3 fourthListener = new oh3(this, 1);
                callback = rh3.a.a(firstListener, secondListener, thirdListener, fourthListener);
            } else {
                oh3 listener = new oh3(this, 2);
                callback = ph3.a.a(listener);
            }

            this.backInvokedCallback = callback;
        }

    }

    public final void addCallback(lp2 owner, as onBackPressedCallback) {
        p72.i(owner, "owner");
        p72.i(onBackPressedCallback, "onBackPressedCallback");
        np2 lifecycle = owner.n();
        // A destroyed owner would never remove its callback, so nothing is added in that case.
        if (lifecycle.d == zo2.DESTROYED) {
            return;
        }
        sh3 observer = new sh3(this, lifecycle, onBackPressedCallback);
        // The lifecycle observer is kept among the callback's cancellables so it can be removed
        // together with the callback.
        onBackPressedCallback.b.add(observer);
        this.updateEnabledCallbacks();
        // When the callback's enabled flag changes, this recomputes the dispatcher's enabled state
        // and system registration.
        vw1 enabledChangedCallback = new vw1(0, this, BackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 10);
        onBackPressedCallback.c = enabledChangedCallback;
    }

    public final th3 addCallbackWithCancellable(as onBackPressedCallback) {
        p72.i(onBackPressedCallback, "onBackPressedCallback");
        // Added at the end, so this callback takes priority over every earlier one.
        this.callbacks.addLast(onBackPressedCallback);
        th3 cancellable = new th3(this, onBackPressedCallback);
        onBackPressedCallback.b.add(cancellable);
        this.updateEnabledCallbacks();
        vw1 enabledChangedCallback = new vw1(0, this, BackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 11);
        onBackPressedCallback.c = enabledChangedCallback;
        return cancellable;
    }

    /** Runs the most recently added enabled callback, or the fallback if none is enabled. */
    public final void dispatchBackPressed() {
        ei callbacks = this.callbacks;
        // Starts after the last element and walks backward, stopping at the first enabled
        // callback.
        ListIterator iterator = callbacks.listIterator(callbacks.f());

        Object candidate;
        do {
            if (!iterator.hasPrevious()) {
                candidate = null;
                break;
            }

            candidate = iterator.previous();
        } while(!((as)candidate).a);

        as callback = (as)candidate;
        // Cleared before handling, so no callback from an earlier gesture stays active.
        this.activeCallback = null;
        if (callback != null) {
            gb3 destination;
            Integer destinationId;
            // The callback's d value selects how to handle back. 0 means an account activity, 1
            // means a fragment manager, and any other value means a navigation controller.
            switch (callback.d) {
                case 0:
                    BaseAccountActivity activity = (BaseAccountActivity)callback.e;
                    boolean startedAtRegister = activity.getSubscriptionViewModel().startedAtRegister;
                    AccountBackAction action = AccountBackAction.INSTANCE;
                    if (startedAtRegister) {
                        destination = activity.getNavController().g();
                        if (destination != null) {
                            destinationId = destination.n;
                        } else {
                            destinationId = null;
                        }

                        // Outside the register screen, back pops the navigation stack. On that
                        // screen, the callback disables itself, tells listeners, and hands back to
                        // the view model.
                        if (destinationId == null || destinationId != R.id.frag_register) {
                            activity.getNavController().n();
                        } else {
                            callback.a = false;
                            xo1 enabledChangedCallback = callback.c;
                            if (enabledChangedCallback != null) {
                                ((do1) enabledChangedCallback).a();
                            }

                            activity.getSubscriptionViewModel().onAction(action);
                        }
                    } else {
                        destination = activity.getNavController().g();
                        if (destination != null) {
                            destinationId = destination.n;
                        } else {
                            destinationId = null;
                        }

                        // Only the login and logged-in screens leave the flow through the view
                        // model. Every other screen pops navigation.
                        if (destinationId != null && destinationId == R.id.frag_login || destinationId != null && destinationId == R.id.frag_logged_in) {
                            callback.a = false;
                            xo1 enabledChangedCallback = callback.c;
                            if (enabledChangedCallback != null) {
                                ((do1) enabledChangedCallback).a();
                            }

                            activity.getSubscriptionViewModel().onAction(action);
                        } else {
                            activity.getNavController().n();
                        }
                    }
                    break;
                case 1:
                    sm1 fragmentManager = (sm1)callback.e;
                    fragmentManager.x(true);
                        // Once pending transactions have run, the fragment back stack is popped if
                        // its own back callback is enabled. Otherwise the g member's c handles
                        // back.
                        if (fragmentManager.h.a) {
                            fragmentManager.P();
                            return;
                        }

                    fragmentManager.g.c();
                    break;
                default:
                    kb3 navController = (kb3)callback.e;
                        // An empty back stack has no current destination, so back is ignored.
                        if (navController.g.isEmpty()) {
                            return;
                        }

                        destination = navController.g();
                        p72.f(destination);
                        if (navController.o(destination.n, true, false)) {
                            navController.c();
                        }
            }
        } else {
            // Runs only when no callback is enabled.
            this.fallbackOnBackPressed.run();
        }

    }

    public final void updateRegistration(boolean shouldRegister) {
        OnBackInvokedDispatcher dispatcher = this.invokedDispatcher;
        if (dispatcher != null) {
            OnBackInvokedCallback callback = this.backInvokedCallback;
            if (callback != null) {
                ph3 api = ph3.a;
                // The registered flag stops the callback from being registered or unregistered
                // twice. Nothing happens until a dispatcher has been set.
                if (shouldRegister && !this.registered) {
                    api.b(dispatcher, 0, callback);
                    this.registered = true;
                } else if (!shouldRegister && this.registered) {
                    api.c(dispatcher, callback);
                    this.registered = false;
                }
            }

        }
    }

    public final void updateEnabledCallbacks() {
        boolean oldEnabled = this.enabled;
        ei callbacks = this.callbacks;
        boolean newEnabled = false;
        // An empty list means no callback is enabled.
        if (callbacks != null && callbacks.isEmpty()) {
            newEnabled = false;
        } else {
            Iterator iterator = callbacks.iterator();

            while(iterator.hasNext()) {
                if (((as)iterator.next()).a) {
                    newEnabled = true;
                    break;
                }
            }

        }

        this.enabled = newEnabled;
        // The system callback is only registered while at least one callback is enabled, so system
        // back handling applies otherwise.
        if (newEnabled != oldEnabled && Build.VERSION.SDK_INT >= 33) {
            this.updateRegistration(newEnabled);
        }
    }
}
