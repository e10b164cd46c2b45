/*
 * Implements many unrelated callback and service interfaces around one untyped delegate field, and
 * each method casts that field to the type it needs. Which methods can be called therefore depends
 * on how the instance was built. The ByteBuffer constructor sets up the byte-reading methods. The
 * int constructor fills the delegate with preferences, an info factory, a cache, a buffer pool or
 * a helper. The KeysetConfig constructor stores the manager that getKeyset reads. The remaining
 * methods expect whatever object was passed to the general constructor or set through
 * setCrashlyticsDelegate. Calling a method on an instance built for another role fails with a
 * ClassCastException, or acts on an object it was not meant for.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.ixlator.android.vizmangalib.VizApp;

import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigHolder2 implements MenuBuilder.Callback, MenuPresenter.Callback, androidx.core.view.OnApplyWindowInsetsListener, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, GoogleApiClient.OnConnectionFailedListener, AnalyticsEventReceiver, BreadcrumbSource, ChipCheckedListener, SeriesListener, TypeHolder, FontLoadCallback, AnalyticsEventLogger, ByteReader, LockHandle, ItemProvider, CipherPolicy, DescriptorBuilder, FutureConverter, ReportSource {
    /**
     * The only instance state. Its runtime type must match the method being called, since every
     * method that reads it casts it without checking.
     */
    public Object delegate;
    /**
     * Created lazily by getInstance with the no-argument constructor, so its delegate starts as
     * null.
     */
    public static ConfigHolder2 sInstance;

    public static final Object LOCK = new Object();
    public static final ConfigState DEFAULT_CONFIG   = new ConfigState(0, 0, 0, false, false);
    /**
     * Used by the int constructor's default branch when the reflective factory lookup fails.
     */
    public static final FactoryRegistry DEFAULT_REGISTRY = new FactoryRegistry(1);

    public ConfigHolder2(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String path) {
        return new FileDescriptorAssetPathFetcher(assetManager, path);
    }

    /**
     * The DescriptorBuilder methods all return this instance unchanged; some first reject a null
     * argument, so chained calls build nothing new.
     */
    @Override
    public DescriptorBuilder withOwner(DeclarationOwner owner) {
        NullChecks.checkParameter(owner, "owner");
        return this;
    }

    @Override
    public DescriptorBuilder withType(KotlinType type) {
        NullChecks.checkParameter(type, "type");
        return this;
    }

    @Override
    public DescriptorBuilder unwrap() {
        return this;
    }

    @Override
    public DescriptorBuilder withTypeParameters(TypeParameterList typeParameters) {
        return this;
    }

    @Override
    public DescriptorBuilder withVariance() {
        return this;
    }

    @Override
    public DescriptorBuilder withNullability() {
        return this;
    }

    @Override
    public DescriptorBuilder withVisibility(Visibility visibility) {
        NullChecks.checkParameter(visibility, "visibility");
        return this;
    }

    @Override
    public DescriptorBuilder withAnnotationsFrom(AnnotationSource from) {
        return this;
    }

    @Override
    public DescriptorBuilder withName(MemberName name) {
        NullChecks.checkParameter(name, "name");
        return this;
    }

    @Override
    public DescriptorBuilder withKind(int kind) {
        return this;
    }

    @Override
    public DescriptorBuilder withFlags() {
        return this;
    }

    @Override
    public DescriptorBuilder withDefaultsApplied() {
        return this;
    }

    @Override
    public DescriptorBuilder withExtraAnnotations(Annotations additionalAnnotations) {
        NullChecks.checkParameter(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override
    public DescriptorBuilder withItems(List items) {
        return this;
    }

    @Override
    public DescriptorBuilder withDefaults() {
        return this;
    }

    @Override
    public DescriptorBuilder withStrictness() {
        return this;
    }

    /**
     * Replaces the delegate with the handler that onAnalyticsEvent later casts and uses; the
     * result of the log-level check is discarded.
     */
    @Override
    public void setCrashlyticsDelegate(BreadcrumbHandler handler) {
        this.delegate = handler;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Looks up the two named security providers in order and keeps only those installed. It then
     * asks the engine for the transformation from each in turn and returns the first that
     * succeeds. Any exception moves on to the next provider, and if none succeed, the engine is
     * called with a null provider.
     */
    @Override
    public Object getCipher(String transformation) throws NoSuchAlgorithmException,
                                                NoSuchPaddingException {
        CipherEngine engine = (CipherEngine) this.delegate;
        String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList<Provider> providers = new ArrayList<>();
        int index = 0;

        while (index < 2) {
            Provider provider = Security.getProvider(providerNames[index]);
            if (provider != null) {
                providers.add(provider);
            }

            ++index;
        }

        Exception firstError = null;
        for (Provider provider : providers) {
            try {
                // An exception here is swallowed so the next provider gets a chance; a failure in
                // the fallback call below is not caught.
                return engine.create(transformation, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }

        // Fall back to the default provider when none of the preferred ones worked.
        return engine.create(transformation, (Provider) null);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBar = (AppBarLayout) this.delegate;
        // The bar keeps the insets only when it fits system windows. The stored insets are private
        // to AppBarLayout, so the bar is redrawn and laid out again on every call.
        boolean willNotDraw;
        // For example, with fitsSystemWindows on, a status bar foreground set and a top inset of
        // 24, willNotDraw becomes false so the bar draws; a top inset of 0 turns drawing off.
        if (appBar.getFitsSystemWindows() && appBar.getStatusBarForeground() != null && insets.getSystemWindowInsetTop() > 0) {
            willNotDraw = false;
        } else {
            willNotDraw = true;
        }

        appBar.setWillNotDraw(willNotDraw);
        appBar.requestLayout();

        // The insets are returned unchanged.
        return insets;
    }

    /**
     * The menu change is forwarded only when the menu view has a menu callback.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        MenuBuilder.Callback callback = ((MenuCallbackHost) this.delegate).getMenuBuilderCallback();

        if (callback != null) {
            callback.onMenuModeChange(menu);
        }

    }

    @Override
    public void logEvent(Bundle bundle) {
        // Forwards the bundle to the analytics connector under fixed origin and event name
        // strings.
        AnalyticsConnector connector = (AnalyticsConnector) this.delegate;
        connector.logEvent("clx", "_ae", bundle);
    }

    /**
     * With a null handler the event is dropped silently.
     */
    @Override
    public void onAnalyticsEvent(Bundle bundle, String name) {
        BreadcrumbHandler handler = (BreadcrumbHandler) this.delegate;
        if (handler != null) {
            try {
                String breadcrumb = "$A$:" + serializeEvent(bundle, name);
                CrashCore core = handler.core;
                // The elapsed time is measured before the write is queued, so the breadcrumb
                // carries the time the event arrived, not the time it is written.
                long elapsed = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                controller.tasks.submit(() -> controller.writeToLog(elapsed, breadcrumb));
                return;
            } catch (JSONException e) {
                // An event whose values cannot be put into JSON is logged as a warning and
                // skipped, not rethrown.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
                return;
            }
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // Only the root menu notifies the window callback, and only when an action bar is present
        // and the host is not destroyed. The method returns true whatever happens.
        WindowDelegate host = (WindowDelegate) this.delegate;
        Window.Callback callback;
        if (menu == menu.getRootMenu() && host.hasActionBar) {
            callback = host.window.getCallback();
            if (callback != null && !host.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }

        return true;
    }

    /**
     * Builds each module with a fixed int kind and passes them all to AppComponent; only the latch
     * callback receives the delegate, which must be the application object.
     */
    public AppComponent createRegistry() {
        LatchCallback appCallback = new LatchCallback((VizApp) this.delegate, 6);
        ModuleSupplier supplier = new ModuleSupplier(6);
        ModuleLogger logger = new ModuleLogger(6);
        MultiPurposeAdapter adapter = new MultiPurposeAdapter(7);
        DatabaseModule database = new DatabaseModule(9);
        ModuleLogger secondLogger = new ModuleLogger(11);
        HelperStrategy firstStrategy = new HelperStrategy(12);
        HelperStrategy secondStrategy = new HelperStrategy(13);
        BillingHelper billing = new BillingHelper(15);
        HelperStrategy thirdStrategy = new HelperStrategy(17);
        ModuleSettings settings = new ModuleSettings(18);
        ModuleScope scope = new ModuleScope(18);
        AppComponent component = new AppComponent(supplier, logger, appCallback, adapter, database, secondLogger, firstStrategy, secondStrategy, billing, thirdStrategy, settings, scope);
        return component;
    }

    /**
     * Synchronized on this instance, so concurrent callers get the keyset handle one at a time.
     */
    public synchronized KeysetHandle getKeyset() throws GeneralSecurityException {
        return ((LatchCallback) this.delegate).getHandle();
    }

    public void notifyReady() {
        ((EventSource) this.delegate).listener.onReady();
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        return new AssetUriLoader((AssetManager) this.delegate, this);
    }

    @Override
    public void teardown() {
    }

    /**
     * The static lock keeps two first calls from racing to create two instances.
     */
    public static synchronized ConfigHolder2 getInstance() {
        if (ConfigHolder2.sInstance == null) {
            ConfigHolder2.sInstance = new ConfigHolder2();
        }

        return ConfigHolder2.sInstance;
    }

    /**
     * Only the poll runs under the deque's lock; when the pool is empty, a new buffer is made
     * outside it. The delegate must be the ArrayDeque set up by the int constructor's case 19.
     */
    public ReusableBuffer obtainBuffer() {
        ReusableBuffer temp;
        synchronized (((ArrayDeque) delegate)) {
            temp = ((ArrayDeque<ReusableBuffer>) delegate).poll();
        }

        if (temp == null) {
            return new ReusableBuffer();
        }

        return temp;
    }


    /**
     * The pool holds at most 10 buffers: with 10 already pooled, the next released buffer is not
     * kept.
     */
    public void releaseBuffer(ReusableBuffer buffer) {
        synchronized (((ArrayDeque) delegate)) {
            if (((ArrayDeque) delegate).size() < 10) {
                ((ArrayDeque<ReusableBuffer>) delegate).offer(buffer);
            }
        }
    }

    /**
     * Every bundle key is copied into a "parameters" object beside the event "name". For example,
     * name "open" with the single entry a=1 gives {"name":"open","parameters":{"a":1}}.
     */
    public static String serializeEvent(Bundle event, String name) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject params = new JSONObject();

        for (String k : event.keySet()) {
            params.put(k, event.get(k));
        }

        root.put("name", name);
        root.put("parameters", params);
        return root.toString();
    }

    /**
     * A submenu is first mapped to its root menu, because panels are registered under root menus.
     * With no panels array the count is 0 and nothing is closed.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        WindowDelegate host = (WindowDelegate) this.delegate;
        boolean isSubMenu = false;
        MenuBuilder rootMenu = menu.getRootMenu();
        if (rootMenu != menu) {
            isSubMenu = true;
        }

        if (isSubMenu) {
            menu = rootMenu;
        }

        PanelState[] panels = host.panels;
        int count;
        if (panels != null) {
            count = panels.length;
        } else {
            count = 0;
        }

        int index = 0;

        PanelState panel;
        // Linear search that stops at the first panel whose menu is the same object; panel is null
        // when none matches.
        while (true) {
            if (index >= count) {
                panel = null;
                break;
            }

            panel = panels[index];
            if (panel != null && panel.menu == menu) {
                break;
            }

            ++index;
        }

        if (panel != null) {
            // For a submenu, the panel-closed callback gets the root menu and the panel is always
            // fully closed; otherwise the caller's allMenusAreClosing flag decides.
            if (isSubMenu) {
                host.callOnPanelClosed(panel.featureId, panel, rootMenu);
                host.closePanel(panel, true);
                return;
            }

            host.closePanel(panel, allMenusAreClosing);
        }
    }


    @Override
    public void onConnectionFailed(ConnectionResult result) {
        GmsClient client = (GmsClient) this.delegate;

        // A zero error code means the connection succeeded.
        if (result.getErrorCode() == 0) {
            client.getRemoteService(null, client.getScopes());
        }
        else {
            // A failure with no listener registered is dropped.
            if (client.getConnectionFailedListener() != null) {
                client.getConnectionFailedListener().onConnectionFailed(result);
            }
        }
    }


    @Override
    public Descriptor buildDescriptor() {
        return (DescriptorImpl) this.delegate;
    }

    /**
     * The item goes to the menu view's item click listener; in a toolbar that is where the
     * toolbar's menu providers and then its own item click listener get it.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        ActionMenuView.OnMenuItemClickListener listener = ((MenuCallbackHost) this.delegate).getOnMenuItemClickListener();

        if (listener != null) {
            if (listener.onMenuItemClick(item)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only rejects a null series; nothing else happens on selection.
     */
    @Override
    public void onSeriesSelected(PurchaseInfo series, int position) {
        NullChecks.checkParameter(series, "series");
    }

    @Override
    public void onCheckedChanged(ChipGroup group, ArrayList checkedIds) {
        ChipGroup chipGroup = (ChipGroup) this.delegate;
        if (chipGroup.isSingleSelection()) {
            chipGroup.getCheckedChipId();
            throw null;
        }
    }


    /**
     * Masking with 255 maps a signed byte into 0 to 255: a stored byte of -1 reads as 255. An
     * empty buffer throws instead of returning a sentinel.
     */
    @Override
    public short readUnsignedByte() throws EndOfStreamException {
        ByteBuffer buffer = (ByteBuffer) this.delegate;
        short value;
        if (buffer.remaining() >= 1) {
            value = (short) (buffer.get() & 255);
        } else {
            throw new EndOfStreamException();
        }

        return value;
    }

    @Override
    public int readUnsignedShort() throws EndOfStreamException {
        // Java evaluates the left read first, so the first byte becomes the high half: bytes 0x12
        // then 0x34 give 0x1234. If the second read finds no data, it throws after the first byte
        // has already been consumed.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    /**
     * Always writes from offset 0 of bytes. With 3 bytes left and maxLength 8, it copies 3 and
     * returns 3; with no bytes left or maxLength 0, it returns -1 and copies nothing.
     */
    @Override
    public int readBytes(byte[] bytes, int maxLength) {
        ByteBuffer buffer = (ByteBuffer) this.delegate;
        int bytesToRead = Math.min(maxLength, buffer.remaining());
        if (bytesToRead == 0) {
            return -1;
        }
        buffer.get(bytes, 0, bytesToRead);
        return bytesToRead;
    }

    /**
     * Clamps the skip to the bytes remaining, so the int cast cannot overflow: skipping 100 with
     * 40 left moves 40 and returns 40. The cast to Buffer binds the call to Buffer.position(int),
     * which every Java runtime has.
     */
    @Override
    public long skip(long count) {
        ByteBuffer buffer = (ByteBuffer) this.delegate;
        int skipped = (int) Math.min((long) buffer.remaining(), count);
        ((Buffer) buffer).position(buffer.position() + skipped);
        return (long) skipped;
    }
    @Override
    public void onTypefaceChanged(Typeface typeface) {
        FontHolder holder = (FontHolder) this.delegate;
        // The holder is refreshed only when applying the typeface reports a change.
        if (holder.applyTypeface(typeface)) {
            holder.refresh(false);
        }
    }
    /**
     * Sets the buffer's byte order for any multi-byte reads made on it directly; readUnsignedShort
     * assembles its bytes in the same order by hand.
     */
    public ConfigHolder2(ByteBuffer buffer) {
        this.delegate = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Index 5 always returns the shared fixed item. Any other index returns the delegate, created
     * once as a DatabaseModule when still null and then reused on later calls.
     */
    @Override
    public ProvidedItem getItem(int index) {
        if (index == 5) {
            return FixedItem.INSTANCE;
        }
        if (((DatabaseModule) this.delegate) == null) {
            this.delegate = new DatabaseModule(10);
        }

        return (ProvidedItem) this.delegate;
    }

    @Override
    public ReportBuilder build() {
        // A null delegate yields a new builder on each call, because it is not stored.
        return (ReportBuilder) this.delegate != null ? (ReportBuilder) this.delegate : new ReportBuilder();
    }

    @Override
    public Type getValueType() {
        return (Type) this.delegate;
    }



    /**
     * The delegate must be a ReentrantLock; unlock must come from the thread holding the lock, or
     * ReentrantLock throws IllegalMonitorStateException.
     */
    @Override
    public void lock() {
        ((ReentrantLock) this.delegate).lock();
    }

    /**
     * The future is returned at once; the listener registered on the source is what later
     * completes it.
     */
    @Override
    public Object convert(CompletionSource source) {
        CompletionFuture future = new CompletionFuture(source);
        source.addListener(new LatchCallback(future, 12));
        return future;
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.delegate).unlock();
    }

    /**
     * Leaves the delegate null; getInstance creates its instance this way.
     */
    public ConfigHolder2() {}

    /**
     * The kind picks the delegate: 3 opens the token preferences in private mode; 14 makes a timed
     * cache; 19 makes the buffer pool used by obtainBuffer and releaseBuffer; 25 picks a helper by
     * API level. Any other value, including the default label placed mid-switch, builds the
     * composite info factory.
     */
    public ConfigHolder2(int kind) {
        InfoFactory selected;
        switch (kind) {
            case 3:
                SharedPreferences preferences = SdkCore.getContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                NullChecks.checkValue(preferences, "FacebookSdk.getApplicationContext()\n              .getSharedPreferences(\n                  AccessTokenManager.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)");
                this.delegate = preferences;
                break;
            default:
                InfoFactory factory;
                try {
                    // Looks the factory up by reflection; any exception, such as the class being
                    // absent, falls back to DEFAULT_REGISTRY.
                    factory = (InfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", (Class[]) null).invoke((Object) null, (Object[]) null);
                } catch (Exception e) {
                    factory = DEFAULT_REGISTRY;
                }

                selected = factory;
                // The shared registry sits first in the array and the selected factory second.
                InfoFactory[] factories = new InfoFactory[]{FactoryRegistry.SHARED, selected};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                Charset charset = StandardCharsets.UTF_8;
                this.delegate = composite;
                break;
            case 14:
                TimeUnit unit = TimeUnit.MINUTES;
                this.delegate = new TimedCache();
                break;
            case 19:
                this.delegate = new ArrayDeque();
                break;
            case 25:
                // API 24 and above gets the platform helper; older versions get
                // DatabaseModule(12).
                if (Build.VERSION.SDK_INT >= 24) {
                    this.delegate = new PlatformHelper();
                } else {
                    this.delegate = new DatabaseModule(12);
                }
                break;
        }

    }

    /**
     * A null keysetName throws IllegalArgumentException before any preferences are touched.
     * Otherwise the named preference file is opened in private mode, or the default one when
     * prefFileName is null. The manager is kept as the delegate that getKeyset reads.
     */
    public ConfigHolder2(KeysetConfig config) {
        Context context = (Context) config.context;
        String keysetName = (String) config.keysetName;
        String prefFileName = (String) config.prefFileName;
        if (keysetName != null) {
            Context applicationContext = context.getApplicationContext();
            if (prefFileName == null) {
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
            } else {
                applicationContext.getSharedPreferences(prefFileName, 0).edit();
            }

            this.delegate = (LatchCallback) config.manager;
        } else {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
    }

}
