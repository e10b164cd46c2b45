package unnamed

/** The app's repository of series and manga under the name the home-scroller view models use. */
typealias Repository = MangaRepository
