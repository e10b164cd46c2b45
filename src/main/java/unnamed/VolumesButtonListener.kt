package unnamed

/**
 * The more-volumes button of the detail screen: the first commit's SeriesOpenClickListener, whose
 * kinds (0 more volumes, 1 see more of the series) both open the series page.
 */
typealias VolumesButtonListener = SeriesOpenClickListener
