package unnamed

/** A user action of one of a screen's action types, handed to that screen's action handler. */
class ActionEvent(@JvmField val type: Enum<*>) : SeriesViewEvent
