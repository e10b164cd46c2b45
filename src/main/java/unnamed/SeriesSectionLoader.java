package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Publishes a sectioned series list to its view model: the list's UI state shows the empty hint
 * only when the list is empty, and the sections go to the view model's events for the fast
 * scroller.
 */
public final class SeriesSectionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeriesListViewModel viewModel;
    public final boolean loggedIn;
    public final boolean isEmpty;
    public final SectionData sectionData;

    public SeriesSectionLoader(SeriesListViewModel viewModel, boolean loggedIn, boolean isEmpty, SectionData sectionData,
                               Continuation continuation) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.loggedIn = loggedIn;
        this.isEmpty = isEmpty;
        this.sectionData = sectionData;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance for each run, carrying the captured values and the new completion.
        return new SeriesSectionLoader(viewModel, loggedIn, isEmpty, sectionData, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Starts with Unit as the outcome, so throwOnFailure passes on this first entry.
        return ((SeriesSectionLoader) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // A failed outcome is rethrown before anything is posted.
        ResultKt.throwOnFailure(outcome);
        Object current = viewModel.uiState.getValue();
        // When uiState holds no SeriesListUiState yet, only the sections are posted.
        if (current instanceof SeriesListUiState) {
            SeriesListUiState state = (SeriesListUiState) current;
            // Copies every field but showEmptyHint, which becomes isEmpty. If another post comes
            // before the main thread runs, only the later value is delivered.
            viewModel.uiState.postValue(state.copy(state.getSeriesLoaderContext(), state.getPaginationEnabled(),
                    state.getShowActionBar(), isEmpty));
        }
        viewModel.events.postValue(sectionData);
        // Finishes without suspending.
        return Unit.INSTANCE;
    }
}
