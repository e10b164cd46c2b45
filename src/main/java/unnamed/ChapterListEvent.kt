package unnamed

/**
 * What the series page asks of its view model.
 */
sealed class ChapterListEvent

/** Flips the sort order of the volumes (SortTarget.VOLUMES) or the chapters and reloads them. */
class ToggleSort(val sortTarget: SortTarget) : ChapterListEvent()

/** Nothing to open: the page goes back. */
object OpenNoneEvent : ChapterListEvent()

/** A toast was dismissed (ToastAction.DISMISS) or asks to be shown. */
class ToastEvent(val action: ToastAction) : ChapterListEvent()

/** The page asks for its lists again: the series (GN) or its chapters (CH). */
class ReloadEvent(val value: RequestType = RequestType.GN) : ChapterListEvent(), SeriesViewEvent

/** Opens the series with its view context. */
class OpenSeries(val seriesId: String, val viewContext: ViewContext) : ChapterListEvent()
