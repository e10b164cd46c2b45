/*
 * Builds one dependency on request, chosen by the group and index fixed when the provider is
 * created. get() first switches on group: 0 and 1 have their own small tables, and every other
 * value uses the default table, including the 2 set by the two-argument constructor. It then
 * switches on index. Each case pulls what it needs from the AppComponent, either other providers'
 * get() results or the application context in latchCallback.context, null-checks them, and returns
 * the built or fetched object. No result is cached here, so each constructing case builds a new
 * object per call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.VizApp;
import com.ixlator.android.vizmangalib.datastore.LocalDatabase;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import dagger.internal.Preconditions;

public final class ServiceProvider implements MarkerInterface {
    // Selects which set of bindings this provider serves.
    public final int group;
    /**
     * Source of every input: the provider fields read in each case and latchCallback.context,
     * which is cast to Context or VizApp.
     */
    public final AppComponent module;
    /**
     * Case selector inside the group: the default table handles 0 to 25, group 0 handles 0 to 4
     * and group 1 handles 0 to 2; anything else throws.
     */
    public final int index;

    /**
     * Keeps group, component and index; the scope argument is not stored anywhere.
     */
    public ServiceProvider(AppComponent moduleDep, ProviderScope scope, int index, int group) {
        this.group = group;
        this.module = moduleDep;
        this.index = index;
    }

    @Override
    public final Object get() {
        // The default branch is written first but matches any group that is neither 0 nor 1.
        switch (this.group) {
            default: {
                AppComponent module = this.module;
                int index = this.index;
                switch (index) {
                    case 0:
                        ModuleLogger logger = module.logger;
                        // The crash reporter comes from the component's own provider and must be
                        // non-null before the EventLogger wraps it.
                        CrashReporter crashReporter = (CrashReporter)module.crashReporter.get();
                        Checks.checkNotNull(crashReporter, "crashlytics");
                        return new EventLogger(crashReporter);
                    case 1:
                        HelperStrategy helper = module.helperStrategy;
                        // No object is built here; the result is whatever
                        // CrashReporter.getInstance() returns.
                        return CrashReporter.getInstance();
                    case 2:
                        ModuleScope moduleScope = module.moduleScope;
                        // The auth preferences are obtained through the preferences provider
                        // rather than opened directly, and null is rejected under the label prefs.
                        SharedPreferences preferences = (SharedPreferences)module.preferences.get();
                        Checks.checkNotNull(preferences, "prefs");
                        return new AuthManager(preferences);
                    case 3:
                        ModuleSettings moduleSettings = module.moduleSettings;
                        Context context = (Context)module.latchCallback.context;
                        // Mode 0 is Context.MODE_PRIVATE; the file name string selects which
                        // preferences file is opened, so changing it would read a different, empty
                        // store.
                        SharedPreferences prefs = context.getSharedPreferences("AUTH_PREFRENCES", 0);
                        Checks.checkExpressionValue(prefs, "getSharedPreferences(...)");
                        return prefs;
                    case 4:
                        MultiPurposeAdapter adapter = module.adapter;
                        Context context2 = (Context)module.latchCallback.context;
                        EventLogger eventLogger = (EventLogger)module.eventLogger.get();
                        MangaRepository mangaRepository = (MangaRepository)module.mangaRepository.get();
                        Checks.checkNotNull(eventLogger, "errorReportingProvider");
                        Checks.checkNotNull(mangaRepository, "repository");
                        // The context is cast to VizApp, so this case requires the component's
                        // context to be that application class; any other Context throws
                        // ClassCastException.
                        return new BillingRepository((VizApp)context2, eventLogger, mangaRepository);
                    case 5:
                        HelperStrategy dialogs = module.dialogs;
                        Context context3 = (Context)module.latchCallback.context;
                        // Same VizApp cast as the billing case; any other Context type fails here.
                        return new MangaRepository((VizApp)context3);
                    case 6:
                        ModuleSupplier moduleSupplier = module.moduleSupplier;
                        Context context4 = (Context)module.latchCallback.context;
                        return new ResourceProvider(context4);
                    case 7:
                        ModuleScope moduleScope2 = module.moduleScope;
                        Context context5 = (Context)module.latchCallback.context;
                        FeatureFlags featureFlags = (FeatureFlags)module.featureFlags.get();
                        RequestParams requestParams = (RequestParams)module.requestParams.get();
                        PrefsStore prefsStore = (PrefsStore)module.prefsStore.get();
                        EventLogger eventLogger2 = (EventLogger)module.eventLogger.get();
                        Checks.checkNotNull(featureFlags, "remoteConfig");
                        Checks.checkNotNull(requestParams, "networkClient");
                        Checks.checkNotNull(prefsStore, "prefs");
                        Checks.checkNotNull(eventLogger2, "errorReporter");
                        // All four inputs are fetched first and then checked in order, so the
                        // first null one decides which label is reported.
                        return new ConsentManagementUseCaseImpl(context5, featureFlags, requestParams, prefsStore, eventLogger2);
                    case 8:
                        ModuleScope moduleScope3 = module.moduleScope;
                        RemoteConfigBackend remoteConfigBackend = (RemoteConfigBackend)module.remoteConfigBackend.get();
                        PrefsStore prefsStore2 = (PrefsStore)module.prefsStore.get();
                        Checks.checkNotNull(remoteConfigBackend, "remote");
                        Checks.checkNotNull(prefsStore2, "prefs");
                        // Combines the results of the remote config backend and prefs store
                        // providers; both are null-checked first.
                        return new FeatureFlags(remoteConfigBackend, prefsStore2);
                    case 9:
                        HelperStrategy helper3 = module.helperStrategy;
                        // The remote config instance comes from RemoteConfigBackend.getInstance(),
                        // not a provider, and is returned after its defaults are requested.
                        RemoteConfigBackend remoteConfig = RemoteConfigBackend.getInstance();
                        Checks.checkExpressionValue(remoteConfig, "getInstance()");
                        Context context6 = (Context)module.latchCallback.context;
                        // Collects string defaults keyed by the text of each key tag.
                        HashMap hashMap = new HashMap();
                        // Load the default values from the bundled XML resource.
                        try {
                            Resources resources = context6.getResources();
                            // With no resources the map stays empty, but the empty defaults are
                            // still applied below.
                            if (resources == null) {
                                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                            } else {
                                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                                // Parser event codes used below are XmlPullParser constants: 1
                                // END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT.
                                int eventType = xml.getEventType();
                                String tagName = null;
                                String key = null;
                                String value = null;
                                // Walks every event until the end of the document; tagName
                                // remembers the open tag so the following text event knows whether
                                // it is a key or a value.
                                while (eventType != 1) {
                                    if (eventType == 2) {
                                        tagName = xml.getName();
                                    } else if (eventType == 3) {
                                        // Closing an entry commits the pair only when both parts
                                        // were seen, then clears both so an entry missing a value
                                        // cannot reuse the previous one; for example key a and
                                        // value b inside one entry put a to b.
                                        if (xml.getName().equals("entry")) {
                                            if (key != null && value != null) {
                                                // A key that appears again replaces the earlier
                                                // value, as HashMap.put does.
                                                hashMap.put(key, value);
                                            } else {
                                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                            }
                                            key = null;
                                            value = null;
                                        }
                                        // Any end tag clears tagName, so text after a closing key
                                        // or value tag is not assigned.
                                        tagName = null;
                                    } else if (eventType == 4 && tagName != null) {
                                        switch (tagName) {
                                            case "key":
                                                key = xml.getText();
                                                break;
                                            case "value":
                                                value = xml.getText();
                                                break;
                                            default:
                                                // Text inside any other open tag is logged and
                                                // ignored.
                                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                                break;
                                        }
                                    }
                                    eventType = xml.next();
                                }
                            }
                        } catch (XmlPullParserException | IOException e) {
                            // A parse or read error is logged and stops parsing, but the pairs
                            // gathered so far are still applied below.
                            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", (Throwable)e);
                        }
                        // The returned Task is not awaited, so the instance may be handed back
                        // before the defaults are in place.
                        remoteConfig.setDefaultsAsync(hashMap);
                        return remoteConfig;
                    case 10:
                        ModuleScope moduleScope4 = module.moduleScope;
                        Context context16 = (Context)module.latchCallback.context;
                        return new PrefsStore(context16);
                    case 11:
                        BillingHelper billingHelper = module.billingHelper;
                        Context context17 = (Context)module.latchCallback.context;
                        PackageInfoProvider packageInfoProvider = (PackageInfoProvider)module.packageInfoProvider.get();
                        EventLogger eventLogger3 = (EventLogger)module.eventLogger.get();
                        Checks.checkNotNull(packageInfoProvider, "resources");
                        Checks.checkNotNull(eventLogger3, "reporter");
                        // The request parameters depend on the package info and event logger
                        // providers, so building them also calls those providers.
                        return new RequestParams(context17, packageInfoProvider, eventLogger3);
                    case 12:
                        ModuleLogger secondaryLogger = module.secondaryLogger;
                        Context context7 = (Context)module.latchCallback.context;
                        return new PackageInfoProvider(context7);
                    case 13:
                        DatabaseModule databaseModule = module.databaseModule;
                        // Reads the database from its provider and takes the chapter DAO from it;
                        // case 15 does the same for the download DAO.
                        LocalDatabase localDatabase = (LocalDatabase)module.database.get();
                        Checks.checkNotNull(localDatabase, "database");
                        Object chapterDao = localDatabase.getChapterDao();
                        // Dagger's checkNotNullFromProvides throws NullPointerException on a null
                        // DAO, so a missing DAO fails here rather than in its consumer.
                        Preconditions.checkNotNullFromProvides(chapterDao);
                        return chapterDao;
                    case 14:
                        DatabaseModule databaseModule2 = module.databaseModule;
                        Context context8 = (Context)module.latchCallback.context;
                        // Delegates to LocalDatabase.Companion.getInstance for the context instead
                        // of constructing a database itself; the DAO cases read the database
                        // through module.database.
                        return LocalDatabase.Companion.getInstance(context8);
                    case 15:
                        DatabaseModule databaseModule3 = module.databaseModule;
                        LocalDatabase localDatabase2 = (LocalDatabase)module.database.get();
                        Checks.checkNotNull(localDatabase2, "database");
                        Object downloadDao = localDatabase2.getDownloadDao();
                        Preconditions.checkNotNullFromProvides(downloadDao);
                        return downloadDao;
                    case 16:
                        HelperStrategy dialogHelper2 = module.dialogHelper;
                        Context context9 = (Context)module.latchCallback.context;
                        MangaRepository mangaRepository3 = (MangaRepository)module.mangaRepository.get();
                        BillingRepository billingRepository = (BillingRepository)module.billingRepository.get();
                        Checks.checkNotNull(mangaRepository3, "repository");
                        Checks.checkNotNull(billingRepository, "billing");
                        // This parser and the case 25 object take the same two inputs, repository
                        // and billing, each fetched from its provider on every call.
                        return new MangaDataParser(context9, mangaRepository3, billingRepository);
                    case 17:
                        ModuleScope moduleScope5 = module.moduleScope;
                        return new SelectionStore();
                    case 18:
                        ModuleScope moduleScope6 = module.moduleScope;
                        MangaRepository mangaRepository5 = (MangaRepository)module.mangaRepository.get();
                        Context context10 = (Context)module.latchCallback.context;
                        Checks.checkNotNull(mangaRepository5, "repository");
                        return new GenreUseCase(mangaRepository5, context10);
                    case 19:
                        ModuleScope moduleScope7 = module.moduleScope;
                        Context context11 = (Context)module.latchCallback.context;
                        FeatureFlags featureFlags2 = (FeatureFlags)module.featureFlags.get();
                        Checks.checkNotNull(featureFlags2, "remoteConfig");
                        // Built from the context and the featureFlags provider's result, checked
                        // under the label remoteConfig.
                        return new RemoteConfigAdapter(context11, featureFlags2);
                    case 20:
                        HelperStrategy helper2 = module.helperStrategy;
                        return new TimeSource();
                    case 21:
                        ModuleScope moduleScope8 = module.moduleScope;
                        return new PromoParser();
                    case 22:
                        ModuleScope moduleScope9 = module.moduleScope;
                        Context context12 = (Context)module.latchCallback.context;
                        return new FirebaseAuthWrapper(context12);
                    case 23:
                        ModuleScope moduleScope10 = module.moduleScope;
                        Context context13 = (Context)module.latchCallback.context;
                        return new BillingStore(context13);
                    case 24:
                        ModuleScope moduleScope11 = module.moduleScope;
                        Context context14 = (Context)module.latchCallback.context;
                        EventLogger eventLogger4 = (EventLogger)module.eventLogger.get();
                        PackageInfoProvider packageInfoProvider2 = (PackageInfoProvider)module.packageInfoProvider.get();
                        BillingRepository billingRepository2 = (BillingRepository)module.billingRepository.get();
                        Checks.checkNotNull(eventLogger4, "errorReporter");
                        Checks.checkNotNull(packageInfoProvider2, "resources");
                        Checks.checkNotNull(billingRepository2, "billing");
                        // Every call fetches fresh results from the three providers, so this
                        // object gets whatever instances those providers return at that moment.
                        return new SubscriptionDependencies(context14, eventLogger4, packageInfoProvider2, billingRepository2);
                    case 25:
                        HelperStrategy dialogHelper3 = module.dialogHelper;
                        Context context15 = (Context)module.latchCallback.context;
                        MangaRepository mangaRepository2 = (MangaRepository)module.mangaRepository.get();
                        BillingRepository billingRepository3 = (BillingRepository)module.billingRepository.get();
                        Checks.checkNotNull(mangaRepository2, "repository");
                        Checks.checkNotNull(billingRepository3, "billing");
                        return new BillingRepository2(context15, mangaRepository2, billingRepository3);
                }
                // Reached for an index with no case; the AssertionError carries the index as its
                // message.
                throw new AssertionError(index);
            }

            case 0: {
                AppComponent module = this.module;
                // The component's latchCallback is read once, and its context is reused by the
                // cases below that need one.
                LatchCallback latchCallback = module.latchCallback;
                int index = this.index;
                switch (index) {
                    case 0:
                        return new NoOpProvider();
                    case 1: {
                        MangaRepository mangaRepository = (MangaRepository)module.mangaRepository.get();
                        MangaRelationLoader mangaRelationLoader = (MangaRelationLoader)module.mangaRelationLoader.get();
                        SeriesDao seriesDao = (SeriesDao)module.seriesDao.get();
                        Checks.checkNotNull(mangaRepository, "repository");
                        // This check uses an empty label, so a failure names no parameter.
                        Checks.checkNotNull(mangaRelationLoader, "");
                        Checks.checkNotNull(seriesDao, "series");
                        // Three providers feed the series repository: the manga repository, the
                        // relation loader and the series DAO.
                        return new SeriesRepository(mangaRepository, mangaRelationLoader, seriesDao);
                    }
                    case 2: {
                        Context context = (Context)latchCallback.context;
                        MangaDataParser mangaDataParser = (MangaDataParser)module.mangaDataParser.get();
                        Checks.checkNotNull(mangaDataParser, "helper");
                        return new PageLinksParser(context, mangaDataParser);
                    }
                    case 3: {
                        Context context = (Context)latchCallback.context;
                        return new PageRepository(context);
                    }
                    case 4: {
                        MangaRelationLoader mangaRelationLoader = (MangaRelationLoader)module.mangaRelationLoader.get();
                        Context context = (Context)latchCallback.context;
                        Checks.checkNotNull(mangaRelationLoader, "");
                        // Uses the same relation loader provider as case 1, checked with the same
                        // empty label.
                        return new ConfigLoader(mangaRelationLoader, context);
                    }
                }
                // Indexes outside 0 to 4 end here with the index in the error.
                throw new AssertionError(index);
            }
            case 1: {
                AppComponent module = this.module;
                int index = this.index;
                switch (index) {
                    case 0: {
                        RequestParams requestParams = (RequestParams)module.requestParams.get();
                        Context context = (Context)module.latchCallback.context;
                        AuthManager authManager = (AuthManager)module.authManager.get();
                        ConsentManagementUseCase consentUseCase = (ConsentManagementUseCase)module.consentUseCaseProvider.get();
                        Checks.checkNotNull(requestParams, "client");
                        Checks.checkNotNull(authManager, "auth");
                        Checks.checkNotNull(consentUseCase, "consentManagementUseCase");
                        // The auth client needs the shared request parameters, the auth manager
                        // and the consent use case, fetched in that order before the checks.
                        return new AuthApi(requestParams, context, authManager, consentUseCase);
                    }
                    case 1: {
                        RequestParams requestParams = (RequestParams)module.requestParams.get();
                        Checks.checkNotNull(requestParams, "client");
                        // Cases 1 and 2 both wrap the request parameters from the same provider,
                        // differing only in the type of client built around them.
                        return new RetryClient(requestParams);
                    }
                    case 2: {
                        RequestParams requestParams = (RequestParams)module.requestParams.get();
                        Checks.checkNotNull(requestParams, "client");
                        return new ApiClient2(requestParams);
                    }
                }
                // Group 1 has cases 0 to 2 only; other indexes throw with the index.
                throw new AssertionError(index);
            }
        }
    }

    /**
     * Sets group to 2, a value with no case of its own, so providers built here always take the
     * default table.
     */
    public ServiceProvider(AppComponent moduleDep, int index) {
        group = 2;
        this.module = moduleDep;
        this.index = index;
    }
}
