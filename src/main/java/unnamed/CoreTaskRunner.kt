/*
 * Wraps a payload and an integer kind into a no-argument function whose invoke performs one small
 * action chosen by kind. The actions include iterating an array or iterable, reporting an activity
 * fully drawn, changing screen or fragment state, building view-model and adapter objects, running
 * a Runnable or Callable, and computing a pixel size. Each branch casts the payload to the type it
 * expects, so the caller must pair kind and payload correctly; a mismatch throws
 * ClassCastException. Several listed kinds, and any kind not listed, only throw
 * UnsupportedOperationException.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.util.TypedValue

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import kotlin.math.roundToInt

import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.account.register.view.fragment.RegisterFragment
import com.ixlator.android.vizmangalib.activities.IssuesGridActivity
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity
import com.ixlator.android.vizmangalib.continuereading.view.activity.ContinueReadingActivity
import com.ixlator.android.vizmangalib.serieslist.view.activity.BrowseActivity

import java.io.File
import java.util.HashSet
import java.util.concurrent.Callable

/**
 * Both payload and kind are fixed at construction, so every call to invoke or execute on one
 * instance repeats the same action on the same object.
 */
class CoreTaskRunner(@JvmField val payload: Any, @JvmField val kind: Int) : Function0<Any?> {
    /** Runs the task (invoke), as a click (ClickHandler2 kind 8) does. */
    fun execute() {
        invoke()
    }

    override fun invoke(): Any? {
        val container = payload
        // The value of the chosen branch is what invoke returns. Depending on the kind, that is an
        // iterator, a view model, an adapter, an Int or String, the Callable's result, or null or
        // Unit for kinds that only act.
        return when (kind) {
            0 -> {
                (container as Array<Any?>).iterator()
            }
            1 -> (container as Iterable<*>).iterator()
            2 -> {
                (container as ComponentActivity).reportFullyDrawn()
                null
            }
            // Kinds 3, 6, 16, 23, 25 and the last one are jobs of Room and WorkManager, which this
            // app does not include.
            3 -> throw UnsupportedOperationException(LIBRARY_JOB)
            // The item layout's context is cast to ContinueReadingActivity, so this kind works
            // only when the holder's view was inflated with that activity as its context.
            4 -> {
                ((container as ContinueReadingHolder).itemLayout.getContext() as ContinueReadingActivity).setEditMode(true)
                Unit
            }
            5 -> {
                (container as PendingActionHolder).pendingAction = null
                Unit
            }
            6 -> throw UnsupportedOperationException(LIBRARY_JOB)
            7 -> {
                (container as LookupHolder).table.find("122")
            }
            // A provider keyed on the activity's own ViewModelStore returns the same
            // ChapterListViewModel on every call for as long as that store lives. The default
            // factory creates it on the first call.
            8 -> {
                val activity = container as IssuesGridActivity
                ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                ).get(ChapterListViewModel::class.java)
            }

            // The extra uses the same key and value that SeriesListViewModel reads to pick its
            // list context. requireContext and requireActivity throw if the fragment is not
            // attached.
            9 -> { container as Fragment

                val intent = Intent(container.requireContext(), BrowseActivity::class.java)
                intent.putExtra("SERIES_LIST_EXTRA_CONTEXT","SERIES_LIST_EXTRA_CONTEXT_BROWSE")
             container.requireActivity().startActivity(intent)
            }
            10 -> {
                // Only the width (x) of the screen size is returned.
                AppUtils.getScreenSize((container as ScreenSizeHolder).activity).x
            }

            11 -> {
                container as RecommendationsBinder
                ViewHolderAdapter(container::createViewHolder, 1)
            }
            12 -> {
                // After the success dialog the register form may be used again.
                (container as RegisterFragment).viewModel
                    .onEvent(ResetEvent)
                Unit
            }
            13 -> {
                (container as Exception).localizedMessage
            }
            14 -> {
                (container as Runnable).run()
                Unit
            }
            15 -> {
                (container as Callable<*>).call()
            }
            16 -> throw UnsupportedOperationException(LIBRARY_JOB)
            17 -> {
                 (container as LifecycleOwner).lifecycle.addObserver(ScreenObserver(container, 0))
                Unit
            }
            18 -> {
                // Returns the payload itself, unchanged.
                container
            }
            19 -> {
                (container as ContentPage).content()
            }
            20 -> {
                container as StoreScrollerSizing
                // The column count is read from resources as a float. Its reciprocal is stored on
                // the holder as a side effect, and that fraction of the shorter screen side is
                // returned, rounded to whole pixels. For example, 3 columns on a 1080×1920 screen
                // give 1/3 × 1080 = 360.
                val peekValue = TypedValue()
                container.activity.resources.getValue(R.dimen.storeScrollerSeriesNumCols,peekValue, true)
                container.columnFraction = 1.0 / peekValue.float
                val size: Point = AppUtils.getScreenSize(container.activity)
                val x = size.x
                val y = size.y
                (container.columnFraction * if (x > y) y else x).roundToInt()
            }
            21 -> {
                (container as ContentListPage).content()
            }
            22 -> {
                container as SeriesViewLiveDataActivity
                OwnedViewHolderAdapter(container, container::createViewHolder, 2)
            }

            23 -> throw UnsupportedOperationException(LIBRARY_JOB)
            24 -> {
                container as MangaVolumesBinder
                OwnedViewHolderAdapter(container, container::createViewHolder, 3)
            }
            25 -> throw UnsupportedOperationException(LIBRARY_JOB)
            else -> throw UnsupportedOperationException(LIBRARY_JOB)
        }

    }

    companion object {
        /**
         * This message is shared by every unsupported kind, including the else branch, which
         * catches negative kinds and kinds above 25.
         */
        private const val LIBRARY_JOB = "This job runs inside Room or WorkManager, which the app does not include"
    }
}
