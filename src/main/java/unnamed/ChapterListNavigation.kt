package unnamed

/**
 * What the series page's view model asks the page to do (navigationEvents and toastEvents).
 */
sealed class ChapterListNavigation

/**
 * These are objects, so each is a single instance that compares by identity.
 */
object NavigateBack : ChapterListNavigation()

object ShowToast : ChapterListNavigation()

object Reload : ChapterListNavigation()

object ToastDismissed : ChapterListNavigation()
