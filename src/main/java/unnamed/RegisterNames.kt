package unnamed

/** The register form's view binding under the name the register activity gives it. */
typealias RegisterViewBinding = com.viz.wsj.android.databinding.RegisterViewBinding
