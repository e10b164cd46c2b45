package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * Suspend jobs started with launch, picked by kind. Job 12 marks the manga that the storage screen
 * deletes (so DeleteManga may remove their pages) and has the screen reload, job 13 loads the
 * neighbours of the manga the reader opens, and job 20 hands an action to its handler.
 */
public final class CoroutineTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final Object payload;
    public final int kind;

    public CoroutineTask2(Object target, Object payload, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Makes a fresh task with the same target, payload and kind. The value argument is not
        // kept.
        return new CoroutineTask2(target, payload, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs a new instance, so one task object can be launched more than once.
        return ((CoroutineTask2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // A failed resumption throws here before any job runs.
        ResultKt.throwOnFailure(outcome);
        switch (kind) {
            case 12: {
                StorageManageFragment fragment = (StorageManageFragment) target;
                // The payload must be an ArrayList of String ids; otherwise toArray with a String
                // array throws ArrayStoreException.
                ArrayList mangaIds = (ArrayList) payload;
                // Pending action 2 is what DeleteManga waits for before it removes the pages.
                fragment.storageRepository.updateDownloadState((String[]) mangaIds.toArray(new String[0]));
                // Then the screen measures its downloads again (FusedSuspendTask's job 3), so its
                // rows and total leave the deleted ones out.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new FusedSuspendTask(fragment, null, 3));
                return Unit.INSTANCE;
            }
            case 13: {
                MangaPageViewModel viewModel = (MangaPageViewModel) target;
                String mangaId = (String) payload;
                MangaRelationLoader loader = viewModel.mangaStore.loader;
                // The lookup runs through DbUtil.execute on the loader's database, and its result
                // is cast to ItemHolder before it is posted.
                ItemHolder holder = (ItemHolder) DbUtil.execute(loader.database, true, true, new TaggedFunction(5, loader, mangaId));
                viewModel.postChapterData(new PageStateEvent(holder));
                return Unit.INSTANCE;
            }
            // Every kind other than 12 and 13 lands here, not just 20, so the target must be an
            // ActionHandler.
            default: {
                // The screen part the handler acts for runs the action.
                Object screen = ((ActionHandler) target).context;
                // If the context is not a Function1, the action is dropped without a sign.
                if (screen instanceof kotlin.jvm.functions.Function1) {
                    ((kotlin.jvm.functions.Function1) screen).invoke(payload);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
