/*
 * Groups many unrelated roles in one class: an HTTP client for the manga API, an app-event logger,
 * a file lock shared between processes, a retry listener for one call attempt, a subchannel state
 * handler, Reed-Solomon encoding, a digest cache, window-insets dispatch, a loader dump and
 * type-bound erasure. Each constructor sets kind and fills the two untyped slots primary and
 * secondary with what its role needs. Instance methods cast those slots to the types their role
 * expects, so calling a method on an instance built for another role throws ClassCastException.
 * request is static and does not use the slots. Only toString and onSubchannelState read kind;
 * other methods rely on the caller having picked the matching constructor.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.common.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

/**
 * Implements many callback interfaces at once. Which ones work on a given instance depends on the
 * constructor used, because each callback casts primary and secondary to its own expected types.
 */
public final class ApiClient implements OnApplyWindowInsetsListener, SuccessContinuation, ValueConverter, Receiver, Handler2, ResponseCallback, StateListener, StreamEventListener, Startable, ControlTarget {
    /**
     * Static monitor that getLock hands out under the CrashGuard wrapper.
     */
    public static final Object lock = new Object();
    public static String cachedString;
    public static boolean enabled;
    public static ScheduledThreadPoolExecutor scheduledExecutor;
    /**
     * Role tag set by every constructor; toString tests for 16 and onSubchannelState tests for 20,
     * and other methods do not check it.
     */
    public int kind;
    /**
     * Second untyped slot, e.g. the RetriableCall in the retry role, the generator cache in the
     * Reed-Solomon role, the Resources in the resource-lookup role.
     */
    public Object secondary;
    /**
     * First untyped slot, e.g. the StreamState attempt in the retry role, the GaloisField in the
     * Reed-Solomon role, the scratch Rect in the insets role.
     */
    public Object primary;
    public static final String TAG = "ApiClient";
    /** The account calls of the older services (ApiConfig.baseUrl replaces the host). */
    public static final String LOGIN_URL = "https://api.reader.example/manga/try_manga_login";
    public static final String REGISTER_URL = "https://api.reader.example/manga/try_create_account";
    public static final String SUBMIT_EMAIL_URL = "https://api.reader.example/manga/forgot_password";
    public static final String SUBMIT_EMAIL_VERIFY_URL = "https://api.reader.example/manga/resend_verification_email";

    /** request, under the name the download services send by. */
    public static org.json.JSONObject send(String method, String url, List params, boolean allowCache) {
        // Delegates directly, so the encoding, exception and cache rules of request apply
        // unchanged to callers of send.
        return request(method, url, params, allowCache);
    }

    /**
     * Sends one request to the manga API and returns its JSON answer. GET puts the parameters in
     * the query, any other method sends them as a form body. The host is the one ApiConfig.baseUrl
     * names. A status other than 2xx throws ApiException; a refusal arrives as a normal answer
     * whose "ok" is not 1. A failed connection or an answer that is not a JSON object throws
     * InvalidRequestException. allowCache lets the connection answer from the HTTP cache.
     */
    public static org.json.JSONObject request(String method, String url, List params, boolean allowCache) {
        // Builds one x-www-form-urlencoded string that becomes either the query or the body; e.g.
        // params a=1 and b="x y" give "a=1&b=x+y", because URLEncoder turns a space into '+'.
        StringBuilder form = new StringBuilder();
        // A null list gives an empty form, so a GET keeps the URL as given and any other method
        // sends an empty body.
        if (params != null) {
            for (Object item : params) {
                // Every element must be a RequestParam, or the cast throws ClassCastException
                // before anything is sent.
                RequestParam param = (RequestParam) item;
                if (form.length() > 0) {
                    form.append('&');
                }
                // A null value is encoded as the empty string, so the pair goes out as "name="
                // rather than being left out.
                try {
                    form.append(java.net.URLEncoder.encode(param.name, "UTF-8")).append('=')
                            .append(java.net.URLEncoder.encode(param.value == null ? "" : param.value, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    // The JVM must support UTF-8, so this branch cannot be reached in practice; it
                    // only turns the checked exception into an unchecked one.
                    throw new IllegalStateException(e);
                }
            }
        }
        // The match is exact and case-sensitive, so "get" counts as a body-sending method.
        boolean inQuery = "GET".equals(method);
        String target = url;
        if (inQuery && form.length() > 0) {
            // Uses '&' when the URL already has a query; e.g. "/list?page=2" with form "q=a"
            // becomes "/list?page=2&q=a", and "/list" becomes "/list?q=a".
            target = url + (url.indexOf('?') < 0 ? '?' : '&') + form;
        }
        java.net.HttpURLConnection connection = null;
        try {
            // The connection is opened on the final target, so for GET the parameters are already
            // part of the address.
            connection = PrefsUtils.openConnection(method, target);
            // When allowCache is false, the answer must come from the network even if an HTTP
            // cache would hold a fresh copy.
            connection.setUseCaches(allowCache);
            if (!inQuery) {
                // The form is already percent-encoded ASCII, so its byte count equals its
                // character count; that count is what fixed-length mode needs before writing.
                byte[] body = form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // Sets Content-Length up front and turns off chunking; writing any other number of
                // bytes than body.length makes the stream throw.
                connection.setFixedLengthStreamingMode(body.length);
                java.io.OutputStream out = connection.getOutputStream();
                out.write(body);
                // Closing the stream completes the body before the response is read below.
                out.close();
            }
            // Sends the request if it has not gone out yet and blocks until the status line
            // arrives; failures surface as IOException.
            int status = connection.getResponseCode();
            // For status 400 and above the body comes from the error stream, because
            // getInputStream would throw instead; the error stream may be null, in which case text
            // stays "".
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = "";
            if (in != null) {
                java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
                // Reads in 8 KB chunks until end of stream, keeping all of the body in memory
                // before decoding it.
                byte[] chunk = new byte[8192];
                int count;
                while ((count = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, count);
                }
                in.close();
                // Decodes as UTF-8 whatever charset the response headers declare.
                text = new String(buffer.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
            }
            // Only 2xx is accepted; 1xx, 3xx, 4xx and 5xx all end in ApiException.
            if (status < 200 || status >= 300) {
                String message = connection.getResponseMessage();
                try {
                    // When the error body is a JSON object with an "error" field, that text
                    // replaces the HTTP reason phrase; a non-JSON body keeps the reason phrase.
                    message = new org.json.JSONObject(text).optString("error", message);
                } catch (JSONException ignored) {
                }
                // Logs url rather than target, so GET parameters do not appear in the log line.
                Log.w(TAG, method + " " + url + " answered " + status);
                // ApiException is neither IOException nor JSONException, so it passes the catch
                // blocks below and reaches the caller as thrown.
                throw new ApiException(status, message);
            }
            // A JSON array, plain text or an empty 2xx body throws JSONException here, which the
            // handler below turns into InvalidRequestException.
            return new org.json.JSONObject(text);
        } catch (IOException e) {
            // Covers connection failures, timeouts and read errors from every step above,
            // including writing the body.
            throw new InvalidRequestException(method + " " + url + " failed", e);
        } catch (JSONException e) {
            throw new InvalidRequestException(method + " " + url + " did not answer a JSON object", e);
        } finally {
            if (connection != null) {
                // Runs on every path, success and ApiException included, so no connection stays
                // open after request returns.
                connection.disconnect();
            }
        }
    }

    /**
     * Generic constructor: note that the third argument goes to primary and the second to
     * secondary, the reverse of the four-argument constructor.
     */
    public ApiClient(int i, Object o, Object o1) {
        this.kind = i;
        this.secondary = o;
        this.primary = o1;
    }

    /**
     * Returns null when CrashGuard reports this class as crashing; any Throwable is handed to
     * CrashGuard and also yields null.
     */
    public static final String getCachedString() {
        if (CrashGuard.isObjectCrashing(ApiClient.class)) {
            return null;
        }
        try {
            return cachedString;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(ApiClient.class, th);
            return null;
        }
    }

    /**
     * Same CrashGuard pattern as getCachedString. The field is not assigned anywhere in this
     * class, so callers get whatever value was set elsewhere, or null.
     */
    public static final ScheduledThreadPoolExecutor getScheduledExecutor() {
        if (CrashGuard.isObjectCrashing(ApiClient.class)) {
            return null;
        }
        try {
            return scheduledExecutor;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(ApiClient.class, th);
            return null;
        }
    }

    /**
     * Same CrashGuard pattern; a null result means the guard is active, so callers that
     * synchronize on it must check for null first.
     */
    public static final Object getLock() {
        if (CrashGuard.isObjectCrashing(ApiClient.class)) {
            return null;
        }
        try {
            return lock;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(ApiClient.class, th);
            return null;
        }
    }

    // Locks a file shared between processes; returns null if the lock cannot be taken.
    public static ApiClient acquireCrossProcessLock(Context context) {
        // The returned instance must be freed with releaseCrossProcessLock; a null result means
        // the caller proceeds without holding the lock.
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // Lives in the app's private files directory, so every process of the app sees the
            // same lock file.
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // Blocks until no other process holds the lock. It throws OverlappingFileLockException
            // if this JVM already holds a lock on the file through another channel.
            lock = channel.lock();

            // The four-argument constructor puts the channel in primary and the lock in secondary,
            // the layout releaseCrossProcessLock casts to.
            return new ApiClient(9, channel, lock, false);

        } catch (IOException | Error | OverlappingFileLockException e) {
            // Error is caught too, so even a failing native call ends in a logged null result
            // rather than a crash; partial resources are freed below.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // The lock is non-null only if lock() returned, so release is attempted only for a
            // lock actually taken; release and close errors are ignored.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException releaseError) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException closeError) {
                }
            }
        } return null;
    }

    /**
     * Throws if context is null. Stores the Resources and the package that owns a known string
     * resource, so getStringResource searches that package.
     */
    public ApiClient(Context context) {
        this.kind = 27;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.secondary = resources;
        this.primary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Same as logEventExplicit except that the flag passed through logEventInternal to
     * LoggedEvent.build is true; note the bundle comes before the event name.
     */
    public void logEventImplicit(Bundle bundle, String str) {
        if (CrashGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            logEventInternal(str, null, bundle, true, SessionIds.currentSessionId());
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
        }
    }

    /**
     * Drops the event, logging a developer-error message, when the amount or the currency is null;
     * a null bundle is replaced with an empty one.
     */
    public void logPurchase(BigDecimal bigDecimal, Currency currency, Bundle bundle) {
        // Read before the guard, so the value is ready for both null checks below.
        LoggingBehavior loggingBehavior = LoggingBehavior.DEVELOPER_ERRORS;
        if (CrashGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            if (bigDecimal == null) {
                BillingHelper.logInfoMessage(loggingBehavior, "AppEvents", "purchaseAmount cannot be null");
                return;
            }
            if (currency == null) {
                BillingHelper.logInfoMessage(loggingBehavior, "AppEvents", "currency cannot be null");
                return;
            }
            if (bundle == null) {
                bundle = new Bundle();
            }
            // Writes into the caller's own Bundle when one was passed, so the caller sees the
            // "fb_currency" key added afterwards.
            bundle.putString("fb_currency", currency.getCurrencyCode());
            // The amount is converted to double, so values beyond double precision are rounded;
            // e.g. 19.99 becomes the nearest double to 19.99.
            logEventInternal("fb_mobile_purchase", Double.valueOf(bigDecimal.doubleValue()), bundle, true, SessionIds.currentSessionId());
            // Flushes queued events at once unless the mode is EXPLICIT_ONLY, in which case they
            // wait for a later flush.
            if (SubscriptionUtils.getDefaultMode() != BindingMode.EXPLICIT_ONLY) {
                FlushManager.flush(FlushCause.EAGER_FLUSHING_EVENT);
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
        }
    }

    /**
     * Role 18: the three classes form one key, so a second call with the same triple replaces the
     * stored list. The map object is also the monitor.
     */
    public void putCacheEntry(Class context, Class l, Class l1, List list) {
        synchronized (this.secondary) {
            ((androidx.collection.ArrayMap) this.secondary).put(new com.bumptech.glide.util.MultiClassKey(context, l, l1), list);
        }
    }

    /**
     * Releases the lock before closing its channel. An IOException from either is only logged; one
     * thrown by release also means close is not reached.
     */
    public void releaseCrossProcessLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        }
        catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }

    }

    /**
     * Role 25: the cache is read and written under its own monitor, but the digest is computed
     * outside it, so two threads missing on the same key may both compute it.
     */
    public String getOrComputeHash(DigestUpdatable key) {
        String cachedDigest;
        synchronized (this.primary) {
            cachedDigest = (String) ((SizeLimitedCache) this.primary).get(key);
        }
        // computeHexDigest runs only on a miss.
        if (cachedDigest == null) {
            cachedDigest = computeHexDigest(key);
        }
        // The entry is stored again even on a hit, re-putting the same value.
        synchronized (this.primary) {
            ((SizeLimitedCache) this.primary).put(key, cachedDigest);
        }
        return cachedDigest;
    }

    /**
     * Role 29: secondary is the PagingView, primary a Rect reused as scratch on every call.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat proposedInsets) {
        ViewGroup child = (PagingView) this.secondary;
        // The view handles the insets itself first; if that consumes them, the children never see
        // them.
        WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(v, proposedInsets);
        if (insets.isConsumed()) {
            return insets;
        }
        // Starts from the full system window insets, which the loop below can only lower.
        Rect localInsets = (Rect) this.primary;
        localInsets.left = insets.getSystemWindowInsetLeft();
        localInsets.top = insets.getSystemWindowInsetTop();
        localInsets.right = insets.getSystemWindowInsetRight();
        localInsets.bottom = insets.getSystemWindowInsetBottom();

        // Keep the smallest inset any child consumed on each side.
        int count = child.getChildCount();
        for (int i = 0; i < count; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(child.getChildAt(i), insets);
            localInsets.left = Math.min(childInsets.getSystemWindowInsetLeft(), localInsets.left);
            localInsets.top = Math.min(childInsets.getSystemWindowInsetTop(), localInsets.top);
            localInsets.right = Math.min(childInsets.getSystemWindowInsetRight(), localInsets.right);
            localInsets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), localInsets.bottom);
        }
        // Parents above this view see, on each side, the smallest inset any child left unconsumed.
        return insets.replaceSystemWindowInsets(localInsets.left, localInsets.top, localInsets.right, localInsets.bottom);
    }

    /**
     * Only the first element of list is examined. A class bound yields one projected type; a
     * type-parameter bound yields the default type or its own bounds, recursively; any other
     * classifier or an empty list gives an empty set.
     */
    public java.util.Set collectUpperBounds(TypeRewriter context, List list, ErasureAttributes attributes) {
        // LinkedHashSet keeps insertion order and drops repeated bounds.
        java.util.Set upperBoundsList = new java.util.LinkedHashSet();
        Iterator i = list.iterator();
        if (i.hasNext()) {
            ItemType upperBoundType = (ItemType)i.next();
            Classifier upperBoundClassifier = upperBoundType.getConstructor().getDeclarationDescriptor();
            if (upperBoundClassifier instanceof ClassTypeConstructor) {
                // A null set means no type parameter counts as visited.
                Set recursionGuard = attributes.visitedTypeParameters;
                Descriptor upperBoundLowerBound =  upperBoundType.unwrap();
                Descriptor typeToAdd;
                // A flexible type has its two halves rebuilt separately, each with the same rule
                // for arguments, then joined again.
                if (upperBoundLowerBound instanceof PairType) {
                    PairType dynamicType = (PairType) upperBoundLowerBound;
                    SessionId flexibleUpperBound = dynamicType.first;
                    if (!flexibleUpperBound.getConstructor().getParameters().isEmpty() && flexibleUpperBound.getConstructor().getDeclarationDescriptor() != null) {
                        List parameters = flexibleUpperBound.getConstructor().getParameters();
                        Checks.checkExpressionValue(parameters, "getParameters(...)");
                        Iterable $this$map$iv = (Iterable)parameters;
                        // Sized from the parameter count, since collectionSizeOrDefault returns
                        // the size of a Collection and 10 only for other iterables.
                        Collection destination$iv$iv = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
                        for (RequestHandle param : (Iterable<RequestHandle>) $this$map$iv) {
                            List args = upperBoundType.getArguments();

                            // getOrNull gives null when the parameter index is past the end of the
                            // arguments; e.g. index 2 with two arguments ends up as a Placeholder.
                            Argument arg = (Argument)CollectionUtils.getOrNull(param.getIndex(), args);
                            boolean wasRecursive = recursionGuard != null && recursionGuard.contains(param);
                            Argument proposedReplacementArg = null;
                            // The actual argument is kept only when it exists, its parameter is
                            // not in the visited set and the checker accepts its type; every other
                            // case becomes a Placeholder for the parameter.
                            if (arg != null && !wasRecursive) {
                                TypeValidator extraTypeRefiner = context.getChecker();
                                ItemType captureType = arg.getType();
                                Checks.checkExpressionValue(captureType, "getType(...)");
                                // A non-null result from check means the argument's type is
                                // accepted.
                                if (extraTypeRefiner.check(captureType) != null) { proposedReplacementArg = arg; }
                            }
                            if (proposedReplacementArg == null) { proposedReplacementArg = new Placeholder(param); }
                            destination$iv$iv.add(proposedReplacementArg);
                        }
                        // The upper half is rebuilt with one argument per declared parameter, in
                        // parameter order.
                        flexibleUpperBound = TypeSubstitutions.replaceArguments(flexibleUpperBound, (List)destination$iv$iv, null, 2);
                    }
                    // The lower half is matched against upperBoundType's arguments as well, not
                    // against its own.
                    SessionId flexibleLowerBound = dynamicType.second;
                    if (!flexibleLowerBound.getConstructor().getParameters().isEmpty() && flexibleLowerBound.getConstructor().getDeclarationDescriptor() != null) {
                        List parameters = flexibleLowerBound.getConstructor().getParameters();
                        Checks.checkExpressionValue(parameters, "getParameters(...)");
                        Iterable $this$map$iv = (Iterable)parameters;
                        Collection destination$iv$iv = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
                        for (RequestHandle param : (Iterable<RequestHandle>) $this$map$iv) {
                            List args = upperBoundType.getArguments();
                            Argument arg = (Argument)CollectionUtils.getOrNull(param.getIndex(), args);
                            boolean wasRecursive = recursionGuard != null && recursionGuard.contains(param);
                            Argument proposedReplacementArg = null;
                            if (arg != null && !wasRecursive) {
                                TypeValidator extraTypeRefiner = context.getChecker();
                                ItemType captureType = arg.getType();
                                Checks.checkExpressionValue(captureType, "getType(...)");
                                if (extraTypeRefiner.check(captureType) != null) { proposedReplacementArg = arg; }
                            }
                            if (proposedReplacementArg == null) { proposedReplacementArg = new Placeholder(param); }
                            destination$iv$iv.add(proposedReplacementArg);
                        }
                        flexibleLowerBound = TypeSubstitutions.replaceArguments(flexibleLowerBound, (List)destination$iv$iv, null, 2);
                    }
                    typeToAdd = TypeFactory.flexibleType(flexibleUpperBound, flexibleLowerBound);
                } else {
                    // Anything other than PairType or SessionId throws IllegalTypeException.
                    if (!(upperBoundLowerBound instanceof SessionId)) { throw new IllegalTypeException(0); }
                    SessionId simpleUpperBound = (SessionId)upperBoundLowerBound;
                    // A type with no parameters or no declaration descriptor is added unchanged.
                    if (!simpleUpperBound.getConstructor().getParameters().isEmpty() && simpleUpperBound.getConstructor().getDeclarationDescriptor() != null) {
                        List parameters = simpleUpperBound.getConstructor().getParameters();
                        Checks.checkExpressionValue(parameters, "getParameters(...)");
                        Iterable $this$map$iv = (Iterable)parameters;
                        Collection destination$iv$iv = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
                        for (RequestHandle parameter : (Iterable<RequestHandle>) $this$map$iv) {
                            List arguments = upperBoundType.getArguments();
                            Argument argument = (Argument)CollectionUtils.getOrNull(parameter.getIndex(), arguments);
                            boolean cannotInferArgument = recursionGuard != null && recursionGuard.contains(parameter);
                            Argument argument$iv$iv = null;
                            if (argument != null && !cannotInferArgument) {
                                TypeValidator extraTypeRefiner = context.getChecker();
                                ItemType type = argument.getType();
                                Checks.checkExpressionValue(type, "getType(...)");
                                if (extraTypeRefiner.check(type) != null) { argument$iv$iv = argument; }
                            }
                            if (argument$iv$iv == null) { argument$iv$iv = new Placeholder(parameter); }
                            destination$iv$iv.add(argument$iv$iv);
                        }
                        typeToAdd = TypeSubstitutions.replaceArguments(simpleUpperBound, (List)destination$iv$iv, null, 2);
                    } else {
                        typeToAdd = simpleUpperBound;
                    }
                }
                // The rebuilt type gets the original's enhancement back and is projected with OUT
                // variance before being added.
                upperBoundsList.add(context.projectType(TypeMerger.withEnhancement(typeToAdd, upperBoundLowerBound), ProjectionVariance.OUT_VARIANCE));
            } else if (upperBoundClassifier instanceof RequestHandle) {
                Set recursionGuard2 = attributes.visitedTypeParameters;
                // A type parameter already being visited is not expanded again; it is replaced by
                // resolveDefaultType.
                if (recursionGuard2 != null && recursionGuard2.contains(upperBoundClassifier)) {
                    upperBoundsList.add(resolveDefaultType(attributes));
                } else {
                    List newUpperBounds = ((RequestHandle)upperBoundClassifier).getUpperBounds();
                    Checks.checkExpressionValue(newUpperBounds, "getUpperBounds(...)");
                    // Recurses into the parameter's own bounds with the same attributes; e.g. T :
                    // U with U : List<X> gives the bounds found for U.
                    upperBoundsList.addAll(collectUpperBounds(context, newUpperBounds, attributes));
                }
            }
        }
        return upperBoundsList;
    }

    /**
     * Uses the default type from the attributes with star projections when both exist; otherwise
     * the lazily computed fallback held in primary by the role-28 constructor.
     */
    public Descriptor resolveDefaultType(ErasureAttributes attributes) {
        SessionId defaultType = attributes.defaultType;
        if (defaultType != null) {
            Descriptor starred = TypeUtils.replaceArgumentsWithStarProjections(defaultType);
            if (starred != null) {
                return starred;
            }
        }
        return (FallbackType) ((LazyValue) this.primary).getValue();
    }

    /**
     * Role 7: undoes one tryAcquire. Both methods synchronize on this, so the check for a negative
     * count sees a consistent value.
     */
    public void unblock2() {
        synchronized (this) {
            ((AtomicInteger) this.primary).decrementAndGet();
            if (((AtomicInteger) this.primary).get() < 0) {
                // More unblocks than acquires throws, and the counter is left negative.
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Throws on a null name. The new name is the old one with str appended; e.g. "foo" and "$1"
     * give "foo$1".
     */
    public TypeRegistry createNamedType(Identifier name, String str) {
        Checks.checkParameter(name, "name");
        String str2 = name.asString();
        Checks.checkExpressionValue(str2, "asString(...)");
        String str3 = str2.concat(str);
        return new TypeRegistry(this, new NameHolder(str3));
    }

    @Override
    public void start() {
        // Starts the chain with the initial delay; each call to start begins one more chain.
        scheduleBackfill(IndexBackfillConfig.initialDelay);
    }

    /**
     * Each backfill pass schedules the next one. The local store keeps no query indexes, so a pass
     * has no documents to add to them.
     */
    private void scheduleBackfill(long delayMillis) {
        ((TaskQueue) this.primary).enqueueAfterDelay(QueueTimer.INDEX_BACKFILL, delayMillis, () -> {
            Log.d(TAG, "Index backfill: no local indexes to fill");
            // Re-enqueues itself with the regular delay, so once started the chain repeats until
            // the queue stops running it.
            scheduleBackfill(IndexBackfillConfig.regularDelay);
        });
    }

    /**
     * With no executor in secondary the call is returned unchanged; otherwise it is wrapped in a
     * RetryWrapper bound to that executor. A non-ServiceCall argument makes the cast throw.
     */
    @Override
    public Object convert(Object call) {
        Executor executor = (Executor) this.secondary;
        if (executor == null) {
            return call;
        }
        return new RetryWrapper(executor, (ServiceCall) call);
    }

    /**
     * Retry role: primary is this attempt's StreamState, secondary the RetriableCall it belongs
     * to; priority works as the attempt number, 0 for the first.
     */
    @Override
    public void writeHeaders(HeaderFrame headers) {
        // Report how many earlier attempts preceded this one.
        if (((StreamState) this.primary).priority > 0) {
            // Removes any earlier values first, so the header carries exactly one count.
            headers.discardAll(RetriableCall.ATTEMPTS_KEY);
            headers.put(RetriableCall.ATTEMPTS_KEY, String.valueOf(((StreamState) this.primary).priority));
        }
        // commit may return work that must run outside the call's lock; it runs here before the
        // winner check.
        PendingTask f = ((RetriableCall) this.secondary).commit((StreamState) this.primary);
        if (f != null) {
            f.run();
        }
        // Only the winning attempt refills the throttle and passes its headers on.
        if (((RetriableCall) this.secondary).state.winningAttempt == (StreamState) this.primary) {
            TokenBucket m = ((RetriableCall) this.secondary).throttle;
            if (m != null) {
                AtomicInteger d = m.tokens;
                int get, i;
                // Adds tokenRatio with compare-and-set, capped at maxTokens; e.g. 7000 tokens,
                // ratio 100, max 10000 gives 7100. At the cap the loop exits without writing.
                do {
                    get = d.get();
                    i = m.maxTokens;
                    if (get == i) {
                        break;
                    }
                } while (!d.compareAndSet(get, Math.min(m.tokenRatio + get, i)));
            }
            ((RetriableCall) this.secondary).serialExecutor.execute(new ApiTask(13, this, headers));
        }
    }

    /**
     * Decides, after this attempt closes, whether to retry it transparently, hedge, retry after a
     * backoff or close the call's listener.
     */
    @Override
    public void retryOrClose(CallStatus callStatus, ErrorType errorType, HeaderFrame trailers) {
        // -1 stays when the pushback header is present but not a number; e.g. "abc" fails to
        // parse, the negative value counts as a failure for the throttle and rules out a retry.
        Integer num = -1;
        // Marks the attempt closed and records its status code under the call's lock, before any
        // decision is made.
        synchronized (((RetriableCall) this.secondary).lock) {
            ((RetriableCall) this.secondary).state = ((RetriableCall) this.secondary).state.withClosed((StreamState) this.primary);
            ((RetriableCall) this.secondary).closedAttempts.entries.add(String.valueOf(callStatus.code));
        }
        // When the decrement lands exactly on Integer.MIN_VALUE, the call finishes through a task
        // on serialExecutor and no retry is considered.
        if (((RetriableCall) this.secondary).inFlightCount.decrementAndGet() == Integer.MIN_VALUE) {
            ((RetriableCall) this.secondary).serialExecutor.execute(new RunnableTask(this, 0));
            return;
        }
        StreamState s = (StreamState) this.primary;
        // An attempt already marked closed is not retried; it is only committed, and the listener
        // hears the close if it won.
        if (s.closed) {
            PendingTask f = ((RetriableCall) this.secondary).commit(s);
            if (f != null) {
                f.run();
            }
            if (((RetriableCall) this.secondary).state.winningAttempt == (StreamState) this.primary) {
                ((RetriableCall) this.secondary).closeListener(callStatus, errorType, trailers);
                return;
            }
            return;
        }
        // After more than 1000 transparent retries for this call, the call gives up with
        // DEFAULT_ERROR carrying the last status as cause.
        if (errorType == ErrorType.MISCARRIED && ((RetriableCall) this.secondary).transparentRetryCount.incrementAndGet() > 1000) {
            PendingTask pendingTask = ((RetriableCall) this.secondary).commit((StreamState) this.primary);
            if (pendingTask != null) {
                pendingTask.run();
            }
            if (((RetriableCall) this.secondary).state.winningAttempt == (StreamState) this.primary) {
                ((RetriableCall) this.secondary).closeListener(CallStatus.DEFAULT_ERROR.withDescription("Too many transparent retries. Might be a bug in gRPC").withCause(new StatusCause(callStatus)), errorType, trailers);
            }
            return;
        }
        // Retries are considered only while no attempt has won; after that the attempt falls
        // through to commit below.
        if (((RetriableCall) this.secondary).state.winningAttempt == null) {
            // MISCARRIED is always retried transparently, REFUSED only once per call because
            // compareAndSet succeeds just the first time. The new attempt keeps the same number,
            // so it does not count against maxAttempts.
            if (errorType == ErrorType.MISCARRIED || (errorType == ErrorType.REFUSED && ((RetriableCall) this.secondary).noMoreTransparentRetry.compareAndSet(false, true))) {
                s = ((RetriableCall) this.secondary).createAttempt(((StreamState) this.primary).priority, true);
                if (s == null) {
                    return;
                }
                // With hedging, the new attempt replaces this one in the call's state under the
                // lock.
                if (((RetriableCall) this.secondary).isHedging) {
                    synchronized (((RetriableCall) this.secondary).lock) {
                        ((RetriableCall) this.secondary).state = ((RetriableCall) this.secondary).state.withReplaced((StreamState) this.primary, s);
                    }
                }
                ((RetriableCall) this.secondary).callExecutor.execute(new RetryTask(this, s, 1));
                return;
            }
            // DROPPED is never retried; with hedging it also stops further hedges. The attempt
            // then falls through to commit.
            if (errorType == ErrorType.DROPPED) {
                if (((RetriableCall) this.secondary).isHedging) {
                    ((RetriableCall) this.secondary).stopHedging();
                }
            } else {
                // Any other error type turns off further transparent retries for the whole call.
                String status;
                ((RetriableCall) this.secondary).noMoreTransparentRetry.set(true);
                if (((RetriableCall) this.secondary).isHedging) {
                    // A present header is parsed as an integer; a missing header gives null,
                    // meaning no pushback.
                    status = (String) trailers.get(RetriableCall.PUSHBACK_KEY);
                    if (status != null) {
                        try {
                            num = Integer.valueOf(status);
                        } catch (NumberFormatException e) {
                        }
                    } else {
                        num = null;
                    }
                    // With hedging, only the policy's nonFatalCodes allow another hedge.
                    boolean match = ((RetriableCall) this.secondary).hedgingPolicy.nonFatalCodes.contains(callStatus.code);
                    boolean stop;
                    // The throttle records a failure only for a matching code or a negative
                    // pushback; when recordFailure returns false, hedging stops.
                    if (((RetriableCall) this.secondary).throttle != null && (match || (num != null && num.intValue() < 0))) {
                        stop = !((RetriableCall) this.secondary).throttle.recordFailure();
                    } else {
                        stop = false;
                    }
                    if (match && !stop && !callStatus.isOk() && num != null && num.intValue() > 0) {
                        num = Integer.valueOf(0);
                    }
                    boolean isRetry = match && !stop;
                    if (isRetry) {
                        RetriableCall.applyPushback((RetriableCall) this.secondary, num);
                    }
                    // Removes this attempt. If a hedge is still pending or other attempts are
                    // active, returns without committing, so one of them can still win.
                    synchronized (((RetriableCall) this.secondary).lock) {
                        ((RetriableCall) this.secondary).state = ((RetriableCall) this.secondary).state.withRemoved((StreamState) this.primary);
                        if (isRetry) {
                            if (((RetriableCall) this.secondary).hasPendingHedge(((RetriableCall) this.secondary).state) || !((RetriableCall) this.secondary).state.activeAttempts.isEmpty()) {
                                return;
                            }
                        }
                    }
                } else {
                    RetryDecision latestDecision;
                    long nextBackoffNanos = 0L;
                    RetrySettings retryPolicy = ((RetriableCall) this.secondary).retryPolicy;
                    // Without a retry policy the decision is no retry with zero delay.
                    if (retryPolicy == null) {
                        latestDecision = new RetryDecision(0L, false);
                    } else {
                        boolean throttled;
                        boolean shouldRetry;
                        boolean isRetryable = retryPolicy.retryableCodes.contains(callStatus.code);
                        status = (String) trailers.get(RetriableCall.PUSHBACK_KEY);
                        if (status != null) {
                            try {
                                num = Integer.valueOf(status);
                            } catch (NumberFormatException e2) {
                            }
                        } else {
                            num = null;
                        }
                        if (((RetriableCall) this.secondary).throttle != null && (isRetryable || (num != null && num.intValue() < 0))) {
                            throttled = !((RetriableCall) this.secondary).throttle.recordFailure();
                        } else {
                            throttled = false;
                        }
                        // Retries while the next attempt number stays below maxAttempts and the
                        // throttle allows; e.g. maxAttempts 3 allows retries after attempts 0 and
                        // 1 but not after 2.
                        if (((RetriableCall) this.secondary).retryPolicy.maxAttempts > ((StreamState) this.primary).priority + 1 && !throttled) {
                            if (num == null) {
                                if (isRetryable) {
                                    // Jittered backoff: the delay is random in [0, interval), then
                                    // the interval grows by the multiplier up to the cap; e.g. 1
                                    // s, ×2, cap 5 s gives intervals 1, 2, 4, 5, 5 s.
                                    nextBackoffNanos = (long) (RetriableCall.RANDOM.nextDouble() * ((RetriableCall) this.secondary).nextBackoffIntervalNanos);
                                    ((RetriableCall) this.secondary).nextBackoffIntervalNanos = Math.min((long) (((RetriableCall) this.secondary).nextBackoffIntervalNanos * ((RetriableCall) this.secondary).retryPolicy.backoffMultiplier), ((RetriableCall) this.secondary).retryPolicy.maxBackoffNanos);
                                    shouldRetry = true;
                                } else {
                                    shouldRetry = false;
                                }
                            } else if (num.intValue() >= 0) {
                                // A non-negative pushback sets the exact delay in milliseconds and
                                // resets the growing interval to its initial value.
                                nextBackoffNanos = TimeUnit.MILLISECONDS.toNanos(num.intValue());
                                ((RetriableCall) this.secondary).nextBackoffIntervalNanos = ((RetriableCall) this.secondary).retryPolicy.initialBackoffNanos;
                                shouldRetry = true;
                            } else {
                                // A negative pushback means the server asks for no retry.
                                shouldRetry = false;
                            }
                        } else {
                            shouldRetry = false;
                        }
                        latestDecision = new RetryDecision(nextBackoffNanos, shouldRetry);
                    }
                    if (latestDecision.shouldRetry) {
                        // The retry gets the next attempt number, the value that the maxAttempts
                        // check above counts.
                        s = ((RetriableCall) this.secondary).createAttempt(((StreamState) this.primary).priority + 1, false);
                        if (s == null) {
                            return;
                        }
                        RetriableCall call;
                        RetryTimer retryTimer;
                        // The timer is created and stored in scheduledRetry under the lock before
                        // the task is scheduled, so other code taking the lock can find it.
                        synchronized (((RetriableCall) this.secondary).lock) {
                            call = (RetriableCall) this.secondary;
                            retryTimer = call.scheduledRetry = new RetryTimer(call.lock);
                        }
                        // Runs the new attempt after backoffNanos on the call's scheduled
                        // executor.
                        retryTimer.setFuture(call.scheduledExecutor.schedule(new RetryTask(this, s, 0), latestDecision.backoffNanos, TimeUnit.NANOSECONDS));
                        return;
                    }
                }
            }
        }
        // Every path that neither retried nor returned early ends here: commit, then close the
        // listener if this attempt won.
        PendingTask f = ((RetriableCall) this.secondary).commit((StreamState) this.primary);
        if (f != null) {
            f.run();
        }
        if (((RetriableCall) this.secondary).state.winningAttempt == (StreamState) this.primary) {
            ((RetriableCall) this.secondary).closeListener(callStatus, errorType, trailers);
        }
    }

    /**
     * primary is the DispatchHandler, secondary the ServiceCall. A parse failure goes to
     * handleFailure instead of handleResponse, so the handler gets exactly one of the two.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse rawResponse) {
        ResultHolder response;
        DispatchHandler dispatchHandler = (DispatchHandler) this.primary;
        ServiceCall request = (ServiceCall) this.secondary;
        try {
            response = request.parseResponse(rawResponse);
        } catch (Throwable th) {
            // throwIfFatal rethrows fatal errors; other failures are passed on, and exceptions
            // from the handler itself are only printed.
            ErrorReporter.throwIfFatal(th);
            try {
                dispatchHandler.handleFailure(request, th);
            } catch (Throwable th2) {
                ErrorReporter.throwIfFatal(th2);
                th2.printStackTrace();
            }
            return;
        }
        try {
            dispatchHandler.handleResponse(request, response);
        } catch (Throwable th3) {
            ErrorReporter.throwIfFatal(th3);
            th3.printStackTrace();
        }
    }

    /**
     * Network failures go to the same handleFailure as parse failures; an exception from the
     * handler is printed, not rethrown.
     */
    @Override
    public void onFailure(HttpCall call, IOException iOException) {
        try {
            ((DispatchHandler) this.primary).handleFailure((ServiceCall) this.secondary, iOException);
        } catch (Throwable th) {
            ErrorReporter.throwIfFatal(th);
            th.printStackTrace();
        }
    }

    @Override
    public void onSubchannelState(ConnectivityStateInfo stateInfo) {
        // Role 20 forwards states; the default branch drives a Manager's balancing state from one
        // subchannel.
        switch (this.kind) {
            case 20: {
                SubchannelStateHolder holder = (SubchannelStateHolder) this.secondary;
                // The last state is recorded even while suppressed, so it can be read later.
                holder.lastState = stateInfo;
                if (!holder.suppressed) {
                    ((StateListener) this.primary).onSubchannelState(stateInfo);
                }
                return;
            }
            default: {
                Manager manager = (Manager) this.secondary;
                PoolFacade h = manager.helper;
                ChannelEndpoint subchannel = (ChannelEndpoint) this.primary;
                ConnectivityState nextState = stateInfo.state;
                // SHUTDOWN is ignored entirely: no refresh, no picker, no state change.
                if (nextState != ConnectivityState.SHUTDOWN) {
                    // Failure or idle asks the helper to re-resolve names before the picker is
                    // updated.
                    if (nextState == ConnectivityState.TRANSIENT_FAILURE || nextState == ConnectivityState.IDLE) {
                        h.refreshNameResolution();
                    }
                    // While the manager is in TRANSIENT_FAILURE, CONNECTING keeps the failing
                    // picker and IDLE starts a new connection instead of publishing a picker.
                    if (manager.currentState == ConnectivityState.TRANSIENT_FAILURE) {
                        if (nextState == ConnectivityState.CONNECTING) {
                            return;
                        }
                        if (nextState == ConnectivityState.IDLE) {
                            manager.requestConnection();
                            return;
                        }
                    }
                    Picker picker;
                    // Ordinals 0 to 3 map to the four pickers below; any other ordinal throws
                    // IllegalArgumentException.
                    switch (nextState.ordinal()) {
                        case 0:
                            picker = new PickerA(Results.EMPTY);
                            break;
                        case 1:
                            picker = new PickerA(Results.withSubchannel(subchannel, null));
                            break;
                        case 2:
                            picker = new PickerA(Results.withError(stateInfo.status));
                            break;
                        case 3:
                            picker = new PickerB(manager, subchannel);
                            break;
                        default:
                            throw new IllegalArgumentException("Unsupported state:" + nextState);
                    }
                    // The state is stored before the picker is published, so a callback arriving
                    // during the update sees the new state.
                    manager.currentState = nextState;
                    h.updateBalancingState(nextState, picker);
                }
                return;
            }
        }
    }

    /** A retried call that is being let go: its listener hears that it closed. */
    @Override
    public void setActive(boolean active) {
        // true does nothing; false closes the listener with status PROCESSED and empty trailers.
        if (!active) {
            ((RetriableCall) this.secondary).closeListener(CallStatus.DEFAULT_ERROR.withDescription("Call closed while attempts were in flight"), ErrorType.PROCESSED, new HeaderFrame());
        }
    }

    /** The winning attempt can take more messages: the call's listener hears it. */
    @Override
    public void refresh() {
        ((RetriableCall) this.secondary).deliverReady();
    }

    @Override
    public void onReady() {
        // Skips the notice when the call is not ready; otherwise delivery is posted to
        // serialExecutor rather than run on the calling thread.
        if (!((RetriableCall) this.secondary).isReady()) {
            return;
        }
        ((RetriableCall) this.secondary).serialExecutor.execute(new RunnableTask(this, 1));
    }

    @Override
    public void onMessageStream(DataFrame frames) {
        CallAttempts updatedState = ((RetriableCall) this.secondary).state;
        // Messages before any attempt has won make checkState throw.
        Require.checkState("Headers should be received prior to messages.", updatedState.winningAttempt != null);
        // Compares identity, so only the exact winning StreamState delivers messages.
        if (updatedState.winningAttempt != (StreamState) this.primary) {
            // Drain and discard messages of an attempt that did not win.
            while (true) {
                InputStream inputStream = frames.next();
                if (inputStream == null) {
                    return;
                }
                // Each stream is closed and dropped; the loop ends when next returns null.
                StreamLogger.closeQuietly(inputStream);
            }
        } else {
            ((RetriableCall) this.secondary).serialExecutor.execute(new ApiTask(14, this, frames));
        }
    }

    /**
     * primary is the remote Receiver. A RemoteException is logged through the holder's logger when
     * a holder exists; otherwise it is swallowed.
     */
    @Override
    public void onInterceptedEvent(Bundle bundle, String str, String str2, long j) {
        try {
            ((Receiver) this.primary).onInterceptedEvent(bundle, str, str2, j);
        } catch (RemoteException e) {
            AppMeasurementHolder holder = (AppMeasurementHolder) this.secondary;
            if (holder != null) {
                MeasurementLogger logger = holder.logger;
                AppMeasurementHolder.ensureInitialized(logger);
                logger.errorLog.log("Event interceptor threw exception", e);
            }
        }
    }

    @Override
    public Object getResult() {
        // null until applySpan has added at least one span.
        return (SpannableResult) this.primary;
    }

    /**
     * Only metadata whose flag tested with mask 4 is clear gets a span. Returns true in every
     * case, so the caller keeps scanning the text.
     */
    @Override
    public boolean applySpan(CharSequence charSequence, int i, int i2, GlyphInfo emojiMetadata) {
        if ((emojiMetadata.lazyCache & 4) <= 0) {
            if (((SpannableResult) this.primary) == null) {
                Spannable spannable;
                // Text that is already Spannable is used as is; other text is copied into a new
                // SpannableString once, on the first span.
                if (charSequence instanceof Spannable) {
                    spannable = (Spannable) charSequence;
                } else {
                    spannable = new SpannableString(charSequence);
                }
                this.primary = new SpannableResult(spannable);
            }
            ((SpannableResult) this.primary).setSpan(new EmojiDrawSpan(emojiMetadata), i, i2, 33);
        }
        return true;
    }

    /**
     * Role 7: refuses once the flag in secondary is set; otherwise counts one more holder that
     * unblock2 must later balance.
     */
    public boolean tryAcquire() {
        synchronized (this) {
            if (((AtomicBoolean) this.secondary).get()) {
                return false;
            }
            ((AtomicInteger) this.primary).incrementAndGet();
            return true;
        }
    }

    /**
     * Role 25: borrows a pooled digest holder and returns it in finally, even when hashing throws.
     */
    public String computeHexDigest(DigestUpdatable key) {
        DigestHolder digestHolder = (DigestHolder) ((androidx.core.util.Pools.Pool) this.secondary).acquire();
        try {
            key.updateDigest(digestHolder.messageDigest);
            byte[] digest = digestHolder.messageDigest.digest();
            // The shared output buffer is locked while filled and copied; new String copies the
            // whole buffer, so its length must be twice the digest length.
            char[] hexChars = HexTable.buffer;
            synchronized (hexChars) {
                for (int i = 0; i < digest.length; i++) {
                    byte b = digest[i];
                    int i2 = i * 2;
                    // Two characters per byte, high nibble first; e.g. byte 0xA3 becomes
                    // digits[10] then digits[3].
                    hexChars[i2] = HexTable.digits[(b & 255) >>> 4];
                    hexChars[i2 + 1] = HexTable.digits[b & 15];
                }
                return new String(hexChars);
            }
        } finally {
            ((androidx.core.util.Pools.Pool) this.secondary).release(digestHolder);
        }
    }

    @Override
    public Type getValueType() {
        return (Type)this.primary;
    }

    /**
     * Role 16: prints nothing when there are no loaders. Nesting is shown by prefix, prefix plus
     * four spaces, then two more.
     */
    public void dumpLoaders(String prefix, PrintWriter writer) {
        LoaderStore loaderStore = (LoaderStore) this.secondary;
        if (loaderStore.loaders.size() > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";
            for (int i = 0; i < loaderStore.loaders.size(); i++) {
                LoaderInfo li = (LoaderInfo) loaderStore.loaders.valueAt(i);
                writer.print(prefix);
                writer.print("  #");
                writer.print(loaderStore.loaders.keyAt(i));
                writer.print(": ");
                writer.println(li.toString());
                writer.print(innerPrefix);
                // Some fields are printed as constants (mId 0, mArgs null, waiting false) rather
                // than read from the loader.
                writer.print("mId=");
                writer.print(0);
                writer.print(" mArgs=");
                writer.println((Object) null);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(li.loader);
                LoaderState loader = li.loader;
                String loaderPrefix = innerPrefix + "  ";
                writer.print(loaderPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mListener=");
                writer.println(loader.listener);
                // The started and changed line appears only when one of the two flags is true; the
                // abandoned and reset line follows the same rule.
                if (loader.started || loader.contentChanged) {
                    writer.print(loaderPrefix);
                    writer.print("mStarted=");
                    writer.print(loader.started);
                    writer.print(" mContentChanged=");
                    writer.print(loader.contentChanged);
                    writer.print(" mProcessingChange=");
                    writer.println(false);
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix);
                    writer.print("mAbandoned=");
                    writer.print(loader.abandoned);
                    writer.print(" mReset=");
                    writer.println(loader.reset);
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix);
                    writer.print("mTask=");
                    writer.print(loader.task);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix);
                    writer.print("mCancellingTask=");
                    writer.print(loader.cancellingTask);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (li.callbacks != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(li.callbacks);
                    CallbackObserver callbacks = li.callbacks;
                    String callbacksPrefix = innerPrefix + "  ";
                    writer.print(callbacksPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(callbacks.deliveredData);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                Object data = li.getValue();
                StringBuilder builder = new StringBuilder(64);
                // Writes the data's short class tag; the appended brace closes it.
                androidx.core.util.DebugUtils.buildShortClassTag(data, builder);
                writer.println(builder.append("}").toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                // Counts as started while at least one observer is active.
                writer.println(li.activeObservers > 0);
            }
        }
    }

    // Reed-Solomon: writes the error correction codewords into the tail of toEncode.
    public void encode(int[] toEncode, int ecBytes) {
        // Role 22: primary is the field; secondary caches generator polynomials by degree, seeded
        // with 1 at index 0.
        GaloisField field = (GaloisField) this.primary;
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        ArrayList cachedGenerators = (ArrayList) this.secondary;
        if (ecBytes >= cachedGenerators.size()) {
            GaloisPoly lastGenerator = (GaloisPoly) cachedGenerators.get(cachedGenerators.size() - 1);
            // Grows the cache up to degree ecBytes; each new generator is the previous one times
            // (x + α^(degree-1+generatorBase)); e.g. base 0 gives x+1 at degree 1, then
            // (x+1)(x+α).
            for (int degree = cachedGenerators.size(); degree <= ecBytes; degree++) {
                int[] factor = new int[2];
                factor[0] = 1;
                int expIndex = degree - 1 + field.generatorBase;
                factor[1] = field.expTable[expIndex];
                if (factor[0] == 0) {
                    int firstNonZero;
                    for (firstNonZero = 1; firstNonZero < 2 && factor[firstNonZero] == 0; firstNonZero++) {}
                    if (firstNonZero == 2) {
                        factor = new int[]{0};
                    } else {
                        int trimmedLength = 2 - firstNonZero;
                        int[] trimmed = new int[trimmedLength];
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength);
                        factor = trimmed;
                    }
                }
                GaloisField polyField = lastGenerator.field;
                if (!polyField.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                int[] coefficients = lastGenerator.coefficients;
                // A zero on either side gives the field's zero polynomial.
                if (coefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = polyField.zero;
                } else {
                    int length = coefficients.length;
                    int factorLength = factor.length;
                    int[] product = new int[length + factorLength - 1];
                    for (int j = 0; j < length; j++) {
                        int coefficient = coefficients[j];
                        for (int k = 0; k < factorLength; k++) {
                            // Addition in this field is XOR, so ^= sums the partial products.
                            product[j + k] ^= polyField.multiply(coefficient, factor[k]);
                        }
                    }
                    lastGenerator = new GaloisPoly(polyField, product);
                }
                cachedGenerators.add(lastGenerator);
            }
        }
        GaloisPoly generator = (GaloisPoly) cachedGenerators.get(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        // Only the data part is divided; the tail of toEncode is overwritten at the end.
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        if (dataBytes == 0) {
            throw new IllegalArgumentException();
        }
        // Strips leading zeros so the first coefficient is the highest nonzero term; e.g.
        // [0,0,5,7] becomes [5,7], and all zeros become [0].
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0; firstNonZero++) {}
            if (firstNonZero == dataBytes) {
                infoCoefficients = new int[]{0};
            } else {
                int trimmedLength = dataBytes - firstNonZero;
                int[] trimmed = new int[trimmedLength];
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength);
                infoCoefficients = trimmed;
            }
        }
        if (ecBytes < 0) {
            throw new IllegalArgumentException();
        }
        int length = infoCoefficients.length;
        // Multiplies the data by x^ecBytes: ecBytes zero coefficients are appended, and
        // multiplying by 1 keeps each value.
        int[] shifted = new int[length + ecBytes];
        for (int j = 0; j < length; j++) {
            shifted[j] = field.multiply(infoCoefficients[j], 1);
        }
        GaloisPoly remainder = new GaloisPoly(field, shifted);
        GaloisField generatorField = generator.field;
        int[] generatorCoefficients = generator.coefficients;
        boolean equals = field.equals(generatorField);
        GaloisPoly zero = field.zero;
        if (!equals) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generatorCoefficients[0] == 0) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int generatorDegree = generator.getDegree();
        int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        // Inverse of the leading term through the log tables: α^(size-1-log a); e.g. with size 256
        // and log a = 3 it is α^252.
        int inverseLeadingTerm = field.expTable[field.size - field.logTable[leadingTerm] - 1];
        GaloisPoly quotient = zero;
        while (true) {
            int[] remainderCoefficients = remainder.coefficients;
            // Long division ends when the remainder's degree falls below the generator's or the
            // remainder is zero.
            if (remainder.getDegree() < generator.getDegree() || remainderCoefficients[0] == 0) {
                break;
            }
            int degreeDifference = remainder.getDegree() - generator.getDegree();
            int remainderDegree = remainder.getDegree();
            // Scaling by the inverse makes the subtraction below cancel the remainder's leading
            // term.
            int scale = field.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverseLeadingTerm);
            GaloisField divisorField = generator.field;
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPoly term;
            if (scale == 0) {
                term = divisorField.zero;
            } else {
                int divisorLength = generatorCoefficients.length;
                // The generator is scaled and shifted up by degreeDifference through trailing
                // zeros.
                int[] scaled = new int[divisorLength + degreeDifference];
                for (int k = 0; k < divisorLength; k++) {
                    scaled[k] = divisorField.multiply(generatorCoefficients[k], scale);
                }
                term = new GaloisPoly(divisorField, scaled);
            }
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPoly monomial;
            if (scale == 0) {
                monomial = zero;
            } else {
                degreeDifference++;
                int[] monomialCoefficients = new int[degreeDifference];
                monomialCoefficients[0] = scale;
                monomial = new GaloisPoly(field, monomialCoefficients);
            }
            // The quotient is built but only the remainder is used.
            quotient = quotient.addOrSubtract(monomial);
            remainder = remainder.addOrSubtract(term);
        }
        int[] ecCoefficients = (new GaloisPoly[]{quotient, remainder})[1].coefficients;
        // The remainder can have fewer than ecBytes coefficients, so zeros go first; e.g. ecBytes
        // 10 with 8 coefficients writes two zeros, then the eight values.
        int numZeroCoefficients = ecBytes - ecCoefficients.length;
        for (int k = 0; k < numZeroCoefficients; k++) {
            toEncode[dataBytes + k] = 0;
        }
        System.arraycopy(ecCoefficients, 0, toEncode, dataBytes + numZeroCoefficients, ecCoefficients.length);
    }

    @Override
    public Task then(Object o) {
        // Role 8: secondary supplies the controller, primary the executor the upload runs on.
        AppSettings settings = (AppSettings) o;
        CrashController controller = ((Handler4) this.secondary).controller;
        if (settings == null) {
            // With no settings, reports are not sent and the returned task completes with null.
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        // The returned task completes once both sending pending reports and the upload finish.
        return Tasks.whenAll(CrashController.sendPendingReports(controller), controller.uploader.upload(null, (Executor) this.primary));
    }

    public ItemType substituteTypeParameter(RequestHandle typeParameter, ErasureAttributes typeAttr) {
        Checks.checkParameter(typeParameter, "typeParameter");
        Checks.checkParameter(typeAttr, "typeAttr");
        // Delegates to the memoized function the role-28 constructor stored in secondary; throws
        // on a null parameter or null attributes.
        return (ItemType)((TypeFunction)this.secondary).invoke(new ErasureRequest(typeParameter, typeAttr));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 16: {
                // Role 16 prints "LoaderManager{" with the identity hash in hex and the owner's
                // short tag; every other role uses Object.toString.
                StringBuilder sb = new StringBuilder(128);
                sb.append("LoaderManager{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" in ");
                androidx.core.util.DebugUtils.buildShortClassTag(this.primary, sb);
                sb.append("}}");
                return sb.toString();
            }
        }
        return super.toString();
    }

    /**
     * Role 27: looks a string up by name in the stored package; identifier 0 means not found and
     * gives null.
     */
    public String getStringResource(String s) {
        String resPackageName = (String) this.primary;
        Resources resources = (Resources) this.secondary;
        int resId = resources.getIdentifier(s, "string", resPackageName);
        if (resId == 0) {
            return null;
        }
        return resources.getString(resId);
    }

    /**
     * Name and value may contain only characters 0x20 through 0x7E; a tab or any non-ASCII
     * character throws, with its code and position in the message.
     */
    public void addHeader(String s, String s2) {
        if (s.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c <= 0x1f || c >= 0x7f) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", (int) c, i, s));
            }
        }
        if (s2 == null) {
            throw new IllegalArgumentException("value == null");
        }
        for (int i = 0; i < s2.length(); i++) {
            char c = s2.charAt(i);
            if (c <= 0x1f || c >= 0x7f) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", (int) c, i, s2));
            }
        }

        // The list stores pairs flat: name at even index, value right after.
        ArrayList namesAndValues = ((ProviderList)this.secondary).providers;
        // Drop every existing header with this name before adding the new value.
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            // Matching ignores case. After removing a pair the next pair shifts into slot i, so i
            // goes back by two and the same index is checked again.
            if (s.equalsIgnoreCase((String) namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
        }
        namesAndValues.add(s);
        // The value is trimmed when stored, but the character check ran on the untrimmed text.
        namesAndValues.add(s2.trim());
    }

    /**
     * Same as logEventImplicit except the flag is false; errors go to CrashGuard.
     */
    public void logEventExplicit(Bundle bundle, String str) {
        if (CrashGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            logEventInternal(str, null, bundle, false, SessionIds.currentSessionId());
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
        }
    }

    /**
     * A null name returns at once and an empty name is dropped silently; with the kill switch on,
     * the event is logged as refused and not sent.
     */
    public void logEventInternal(String str, Double d, Bundle bundle, boolean z, UUID uuid) {
        boolean booleanValue;
        LoggingBehavior loggingBehavior;
        Throwable th;
        if (CrashGuard.isObjectCrashing(this) || str == null) {
            return;
        }
        try {
            if (str.length() != 0) {
                booleanValue = KillSwitch.isEnabled("app_events_killswitch", SdkApplication.getApplicationId(), false);
                loggingBehavior = LoggingBehavior.APP_EVENTS;
                if (booleanValue) {
                    BillingHelper.logFormattedMessage(loggingBehavior, "AppEvents", "KillSwitch is enabled and fail to log app event: %s", str);
                    return;
                }
                try {
                    // primary is the context name; the event is marked by whether no activity is
                    // in the foreground.
                    SubscriptionUtils.logAppEvent(LoggedEvent.build((String) this.primary, str, d, bundle, z, SessionIds.foregroundActivityCount == 0, uuid), (AppId) this.secondary);
                    return;
                }
                catch (JSONException e) {
                    BillingHelper.logFormattedMessage(loggingBehavior, "AppEvents", "JSON encoding for app event failed: '%s'", e.toString());
                    return;
                } catch (InvalidEventException it) {
                    BillingHelper.logFormattedMessage(loggingBehavior, "AppEvents", "Invalid app event: %s", it.toString());
                    return;
                }
            }
        } catch (Throwable th2) {
            th = th2;
            CrashGuard.handleThrowable(this, th);
        }
    }

    /**
     * Unlike the three-argument constructor, this one stores primary then secondary in argument
     * order; z is not stored.
     */
    public ApiClient(int kind, Object primary, Object secondary, boolean z) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Role 28: both the fallback type and the erasure function are created lazily through
     * providers that refer back to this instance.
     */
    public ApiClient(TypeRewriter source) {
        this.kind = 28;
        ModuleName storage = new ModuleName("Type parameter upper bound erasure results");
        this.primary = new LazyValue(new Provider1(this, 27));
        this.secondary = storage.createMemoizedFunction(new Provider2(this, 25));
    }

    public ApiClient(Object b) {
        this.kind = 26;
        this.primary = b;
        // Role 26 records the thread that built the instance.
        this.secondary = Thread.currentThread();
    }

    public ApiClient(SessionHolder holder) {
        this.kind = 14;
        this.primary = holder;
        // The set compares elements by identity, not by equals.
        Set newSet = Collections.newSetFromMap(new IdentityHashMap());
        Checks.checkExpressionValue(newSet, "newSetFromMap(...)");
        this.secondary = newSet;
    }

    public ApiClient(GaloisField field) {
        this.kind = 22;
        this.primary = field;
        ArrayList arrayList = new ArrayList<>();
        this.secondary = arrayList;
        // Seeds the generator cache with the constant 1, so cachedGenerators.get(d) is the
        // generator of degree d.
        GaloisPoly one = new GaloisPoly(field, new int[]{1});
        arrayList.add(one);
    }

    public ApiClient(ViewHolderSource vw) {
        this.kind = 7;
        // Role 7 starts with no holders and the flag clear, so tryAcquire succeeds at first.
        this.primary = new AtomicInteger(0);
        this.secondary = new AtomicBoolean(false);
    }

    public ApiClient(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.ViewModelStore store) {
        this.kind = 16;
        this.primary = owner;
        Checks.checkParameter(store, "store");
        // The store comes from the ViewModelStore under the default key plus its class name, so
        // the same store returns the same LoaderStore.
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(store, LoaderStore.FACTORY);
        kotlin.reflect.KClass classRef = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoaderStore.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.secondary = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), LoaderStore.class);
    }

    public ApiClient(String b) {
        this.kind = 5;
        // Role 5 takes the default registry; either null makes Require throw.
        RegistryHolder registry = RegistryHolder.getDefaultRegistry();
        Require.checkNotNull(registry, "registry");
        this.secondary = registry;
        Require.checkNotNull(b, "defaultPolicy");
        this.primary = b;
    }

    public ApiClient(String str, String str2) {
        this.kind = 0;
        TaskMangle.ensureReady();
        this.primary = str;
        ActivityHolder accessToken = AccessTokenHolder.getCurrentToken();
        // The current token is used when present, not expired, and either no app id was given or
        // the id matches the token's.
        if (accessToken != null && !new Date().after(accessToken.expires) && (str2 == null || str2.equals(accessToken.applicationId))) {
            this.secondary = new AppId(accessToken.token, SdkApplication.getApplicationId());
        } else {
            if (str2 == null) {
                SdkApplication.ensureInitialized();
                str2 = SdkApplication.getApplicationId();
            }
            // Otherwise the event target has no token and uses the given app id or, when none was
            // given, the SDK's own.
            this.secondary = new AppId((String) null, str2);
        }
        SubscriptionUtils.initialize();
    }

    public ApiClient(Context context, String str) {
        this(SharedPreferencesUtils.getContextName(context), str);
        this.kind = 0;
    }

    public ApiClient(ConfigSource b, HashMap m0, HashMap m1) {
        this.kind = 1;
        this.primary = b;
        this.secondary = m0;
    }

    public ApiClient(Animation b) {
        // Role 12 holds an Animation in primary, or an Animator in secondary through the next
        // constructor; the other slot stays null.
        this.kind = 12;
        this.primary = b;
        this.secondary = null;
    }

    public ApiClient(Animator b) {
        this.kind = 12;
        this.primary = null;
        this.secondary = b;
    }

    public ApiClient(Handler4 c, Executor executor, String s) {
        this.kind = 8;
        this.secondary = c;
        this.primary = executor;
    }

    public ApiClient(ParentHandle c) {
        this.kind = 2;
        this.secondary = c;
    }

    public ApiClient(PagingView c) {
        // Role 29: the view plus the scratch Rect that onApplyWindowInsets reuses.
        this.kind = 29;
        this.secondary = c;
        this.primary = new Rect();
    }

    public ApiClient(int i) {
        this.kind = i;
        // 18 sets up the class-key map, 23 leaves both slots null, 25 a 1000-entry digest cache
        // and a pool of 10 holders; any other value gets two Rects.
        switch (i) {
            case 18: {
                this.primary = new AtomicReference<>();
                this.secondary = new androidx.collection.ArrayMap<>();
                break;
            }
            case 23: {
                break;
            }
            case 25: {
                this.primary = new SizeLimitedCache(1000L);
                this.secondary = com.bumptech.glide.util.pool.FactoryPools.threadSafe(10, DigestHolder::new);
                break;
            }
            default: {
                this.primary = new Rect();
                this.secondary = new Rect();
            }
        }
    }
}
