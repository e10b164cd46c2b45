package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block that DeepLinkTask launches in the screen's lifecycle scope for a web link (kind 9):
 * it opens the link in the browser while the screen is alive.
 */
public final class UrlActivityConfig implements Function2<Object, Continuation<? super Unit>, Object> {
    public final String url;
    public final Context context;
    public final int kind;

    /**
     * The continuation isn't kept; only url and context are needed to open the link.
     */
    public UrlActivityConfig(String url, Context context, Continuation<?> continuation, int kind) {
        this.url = url;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Opening the link doesn't suspend, so Unit is returned as soon as the browser has been
        // asked.
        new UrlOpenRunnable(url, context).run();
        return Unit.INSTANCE;
    }
}
