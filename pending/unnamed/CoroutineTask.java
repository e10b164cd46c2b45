package unnamed;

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
 * One suspend lambda class serving many unrelated jobs, picked by switchId. create, invoke and
 * invokeSuspend must agree on which of state and payload each id uses and what type it has.
 */
public final class CoroutineTask extends SuspendLambdaBase implements SuspendFunction2 {
   public final int switchId;
   public Object state;
   public final Object payload;


   /**
    * Only the constructor for id 10, where payload is the block run in case 10 of invokeSuspend.
    */
   public CoroutineTask(SuspendFunction2 block, Continuation3 continuation) {
      super(2, continuation);
      this.switchId = 10;
      this.payload = (SuspendLambdaBase) block;
   }

   public CoroutineTask(Object payload, Continuation3 continuation, int switchId) {
      super(2, continuation);
      this.switchId = switchId;
      this.payload = payload;
   }

   public CoroutineTask(Object state, Object payload, Continuation3 continuation, int switchId) {
      super(2, continuation);
      this.switchId = switchId;
      this.state = state;
      this.payload = payload;
   }

   @Override
   public final Continuation3 create(Object value, Continuation3 continuation) {
      // Ids 0, 3, 6, 10, 11 and 14 take the call argument as their state. The other ids keep the
      // state and payload they were built with and ignore value.
      switch(switchId) {
         case 0: {
            CoroutineTask task = new CoroutineTask((BaseSubscriptionActivity)payload, continuation, 0);
            task.state = value;
            return task;
         }
         case 1:
            return new CoroutineTask((BillingRepository)state, (List)payload, continuation, 1);
         case 2:
            return new CoroutineTask((ArrayList)state, (SeriesSyncer)payload, continuation, 2);
         case 3: {
            CoroutineTask task = new CoroutineTask((LifecycleHolder)payload, continuation, 3);
            task.state = value;
            return task;
         }
         case 4:
            return new CoroutineTask((LoadFailureHandler)state, (Throwable)payload, continuation, 4);
         case 5:
            return new CoroutineTask((IllustrationAdapter)state, (StorageManageFragment)payload, continuation, 5);
         case 6: {
            CoroutineTask task = new CoroutineTask((MangaDetailActivity)payload, continuation, 6);
            task.state = value;
            return task;
         }
         case 7:
            return new CoroutineTask((RelationHolder)state, (String)payload, continuation, 7);
         case 8:
            return new CoroutineTask((MangaPageViewModel)state, (HashSet)payload, continuation, 8);
         case 9:
            return new CoroutineTask((MangaPageViewModel)state, (ItemHolder)payload, continuation, 9);
         case 10: {
            CoroutineTask task = new CoroutineTask((SuspendFunction2)(SuspendLambdaBase)payload, continuation);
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
         // Any id above 15 falls through to 16, so a new id added without its own case here is
         // silently built as the callback-failure job.
         default:
            return new CoroutineTask((String)state, (OTCallback)payload, continuation, 16);
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      Object result;
      // Only ids 7, 10, 14 and the default hand back what invokeSuspend returns. Every other id
      // drops that value and reports Unit.
      switch(switchId) {
         case 0:
            ((CoroutineTask)this.create((Product)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 1:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 2:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 3:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 4:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 5:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 6:
            ((CoroutineTask)this.create((ReviewCheck)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 7:
            result = ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 8:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 9:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 10:
            result = ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 11:
            ((CoroutineTask)this.create((List)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 12:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 13:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 14:
            result = ((CoroutineTask)this.create((Outcome)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 15:
            ((CoroutineTask)this.create((CoroutineScope)value, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
            result = Unit.INSTANCE;
            break;
         default:
            result = new CoroutineTask((String)state, (OTCallback)payload, (Continuation3)completion, 16).invokeSuspend(Unit.INSTANCE);
      }

      return result;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      int id = this.switchId;
      int section = -1;
      Unit result = null;
      int index = 0;
      switch(id) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            Product product = (Product)this.state;
            BaseAppActivity activity = (BaseSubscriptionActivity)this.payload;
            int resultCode = BaseSubscriptionActivity.defaultResultCode;
            activity.getClass();
            // Only Product.DEFAULT is accepted. Any other product throws before a purchase starts,
            // so a new product needs its own branch here.
            if(!Checks.areEqual(product, Product.DEFAULT)) {
               throw new InvalidArgument(0);
            }

            boolean enabled = PrefsUtils.enabled;
            activity.startPurchase("com.viz.wsj.android.monthly");
            return Unit.INSTANCE;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            MangaRepository repository = ((BillingRepository)this.state).dataSource;
            List products = (List)this.payload;
            Checks.checkNotNullParameter(products, "productDetailsList");
            MangaRelationLoader loader = repository.relationLoader;
            // Third argument true, unlike the read-only calls in cases 7 and 8, which pass false
            // there.
            DbUtil.execute(loader.database, false, true, new TaggedFunction(7, loader, products));
            Log.i("r54", "markAvailableInAppProducts: fetched " + products.size() + " in-app products");
            return Unit.INSTANCE;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            // Updates go in windows of 499 with step 499, so the windows do not overlap. For
            // example, 1000 series give windows of 499, 499 and 2.
            for(List chunk : (ArrayList<List>)CollectionUtils.windowed((ArrayList)this.state, 499, 499)) {
               SeriesSyncer syncer = (SeriesSyncer)this.payload;
               DatabaseFactory factory = syncer.databaseFactory;
               MangaRepository repository = syncer.repository;
               factory.getClass();
               Checks.checkNotNullParameter(repository, "repository");
               Checks.checkNotNullParameter(chunk, "updatedSeriesList");
               FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
               // The Firestore batch runs only for a signed-in, non-anonymous user. The local
               // update on a new thread below runs for every chunk either way.
               if(user != null && !user.isAnonymous()) {
                  ((FirebaseFirestore)factory.firestore).runBatch(new SeriesBatchFunction(chunk, factory, 1)).addOnCompleteListener(new FirestoreCompletionListener(factory, 4));
               }

               TaggedRunnable runnable = new TaggedRunnable(17, repository, chunk);
               new Thread(runnable).start();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            CoroutineScope scope = (CoroutineScope)this.state;
            LifecycleHolder holder = (LifecycleHolder)this.payload;
            Lifecycle2 lifecycle = holder.lifecycle;
            // The observer is added only when the lifecycle state is INITIALIZED or later.
            // Otherwise the job of this scope, if any, is cancelled.
            if(lifecycle.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
               lifecycle.addObserver(holder);
            }
            else {
               Job job = (Job)scope.getCoroutineContext().get(JobKey.KEY);
               if(job != null) {
                  job.cancel(null);
               }
            }

            return Unit.INSTANCE;
         }
         case 4: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            LoadFailureHandler handler = (LoadFailureHandler)this.state;
            LiveDataObservable state = handler.state;
            EventLogger logger = handler.logger;
            Throwable throwable = (Throwable)this.payload;
            logger.sink.log(throwable);
            // Anything that is not a NetworkError or TimeoutError is reported as the unknown
            // failure. The throwable is logged first in every case.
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
            int stableFlag = MangaDetailActivity.stableFlag;
            // check was just cast to ReviewCheck, so this only fails when it is null.
            if(!(check instanceof ReviewCheck)) {
               throw new InvalidArgument(0);
            }

            SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPreferences", 0);
            Checks.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int chapterReadCount = sharedPreferences.getInt("chapterReadCount", 0);
            int volumeReadCount = sharedPreferences.getInt("volumeReadCount", 0);
            boolean didShowReview = sharedPreferences.getBoolean("didShowReview", false);
            // The review is requested once: after 3 or more chapters or 1 or more volumes have
            // been read, and only while didShowReview is still false.
            if((chapterReadCount >= 3 || volumeReadCount >= 1) && !didShowReview) {
               Context applicationContext = activity.getApplicationContext();
               // Falls back to the activity when it has no application context.
               Context context = applicationContext == null ? activity : applicationContext;
               ReviewManager reviewManager = new ReviewManager(context);
               BillingHolder billingHolder = new BillingHolder(reviewManager);
               ReviewManager manager = (ReviewManager)billingHolder.manager;
               NamedMarker log = ReviewManager.LOG;
               log.info("requestInAppReview (%s)", manager.packageName);
               Task task;
               // With no service, the task fails at once with code -1 rather than trying to bind.
               if(manager.service == null) {
                  Object[] args = new Object[0];
                  if(Log.isLoggable("PlayCore", 6)) {
                     Log.e("PlayCore", NamedMarker.format(log.tag, "Play Store app is either not installed or not the official version", args));
                  }

                  Locale locale = Locale.getDefault();
                  Integer code = -1;
                  HashMap messages = ReviewErrorCodes.messages;
                  Integer key = -1;
                  String message = String.format(locale, "Review Error(%d): %s", code,
                        !messages.containsKey(key) ? ""
                        : (String)messages.get(key)
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + (String)ReviewErrorCodes.anchors.get(key) + ")");
                  Status status = new Status(-1, message, null, null);
                  task = Tasks.forException(new ReviewException(status));
               }
               else {
                  TaskCompletionSource source = new TaskCompletionSource<>();
                  ReviewService service = manager.service;
                  ReviewTask requestTask = new ReviewTask(manager, source, source, 0);
                  // The source is registered, with a listener that removes it on completion,
                  // before the bind is posted. That way a result that arrives early still finds
                  // it.
                  synchronized(service.lock) {
                     service.pendingSources.add(source);
                     source.getTask().addOnCompleteListener(new ListenerCallback(8, service, source));
                  }

                  synchronized(service.lock) {
                     // Counts the bind requests. Any count above zero only logs that a connection
                     // already exists.
                     if(service.bindCount.getAndIncrement() > 0) {
                        NamedMarker serviceLog = service.logger;
                        Object[] args = new Object[0];
                        serviceLog.getClass();
                        if(Log.isLoggable("PlayCore", 3)) {
                           NamedMarker.format(serviceLog.tag, "Already connected to the service.", args);
                        }
                     }
                  }

                  ReviewTask bindTask = new ReviewTask(service, source, requestTask, 1);
                  service.handler().post(bindTask);
                  task = source.getTask();
               }

               Checks.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
               // The flag is committed synchronously before the flow completes, so a failed or
               // declined review is never asked for again.
               editor.putBoolean("didShowReview", true);
               editor.commit();
               task.addOnCompleteListener(new CallbackHolder(15, billingHolder, activity));
            }

            return Unit.INSTANCE;
         }
         case 7: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            MangaRelationLoader loader = ((RelationHolder)this.state).loader;
            String key = (String)this.payload;
            return (ItemHolder)DbUtil.execute(loader.database, true, true, new TaggedFunction(5, loader, key));
         }
         case 8: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            PageLinksParser parser = ((MangaPageViewModel)this.state).parser;
            HashSet mangaIds = (HashSet)this.payload;
            parser.getClass();
            // An empty id set would produce an invalid "IN ()" query, so nothing runs in that
            // case.
            if(!mangaIds.isEmpty()) {
               MangaDataParser dataParser = parser.repository;
               Context context = dataParser.context;
               if(!mangaIds.isEmpty()) {
                  ArrayList missingIds = CollectionUtils.toMutableList(mangaIds);
                  MangaRepository repository = dataParser.repository;
                  String[] ids = (String[])mangaIds.toArray(new String[0]);
                  Checks.checkNotNullParameter(ids, "mangaIds");
                  MangaRelationLoader loader = repository.relationLoader;
                  loader.getClass();
                  StringBuilder builder = new StringBuilder();
                  builder.append("SELECT * FROM manga WHERE manga.id IN (");
                  QueryUtils.appendPlaceholders(ids.length, builder);
                  String query = builder.append(")").toString();
                  ArrayList stored = CollectionUtils.toMutableList((Collection)(List)DbUtil.execute(loader.database, true, false, new SeriesQuery2(query, ids, 0)));
                  // The network fetch runs only when at least one id is already stored. If none
                  // are stored, nothing is requested.
                  if(!stored.isEmpty()) {
                     for(ChapterDetails details : (ArrayList<ChapterDetails>)stored) {
                        // What stays in missingIds is the ids with no stored row. Only those are
                        // posted, joined by commas, for example "a,b".
                        missingIds.remove(details.mangaCommonId);
                     }

                     if(!missingIds.isEmpty() && PrefsUtils.hasConnection(context)) {
                        boolean allowCache = PrefsUtils.allowCache(context);
                        ArrayList fields = new ArrayList<>();
                        String joinedIds = TextUtils.join(",", missingIds);
                        fields.add(new FormField("manga_common_ids", joinedIds));
                        try {
                           // the request does not declare these checked exceptions
                           if(false) {
                              throw (NetworkException)null;
                           }

                           if(false) {
                              throw (ServerException)null;
                           }

                           dataParser.applyMangaResponse(HttpClient.request("POST", "https://api.publisher.example/manga/volumes", fields, allowCache), StoreStatus.VOLUMES);
                        }
                        catch(NetworkException networkException) {
                           ErrorReporter.get().report(networkException);
                        }
                        catch(ServerException serverException) {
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
            LiveDataObservable pages = ((MangaPageViewModel)this.state).pages;
            ItemHolder item = (ItemHolder)this.payload;
            pages.setValue(new ItemUpdate(item));
            return Unit.INSTANCE;
         }
         case 10: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            CoroutineContext context = ((CoroutineScope)this.state).getCoroutineContext();
            ContinuationKey key = ContinuationKey.KEY;
            CoroutineContextElement element = context.get(key);
            // The scope must carry an interceptor element, or this throws.
            Checks.checkNotNull(element);
            Interceptor interceptor = (Interceptor)element;
            Deferred deferred = QueryUtils.newDeferred();
            CoroutineStart start = CoroutineStart.UNDISPATCHED;
            SuspendLambdaBase block = (SuspendLambdaBase)this.payload;
            CoroutineTask3 task = new CoroutineTask3(deferred, (SuspendFunction2)block, null);
            CoroutineContext combined = ItemMappers.withDispatcher(EmptyContext.INSTANCE, interceptor, true);
            DefaultDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
            // The default dispatcher is added only when the combined context has no interceptor of
            // its own and is not already the default dispatcher.
            CoroutineContext coroutineContext = combined != defaultDispatcher && combined.get(key) == null ? combined.plus(defaultDispatcher) : combined;
            CoroutineStart defaultStart = CoroutineStart.DEFAULT;
            BaseCoroutine coroutine = new ScopedCoroutine(coroutineContext, true);
            coroutine.start(start, coroutine, task);
            Object value;
            // blocks on the interceptor until the deferred completes, retrying after interrupts
            while(CoroutineState.STATE.get(deferred) instanceof Incomplete) {
               try {
                  // the call does not declare this checked exception
                  if(false) {
                     throw (InterruptedException)null;
                  }

                  value = CoroutineBuilders.withContext(interceptor, new ReloadSuspend(deferred, null, 6));
               }
               catch(InterruptedException interrupted) {
                  continue;
               }

               return value;
            }

            value = deferred.awaitResult();
            return value;
         }
         case 11: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            List items = (List)this.state;
            SeriesListViewModel viewModel = (SeriesListViewModel)this.payload;
            ClosableScope scope = FragmentViewModels.scopeOf(viewModel);
            DefaultDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
            // Hands the list to id 12 on the background dispatcher, and this job returns right
            // away.
            CoroutineBuilders.launch$default(scope, Dispatchers.background, null, new CoroutineTask(items, viewModel, null, 12), 2);
            return Unit.INSTANCE;
         }
         case 12: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            List items = (List)this.state;
            items.toString();
            SeriesListViewModel viewModel = (SeriesListViewModel)this.payload;
            String storedValue = PrefsUtils.readString(viewModel.settings.context);
            boolean hasValue = storedValue != null ? !StringUtils.isBlank(storedValue) : false;
            boolean isEmpty = items.isEmpty();
            ArrayList headers = new ArrayList<>();
            int size = items.size();
            // Holds one section index per item. It is filled only under sort mode 1 and stays
            // empty otherwise.
            ArrayList sectionIndexes = new ArrayList<>(size);
            // A starting value that is not a real header, so the first item always opens section
            // 0, because section starts at -1.
            String previousHeader = "none";
            Integer sortMode = (Integer)viewModel.sortPrefState.getValue();
            // Items are grouped only for sort mode 1. A null or other mode yields empty headers.
            if(sortMode != null && sortMode.intValue() == 1) {
               for(Object element : items) {
                  int nextIndex = index + 1;
                  // index can only go negative through int overflow. It guards the element count.
                  if(index < 0) {
                     IndexChecks.throwIndexOverflow();
                     throw null;
                  }

                  PurchaseInfo info = (PurchaseInfo)element;
                  String productId = info.productId;
                  String header = viewModel.strings.getString(R.string.sort_no_chapters);
                  // Items with a price above zero are grouped by display name. All the others
                  // share the "no chapters" header.
                  if(info.priceMicros > 0L) {
                     header = info.displayName;
                  }

                  // A new section starts only when the header changes from the previous item. For
                  // example, the headers A, A, B, A give the sections 0, 0, 1, 2.
                  if(!header.equals(previousHeader)) {
                     headers.add(header);
                     section++;
                     previousHeader = header;
                  }

                  sectionIndexes.add(new Integer(section));
                  index = nextIndex;
               }
            }

            SectionData sectionData = new SectionData(items, headers, sectionIndexes);
            ClosableScope scope = FragmentViewModels.scopeOf(viewModel);
            DefaultDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
            CoroutineBuilders.launch$default(scope, IoDispatchers.dispatcher, null, new SeriesSectionLoader(viewModel, hasValue, isEmpty, sectionData, null), 2);
            return Unit.INSTANCE;
         }
         case 13: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            ActionHandler handler = (ActionHandler)this.state;
            ActionType type = ((ActionEvent)this.payload).type;
            // Ordinals 0 through 13 all launch the same job. Any ordinal added beyond 13 throws.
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
                  CoroutineBuilders.launch$default(FragmentViewModels.scopeOf(handler), null, null, new CoroutineTask2(handler, type, null, 20), 3);
                  return Unit.INSTANCE;
               }
               default: {
                  throw new InvalidArgument(0);
               }
            }
         }
         case 14: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            Outcome current = (Outcome)this.state;
            Outcome other = (Outcome)this.payload;
            // index is still 0 here, so this is true only when neither outcome is a success or a
            // failure result and both are the same instance.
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
            builder.append("UPDATE series SET last_read_date = 0 WHERE vanityurl IN (");
            // One placeholder per vanity URL, so an empty list gives "IN ()".
            QueryUtils.appendPlaceholders(vanityUrls.size(), builder);
            String query = builder.append(")").toString();
            DbUtil.execute(seriesDao.database, false, true, new TaggedFunction(12, query, vanityUrls));
            return Unit.INSTANCE;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(outcome);
            String message = (String)this.state;
            OTResponse response = new OTResponse("OTError", 17, message, "");
            OTCallback callback = (OTCallback)this.payload;
            // A null callback makes this return null instead of Unit.
            if(callback != null) {
               callback.onFailure(response);
               result = Unit.INSTANCE;
            }

            return result;
         }
      }
   }
}
