/*
 * Packs many unrelated one-shot coroutine bodies into one SuspendLambda, with switchId choosing
 * the body and state and payload holding the values it works on. A caller builds an instance with
 * the constructor for its variant. The coroutine machinery then calls invoke, which uses create to
 * make a fresh instance bound to the new continuation and runs invokeSuspend on it. The bodies
 * cover starting a purchase, batched series sync, lifecycle observer setup, error-to-state
 * mapping, database reads and writes, list sectioning and reporting a failure to an OTCallback.
 * None of the bodies suspends; some chain onward by launching further coroutines, as variant 11
 * launches variant 12.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Each instance serves one variant, because switchId is fixed at construction and all three
 * methods dispatch on it. Adding a variant therefore needs matching cases in create, invoke and
 * invokeSuspend.
 */
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the variant. Values 0 to 15 have their own cases, and create and invoke rebuild any
    * other value as 16, which lands in the default branch.
    */
   public final int switchId;
   /**
    * Holds either a value captured when the task was built or, for variants 0, 3, 6, 10, 11 and
    * 14, the argument given to create. It is not final because create sets it after construction.
    */
   public Object state;
   /**
    * Holds the object the body works on, such as a view model, repository, list or callback; its
    * type depends on switchId.
    */
   public final Object payload;


   /**
    * Variant 10 constructor: the block is kept as payload and is later run blocking on the scope's
    * interceptor.
    */
   public CoroutineTask(Function2 block, Continuation continuation) {
      // Arity 2 matches Function2: the receiver value plus the completion continuation.
      super(2, continuation);
      this.switchId = 10;
      this.payload = (SuspendLambda) block;
   }

   /**
    * Used by variants whose state is filled in afterwards from create's value argument.
    */
   public CoroutineTask(Object payload, Continuation continuation, int switchId) {
      super(2, continuation);
      this.switchId = switchId;
      this.payload = payload;
   }

   /**
    * Used by variants that capture two values up front; create copies both into the fresh instance
    * and ignores its value argument.
    */
   public CoroutineTask(Object state, Object payload, Continuation continuation, int switchId) {
      super(2, continuation);
      this.switchId = switchId;
      this.state = state;
      this.payload = payload;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch(switchId) {
         case 0: {
            // Variants 0, 3, 6, 10, 11 and 14 take the lambda's argument as their state, so value
            // is stored after construction.
            CoroutineTask task = new CoroutineTask((BaseSubscriptionActivity)payload, continuation, 0);
            task.state = value;
            return task;
         }
         case 1:
            // Variants built from two held values ignore value; for example, variant 1 keeps the
            // billing repository and the product list.
            return new CoroutineTask((BillingRepository)state, (List)payload, continuation, 1);
         case 2:
            return new CoroutineTask((ArrayList)state, (SeriesSyncer)payload, continuation, 2);
         case 3: {
            CoroutineTask task = new CoroutineTask((LifecycleHolder)payload, continuation, 3);
            task.state = value;
            return task;
         }
         case 4:
            return new CoroutineTask((SessionHelper)state, (Throwable)payload, continuation, 4);
         case 5:
            return new CoroutineTask((IllustrationAdapter)state, (StorageManageFragment)payload, continuation, 5);
         case 6: {
            CoroutineTask task = new CoroutineTask((MangaDetailActivity)payload, continuation, 6);
            task.state = value;
            return task;
         }
         case 7:
            return new CoroutineTask((ConfigLoader)state, (String)payload, continuation, 7);
         case 8:
            return new CoroutineTask((MangaPageViewModel)state, (HashSet)payload, continuation, 8);
         case 9:
            return new CoroutineTask((MangaPageViewModel)state, (ItemHolder)payload, continuation, 9);
         case 10: {
            // Goes through the one-argument constructor, which fixes switchId at 10 and keeps the
            // block as payload.
            CoroutineTask task = new CoroutineTask((Function2)(SuspendLambda)payload, continuation);
            task.state = value;
            return task;
         }
         case 11: {
            CoroutineTask task = new CoroutineTask((SeriesListViewModel)payload, continuation, 11);
            task.state = value;
            return task;
         }
         case 12:
            return new CoroutineTask((List)state, (SeriesListViewModel)payload, continuation, 12);
         case 13:
            return new CoroutineTask((ActionHandler)state, (ActionEvent)payload, continuation, 13);
         case 14: {
            CoroutineTask task = new CoroutineTask((Outcome)payload, continuation, 14);
            task.state = value;
            return task;
         }
         case 15:
            return new CoroutineTask((MangaRepository)state, (List)payload, continuation, 15);
         default:
            // Any unmatched switchId is rebuilt as 16, so the default branch of invokeSuspend
            // handles it.
            return new CoroutineTask((String)state, (OTCallback)payload, continuation, 16);
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      Object result;
      switch(switchId) {
         // For most variants the body's return value is dropped and Unit is returned. Only
         // variants 7, 10, 14 and the default pass the body's result on to the caller.
         case 0:
            ((CoroutineTask)this.create((Product)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 1:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 2:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 3:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 4:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 5:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 6:
            ((CoroutineTask)this.create((ReviewCheck)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 7:
            // Variant 7 returns the ItemHolder read from the database instead of Unit.
            result = ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 8:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 9:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 10:
            // Returns whatever runBlocking produced from the wrapped block.
            result = ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 11:
            ((CoroutineTask)this.create((List)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 12:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 13:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 14:
            // Returns the Boolean comparison produced by the body.
            result = ((CoroutineTask)this.create((Outcome)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 15:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         default:
            // Builds the instance directly instead of through create; the held message and
            // callback end up the same either way.
            result = new CoroutineTask((String)state, (OTCallback)payload, (Continuation)completion, 16).invokeSuspend(Unit.INSTANCE);
      }

      return result;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      int id = this.switchId;
      // section and index serve only the sectioning loop of variant 12. section starts at -1, so
      // the first header found becomes section 0.
      int section = -1;
      Unit result = null;
      int index = 0;
      switch(id) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            Product product = (Product)this.state;
            BaseAppActivity activity = (BaseSubscriptionActivity)this.payload;
            activity.getClass();
            // Only the default product is handled; any other product throws
            // NoWhenBranchMatchedException before a purchase is started.
            if(!Checks.areEqual(product, Product.DEFAULT)) {
               throw new NoWhenBranchMatchedException();
            }

            boolean enabled = PrefsUtils.enabled;
            // Starts the purchase flow for the one fixed monthly subscription id.
            activity.startPurchase("com.viz.wsj.android.monthly");
            return Unit.INSTANCE;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            // Reaches the DAO through the billing repository's data source.
            MangaRepository repository = ((BillingRepository)this.state).dataSource;
            List products = (List)this.payload;
            Checks.checkNotNullParameter(products, "productDetailsList");
            MangaRelationLoader loader = repository.mangaDao;
            // The product details are handed to a database call built with tag 7. The log line
            // after it reports the list size, so four products log "fetched 4".
            DbUtil.execute(loader.database, false, true, new TaggedFunction(7, loader, products));
            Log.i("r54", "markAvailableInAppProducts: fetched " + products.size() + " in-app products");
            return Unit.INSTANCE;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            // Splits the updated series into windows of 499 with a step of 499, so the windows
            // never overlap. Items 0 to 498 form the first window and 499 to 997 the second, and
            // each window is synced on its own.
            for(List chunk : (ArrayList<List>)CollectionUtils.windowed((ArrayList)this.state, 499, 499)) {
               SeriesSyncer syncer = (SeriesSyncer)this.payload;
               DatabaseFactory factory = syncer.databaseFactory;
               MangaRepository repository = syncer.repository;
               factory.getClass();
               Checks.checkNotNullParameter(repository, "repository");
               Checks.checkNotNullParameter(chunk, "updatedSeriesList");
               // The remote batch is written only for a signed-in, non-anonymous user. The
               // runnable below runs for every window either way.
               FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
               if(user != null && !user.isAnonymous()) {
                  ((FirebaseFirestore)factory.primary).runBatch(new SeriesBatchFunction(chunk, factory, 1)).addOnCompleteListener(new ErrorHandler(factory, 4));
               }

               TaggedRunnable runnable = new TaggedRunnable(17, repository, chunk);
               // The runnable built from the repository and the window runs on its own new thread,
               // so this loop does not wait for it.
               new Thread(runnable).start();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            CoroutineScope scope = (CoroutineScope)this.state;
            LifecycleHolder holder = (LifecycleHolder)this.payload;
            Lifecycle lifecycle = holder.lifecycle;
            // Lifecycle states order DESTROYED before INITIALIZED, so this check is false only
            // once the lifecycle is destroyed. In that case the observer is not added and the
            // scope's job is cancelled instead.
            if(lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
               lifecycle.addObserver(holder);
            }
            else {
               // A scope whose context holds no Job has nothing to cancel, hence the null check.
               Job job = (Job)scope.getCoroutineContext().get(Job.Key);
               if(job != null) {
                  job.cancel(null);
               }
            }

            return Unit.INSTANCE;
         }
         case 4: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            SessionHelper handler = (SessionHelper)this.state;
            MutableLiveData state = handler.state;
            EventLogger logger = handler.logger;
            Throwable throwable = (Throwable)this.payload;
            // Every error is logged first and then mapped to a failure state.
            logger.sink.log(throwable);
            // Network and timeout errors get their own states; every other throwable becomes the
            // unknown account-deletion failure.
            if(throwable instanceof NetworkError) {
               state.setValue(new NetworkFailure());
            }
            else if(throwable instanceof TimeoutError) {
               state.setValue(new TimeoutFailure());
            }
            else {
               state.setValue(new DeleteAccountFailureUnknown());
            }

            return Unit.INSTANCE;
         }
         // Clears the adapter's backing list, then asks the fragment to refresh storage with true.
         case 5: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            ((ArrayList)((IllustrationAdapter)this.state).items).clear();
            ((StorageManageFragment)this.payload).refreshStorage(true);
            return Unit.INSTANCE;
         }
         case 6: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            ReviewCheck check = (ReviewCheck)this.state;
            Context activity = (MangaDetailActivity)this.payload;
            if(!(check instanceof ReviewCheck)) {
               throw new NoWhenBranchMatchedException();
            }

            SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPreferences", 0);
            Checks.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Missing keys default to 0 and false, so a fresh install counts nothing read and no
            // review shown.
            int chapterReadCount = sharedPreferences.getInt("chapterReadCount", 0);
            int volumeReadCount = sharedPreferences.getInt("volumeReadCount", 0);
            boolean didShowReview = sharedPreferences.getBoolean("didShowReview", false);
            // Qualifies after 3 chapters or 1 volume, and only once. For example, 2 chapters and 1
            // volume qualifies, while 2 chapters and 0 volumes does not.
            if((chapterReadCount >= 3 || volumeReadCount >= 1) && !didShowReview) {
               // Showing the review sheet is the job of Play's in-app review library, which the app
               // does not include. The flag is still committed, so the user is never asked twice.
               editor.putBoolean("didShowReview", true);
               // commit writes synchronously, so the flag is stored before this body returns.
               editor.commit();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            MangaRelationLoader loader = ((ConfigLoader)this.state).loader;
            String key = (String)this.payload;
            // Reads the item for key in a database call built with tag 5 and returns it as this
            // body's result, which invoke passes on.
            return (ItemHolder)DbUtil.execute(loader.database, true, true, new TaggedFunction(5, loader, key));
         }
         case 8: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            PageLinksParser parser = ((MangaPageViewModel)this.state).parser;
            HashSet mangaIds = (HashSet)this.payload;
            parser.getClass();
            // An empty id set skips everything, including the database query.
            if(!mangaIds.isEmpty()) {
               MangaDataParser dataParser = parser.repository;
               Context context = dataParser.context;
               if(!mangaIds.isEmpty()) {
                  // missingIds starts as every requested id and loses each id found among the
                  // stored rows.
                  ArrayList missingIds = CollectionUtils.toMutableList(mangaIds);
                  MangaRepository repository = dataParser.repository;
                  String[] ids = (String[])mangaIds.toArray(new String[0]);
                  Checks.checkNotNullParameter(ids, "mangaIds");
                  MangaRelationLoader loader = repository.mangaDao;
                  loader.getClass();
                  StringBuilder builder = new StringBuilder();
                  builder.append("SELECT * FROM manga WHERE manga.id IN (");
                  // The IN list gets ids.length placeholders, and the ids array is handed to the
                  // query object alongside the SQL.
                  SqlBuilder.appendPlaceholders(ids.length, builder);
                  String query = builder.append(")").toString();
                  ArrayList stored = CollectionUtils.toMutableList((Collection)(List)DbUtil.execute(loader.database, true, false, new SeriesQuery2(query, ids, 0)));
                  if(!stored.isEmpty()) {
                     for(ChapterDetails details : (ArrayList<ChapterDetails>)stored) {
                        // Rows are matched by mangaCommonId. For example, ids {a, b, c} with
                        // stored rows for a and b leave only c missing.
                        missingIds.remove(details.mangaCommonId);
                     }

                     // Only ids still missing are requested, and only when the device has a
                     // connection; with c and d missing, the form field carries "c,d".
                     if(!missingIds.isEmpty() && PrefsUtils.hasConnection(context)) {
                        boolean allowCache = PrefsUtils.allowCache(context);
                        ArrayList fields = new ArrayList<>();
                        String joinedIds = TextUtils.join(",", missingIds);
                        fields.add(new FormField("manga_common_ids", joinedIds));
                        try {
                           // the request does not declare these checked exceptions
                           if(false) {
                              throw (InvalidRequestException)null;
                           }

                           if(false) {
                              throw (ApiException)null;
                           }

                           // The volumes answer lists manga the way a series answer does.
                           dataParser.applyMangaResponse(ApiClient.request("POST", "https://api.publisher.example/manga/volumes", fields, allowCache), StoreStatus.SERIES);
                        }
                        catch(InvalidRequestException networkException) {
                           // Request errors are reported, and server errors are also logged before
                           // being reported. Neither kind escapes the body, so the coroutine still
                           // returns Unit.
                           ErrorReporter.get().report(networkException);
                        }
                        catch(ApiException serverException) {
                           Log.e("MangaHelper", "There was an issue with this network request: upgradeFirestoreDataModel");
                           ErrorReporter.get().report(serverException);
                        }
                     }
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 9: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            ItemHolder item = (ItemHolder)this.payload;
            ((MangaPageViewModel)this.state).postChapterData(new PageStateEvent(item));
            return Unit.INSTANCE;
         }
         case 10: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            // The block runs on the scope's dispatcher; a scope without a ContinuationInterceptor
            // fails the checkNotNull.
            CoroutineContext context = ((CoroutineScope)this.state).getCoroutineContext();
            ContinuationInterceptor interceptor = (ContinuationInterceptor)context.get(ContinuationInterceptor.Key);
            Checks.checkNotNull(interceptor);
            Function2 block = (Function2)this.payload;
            // Runs the block on the scope's interceptor and blocks until it completes.
            try {
               return BuildersKt.runBlocking(interceptor, block);
            }
            catch(InterruptedException interrupted) {
               // Restores the interrupt flag before wrapping the exception, so code further up can
               // still see that the thread was interrupted.
               Thread.currentThread().interrupt();
               throw new IllegalStateException(interrupted);
            }
         }
         case 11: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            List items = (List)this.state;
            SeriesListViewModel viewModel = (SeriesListViewModel)this.payload;
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            // Hands the list to variant 12 on the default dispatcher, so the sectioning work runs
            // off the calling thread.
            BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CoroutineTask(items, viewModel, null, 12));
            return Unit.INSTANCE;
         }
         case 12: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            List items = (List)this.state;
            items.toString();
            SeriesListViewModel viewModel = (SeriesListViewModel)this.payload;
            // hasValue is true only for a stored user id that is non-null and not blank.
            String storedValue = PrefsUtils.getUserId(viewModel.getResources().context);
            boolean hasValue = storedValue != null ? !StringUtils.isBlank(storedValue) : false;
            boolean isEmpty = items.isEmpty();
            ArrayList headers = new ArrayList<>();
            int size = items.size();
            ArrayList sectionIndexes = new ArrayList<>(size);
            String previousHeader = "none";
            Integer sortMode = (Integer)viewModel.getSortSelection().getValue();
            // Headers are built only when sort mode 1 is selected; in any other mode, or with no
            // selection, headers and sectionIndexes stay empty.
            if(sortMode != null && sortMode.intValue() == 1) {
               for(Object element : items) {
                  int nextIndex = index + 1;
                  // Guards against the item counter wrapping past Integer.MAX_VALUE.
                  if(index < 0) {
                     throw new ArithmeticException("Index overflow has happened.");
                  }

                  PurchaseInfo info = (PurchaseInfo)element;
                  String productId = info.productId;
                  String header = viewModel.getResources().getString(R.string.sort_no_chapters);
                  // Items with a positive price are grouped under their display name, and unpriced
                  // items share the no-chapters label.
                  if(info.priceMicros > 0L) {
                     header = info.displayName;
                  }

                  // A new section starts whenever the header differs from the previous item's. For
                  // example, priced A, priced A, unpriced, priced B give headers A, label, B and
                  // indexes 0, 0, 1, 2. Equal headers that are not adjacent become separate
                  // sections.
                  if(!header.equals(previousHeader)) {
                     headers.add(header);
                     section++;
                     previousHeader = header;
                  }

                  // sectionIndexes gets one entry per item, in step with items.
                  sectionIndexes.add(new Integer(section));
                  index = nextIndex;
               }
            }

            SectionData sectionData = new SectionData(items, headers, sectionIndexes);
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            // The sectioned data, the user-id flag and the empty flag go to a loader launched on
            // the IO dispatcher.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SeriesSectionLoader(viewModel, hasValue, isEmpty, sectionData, null));
            return Unit.INSTANCE;
         }
         case 13: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            ActionHandler handler = (ActionHandler)this.state;
            Enum type = ((ActionEvent)this.payload).type;
            // Every ordinal from 0 to 13 launches the same follow-up coroutine with the event
            // type; any other ordinal throws NoWhenBranchMatchedException.
            switch(type.ordinal()) {
               case 0: 
               case 1: 
               case 2: 
               case 3: 
               case 4: 
               case 5: 
               case 6: 
               case 7: 
               case 8: 
               case 9: 
               case 10: 
               case 11: 
               case 12: 
               case 13: {
                  BuildersKt.launch(ViewModelKt.getViewModelScope(handler), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask2(handler, type, null, 20));
                  return Unit.INSTANCE;
               }
               default: {
                  throw new NoWhenBranchMatchedException();
               }
            }
         }
         case 14: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            Outcome current = (Outcome)this.state;
            Outcome other = (Outcome)this.payload;
            // Yields true when the other outcome is neither a success nor a failure and is the
            // very same instance as the current one.
            return !(other instanceof SuccessResult) && !(other instanceof FailureResult) && current == other ? true : index != 0;
         }
         case 15: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            MangaRepository repository = (MangaRepository)this.state;
            List vanityUrls = (List)this.payload;
            repository.getClass();
            Checks.checkNotNullParameter(vanityUrls, "seriesVanityURLs");
            SeriesDao seriesDao = repository.seriesDao;
            seriesDao.getClass();
            StringBuilder builder = new StringBuilder();
            // Resets the last-read date to 0 for each series whose vanity URL is in the list,
            // using vanityUrls.size() as the placeholder count.
            builder.append("UPDATE series SET last_read_date = 0 WHERE vanityurl IN (");
            SqlBuilder.appendPlaceholders(vanityUrls.size(), builder);
            String query = builder.append(")").toString();
            DbUtil.execute(seriesDao.database, false, true, new TaggedFunction(12, query, vanityUrls));
            return Unit.INSTANCE;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            String message = (String)this.state;
            // Builds an error response with code 17 that carries the held message.
            OTResponse response = new OTResponse("OTError", 17, message, "");
            OTCallback callback = (OTCallback)this.payload;
            // With no callback, nothing is sent.
            if(callback != null) {
               callback.onFailure(response);
               result = Unit.INSTANCE;
            }

            return result;
         }
      }
   }
}
