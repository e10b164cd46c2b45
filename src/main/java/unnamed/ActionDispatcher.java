/*
 * Packs many one-argument callbacks into one DatabaseTask: invoke casts the stored target and the
 * input according to kind and runs the matching branch. Kinds 0 to 28 each have their own branch,
 * and any other kind treats the target as a javax.inject Provider. Most branches return
 * kotlin.Unit, while kinds 0, 2, 15, 25, 26 and the Provider branch return a computed value.
 * Nothing checks that kind matches the target type, so a mismatched target or input fails with
 * ClassCastException inside invoke.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseUser;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.account.login.view.fragment.LoginFragment;
import com.ixlator.android.vizmangalib.account.register.view.fragment.RegisterFragment;
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;
import com.ixlator.android.vizmangalib.services.DeleteManga;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ActionDispatcher implements DatabaseTask {
    public final int kind;
    public final Object target;

    /**
     * Always builds kind 13; the cast to CallbackHolder2 happens here, so a task of any other
     * class fails at construction rather than in invoke.
     */
    public ActionDispatcher(DatabaseTask task) {
        this.kind = 13;
        this.target = (CallbackHolder2) task;
    }

    /**
     * Always builds kind 20; the source argument is not stored.
     */
    public ActionDispatcher(Subscriber subscriber, SubscriberSource source) {
        this.kind = 20;
        this.target = subscriber;
    }

    @Override
    public final Object invoke(Object input) {
        String userId = null;
        boolean loggedIn = false;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object receiver = this.target;
        switch (this.kind) {
            case 0: {
                // Identity comparison: an element that is the collection itself prints as "(this
                // Collection)" instead of recursing into the collection's own toString, and every
                // other element, null included, goes through String.valueOf.
                return input == (java.util.Collection) receiver ? "(this Collection)" : String.valueOf(input);
            }
            case 1: {
                Activity activity = (BaseAccountActivity) receiver;
                AuthEvent event = (AuthEvent) input;
                int flag = BaseAccountActivity.DEFAULT_FLAG;
                Checks.checkParameterIsNotNull(event, "event");
                // Only a CloseEvent has an effect, finishing the activity; other events leave it
                // untouched.
                if (event instanceof CloseEvent) {
                    activity.finish();
                }
                else {
                    activity.getClass();
                }
                return unit;
            }
            case 2: {
                java.util.concurrent.Callable callableTask = (java.util.concurrent.Callable) receiver;
                Checks.checkParameterIsNotNull(((SqlDatabase) input), "it");
                // Unchecked exceptions from the callable pass through unchanged; checked ones are
                // wrapped in IllegalStateException, since invoke declares none.
                try {
                    return callableTask.call();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            case 3: {
                ItemListViewModel viewModel = (ItemListViewModel) receiver;
                ItemModel item = (ItemModel) input;
                Checks.checkParameterIsNotNull(item, "item");
                ItemViewState viewState = (ItemViewState) viewModel.stateHolder.getValue();
                String id = item.id;
                ItemSelection selection = viewState.selection;
                selection.getClass();
                Object items = selection.items;
                // The flip is applied to the instance held in the selection map, not to the passed
                // item; an unknown id changes nothing, but the list is still rebuilt and
                // published.
                ItemModel stored = (ItemModel) ((Map) items).get(id);
                if (stored != null) {
                    stored.selected ^= true;
                }
                // The whole map is flattened again and sorted by id on every toggle, so the
                // published order does not depend on map iteration order; e.g. ids "b" and "a"
                // come out as "a", "b".
                Iterable flattened = (Iterable) CollectionUtils.flatten((Iterable) ((Map) items).values());
                List list = CollectionUtils.sortedWith(java.util.Comparator.comparing((ItemModel model) -> model.id), flattened);
                viewState.listState.setValue(new ItemListState(list));
                return unit;
            }
            case 4: {
                GenreSelectListener genreSelectListener = (GenreSelectListener) receiver;
                String genre = (String) input;
                // Passes the non-null genre string to the stored listener and returns Unit.
                Checks.checkParameterIsNotNull(genre, "genre");
                genreSelectListener.invoke(genre);
                return unit;
            }
            case 5: {
                ListConsumer consumer = (GenreListSection) receiver;
                // Kinds 5 to 12 and 14 share this body: the input list must be non-null and is
                // handed whole to the receiver's updateItems.
                Checks.checkNotNull(((List) input));
                consumer.updateItems(((List) input));
                return unit;
            }
            case 6: {
                ListConsumer consumer = (GenreListSection) receiver;
                Checks.checkNotNull(((List) input));
                consumer.updateItems(((List) input));
                return unit;
            }
            case 7: {
                ListConsumer consumer = (SeriesHeaderItem) receiver;
                Checks.checkNotNull(((List) input));
                consumer.updateItems(((List) input));
                return unit;
            }
            case 8: {
                ListConsumer consumer = (MangaRow) receiver;
                Checks.checkNotNull(((List) input));
                consumer.updateItems(((List) input));
                return unit;
            }
            case 9: {
                ListConsumer consumer = (MangaRow) receiver;
                Checks.checkNotNull(((List) input));
                consumer.updateItems(((List) input));
                return unit;
            }
            case 10: {
                ListConsumer consumer = (MangaRow) receiver;
                Checks.checkNotNull(((List) input));
                consumer.updateItems(((List) input));
                return unit;
            }
            case 11: {
                GenreListSection section = (GenreListSection) receiver;
                Checks.checkNotNull(((List) input));
                section.updateItems(((List) input));
                return unit;
            }
            case 12: {
                ListConsumer consumer = (PromoRow) receiver;
                Checks.checkNotNull(((List) input));
                consumer.updateItems(((List) input));
                return unit;
            }
            case 13: {
                CallbackHolder2 callbackHolder = (CallbackHolder2) receiver;
                PromoItem promo = (PromoItem) input;
                // Forwards the promo to the task given to the first constructor; that task's own
                // result is dropped and Unit is returned.
                Checks.checkParameterIsNotNull(promo, "promo");
                ((DatabaseTask) callbackHolder).invoke(promo);
                return unit;
            }
            case 14: {
                ListConsumer consumer = (ChapterListConsumer) receiver;
                Checks.checkNotNull(((List) input));
                consumer.updateItems(((List) input));
                return unit;
            }
            case 15: {
                SeriesQuery3 seriesQuery = (SeriesQuery3) receiver;
                String[] ids = (String[]) input;
                String categoryId = seriesQuery.categoryId;
                MangaRepository repository = seriesQuery.repository;
                // Both branches build the same IN( clause sized by ids.length and bind the ids
                // list as its arguments, differing only in the ORDER BY tail; the flow is created
                // on the invalidation tracker for the series table, so it is tied to changes of
                // that table.
                QueryFlow result;
                // Category "2310" orders by latest chapter date then case-insensitive title; every
                // other category keeps the order in which the store row lists its ids.
                if (Checks.areEqual(categoryId, "2310")) {
                    Checks.checkNotNull(ids);
                    repository.getClass();
                    SeriesDao seriesDao = repository.seriesDao;
                    seriesDao.getClass();
                    StringBuilder builder = new StringBuilder();
                    builder.append("SELECT * FROM series WHERE series.id IN(");
                    SqlUtils.appendPlaceholders(ids.length, builder);
                    String sql = builder.append(") ORDER BY series.chapter_latest_pub_date DESC, series.title_sort COLLATE NOCASE")
                            .toString();
                    result = seriesDao.database.getInvalidationTracker().createFlow(new String[]{"series"}, new SeriesListQuery(sql, java.util.Arrays.asList(ids), 0, java.util.Collections.emptyList()));
                }
                else {
                    Checks.checkNotNull(ids);
                    repository.getClass();
                    SeriesDao seriesDao = repository.seriesDao;
                    seriesDao.getClass();
                    StringBuilder builder = new StringBuilder();
                    builder.append("SELECT * FROM series WHERE series.id IN(");
                    SqlUtils.appendPlaceholders(ids.length, builder);
                    String sql = SqlBuilder.appendIdOrder(ids.length, builder.append(") ORDER BY ")).toString();
                    result = seriesDao.database.getInvalidationTracker().createFlow(new String[]{"series"}, new SeriesListQuery(sql, java.util.Arrays.asList(ids), 0, java.util.Collections.emptyList()));
                }
                return result;
            }
            case 16: {
                LoginFragment fragment = (LoginFragment) receiver;
                AuthEvent event = (AuthEvent) input;
                Checks.checkParameterIsNotNull(event, "event");
                // On success the progress dialog is dismissed when one exists, then the message
                // dialog is shown and the login button is made clickable again; reset and error
                // events only show a message, and any other event is ignored.
                if (event instanceof LoginSuccessEvent) {
                    Dialog dialog = fragment.getProgressDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ProgressDialog progressDialog = DialogHolder.progressDialog;
                    HelperStrategy.showDialog(fragment.requireActivity(), ((LoginSuccessEvent) event).message, new DialogDismissListener(2));
                    fragment.getBinding().loginButton.setClickable(true);
                }
                else if (event instanceof ResetSentEvent) {
                    ProgressDialog progressDialog = DialogHolder.progressDialog;
                    HelperStrategy.showMessage(fragment.requireActivity(), fragment.getString(R.string.reset_pwd_success));
                }
                else if (event instanceof LoginErrorEvent) {
                    ProgressDialog progressDialog = DialogHolder.progressDialog;
                    HelperStrategy.showMessage(fragment.requireActivity(), ((LoginErrorEvent) event).message);
                }
                return unit;
            }
            case 17: {
                LoginViewModel viewModel = (LoginViewModel) receiver;
                LoginAction action = (LoginAction) input;
                // A saved login user in preferences makes loggedIn true; with none it keeps its
                // initial false.
                if (PrefsUtils.getLoginUser(viewModel.getUseCase().context) != null) {
                    loggedIn = true;
                }
                viewModel.uiState.setValue(new LoginUiState(loggedIn));
                viewModel.setLoginState(LoginState.Login);
                // userId stays null when no Firebase user is signed in, so setUserId receives null
                // in that case.
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    userId = user.getUid();
                }
                viewModel.setUserId(userId);
                // FirebaseAuth calls a newly added listener right after registration, so the login
                // state and user id set above are already in place for that first call.
                AuthStateListener tokenListener = viewModel.getAuthListener();
                Checks.checkParameterIsNotNull(tokenListener, "listener");
                FirebaseAuth.getInstance().addAuthStateListener(tokenListener);
                return unit;
            }
            case 18: {
                StorageManageFragment fragment = (StorageManageFragment) receiver;
                ArrayList mangaIds = (ArrayList) input;
                // An empty id list does nothing; otherwise a coroutine is launched on the IO
                // dispatcher with the fragment and ids, and without waiting for it, one
                // DeleteManga job is enqueued per id with the id under "manga_id".
                if (!mangaIds.isEmpty()) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoroutineTask2(fragment, mangaIds, null, 12));
                    Iterator iterator = mangaIds.iterator();
                    Checks.checkNotNullExpressionValue(iterator, "iterator(...)");
                    while (iterator.hasNext()) {
                        String mangaId = (String) iterator.next();
                        Intent intent = new Intent(fragment.getContext(), DeleteManga.class);
                        intent.putExtra("manga_id", mangaId);
                        DeleteManga.enqueueDelete(fragment.getContext(), intent);
                    }
                }
                return unit;
            }
            case 19: {
                MangaAdapter mangaAdapter = (MangaAdapter) receiver;
                SeriesEntity series = (SeriesEntity) input;
                // Kinds 19 and 21 both forward the non-null series to a stored one-argument
                // callback and return Unit.
                Checks.checkParameterIsNotNull(series, "it");
                mangaAdapter.recommendedHandler.invoke(series);
                return unit;
            }
            case 20: {
                Subscriber subscriber = (Subscriber) receiver;
                Throwable error = (Throwable) input;
                // The throwable is not passed on; the subscriber gets onNext(null) in its place.
                subscriber.onNext(null);
                return unit;
            }
            case 21: {
                ViewModelBinding viewModelBinding = (ViewModelBinding) receiver;
                SeriesEntity series = (SeriesEntity) input;
                Checks.checkParameterIsNotNull(series, "it");
                viewModelBinding.callback.invoke(series);
                return unit;
            }
            case 22: {
                RegisterFragment fragment = (RegisterFragment) receiver;
                RegisterEvent event = (RegisterEvent) input;
                Checks.checkParameterIsNotNull(event, "event");
                if (event instanceof RegisterErrorEvent) {
                    RegisterErrorEvent errorEvent = (RegisterErrorEvent) event;
                    String message = errorEvent.message;
                    String text;
                    boolean handled;
                    // A non-empty message gives a formatted registration_err text and skips the
                    // error-code check, so the dialog always shows; a null or empty message uses
                    // registration_failed and lets handleErrorCode decide, with a true result
                    // suppressing the dialog.
                    if (!StringUtils.isNullOrEmpty(message) && message.length() != 0) {
                        text = fragment.getString(R.string.registration_err, message);
                        Checks.checkNotNullExpressionValue(text, "getString(...)");
                        handled = false;
                    }
                    else {
                        text = fragment.getString(R.string.registration_failed);
                        Checks.checkNotNullExpressionValue(text, "getString(...)");
                        ProgressDialog progressDialog = DialogHolder.progressDialog;
                        handled = HelperStrategy.handleErrorCode(fragment.requireActivity(), errorEvent.code, true);
                    }
                    if (!handled) {
                        ProgressDialog progressDialog = DialogHolder.progressDialog;
                        HelperStrategy.showDialog(fragment.requireActivity(), text, new RegisterDialogListener(fragment, 0));
                    }
                    ((MaterialButton) fragment.getBinding().submitButton).setClickable(true);
                }
                else if (event instanceof SignupFinishedEvent) {
                    // Signup completion only logs SIGNUP_FINISH with an empty bundle; no UI change
                    // happens here.
                    Context context = fragment.requireContext();
                    Bundle bundle = new Bundle();
                    Analytics.logEvent(context, AnalyticsEvent.SIGNUP_FINISH, bundle);
                }
                else if (event instanceof ValidationErrorsEvent) {
                    ((MaterialButton) fragment.getBinding().submitButton).setClickable(true);
                    // The submit button is re-enabled before the dialog opens. E.g. two errors
                    // give the header line followed by the lines "• Email required" and "• Too
                    // short"; an empty list leaves only the header.
                    StringBuilder builder = new StringBuilder("Please address these errors prior to submitting:");
                    Iterator iterator = ((List<String>) ((ValidationErrorsEvent) event).errors).iterator();
                    while (iterator.hasNext()) {
                        String error = (String) iterator.next();
                        builder.append("\n\u2022 ");
                        builder.append(error);
                    }
                    ProgressDialog progressDialog = DialogHolder.progressDialog;
                    HelperStrategy.showDialog(fragment.requireActivity(), builder.toString(), new RegisterDialogListener(fragment, 1));
                }
                return unit;
            }
            case 23: {
                BirthDatePresenter viewModel = (BirthDatePresenter) receiver;
                LoginAction action = (LoginAction) input;
                // The finish event is posted before the state is replaced; the current state must
                // already be non-null, since it is copied rather than rebuilt.
                viewModel.events.setValue(SignupFinishedEvent.instance);
                androidx.lifecycle.MutableLiveData state = viewModel.state;
                Object current = state.getValue();
                Checks.checkNotNull(current);
                // The birth date and whether the date can be picked keep their current values.
                RegisterState registerState = (RegisterState) current;
                state.setValue(registerState.copy(registerState.getBirthdate(), false, registerState.isDatePickable(), true));
                return unit;
            }
            case 24: {
                DatabaseHolder databaseHolder = (DatabaseHolder) receiver;
                com.ixlator.android.vizmangalib.datastore.LocalDatabase database = (com.ixlator.android.vizmangalib.datastore.LocalDatabase) input;
                Checks.checkParameterIsNotNull(database, "db");
                // Overwrites any database held before; the input must be a LocalDatabase.
                databaseHolder.database = database;
                return unit;
            }
            case 25: {
                ConfigHolder configHolder = (ConfigHolder) receiver;
                FeatureFlags config = (FeatureFlags) input;
                Checks.checkParameterIsNotNull(config, "config");
                // Returns whatever loadConfig produces for the flags, unlike the branches that
                // return Unit.
                return configHolder.loadConfig(config);
            }
            case 26: {
                java.util.function.Supplier supplier = (java.util.function.Supplier) receiver;
                Checks.checkParameterIsNotNull(((SqlDatabase) input), "it");
                // Same shape as kind 2 but with a Supplier, and any exception from get propagates
                // without wrapping.
                return supplier.get();
            }
            case 27: {
                ActionDispatcher dispatcher = (ActionDispatcher) receiver;
                SqlCursor statement = (SqlCursor) input;
                Checks.checkParameterIsNotNull(statement, "it");
                // The cursor is wrapped in an EventWrapper and sent to another dispatcher, whose
                // own kind decides what happens; that result is discarded.
                dispatcher.invoke(new EventWrapper(statement));
                return unit;
            }
            case 28: {
                ReusableQuery query = (ReusableQuery) receiver;
                SqlCursor statement = (SqlCursor) input;
                Checks.checkParameterIsNotNull(statement, "it");
                int count = query.argCount;
                // Parameters are bound from index 1 up to argCount inclusive, and each value array
                // is read at the same index, so the arrays are used 1-based and need argCount+1
                // slots. E.g. argCount 2 with types[1]=3 and types[2]=4 binds longs[1] at 1 and
                // strings[2] at 2; argCount 0 binds nothing.
                if (1 <= count) {
                    int index = 1;
                    while (true) {
                        // Type codes 1 to 5 bind null, double, long, string and blob; any other
                        // code leaves that index unbound and the loop goes on.
                        int type = query.types[index];
                        switch (type) {
                            case 1: {
                                statement.bindNull(index);
                                break;
                            }
                            case 2: {
                                statement.bindDouble(index, query.doubles[index]);
                                break;
                            }
                            case 3: {
                                statement.bindLong(index, query.longs[index]);
                                break;
                            }
                            case 4: {
                                String value = query.strings[index];
                                // A string or blob slot whose type code says present but which
                                // holds null is rejected with IllegalArgumentException, and the
                                // indexes before it stay bound.
                                if (value == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                statement.bindString(index, value);
                                break;
                            }
                            case 5: {
                                byte[] blob = query.blobs[index];
                                if (blob == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                statement.bindBlob(index, blob);
                                break;
                            }
                        }
                        if (index == count) {
                            return unit;
                        }
                        ++index;
                    }
                }
                else {
                    return unit;
                }
            }
            default: {
                // Any kind outside 0 to 28 lands here: the input goes through the non-null check
                // and is otherwise unused, and the Provider's value is returned.
                javax.inject.Provider provider = (javax.inject.Provider) receiver;
                Checks.checkParameterIsNotNull(input, "it");
                return provider.get();
            }
        }
    }

    /**
     * General constructor: the target's class has to match what the branch for kind casts it to.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
