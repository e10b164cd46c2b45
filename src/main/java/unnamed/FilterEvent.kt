package unnamed

/** A filter picked in a series list's filter bar; value is what the list is filtered by (ClickActionListener kind 11). */
class FilterEvent(@JvmField val value: Any?)
