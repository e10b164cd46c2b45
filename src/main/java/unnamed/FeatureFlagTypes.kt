package unnamed

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlator.android.vizmangalib.featureflags.viewmodel.FeatureFlagViewModel
import com.viz.wsj.android.R
import dagger.hilt.internal.GeneratedComponentManager

/**
 * One of the app's feature flags (FeatureFlags): enabled reads the value that the app reads (on
 * while none is set), and switching it sets that value and keeps it for the next start.
 */
class FeatureFlag(val name: String, private val featureFlags: FeatureFlags) {
    /**
     * An unset flag counts as on. A value that isn't a Boolean throws ClassCastException.
     */
    var enabled: Boolean
        get() = featureFlags.values[name] as Boolean? ?: true
        set(value) {
            // The map must really be mutable, or this throws at runtime. Readers in this run see
            // the new value at once.
            @Suppress("UNCHECKED_CAST")
            (featureFlags.values as MutableMap<String, Any>)[name] = value
            // Kept under the prefixed key so the next start reads it. apply writes to disk in the
            // background.
            @Suppress("DEPRECATION")
            PreferenceManager.getDefaultSharedPreferences(featureFlags.store.context).edit()
                .putBoolean(FeatureFlags.prefixKey(name), value).apply()
        }
}

/** The feature flags that FeatureFlags holds, by name. */
class FeatureFlagUseCase(featureFlags: FeatureFlags) {
    /**
     * LinkedHashMap keeps the order of featureFlags.keys.
     */
    val flags: MutableMap<String, FeatureFlag> = LinkedHashMap()

    init {
        for (name in featureFlags.keys) {
            // Every key must be a String, or this throws ClassCastException.
            flags[name as String] = FeatureFlag(name, featureFlags)
        }
    }
}

/** What the feature-flag screen shows: the flags in order. */
class FeatureFlagViewState(val flags: List<FeatureFlag>)

/** The flag with this name is switched. */
class ToggleFeatureFlagEvent(val name: String)

/** Orders feature flags; kind 13, the one the flag screen uses, orders them by name. */
class FlagComparator(private val kind: Int) : Comparator<FeatureFlag> {
    /**
     * Plain String order is case-sensitive, so uppercase names come before lowercase ones.
     */
    override fun compare(first: FeatureFlag, second: FeatureFlag): Int = first.name.compareTo(second.name)
}

/** The dev tools' feature-flag screen: a switch for each flag, which switches it in the app. */
class FeatureFlagFragment : BaseFragment() {

    /**
     * The view model is built from the app component on first use, which must come after the
     * fragment is attached.
     */
    private val viewModel: FeatureFlagViewModel by viewModels {
        val app = ((requireActivity() as GeneratedComponentManager<*>).generatedComponent() as ActivityComponentImpl).appComponent
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FeatureFlagViewModel(FeatureFlagUseCase(app.featureFlagsProvider.get())) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_feature_flags, container, false)
        val list = view.findViewById<LinearLayout>(R.id.ll_feature_flags)
        viewModel.mutableViewState.observe(viewLifecycleOwner) {
            // Rows are rebuilt from scratch on each state, so no old rows remain.
            list.removeAllViews()
            for (flag in (it as FeatureFlagViewState).flags) {
                val row = SwitchCompat(requireContext())
                row.text = flag.name
                // Set before the listener is added, so showing the state sends no toggle event.
                row.isChecked = flag.enabled
                // Only the name is sent. The view model decides the new value.
                row.setOnCheckedChangeListener { _, _ -> viewModel.onEvent(ToggleFeatureFlagEvent(flag.name)) }
                list.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
        }
        return view
    }
}
