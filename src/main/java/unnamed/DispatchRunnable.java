/*
 * One Runnable type serves many unrelated callers: run switches on kind and casts payload to the
 * type that branch expects. A kind paired with the wrong payload therefore fails with a
 * ClassCastException inside run. Branch 0 schedules a new instance of itself after each run, so it
 * repeats. Branch 5 stays inside run until its queue reports nothing left.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlator.android.vizmangalib.VizApp;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;
import com.ixlator.android.vizmangalib.services.DeleteManga;
import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

// Runs one of several small tasks, chosen by kind, against the payload object.
public final class DispatchRunnable implements Runnable {
   /**
    * Selects the branch in run; any value outside 0 to 20 falls to the default branch, which
    * expects the TV vendor list fragment as payload.
    */
   public final int kind;
   public final Object payload;

   /**
    * The payload comes first and the kind second, the reverse of the field order; both are fixed
    * for the life of the instance.
    */
   public DispatchRunnable(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   // Stores every queued entry, each followed by the separator, under the key.
   private final void flushJoinedStrings() {
      SharedPrefsQueue store = (SharedPrefsQueue)this.payload;
      // The queue's monitor is held for the whole iteration and write, so the stored string
      // reflects one consistent pass over the deque. For entries "a" and "b" with separator ",",
      // the stored value is "a,b," because the separator also follows the last entry.
      synchronized ((ArrayDeque)store.queue) {
         SharedPreferences.Editor editor = ((SharedPreferences)store.prefs).edit();
         String key = (String)store.key;
         StringBuilder builder = new StringBuilder();
         for (String entry : (ArrayDeque<String>)store.queue) {
            builder.append(entry);
            builder.append((String)store.separator);
         }
         // commit writes synchronously, so the value is stored before the lock is released.
         editor.putString(key, builder.toString()).commit();
      }
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            GcScheduler scheduler = (GcScheduler)this.payload;
            LocalStore localStore = (LocalStore)scheduler.localStore;
            GarbageCollector collector = (GarbageCollector)scheduler.collector;
            GcResult results = (GcResult)localStore.persistence.runTransaction("Collect garbage", new CallbackHolder(14, localStore, collector));
            // hasRun is set and the next collection is queued after gcDelay with a fresh kind-0
            // runnable, so every completed run arranges the following one.
            scheduler.hasRun = true;
            long delay = GarbageCollector.gcDelay;
            ((StoreComponent)scheduler.queue).scheduleAfterDelay(TimerId.GARBAGE_COLLECTION, delay, new DispatchRunnable(scheduler, 0));
            break;
         case 1:
            ((MaterialButton)this.payload).refreshDrawableState();
            break;
         case 2:
            ConnectionTimer timer = (ConnectionTimer)this.payload;
            // The task reference is cleared first, so the timer no longer points at a task that
            // has already fired.
            timer.timerTask = null;
            boolean stillWaiting;
            // The state check fails unless the timer is still in state 1, the only state in which
            // this timeout may fire.
            if (timer.state == 1) {
               stillWaiting = true;
            } else {
               stillWaiting = false;
            }

            Preconditions.checkState(stillWaiting, "Timer should be canceled if we transitioned to a different state.");
            Locale locale = Locale.ENGLISH;
            timer.log("Backend didn't respond within 10 seconds\n");
            // After logging the timeout, the timer moves to state 3.
            timer.setState(3);
            break;
         case 3:
            LifecycleState lifecycle = (LifecycleState)this.payload;
            androidx.lifecycle.LifecycleRegistry registry = lifecycle.registry;
            // ON_PAUSE goes out only when no resumed count remains. ON_STOP also needs pauseSent,
            // so a stop is never dispatched before a pause.
            if (lifecycle.resumedCount == 0) {
               lifecycle.pauseSent = true;
               registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
            }

            if (lifecycle.startedCount == 0 && lifecycle.pauseSent) {
               registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
               lifecycle.stopSent = true;
            }
            break;
         case 4:
            ((RadialViewGroup)this.payload).setupChildren();
            break;
         case 5:
            DelayedQueue delayedQueue = (DelayedQueue)this.payload;

            while (true) {
               // -1 means nothing is left to run; a positive value is the wait in nanoseconds
               long waitNanos = delayedQueue.runDue(System.nanoTime());
               if (waitNanos == -1L) {
                  return;
               }

               if (waitNanos > 0L) {
                  // The wait is split into whole milliseconds and the leftover nanoseconds, which
                  // always fall in 0 to 999999 as wait requires. For example, 2,500,000 ns gives
                  // millis 2 and nanos 500,000. A result of 0 skips the wait and calls runDue
                  // again at once. An interrupted wait also just loops back.
                  long millis = waitNanos / 1000000L;
                  long nanos = waitNanos - 1000000L * millis;
                  synchronized (delayedQueue) {
                     int nanosPart = (int)nanos;
                     try {
                        delayedQueue.wait(millis, nanosPart);
                     } catch (InterruptedException interrupted) {
                     }
                  }
               }
            }
         case 6:
            ExecutorTask pending = ((TaskOwner)this.payload).pendingTask;
            // The pending task is wrapped in a kind-6 runnable of the sibling class and handed to
            // that task's own executor.
            pending.executor.execute(new DispatchRunnable2(pending, 6));
            break;
         case 7:
            RefreshTracker tracker = (RefreshTracker)this.payload;
            boolean hasObservers;
            if (tracker.observerCount > 0) {
               hasObservers = true;
            } else {
               hasObservers = false;
            }

            // compareAndSet is evaluated first, so started becomes true on the first run even when
            // there are no observers. In that case no collection is launched, and later runs
            // cannot launch it either.
            if (tracker.started.compareAndSet(false, true) && hasObservers) {
               kotlinx.coroutines.BuildersKt.launch(tracker.database.getScope(), tracker.coroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectJob(tracker, null, 0));
            }
            break;
         case 8:
            SeriesQueryHolder holder = (SeriesQueryHolder)this.payload;
            // A one-element array gives the per-row callback somewhere to record its result.
            Boolean[] migrationPending = new Boolean[]{false};
            DatabaseConnection connection = (DatabaseConnection)holder.delegate;
            connection.query("SELECT migration_name FROM data_migrations").forEach(new MigrationCheck(migrationPending, 1));
            if (migrationPending[0]) {
               HashSet userIds = new HashSet();
               // The cursor is closed on both paths. On failure, a close error is added as
               // suppressed before the original error is rethrown. On success, it is closed after
               // the loop.
               Cursor cursor = connection.query("SELECT DISTINCT uid FROM mutation_queues").startCursor();

               try {
                  while (cursor.moveToNext()) {
                     userIds.add(cursor.getString(0));
                  }
               } catch (Throwable error) {
                  if (cursor != null) {
                     try {
                        cursor.close();
                     } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                     }
                  }

                  throw error;
               }

               cursor.close();
               RemoteDocumentCache documents = connection.documents;

               // For each user, the keys of every pending batch are gathered, their documents are
               // looked up, and overlays are recalculated from them.
               for (String userId : (HashSet<String>)userIds) {
                  UserKey user = new UserKey(userId);
                  UiProperty mutations = connection.queueFor(user, connection.indexFor(user));
                  Set keys = new HashSet();

                  for (PendingBatch batch : (ArrayList<PendingBatch>)mutations.allBatches()) {
                     keys.addAll(batch.keys());
                  }

                  StoreComponent overlays = connection.overlaysFor(user);
                  new StoreComponent(documents, mutations, overlays, connection.indexFor(user)).recalculateOverlays(documents.lookup(keys));
               }

               // Runs only after every user has been processed; removes the BUILD_OVERLAYS row
               // from data_migrations.
               connection.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
            }
            break;
         case 9:
            SeriesViewLiveDataActivity seriesActivity = (SeriesViewLiveDataActivity)this.payload;
            TabLayout tabLayout = (TabLayout)seriesActivity.getBinding().tabLayout;
            int selectedPosition = tabLayout.getSelectedTabPosition();
            TabLayout.Tab selectedTab = tabLayout.getTabAt(selectedPosition);
            // An empty tab bar is left alone; getTabAt may also return null, which leaves the tag
            // null.
            if (tabLayout.getTabCount() > 0) {
               Object selectedTag = null;
               if (selectedTab != null) {
                  selectedTag = selectedTab.getTag();
               }

               // The switch happens only when the selected tab is not CHAPTERS, chapterIndex is
               // non-negative and canSwitchTab is set.
               if (selectedTag != SeriesTab.CHAPTERS && seriesActivity.getViewModel().chapterIndex >= 0 && seriesActivity.canSwitchTab) {
                  int targetPosition;
                  // Toggles between the first two tabs: from position 1 it moves to 0, and from
                  // any other position, including -1 when nothing is selected, it moves to 1.
                  if (selectedPosition == 1) {
                     targetPosition = 0;
                  } else {
                     targetPosition = 1;
                  }

                  tabLayout.selectTab(tabLayout.getTabAt(targetPosition), true);
               }
            }
            break;
         case 10:
            this.flushJoinedStrings();
            break;
         case 11:
            SideSheetState sheetState = (SideSheetState)this.payload;
            // posted is reset before anything else. If the drag helper is still moving, the sheet
            // settles toward targetState again. Otherwise a sheet left in state 2 is set straight
            // to targetState.
            sheetState.posted = false;
            ViewDragHelper dragHelper = sheetState.dragHelper;
            if (dragHelper != null && dragHelper.continueSettling(true)) {
               sheetState.settle(sheetState.targetState);
            } else if (sheetState.state == 2) {
               sheetState.setStateInternal(sheetState.targetState);
            }
            break;
         case 12:
            ((TextInputLayout)this.payload).getEditText().requestLayout();
            break;
         case 13:
            BaseAppActivity appContext = (BaseAppActivity)this.payload;
            MangaRepository repository = new MangaRepository((VizApp)appContext.getApplicationContext());
            int jobId = DeleteManga.JOB_ID;
            Intent deleteIntent = new Intent(appContext, DeleteManga.class);
            // The extra marks this delete request as one for expired items before it is queued.
            deleteIntent.putExtra("delete_expired", true);
            DeleteManga.enqueueDelete(appContext, deleteIntent);
            // The query result becomes a count. The metadata refresh is then started with a flag
            // that is true only when that count is zero.
            int count = (Integer)DbUtil.execute(repository.mangaDao.database, true, false, new MangaQueries(15));
            RefreshIxlaTorMetadata.startRefresh(appContext, count == 0);
            break;
         case 14:
            ViewScanner scanner = (ViewScanner)this.payload;
            // The whole scan is skipped while CrashGuard reports this class as crashing.
            if (!CrashGuard.isCrashing(ViewScanner.class)) {
               try {
                  Reference activityRef = scanner.activityRef;
                  View rootView = Preconditions2.getRootView((Activity)activityRef.get());
                  Activity activity = (Activity)activityRef.get();
                  // The reference may have been cleared, so the scan runs only when both the
                  // activity and its root view are available.
                  if (rootView != null && activity != null) {
                     for (View child : (ArrayList<View>)ViewTraversal.collectViews(rootView)) {
                        if (ViewIndexer.shouldSkip(child)) {
                           continue;
                        }

                        String text = ViewTraversal.getText(child);
                        // Only views whose text has 1 to 300 characters are indexed. Empty or
                        // longer text is skipped.
                        if (text.length() > 0 && text.length() <= 300) {
                           HashSet trackedViews = ViewCache.trackedViews;
                           String localClassName = activity.getLocalClassName();
                           Checks.checkValueNotNull(localClassName, "activity.localClassName");
                           ViewIndexer.index(child, rootView, localClassName);
                        }
                     }
                  }
               } catch (Exception ignored) {
               } catch (Throwable failure) {
                  CrashGuard.handle(ViewScanner.class, failure);
               }
            }
            break;
         case 15:
            ServiceTimeout timeout = (ServiceTimeout)this.payload;
            StringBuilder message = new StringBuilder();
            // For an intent with action X, the warning reads "Service took too long to process
            // intent: X finishing."
            message.append("Service took too long to process intent: ");
            message.append(timeout.intent.getAction());
            message.append(" finishing.");
            String warning = message.toString();
            Log.w("FirebaseMessaging", warning);
            // The waiting task source is completed with a null result once the warning is logged.
            timeout.taskSource.trySetResult(null);
            break;
         case 16:
            ChannelHolder channelHolder = (ChannelHolder)this.payload;
            ((ChannelBase)channelHolder.channel).post(new ChannelCallback(channelHolder, 14));
            break;
         case 17:
            com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.v preferenceFragment = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.v)this.payload;
            Context fragmentContext = preferenceFragment.getContext();
            // getContext returns null when the fragment is not attached, and then no dialog is
            // shown.
            if (fragmentContext != null) {
               com.lansano.otpublishers.headless.Internal.Helper.UiHelper.showErrorDialog(fragmentContext, preferenceFragment);
            }
            break;
         case 18:
            com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b0 sdkFragment = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b0)this.payload;
            com.lansano.otpublishers.headless.databinding.FragmentOtSdkListBinding binding = sdkFragment.binding;
            // The binding must be non-null here, or the check throws before the search field is
            // touched.
            Checks.checkNotNull(binding);
            // The view model's saved search query is put back into the search field, with the
            // second argument set to true.
            binding.sdkListLayout.searchSdk.setQuery(((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.SdkListViewModel)sdkFragment.viewModelLazy.getValue()).searchQuery, true);
            break;
         case 19:
            com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.i0 tabFragment = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.i0)this.payload;
            com.lansano.otpublishers.headless.Internal.Helper.UiHelper companion = com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.CmpTabFragment.helper;
            // Same restore as the previous branch, using the vendor search field and the vendor
            // list view model's query.
            tabFragment.getBinding().vendorsListLayout.searchVendor.setQuery(((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.VendorListViewModel)tabFragment.viewModelLazy.getValue()).searchQuery, true);
            break;
         case 20:
            com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDetailTVFragment tvFragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDetailTVFragment)this.payload;
            com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties companionProperty = com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDetailTVFragment.uiProperty;
            com.lansano.otpublishers.headless.cmp.ui.tv.adapters.VendorDisclosureAdapter listener = tvFragment.disclosureAdapter;
            if (listener != null) {
               listener.notifyDataSetChanged();
               // The disclosures count as shown (2) only when an adapter was refreshed.
               tvFragment.disclosureState = 2;
            }
            break;
         default:
            com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFragment backFragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFragment)this.payload;
            Checks.checkParameterNotNull(backFragment, "this$0");
            View backView = backFragment.vlBackButton;
            if (backView != null) {
               // The value 1 marks the back button as important for accessibility.
               backView.setImportantForAccessibility(1);
            } else {
               // An unbound back button throws here rather than being skipped.
               Checks.throwUninitialized("vlBack");
               throw null;
            }
      }
   }
}
