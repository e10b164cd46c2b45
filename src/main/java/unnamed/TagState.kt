package unnamed

/** The state of the tag picked in the home's tagged-series scroller (HomeScrollerTaggedSeriesVM). */
class TagState
