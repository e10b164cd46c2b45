package unnamed

import androidx.lifecycle.ViewModel

/** A view model with no dependencies and no state of its own. */
class DefaultViewModel : ViewModel()
