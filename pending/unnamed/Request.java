/*
 * One class in two roles, chosen by kind. Kind 1 is an immutable request copied from a builder,
 * holding url, method, headers, body and tags. Kind 0 reuses the same fields for a name,
 * serializer, task and scope, and lazily builds one shared holder in provideDatabase. The fields
 * are typed Object so each constructor can store its own types, and readers cast them back, so
 * newBuilder expects kind 1 and provideDatabase expects kind 0.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    public final Object body;
    public final Object headers;
    public final String method;
    public final Object tags;
    public final Object url;
    public final int kind;
    public volatile Object lazyDatabase;

    /**
     * Sets kind 1 and builds headers from the builder's header builder. Empty tags become the
     * shared empty map; otherwise they become an unmodifiable insertion-ordered copy, so later
     * edits to the builder's map don't reach this request.
     */
    public Request(Lazy builder) {
        this.kind = 1;
        this.url = (RequestUrl) builder.url;
        method = (String) builder.method;
        HeadersBuilder headersBuilder = (HeadersBuilder) builder.headers;
        this.headers = new Headers(headersBuilder);
        this.body = (RequestBody) builder.body;
        Map tags = (Map) builder.tags;
        byte[] emptyBytes = EmptyBytes.EMPTY;
        this.tags = tags.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
    }

    /**
     * Seeds a fresh builder from this request. Tags are copied into a new mutable LinkedHashMap so
     * edits through the builder leave this request untouched, and headers are turned back into a
     * builder.
     */
    public Lazy newBuilder() {
        Lazy builder = new Lazy(false);
        Map map = (Map) (builder.tags = Collections.EMPTY_MAP);
        builder.url = (RequestUrl) this.url;
        builder.method = this.method;
        builder.body = (RequestBody) this.body;

        Map tagMap = (Map) this.tags;
        builder.tags = !tagMap.isEmpty() ? new LinkedHashMap<>(tagMap) : map;
        builder.headers = ((Headers) this.headers).build();
        return builder;
    }

    /**
     * Double-checked lazy init. The volatile read returns an already built holder without locking;
     * otherwise the method locks on the tags object and rechecks, so only one holder is ever
     * built. In kind 0, tags is a private new Object that serves only as this lock.
     */
    public Object provideDatabase(KPropertyDelegate property, Object obj) {
        Context context = (Context) obj;
        SeriesQueryHolder cached = (SeriesQueryHolder) this.lazyDatabase;
        if (cached != null) {
            return cached;
        }
        SeriesQueryHolder result;
        synchronized (this.tags) {
            if ((SeriesQueryHolder) this.lazyDatabase == null) {
                Context applicationContext = context.getApplicationContext();
                Serializer serializer = (Serializer) this.url;
                DatabaseTask databaseTask = (DatabaseTask) this.headers;

                // The task maps the application context to the migration list that is passed into
                // the holder.
                List migrations = (List) databaseTask.invoke(applicationContext);
                StoreScope scope = (StoreScope) this.body;
                ContextSupplier contextSupplier = new ContextSupplier(7, applicationContext, this);

                ProviderFactory providerFactory = new ProviderFactory(contextSupplier, 10);
                List list = ListBuilder.listOf(new CoroutineTask2(migrations, null, 7));

                PreferenceFileHolder preferenceHolder = new PreferenceFileHolder(providerFactory, list, serializer, scope);
                this.lazyDatabase = new SeriesQueryHolder(preferenceHolder, 11);
            }
            result = (SeriesQueryHolder) this.lazyDatabase;
        }
        return result;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "Request{method=" + this.method + ", url=" + (RequestUrl) this.url + ", tags=" + (Map) this.tags + "}";
            default:
                return super.toString();
        }
    }

    public Request(String name, Serializer serializer, DatabaseTask databaseTask, StoreScope scope) {
        this.kind = 0;
        this.method = name;
        this.url = serializer;
        this.headers = databaseTask;
        this.body = scope;
        this.tags = new Object();
    }
}
