package unnamed

import androidx.lifecycle.ViewModel

/** A series-list view model that runs on the pipeline's configuration. */
class PipelineStep(@JvmField val config: PipelineConfig) : ViewModel()
