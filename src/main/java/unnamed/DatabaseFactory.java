/*
 * Bundles many unrelated helpers behind one class with two untyped slots, primary and secondary,
 * whose meaning depends on which constructor built the instance. One group syncs reading progress
 * and favourites between the signed-in user's Firestore documents and the app, and another
 * persists an installation record as a JSON file. Others cover reference-counted locks, registries
 * of primitive constructors and wrappers, saved-state restore and save, emoji-aware text input,
 * connectivity notifications, constraint-set XML parsing, protobuf field writing, annotation
 * loading from proto extensions, and subchannel state changes. Each method casts the slots to the
 * types its constructor stored, so calling it on an instance built for another role throws
 * ClassCastException. Some roles carry state between calls: buildMap folds in what putEntry
 * stored, and writeUntil resumes from the entry where the previous call stopped.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.provider.FontsContractCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.viz.wsj.android.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class DatabaseFactory implements PropertyLoader, ItemQuery, SuccessContinuation, StackTraceFilter, AnnotationSource, StateListener, UserRepository {
   /**
    * Every instance built from a ViewModelSource stores this same object in secondary, so all of
    * those instances share it.
    */
   public static final SubscriptionUtils pool = new SubscriptionUtils(14);
   /**
    * Set by the constructor in use. Examples are the FirebaseFirestore for the sync methods, the
    * lock map for releaseLock and the AttributeSnapshot for buildMap. getInstallationFile,
    * lockFile and buildMap replace it later.
    */
   public Object primary;
   /**
    * Second slot, also changed after construction: putEntry creates it lazily, buildMap sets it
    * back to null, and writeUntil uses it as the field entry still to be written.
    */
   public Object secondary;

   public DatabaseFactory(Object first, Object second) {
      this.primary = first;
      this.secondary = second;
   }

   /**
    * Builds the Firestore field map for one last-read record. timestamp is in seconds and chapter
    * is stored in tenths; seriesId and a non-empty chapterId must parse as int, or
    * NumberFormatException is thrown. Example: timestamp 1000 and chapter 125 give lastReadSort at
    * 1,000,000 ms past the epoch and lastReadChapter "12.5".
    */
   public static LinkedHashMap buildLastReadMap(String seriesId, String chapterId, String label, long timestamp, int chapter, int volume, boolean complete, String id) {
      kotlin.Pair idPair = new kotlin.Pair("_id", id);
      Integer seriesCommonId = Integer.parseInt(seriesId);
      kotlin.Pair seriesPair = new kotlin.Pair("mangaSeriesCommonId", seriesCommonId);
      kotlin.Pair labelPair = new kotlin.Pair("lastReadLabel", label);
      long millis;
      // millis is assigned inside this expression and reused for lastReadTS below, so both
      // timestamps come from the same value.
      Timestamp sortDate = new Timestamp(new Date(millis = 1000 * timestamp));
      kotlin.Pair sortPair = new kotlin.Pair("lastReadSort", sortDate);
      Boolean completeValue = complete;
      kotlin.Pair completePair = new kotlin.Pair("lastReadComplete", completeValue);
      // _updatedAt is the current device time. syncReadProgress compares documents against this
      // field.
      Timestamp updatedAt = new Timestamp(new Date());
      // linkedMapOf keeps insertion order, so the fixed keys come first and optional keys follow
      // in the order they are added.
      LinkedHashMap map = kotlin.collections.MapsKt.linkedMapOf(idPair, seriesPair, labelPair, sortPair, completePair, new kotlin.Pair("_updatedAt", updatedAt));
      // A null or empty chapterId leaves lastReadMCId out of the map entirely, instead of storing
      // a placeholder.
      if (chapterId != null && chapterId.length() != 0) {
         map.put("lastReadMCId", Integer.parseInt(chapterId));
      }

      // A negative volume or chapter is stored as NullConstants.NULL, not left out, so those two
      // keys are always present. For example, volume -1 gives NULL and volume 3 gives "3".
      Object missing = NullConstants.NULL;
      map.put("lastReadVolume", volume >= 0 ? String.valueOf(volume) : missing);
      // chapter numbers are stored multiplied by ten
      map.put("lastReadChapter", chapter >= 0 ? String.valueOf(chapter / 10.0) : missing);
      // lastReadTS is only added for a positive timestamp, but lastReadSort above is always set. A
      // timestamp of 0 therefore still sorts at the epoch.
      if (timestamp > 0L) {
         map.put("lastReadTS", new Timestamp(new Date(millis)));
      }

      return map;
   }

   /**
    * Counts how many full pages of pageSize items fit in count items by walking the items one at a
    * time. For a positive pageSize, position restarts at 0 on every full page, so the result is
    * count / pageSize and a partial last page is not counted. Example: count 5 and pageSize 2 give
    * pages 2, with position ending at 1.
    */
   public static int countPages(int count, int pageSize) {
      int position = 0;
      int pages = 0;

      for (int index = 0; index < count; index++) {
         if (++position == pageSize) {
            pages++;
            position = 0;
         } else if (position > pageSize) {
            pages++;
            position = 1;
         }
      }

      // For a positive pageSize, position ends below pageSize, so this test only adds a page in
      // the non-positive case described above.
      return position + 1 > pageSize ? pages + 1 : pages;
   }

   /**
    * Wraps a connection from the EditText in an EmojiInputConnection unless it already is one, so
    * wrapping twice is avoided. A null connection is returned as null.
    */
   public EmojiInputConnection createInputConnection(InputConnection connection, EditorInfo info) {
      ContentInfoBuilderApi31 helper = (ContentInfoBuilderApi31) this.secondary;
      if (connection != null) {
         ContentInfoBuilderApi31.Holder holder = helper.holder;
         if (!(connection instanceof EmojiInputConnection)) {
            connection = new EmojiInputConnection((EditText) holder.editText, connection, info);
         }
      }

      return (EmojiInputConnection) connection;
   }

   /**
    * A resultCode of 0 posts the retrieved typeface to the callback; any other code posts an error
    * task carrying that code. Both run on the stored executor, not on the calling thread.
    */
   public void onTypefaceRetrieved(TypefaceResult result) {
      Executor executor = (Executor) this.secondary;
      FontsContractCompat.FontRequestCallback target = (FontsContractCompat.FontRequestCallback) this.primary;
      int resultCode = result.resultCode;
      if (resultCode == 0) {
         Typeface typeface = result.typeface;
         executor.execute(new TypefaceApplyTask(8, target, typeface, false));
         return;
      }

      executor.execute(new ErrorReportTask(target, resultCode, 0));
   }

   /**
    * Reads one constraint-set element into a new ConstraintSetBuilder and stores it in the
    * SparseArray in secondary, keyed by the element's id. Only the first "id" attribute is used,
    * and the method returns once it is handled. If the element has no id attribute, nothing is
    * parsed or stored.
    */
   public void parseConstraintSets(Context context, XmlResourceParser parser) {
      ConstraintSetBuilder builder = new ConstraintSetBuilder();
      int attributeCount = parser.getAttributeCount();

      for (int i = 0; i < attributeCount; i++) {
         String attributeName = parser.getAttributeName(i);
         String attributeValue = parser.getAttributeValue(i);
         if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
            int identifier;
            // For a value with a slash, the part after the first slash is looked up as an "id"
            // resource in the app package.
            if (attributeValue.contains("/")) {
               String name = attributeValue.substring(attributeValue.indexOf(47) + 1);
               identifier = context.getResources().getIdentifier(name, "id", context.getPackageName());
            } else {
               identifier = -1;
            }

            // A value with no slash is parsed as an int from its second character on, so "x42"
            // yields 42. A one-character value only logs an error and keeps -1 as the key.
            if (identifier == -1) {
               if (attributeValue.length() > 1) {
                  identifier = Integer.parseInt(attributeValue.substring(1));
               } else {
                  Log.e("ConstraintLayoutStates", "error in parsing id");
               }
            }

            try {
               // The loop uses the standard XmlPullParser event types (0 start document, 1 end
               // document, 2 start tag, 3 end tag). It runs until the document ends or the closing
               // constraintset tag breaks out of the labelled loop.
               int eventType = parser.getEventType();
               ConstraintEntry constraint = null;
               parsing:
               for (; eventType != 1; eventType = parser.next()) {
                  if (eventType != 0) {
                     if (eventType != 2) {
                        // A closing guideline, constraint or constraintoverride tag stores the
                        // entry under its viewId and clears it. A later entry with the same viewId
                        // replaces the earlier one.
                        if (eventType == 3) {
                           switch (parser.getName().toLowerCase(Locale.ROOT)) {
                              case "guideline":
                                 break;
                              case "constraint":
                                 break;
                              case "constraintoverride":
                                 break;
                              case "constraintset":
                                 break parsing;
                              default:
                                 continue;
                           }

                           builder.constraints.put(constraint.viewId, constraint);
                           constraint = null;
                        }
                     } else {
                        // Opening Constraint, Guideline, Barrier and ConstraintOverride tags start
                        // a new entry. Layout, Motion, PropertySet, Transform and custom tags fill
                        // in the current entry, so they must be nested inside one or a
                        // RuntimeException with the line number is thrown.
                        switch (parser.getName()) {
                           case "Layout":
                              if (constraint == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint "
                                         + parser.getLineNumber());
                              }

                              constraint.layout.load(context, Xml.asAttributeSet(parser));
                              continue;
                           case "Motion":
                              if (constraint == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint "
                                         + parser.getLineNumber());
                              }

                              constraint.motion.load(context, Xml.asAttributeSet(parser));
                              continue;
                           case "ConstraintOverride":
                              // The true flag separates an override entry from the plain
                              // constraint, guideline and barrier entries created with false.
                              constraint = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), true);
                              continue;
                           case "PropertySet":
                              if (constraint == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint "
                                         + parser.getLineNumber());
                              }

                              constraint.propertySet.load(context, Xml.asAttributeSet(parser));
                              continue;
                           case "Transform":
                              if (constraint == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint "
                                         + parser.getLineNumber());
                              }

                              constraint.transform.load(context, Xml.asAttributeSet(parser));
                              continue;
                           case "Guideline":
                              constraint = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), false);
                              constraint.layout.isGuideline = true;
                              continue;
                           case "CustomMethod":
                              break;
                           case "Barrier":
                              constraint = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), false);
                              constraint.layout.barrierDirection = 1;
                              continue;
                           case "CustomAttribute":
                              break;
                           case "Constraint":
                              constraint = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), false);
                              continue;
                           default:
                              continue;
                        }

                        // CustomAttribute and CustomMethod break out of the switch to here. Both
                        // require an open entry and add to its customValues.
                        if (constraint == null) {
                           throw new RuntimeException("XML parser error must be within a Constraint "
                                   + parser.getLineNumber());
                        }

                        CustomAttributeParser.parse(context, parser, constraint.customValues);
                     }
                  } else {
                     parser.getName();
                  }
               }
            } catch (XmlPullParserException e) {
               // Parser and IO errors are only printed. Execution still reaches the put below, so
               // whatever was parsed before the error is stored.
               e.printStackTrace();
            } catch (IOException e) {
               e.printStackTrace();
            }

            ((SparseArray) this.secondary).put(identifier, builder);
            return;
         }
      }
   }

   /**
    * Restores the registry once, before the lifecycle reaches STARTED. It attaches the owner first
    * if needed. A second call, or a call at STARTED or later, throws IllegalStateException. The
    * nested bundle under the registry key becomes restoredState, or null when the bundle is null
    * or lacks the key.
    */
   public void performRestore(Bundle bundle) {
      SavedStateOwner owner = (SavedStateOwner) this.primary;
      LifecycleOwner lifecycleOwner = owner.lifecycleOwner;
      if (!owner.attached) {
         owner.performAttach();
      }

      if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
         String message = "performRestore cannot be called when owner is " + lifecycleOwner.getLifecycle().getCurrentState();
         throw new IllegalStateException(message.toString());
      }

      if (owner.restored) {
         throw new IllegalStateException("SavedStateRegistry was already restored.");
      }

      owner.restoredState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
              ? SavedStateUtils.restoreBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
      owner.restored = true;
   }

   /**
    * Builds the outgoing state from any restoredState still held, then adds each provider's save()
    * under its key. A provider key therefore overwrites a restored entry with the same key.
    */
   public void performSave(Bundle bundle) {
      SavedStateOwner owner = (SavedStateOwner) this.primary;
      Bundle saved = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0));
      Bundle restoredState = owner.restoredState;
      if (restoredState != null) {
         saved.putAll(restoredState);
      }

      // Providers are read under owner.lock, so registrations made under the same lock cannot
      // change the map during iteration.
      synchronized (owner.lock) {
         for (Map.Entry entry : (Set<Map.Entry>) owner.providers.entrySet()) {
            String key = (String) entry.getKey();
            Bundle providerState = ((SavedStateProvider) entry.getValue()).save();
            Checks.checkNotNullParameter(key, "key");
            saved.putBundle(key, providerState);
         }
      }

      // Nothing is written when there is no restored state and there are no providers, so the
      // caller's bundle keeps no empty entry.
      if (!saved.isEmpty()) {
         bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved);
      }
   }

   /**
    * Holds the list's own monitor while calling every listener. Code that adds or removes
    * listeners must synchronize on the same list, and a listener that blocks holds up the others.
    */
   public void notifyListeners(boolean reachable) {
      synchronized ((ArrayList) this.secondary) {
         for (ConnectivityListener listener : (ArrayList<ConnectivityListener>) this.secondary) {
            listener.accept(reachable ? NetworkStatus.REACHABLE : NetworkStatus.UNREACHABLE);
         }
      }
   }

   /**
    * Only a connected network triggers a notification; going to the foreground while offline sends
    * no UNREACHABLE status.
    */
   public void onAppForeground() {
      Log.d("AndroidConnectivityMonitor", "App has entered the foreground.");
      if (this.isNetworkConnected()) {
         this.notifyListeners(true);
      }
   }

   /**
    * Reads the installation JSON file in 16 KiB chunks into memory, then parses it once the stream
    * ends. A missing file, read error or bad JSON all fall back to an empty object. The fields
    * then take their defaults: null strings, 0 for numbers and status index 0.
    */
   public Result readPersistedInstallation() {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      byte[] buffer = new byte[16384];
      JSONObject json;
      try {
         try (FileInputStream input = new FileInputStream(this.getInstallationFile())) {
            while (true) {
               int read = input.read(buffer, 0, 16384);
               if (read < 0) {
                  json = new JSONObject(output.toString());
                  break;
               }

               output.write(buffer, 0, read);
            }
         }
      } catch (IOException | JSONException e) {
         json = new JSONObject();
      }

      String fid = json.optString("Fid", null);
      int status = json.optInt("Status", 0);
      String authToken = json.optString("AuthToken", null);
      String refreshToken = json.optString("RefreshToken", null);
      long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
      long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
      String fisError = json.optString("FisError", null);
      // The stored Status is an index into the mapping from SqlBuilder.statusMapping.
      // writePersistedInstallation stores SqlBuilder.ordinal of the status, so the two must stay
      // in step. An index outside the array throws ArrayIndexOutOfBoundsException.
      int registrationStatus = SqlBuilder.statusMapping(5)[status];
      if (registrationStatus == 0) {
         throw new NullPointerException("Null registrationStatus");
      }

      String missing;
      if (registrationStatus == 0) {
         missing = " registrationStatus";
      } else {
         missing = "";
      }

      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }

      return new Result(fid, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
   }

   /**
    * Registers a constructor under its key type paired with KeyPrimitive. Registering again is
    * allowed only if the old and new constructors are equal in both directions; a mismatch throws
    * GeneralSecurityException and leaves the map unchanged.
    */
   public void registerPrimitive(PrimitiveConstructor constructor) throws GeneralSecurityException {
      HashMap constructors = (HashMap) this.primary;
      PrimitiveKey key = new PrimitiveKey(constructor.keyType, KeyPrimitive.class);
      if (constructors.containsKey(key)) {
         PrimitiveConstructor existing = (PrimitiveConstructor) constructors.get(key);
         if (!existing.equals(constructor) || !constructor.equals(existing)) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                    + key);
         }

         return;
      }

      constructors.put(key, constructor);
   }

   /**
    * Keys wrappers by the class from getType(). A repeat registration must be equal in both
    * directions, as in registerPrimitive, or GeneralSecurityException is thrown.
    */
   public void registerWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
      HashMap wrappers = (HashMap) this.secondary;
      if (wrapper == null) {
         throw new NullPointerException("wrapper must be non-null");
      }

      Class type = wrapper.getType();
      if (wrappers.containsKey(type)) {
         PrimitiveWrapper existing = (PrimitiveWrapper) wrappers.get(type);
         if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"
                    + type);
         }

         return;
      }

      wrappers.put(type, wrapper);
   }

   /**
    * Decrements the entry's count of interested threads under this object's monitor. When the
    * count reaches zero, it removes the entry from the map and returns it to the LockPool. The
    * entry must exist, and the count must be at least 1 or IllegalStateException is thrown.
    */
   public void releaseLock(String key) {
      LockEntry entry;
      synchronized (this) {
         Object value = ((HashMap) this.primary).get(key);
         com.bumptech.glide.util.Preconditions.checkNotNull(value, "Argument must not be null");
         entry = (LockEntry) value;
         int threads = entry.interestedThreads;
         if (threads < 1) {
            throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key
                    + ", interestedThreads: " + entry.interestedThreads);
         }

         if ((entry.interestedThreads = threads - 1) == 0) {
            LockEntry removed = (LockEntry) ((HashMap) this.primary).remove(key);
            // The entry removed from the map must be the one just decremented. Anything else means
            // the map was changed for this key outside this bookkeeping.
            if (!removed.equals(entry)) {
               throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry
                       + ", but actually removed: " + removed + ", safeKey: " + key);
            }

            ((LockPool) this.secondary).release(removed);
         }
      }

      // The unlock happens after the monitor is released. The entry is already out of the map when
      // its count hit zero, so a new request for the key gets a different entry.
      entry.lock.unlock();
   }

   /**
    * Creates the IdentityHashMap on first use. Keys are matched by reference, not equals(), so two
    * equal but distinct AttributeKey objects are separate entries.
    */
   public void putEntry(AttributeKey key, Object value) {
      if ((IdentityHashMap) this.secondary == null) {
         this.secondary = new IdentityHashMap<>(1);
      }

      ((IdentityHashMap) this.secondary).put(key, value);
   }

   /**
    * Does nothing when the flag already has the requested value. On a change, it removes any
    * registered init callback from InitRegistry under the registry's write lock, then stores the
    * flag. When the flag becomes true, it also notifies with the registry's current keyset.
    */
   public void setInitialized(boolean initialized) {
      SettingsState state = ((ContentInfoBuilderApi31) this.secondary).holder.pool;
      if (state.initialized != initialized) {
         if (state.initCallback != null) {
            InitRegistry registry = InitRegistry.getInstance();
            InitCallback callback = state.initCallback;
            registry.getClass();
            java.util.Objects.requireNonNull(callback, "initCallback cannot be null");
            ReentrantReadWriteLock lock = registry.lock;
            ((ReadWriteLock) lock).writeLock().lock();

            try {
               // Removal happens in a try/finally block so the write lock is released even if
               // remove throws. The callback is removed whether the flag is being turned on or
               // off.
               registry.callbacks.remove(callback);
            } finally {
               ((ReadWriteLock) lock).writeLock().unlock();
            }
         }

         state.initialized = initialized;
         if (initialized) {
            SettingsState.notifyReady(state.context, InitRegistry.getInstance().getKeyset());
         }
      }
   }

   /**
    * Only runs for a signed-in, non-anonymous user. It fetches documents in the user's series and
    * manga collections whose _updatedAt is later than the last sync time saved in private
    * preferences (0 on first run, so everything is fetched). Results are handled by the success
    * callbacks attached below.
    */
   public void syncReadProgress(Context context) {
      Checks.checkNotNullParameter(context, "context");
      FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
      if (user != null && !user.isAnonymous()) {
         SharedPreferences preferences = context.getSharedPreferences("LAST_READ_SYNC_TS", 0);
         long lastSync = preferences.getLong("LAST_READ_SYNC_TS", 0L);
         // The last sync time is held in a mutable LongValue so the series callback can share and
         // update it. The manga callback only gets the plain long.
         LongValue syncTime = new LongValue();
         syncTime.value = lastSync;
         // Each getUserDocument call here starts its own read of the user document; this method
         // calls it twice.
         DocumentReference userDocument = this.getUserDocument();
         Query mangaQuery = null;
         Query seriesCollection;
         if (userDocument != null) {
            seriesCollection = userDocument.collection("series");
         } else {
            seriesCollection = null;
         }

         // The same greaterThan filter builder is reused for both collections, so each query
         // compares _updatedAt against a Timestamp from lastSync.
         Function2<String, Object, Filter> greaterThan = Filter::greaterThan;
         Query seriesQuery;
         if (seriesCollection != null) {
            Timestamp since = new Timestamp(new Date(lastSync));
            String updatedAt = "_updatedAt";
            seriesQuery = seriesCollection.where(greaterThan.invoke(updatedAt, since));
         } else {
            seriesQuery = null;
         }

         if (seriesQuery != null) {
            Task task = seriesQuery.get();
            if (task != null) {
               SyncStarter starter = new SyncStarter(context, this, syncTime, lastSync, preferences);
               task.addOnSuccessListener(new ReaderCallback(starter, 7));
            }
         }

         // The manga query is set up separately from the series one, and the two complete
         // independently with no ordering between their callbacks.
         DocumentReference mangaDocument = this.getUserDocument();
         Query mangaCollection;
         if (mangaDocument != null) {
            mangaCollection = mangaDocument.collection("manga");
         } else {
            mangaCollection = null;
         }

         if (mangaCollection != null) {
            Timestamp since = new Timestamp(new Date(lastSync));
            String updatedAt = "_updatedAt";
            mangaQuery = mangaCollection.where(greaterThan.invoke(updatedAt, since));
         }

         if (mangaQuery != null) {
            Task task = mangaQuery.get();
            if (task != null) {
               SyncStarterManga starter = new SyncStarterManga(context, this, lastSync);
               task.addOnSuccessListener(new ReaderCallback(starter, 8));
               return;
            }
         }
      }
   }

   /** addFavorite, under the name the favourite buttons call. */
   public void setFavorite(Context context, String seriesId, String vanityurl, boolean favorited) {
      addFavorite(context, seriesId, vanityurl, favorited);
   }

   /**
    * For a signed-in, non-anonymous user, merges the favourite fields into the user's series
    * document for vanityurl, keeping any other fields. Success runs FollowSeriesAction and failure
    * goes to ErrorHandler. Anyone else sees a dialog asking them to sign in. seriesId must parse
    * as int or NumberFormatException is thrown.
    */
   public void addFavorite(Context context, String seriesId, String vanityurl, boolean favorited) {
      Checks.checkNotNullParameter(seriesId, "seriesId");
      Checks.checkNotNullParameter(vanityurl, "vanityurl");
      FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
      if (user != null && !user.isAnonymous()) {
         Boolean favoritedValue = favorited;
         kotlin.Pair favoritedPair = new kotlin.Pair("isFavorited", favoritedValue);
         Integer seriesCommonId = Integer.parseInt(seriesId);
         kotlin.Pair seriesPair = new kotlin.Pair("mangaSeriesCommonId", seriesCommonId);
         kotlin.Pair sourcePair = new kotlin.Pair("favoriteSource", "SJ Android");
         kotlin.Pair entityPair = new kotlin.Pair("favoriteEntity", "series");
         kotlin.Pair idPair = new kotlin.Pair("_id", vanityurl);
         Timestamp updatedAt = new Timestamp(new Date());
         HashMap values = kotlin.collections.MapsKt.hashMapOf(favoritedPair, seriesPair, sourcePair, entityPair, idPair, new kotlin.Pair("_updatedAt", updatedAt));
         DocumentReference document = this.getSeriesDocument(vanityurl);
         // getSeriesDocument returns null for a blank vanityurl, and then nothing is written and
         // no dialog is shown.
         if (document != null) {
            Task task = document.set(values, SetOptions.merge());
            if (task != null) {
               FollowSeriesAction action = new FollowSeriesAction(this, user, vanityurl, favorited);
               Task successTask = task.addOnSuccessListener(new ReaderCallback(action, 10));
               if (successTask != null) {
                  successTask.addOnFailureListener(new ErrorHandler(this, 6));
               }
            }
         }

         return;
      }

      ProgressDialog progressDialog = DialogHolder.progressDialog;
      String message = context.getString(R.string.add_favorite_not_logged_in);
      String signInLabel = context.getString(R.string.signin_btn_label);
      HelperStrategy.showDialog(context, message, new ListenerFactory(context, 2), signInLabel, new DialogDismissListener(11), "Cancel");
   }

   /**
    * Maps the current user's uid to environments/{first segment}/users/{second segment}. The uid
    * is split on "/" and empty segments at the end are dropped. For example, "env/42/" gives
    * segments ["env", "42"] and the path environments/env/users/42. A uid with fewer than two
    * segments throws ArrayIndexOutOfBoundsException. Returns null for no user or an anonymous one.
    */
   public DocumentReference getUserDocument() {
      FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
      if (user != null && !user.isAnonymous()) {
         CharSequence uid = user.getUid();
         Checks.checkNotNullExpressionValue(uid, "getUid(...)");
         Pattern pattern = Pattern.compile("/");
         Checks.checkNotNullExpressionValue(pattern, "compile(...)");
         StringUtils.requireNonNegativeLimit(0);
         Matcher matcher = pattern.matcher(uid);
         List parts;
         // With no slash at all, the whole uid becomes the single segment.
         if (!matcher.find()) {
            parts = kotlin.collections.CollectionsKt.listOf(uid.toString());
         } else {
            ArrayList split = new ArrayList<>(10);
            int start = 0;

            // Each match adds the text before it, and the text after the last slash is added once
            // the loop ends. This way "a/b" yields ["a", "b"] and "a//b" keeps an empty middle
            // segment.
            do {
               split.add(uid.subSequence(start, matcher.start()).toString());
               start = matcher.end();
            } while (matcher.find());

            split.add(uid.subSequence(start, uid.length()).toString());
            parts = split;
         }

         // drop trailing empty segments
         List trimmed;
         // Scans from the end for the last non-empty segment and keeps everything up to it. If
         // every segment is empty, the result is an empty list.
         trimming: {
            if (!parts.isEmpty()) {
               ListIterator iterator = parts.listIterator(parts.size());

               while (iterator.hasPrevious()) {
                  if (((String) iterator.previous()).length() != 0) {
                     trimmed = CollectionUtils.take((Iterable) parts, iterator.nextIndex() + 1);
                     break trimming;
                  }
               }
            }

            trimmed = java.util.Collections.EMPTY_LIST;
         }

         String[] segments = (String[]) ((Collection) trimmed).toArray(new String[0]);
         String environment = segments[0];
         String userId = segments[1];
         FirebaseFirestore firestore = (FirebaseFirestore) this.primary;
         firestore.getClass();
         DocumentReference document = firestore.collection("environments").document(environment).collection("users").document(userId);
         // Every call reads the user document once more. The document is returned at once, without
         // waiting for that read.
         Task task = document.get();
         DispatchingAction action = new DispatchingAction(document, 1);
         task.addOnSuccessListener(new ReaderCallback(action, 9)).addOnFailureListener(new ErrorHandler(this, 0));
         return document;
      }

      return null;
   }

   /**
    * Returns users/.../series/{vanityUrl} for the current user. It returns null when vanityUrl is
    * null or blank, or when getUserDocument finds no signed-in, non-anonymous user.
    */
   public DocumentReference getSeriesDocument(String vanityUrl) {
      if (vanityUrl != null && !StringUtils.isBlank(vanityUrl)) {
         DocumentReference userDocument = this.getUserDocument();
         CollectionReference series;
         if (userDocument != null) {
            series = userDocument.collection("series");
         } else {
            series = null;
         }

         if (series != null) {
            return series.document(vanityUrl);
         }
      }

      return null;
   }

   /**
    * Writes fields in iterator order, starting at the entry held in secondary, until it meets one
    * whose field number is at least limit. That entry stays in secondary for the next call. For
    * example, with entries 1, 3 and 7 and limit 5, it writes 1 and 3 and leaves 7 current.
    * Stopping at the first number not below limit relies on the iterator yielding increasing field
    * numbers.
    */
   public void writeUntil(int limit, ByteSink sink) {
      Iterator iterator = (Iterator) this.primary;

      while (true) {
         Map.Entry current = (Map.Entry) this.secondary;
         if (current == null || ((FieldDescriptor) current.getKey()).number >= limit) {
            return;
         }

         FieldDescriptor descriptor = (FieldDescriptor) ((Map.Entry) this.secondary).getKey();
         Object value = ((Map.Entry) this.secondary).getValue();
         FieldSet empty = FieldSet.EMPTY;
         FieldType type = descriptor.type;
         int number = descriptor.number;
         // Repeated fields get one tag per element instead of a single length-prefixed block.
         if (descriptor.repeated) {
            for (Object element : (List) value) {
               if (type == FieldType.GROUP) {
                  MessageResult message = (MessageResult) element;
                  // Groups are framed with protobuf wire types 3 (start group) and 4 (end group)
                  // around the nested message, not with a length prefix.
                  sink.writeTag(number, 3);
                  message.writeTo(sink);
                  sink.writeTag(number, 4);
                  continue;
               }

               sink.writeTag(number, type.wireType);
               FieldSet.writeElement(sink, type, element);
            }
         } else if (type == FieldType.GROUP) {
            MessageResult message = (MessageResult) value;
            sink.writeTag(number, 3);
            message.writeTo(sink);
            sink.writeTag(number, 4);
         } else {
            sink.writeTag(number, type.wireType);
            FieldSet.writeElement(sink, type, value);
         }

         // Moves to the next entry, or sets secondary to null when none is left. The null makes
         // every later call return at once.
         if (iterator.hasNext()) {
            this.secondary = (Map.Entry) iterator.next();
            continue;
         }

         this.secondary = null;
      }
   }

   @Override
   public List queryItems(ProtoContainer container, Proto proto) {
      Checks.checkNotNullParameter(proto, "proto");
      ((ProtoMap) this.primary).getClass();
      Iterable annotations = (Iterable) java.util.Collections.EMPTY_LIST;
      ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(annotations, 10));
      for (ProtoType annotation : (Iterable<ProtoType>) annotations) {
         result.add(this.deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
      }

      return result;
   }

   @Override
   public List queryItemsByPage(ProtoContainer container, MessageResult proto, int kind) {
      ProtoMap protocol = (ProtoMap) this.primary;
      Checks.checkNotNullParameter(proto, "proto");
      ParamChecks.checkNotNull(kind, "kind");
      if (proto instanceof FunctionProto) {
         protocol.getClass();
      } else {
         if (!(proto instanceof Proto)) {
            throw new IllegalStateException(("Unknown message: " + proto).toString());
         }

         int ordinal = SqlBuilder.ordinal(kind);
         if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
            throw new IllegalStateException("Unsupported callable kind with property proto for receiver annotations: "
                    .concat(kind != 1
                    ? kind != 2 ? kind != 3 ? kind != 4 ? "null" : "PROPERTY_SETTER" : "PROPERTY_GETTER" : "PROPERTY"
                    : "FUNCTION").toString());
         }

         protocol.getClass();
      }

      Iterable annotations = (Iterable) java.util.Collections.EMPTY_LIST;
      ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(annotations, 10));
      for (ProtoType annotation : (Iterable<ProtoType>) annotations) {
         result.add(this.deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
      }

      return result;
   }

   @Override
   public void onSubchannelState(ConnectivityStateInfo stateInfo) {
      ChannelRegistry registry = (ChannelRegistry) this.secondary;
      SubchannelWrapper subchannel = (SubchannelWrapper) this.primary;
      HashMap subchannels = registry.subchannels;
      SubchannelKey key = subchannel.getKey();
      if (subchannels.get(new SubchannelKey(key.address, AttributeSnapshot.EMPTY)) == subchannel) {
         ConnectivityState newState = stateInfo.state;
         ConnectivityState idle = ConnectivityState.IDLE;
         ConnectivityState transientFailure = ConnectivityState.TRANSIENT_FAILURE;
         // TRANSIENT_FAILURE and IDLE both trigger name re-resolution. IDLE also asks the
         // subchannel to connect again right away.
         if (newState == transientFailure || newState == idle) {
            registry.helper.refreshNameResolution();
         }

         if (newState == idle) {
            subchannel.requestConnection();
         }

         EntryState entry = ChannelRegistry.entryFor(subchannel);
         // Once an entry is in TRANSIENT_FAILURE, a move to CONNECTING or IDLE is not recorded, so
         // it keeps reporting failure until it becomes READY or fails again. Every other change is
         // stored and triggers registry.update().
         if (!entry.info.state.equals(transientFailure) || !newState.equals(ConnectivityState.CONNECTING) && !newState.equals(idle)) {
            entry.info = stateInfo;
            registry.update();
            return;
         }
      }
   }

   @Override
   public Object loadPropertyConstant(ProtoContainer container, Proto proto, ItemType expectedType) {
      Checks.checkNotNullParameter(proto, "proto");
      return null;
   }

   @Override
   public StackTraceElement[] filterStackTrace(StackTraceElement[] elements) {
      if (elements.length <= 1024) {
         return elements;
      }

      StackTraceFilter[] filters = (StackTraceFilter[]) this.primary;
      StackTraceElement[] filtered = elements;
      for (int i = 0; i < 1; i++) {
         StackTraceFilter filter = filters[i];
         if (filtered.length <= 1024) {
            break;
         }

         filtered = filter.filterStackTrace(elements);
      }

      if (filtered.length > 1024) {
         return ((HelperStrategy) this.secondary).filterStackTrace(filtered);
      }

      return filtered;
   }

   @Override
   public ArrayList findEntries(EntryProto proto, NameResolver nameResolver) {
      Checks.checkNotNullParameter(proto, "proto");
      Checks.checkNotNullParameter(nameResolver, "nameResolver");
      List list = (List) proto.getExtension(((ProtoMap) this.primary).typeAnnotation);
      Iterable annotations = (Iterable) (list == null ? java.util.Collections.EMPTY_LIST : list);
      ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(annotations, 10));
      for (ProtoType annotation : (Iterable<ProtoType>) annotations) {
         result.add(this.deserializeAnnotation(annotation, nameResolver));
      }

      return result;
   }

   @Override
   public List queryGroups(ProtoContainer container, RecordProto proto) {
      Checks.checkNotNullParameter(container, "container");
      List list = (List) proto.getExtension(((ProtoMap) this.primary).recordAnnotation);
      Iterable annotations = (Iterable) (list == null ? java.util.Collections.EMPTY_LIST : list);
      ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(annotations, 10));
      for (ProtoType annotation : (Iterable<ProtoType>) annotations) {
         result.add(this.deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
      }

      return result;
   }

   @Override
   public Object loadPropertyDefault(ProtoContainer container, Proto proto, ItemType expectedType) {
      Checks.checkNotNullParameter(proto, "proto");
      QrType value = (QrType) SavedStateUtils.getExtensionOrNull(proto, ((ProtoMap) this.primary).compileTimeValue);
      if (value == null) {
         return null;
      }

      return ((CacheHolder) this.secondary).resolveValue(expectedType, value, (NameResolver) container.nameResolver);
   }

   @Override
   public ArrayList findRecords(RecordTypeProto proto, NameResolver nameResolver) {
      Checks.checkNotNullParameter(proto, "proto");
      Checks.checkNotNullParameter(nameResolver, "nameResolver");
      List list = (List) proto.getExtension(((ProtoMap) this.primary).typeParameterAnnotation);
      Iterable annotations = (Iterable) (list == null ? java.util.Collections.EMPTY_LIST : list);
      ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(annotations, 10));
      for (ProtoType annotation : (Iterable<ProtoType>) annotations) {
         result.add(this.deserializeAnnotation(annotation, nameResolver));
      }

      return result;
   }

   @Override
   public List queryPagedItems(ProtoContainer container, MessageResult callableProto, int kind, int parameterIndex, ProtoTable proto) {
      Checks.checkNotNullParameter(callableProto, "callableProto");
      ParamChecks.checkNotNull(kind, "kind");
      List list = (List) proto.getExtension(((ProtoMap) this.primary).parameterAnnotation);
      Iterable annotations = (Iterable) (list == null ? java.util.Collections.EMPTY_LIST : list);
      ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(annotations, 10));
      for (ProtoType annotation : (Iterable<ProtoType>) annotations) {
         result.add(this.deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
      }

      return result;
   }

   @Override
   public List countItems(ProtoContainer container, Proto proto) {
      Checks.checkNotNullParameter(proto, "proto");
      ((ProtoMap) this.primary).getClass();
      Iterable annotations = (Iterable) java.util.Collections.EMPTY_LIST;
      ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(annotations, 10));
      for (ProtoType annotation : (Iterable<ProtoType>) annotations) {
         result.add(this.deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
      }

      return result;
   }

   @Override
   public ArrayList listBySpec(ClassDescriptor container) {
      Checks.checkNotNullParameter(container, "container");
      List list = (List) container.classProto.getExtension(((ProtoMap) this.primary).classAnnotation);
      Iterable annotations = (Iterable) (list == null ? java.util.Collections.EMPTY_LIST : list);
      ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(annotations, 10));
      for (ProtoType annotation : (Iterable<ProtoType>) annotations) {
         result.add(this.deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
      }

      return result;
   }

   @Override
   public List countItemsByPage(ProtoContainer container, MessageResult proto, int kind) {
      ProtoMap protocol = (ProtoMap) this.primary;
      Checks.checkNotNullParameter(proto, "proto");
      ParamChecks.checkNotNull(kind, "kind");
      List list;
      if (proto instanceof ConstructorProto) {
         list = (List) ((ConstructorProto) proto).getExtension(protocol.classProtoAnnotation);
      } else if (proto instanceof FunctionProto) {
         list = (List) ((FunctionProto) proto).getExtension(protocol.messageAnnotation);
      } else {
         if (!(proto instanceof Proto)) {
            throw new IllegalStateException(("Unknown message: " + proto).toString());
         }

         int ordinal = SqlBuilder.ordinal(kind);
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  throw new IllegalStateException("Unsupported callable kind with property proto");
               }

               list = (List) ((Proto) proto).getExtension(protocol.propertySetterAnnotation);
            } else {
               list = (List) ((Proto) proto).getExtension(protocol.propertyGetterAnnotation);
            }
         } else {
            list = (List) ((Proto) proto).getExtension(protocol.propertyAnnotation);
         }
      }

      Iterable annotations = (Iterable) (list == null ? java.util.Collections.EMPTY_LIST : list);
      ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(annotations, 10));
      for (ProtoType annotation : (Iterable<ProtoType>) annotations) {
         result.add(this.deserializeAnnotation(annotation, (NameResolver) container.nameResolver));
      }

      return result;
   }

   /**
    * Starts from the entries added with putEntry and adds each original snapshot entry whose key
    * is not already there, so putEntry values win. The merged map becomes the new snapshot and
    * secondary is cleared. With no putEntry calls, the original snapshot is returned unchanged.
    */
   public AttributeSnapshot buildMap() {
      if ((IdentityHashMap) this.secondary != null) {
         for (Map.Entry entry : (Set<Map.Entry>) ((AttributeSnapshot) this.primary).data.entrySet()) {
            if (!((IdentityHashMap) this.secondary).containsKey(entry.getKey())) {
               ((IdentityHashMap) this.secondary).put((AttributeKey) entry.getKey(), entry.getValue());
            }
         }

         this.primary = new AttributeSnapshot((IdentityHashMap) this.secondary);
         this.secondary = null;
      }

      return (AttributeSnapshot) this.primary;
   }

   public void handleDeepLink(Uri uri) {
      DeepLinkHandler handler = (DeepLinkHandler) this.secondary;
      ActionContext actionContext = (ActionContext) this.primary;
      Context context = handler.context;
      Logger2.printInfo();
      if (uri != null && !uri.toString().isEmpty()) {
         String url = uri.toString();
         boolean isAction = url.startsWith("action://");
         ActionPayload payload = null;
         if (isAction) {
            String type = url.replace("action://", "");
            try {
               JSONObject json = new JSONObject();
               json.put("type", type);
               // If building the JSON fails, payload stays null and is still passed to
               // HexEncoder.execute.
               payload = new ActionPayload(json);
            } catch (JSONException e) {
            }

            HexEncoder.execute(context, payload);
         } else if (url.startsWith("itbl://")) {
            String type = url.replace("itbl://", "");
            try {
               JSONObject json = new JSONObject();
               json.put("type", type);
               payload = new ActionPayload(json);
            } catch (JSONException e) {
            }

            HexEncoder.execute(context, payload);
         } else if (url.startsWith("iterable://")) {
            if ("delete".equals(url.replace("iterable://", ""))) {
               handler.trackAction(actionContext, ActionType.DELETE_BUTTON, ActionSource.IN_APP);
            }
         } else {
            try {
               JSONObject json = new JSONObject();
               json.put("type", "openUrl");
               json.put("data", url);
               payload = new ActionPayload(json);
            } catch (JSONException e) {
            }

            HexEncoder.execute(context, payload);
         }
      }

      // Runs for every call, including a null or empty uri: the last action time is updated and
      // the next item is shown.
      handler.lastActionTime = System.currentTimeMillis();
      handler.showNext();
   }

   /**
    * Creates the file object once, using double-checked locking on this. Its name is
    * PersistedInstallation.{persistence key}.json in the app's files directory. Later calls reuse
    * the cached File, even if the key changes.
    */
   public File getInstallationFile() {
      if ((File) this.primary == null) {
         synchronized (this) {
            if ((File) this.primary == null) {
               FirebaseInstallationId app = (FirebaseInstallationId) this.secondary;
               app.checkNotDeleted();
               File filesDir = app.applicationContext.getFilesDir();
               String name = "PersistedInstallation." + ((FirebaseInstallationId) this.secondary).getPersistenceKey() + ".json";
               this.primary = new File(filesDir, name);
            }
         }
      }

      return (File) this.primary;
   }

   /**
    * Passes NumberKeyListener and EmojiKeyListener instances through unchanged, returns null for
    * null, and wraps every other listener in an EmojiKeyListener.
    */
   public KeyListener wrapKeyListener(KeyListener listener) {
      if (!(listener instanceof NumberKeyListener)) {
         if (listener instanceof EmojiKeyListener) {
            return listener;
         }

         if (listener == null) {
            return null;
         }

         if (listener instanceof NumberKeyListener) {
            return listener;
         }

         return new EmojiKeyListener(listener);
      }

      return listener;
   }

   /**
    * For a signed-in, non-anonymous user, writes the favourites list in a Firestore batch. The
    * local repository is updated in every case by a coroutine on the IO dispatcher. That coroutine
    * runs in GlobalScope, so no caller lifecycle cancels it.
    */
   public void syncSeriesFavorites(MangaRepository repository, List seriesVanityURLs) {
      Checks.checkNotNullParameter(repository, "repository");
      Checks.checkNotNullParameter(seriesVanityURLs, "seriesVanityURLs");
      FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
      if (user != null && !user.isAnonymous()) {
         ((FirebaseFirestore) this.primary).runBatch(new FavoritesListener(seriesVanityURLs, this, 0)).addOnCompleteListener(new ErrorHandler(this, 1));
      }

      CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
      CoroutineTask task = new CoroutineTask(repository, seriesVanityURLs, null, 15);
      kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, ioDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
   }

   @Override
   public Task then(Object value) {
      Boolean result = (Boolean) value;
      return ((ThenHolder) this.secondary).worker.submit(new ThenTask(0, this, result));
   }

   /**
    * Serializes the record with the same keys readPersistedInstallation reads. It writes to a
    * temporary file in the files directory and then renames it onto getInstallationFile(), so the
    * target is only replaced after the full JSON has been written. JSON and IO exceptions,
    * including a failed rename, are caught here and not passed to the caller.
    */
   public void writePersistedInstallation(Result installation) {
      try {
         JSONObject json = new JSONObject();
         json.put("Fid", installation.fid);
         json.put("Status", SqlBuilder.ordinal(installation.registrationStatus));
         json.put("AuthToken", installation.authToken);
         json.put("RefreshToken", installation.refreshToken);
         json.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
         json.put("ExpiresInSecs", installation.expiresInSecs);
         json.put("FisError", installation.fisError);
         FirebaseInstallationId app = (FirebaseInstallationId) this.secondary;
         app.checkNotDeleted();
         File file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.getFilesDir());
         FileOutputStream output = new FileOutputStream(file);
         output.write(json.toString().getBytes("UTF-8"));
         output.close();
         if (!file.renameTo(this.getInstallationFile())) {
            throw new IOException("unable to rename the tmpfile to PersistedInstallation");
         }
      } catch (JSONException | IOException e) {
      }
   }

   /**
    * Clears only the first of the two SparseIntArrays created by the constructor with kind 15.
    */
   public void clearCache() {
      ((SparseIntArray) this.primary).clear();
   }

   /**
    * Returns false when there is no active network; "connectivity" is the platform's connectivity
    * service name.
    */
   public boolean isNetworkConnected() {
      NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) this.primary).getSystemService("connectivity"))
              .getActiveNetworkInfo();
      return activeNetworkInfo != null && activeNetworkInfo.isConnected();
   }

   /**
    * Every annotation loader above decodes through this method, which hands off to the CacheHolder
    * created in the ModuleDescriptor constructor.
    */
   public AnnotationResult deserializeAnnotation(ProtoType proto, NameResolver nameResolver) {
      Checks.checkNotNullParameter(proto, "proto");
      Checks.checkNotNullParameter(nameResolver, "nameResolver");
      return ((CacheHolder) this.secondary).deserializeAnnotation(proto, nameResolver);
   }

   /**
    * Reads one boolean at styleable index 14, defaulting to true when the attribute is absent, and
    * recycles the TypedArray even if reading throws. The value is then applied through
    * setInitialized.
    */
   public void readAttributes(AttributeSet attributes, int defStyleAttr) {
      TypedArray array = ((EditText) this.primary).getContext().obtainStyledAttributes(attributes, Styleables.editTextAttrs, defStyleAttr, 0);
      boolean enabled;
      try {
         enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
      } finally {
         array.recycle();
      }

      this.setInitialized(enabled);
   }

   /**
    * Opens the file at the stored path, creating parent directories as needed, and blocks until it
    * holds an exclusive lock. A later call does nothing while primary still holds a channel. On
    * any failure, it closes a partly opened channel and resets primary so a retry starts over,
    * then throws IllegalStateException with the path.
    */
   public void lockFile() throws IOException {
      String path = (String) this.secondary;
      if ((FileChannel) this.primary == null) {
         try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
               parentFile.mkdirs();
            }

            FileChannel channel = new FileOutputStream(file).getChannel();
            this.primary = channel;
            if (channel != null) {
               channel.lock();
            }
         } catch (Throwable e) {
            AbstractInterruptibleChannel channel = (FileChannel) this.primary;
            if (channel != null) {
               channel.close();
            }

            this.primary = null;
            throw new IllegalStateException(SqlBuilder.concat("Unable to lock file: '", path, "'."), e);
         }
      }
   }

   /**
    * Takes the slots in the opposite parameter order from the two-argument constructor; the
    * boolean is not used.
    */
   public DatabaseFactory(Object second, Object first, boolean swapped) {
      this.secondary = second;
      this.primary = first;
   }

   /**
    * Sets up the annotation loaders: primary holds the extension map and secondary a CacheHolder
    * built from the module and data source.
    */
   public DatabaseFactory(ModuleDescriptor module, DataSource dataSource, ProtoMap protocol) {
      Checks.checkNotNullParameter(module, "module");
      Checks.checkNotNullParameter(protocol, "protocol");
      this.primary = protocol;
      this.secondary = new CacheHolder(module, dataSource);
   }

   /**
    * Chooses slot contents by kind. 12 prepares releaseLock with a lock map and pool, 15 makes two
    * SparseIntArrays, 22 two AtomicIntegers, and 24 two HashMaps for registerPrimitive and
    * registerWrapper. Any other value stores the default Firestore instance for the sync methods,
    * with the class's simple name in secondary.
    */
   public DatabaseFactory(int kind) {
      switch (kind) {
         case 12:
            this.primary = new HashMap<>();
            this.secondary = new LockPool(19);
            return;
         case 15:
            this.primary = new SparseIntArray();
            this.secondary = new SparseIntArray();
            return;
         case 22:
            this.primary = new AtomicInteger();
            this.secondary = new AtomicInteger();
            return;
         case 24:
            this.primary = new HashMap<>();
            this.secondary = new HashMap<>();
            return;
         default: {
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();

            this.primary = firestore;
            this.secondary = DatabaseFactory.class.getSimpleName();
            return;
         }
      }
   }

   /**
    * Prepares performRestore and performSave, which read the owner from primary; secondary gets a
    * registry holder for the same owner.
    */
   public DatabaseFactory(SavedStateOwner owner) {
      this.primary = owner;
      this.secondary = new SavedStateRegistryHolder(owner);
   }

   public DatabaseFactory(ViewModelSource source) {
      this.primary = source;
      this.secondary = pool;
   }

   /**
    * Copies the registry's maps, so registrations made through this instance do not change the
    * registry's own maps.
    */
   public DatabaseFactory(ServiceRegistry registry) {
      this.primary = new HashMap<>(registry.primitiveConstructors);
      this.secondary = new HashMap<>(registry.primitiveWrappers);
   }

   /**
    * Keeps the EditText and an emoji helper for it; createInputConnection and setInitialized read
    * the helper from secondary.
    */
   public DatabaseFactory(EditText editText) {
      this.primary = editText;
      this.secondary = new ContentInfoBuilderApi31(editText);
   }

   public DatabaseFactory(Map states) {
      this.primary = states;
      // secondary holds a memoized function labelled with the nullability annotation states. It
      // uses the states map in primary through the Listener.
      this.secondary = new MemoizingStorage("Java nullability annotation states").createMemoizedFunction(new Listener(this, 19));
   }

   /**
    * Prepares buildMap; secondary stays null until putEntry first creates it.
    */
   public DatabaseFactory(AttributeSnapshot snapshot) {
      this.primary = snapshot;
   }

   /**
    * Preloads the first field entry into secondary for writeUntil. If there are no fields,
    * secondary stays null and writeUntil writes nothing.
    */
   public DatabaseFactory(ProtoIterable source) {
      Iterator iterator = ((SortedEntrySet) source.fieldSet.fields.entrySet()).iterator();
      this.primary = iterator;
      if (iterator.hasNext()) {
         this.secondary = (Map.Entry) iterator.next();
      }
   }

   /**
    * Leaves both slots null. This suits roles such as putEntry, which creates its map on demand.
    */
   public DatabaseFactory() {
   }
}
