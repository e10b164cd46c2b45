package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * On the first draw of a view, adds a global layout listener to it and posts the
 * action at the front of the main thread's queue. Later draws do nothing.
 */
public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
    public final ih action;
    public final AtomicReference viewRef;
    public final Handler handler;

    public OneShotDrawListener(View view, ih action) {
        this.handler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference(view);
        this.action = action;
    }

    @Override
    public void onDraw() {
        // getAndSet makes only the first onDraw get the view, even if draws race. Later calls see
        // null and return.
        View view = (View)this.viewRef.getAndSet((View) null);
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new ti1(this, view)));
        // Posted at the front so the action runs before messages already queued on the main
        // thread.
        this.handler.postAtFrontOfQueue(this.action);
    }
}
