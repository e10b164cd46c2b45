package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.util.TypedValue

import androidx.lifecycle.ViewModelProvider
import androidx.work.impl.WorkDatabase_Impl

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
 * Each kind selects one task and fixes the type the payload is cast to; a mismatched payload
 * throws ClassCastException at the cast.
 */
class CoreTaskRunner(val payload: Any, val kind: Int) : do1 {
    override fun a(): Any? {
        val container = payload
        return when (kind) {
            0 -> {
                bv5.t(container as Array<Any?>)
            }
            1 -> (container as Iterable<*>).iterator()
            2 -> {
                (container as pd0).reportFullyDrawn()
                null
            }
            3 -> {(container as fv0).c(":memory:")}
            4 -> {
                ((container as ContinueReadingHolder).itemLayout.getContext() as ContinueReadingActivity).setEditMode(true)
                Unit
            }
            5 -> {
                (container as PendingActionHolder).pendingAction = null
                Unit
            }
            6 -> {
                val container1 = container as ao1
                val name = container1.b

                // The database file goes under noBackupFilesDir only when a name is given and the
                // flag is set; otherwise the name is passed unchanged, and a null name is passed
                // on as null.
                val value = if (name != null && container1.d) {
                    val file = File(container1.a.noBackupFilesDir, name)
                    zn1(container1.a, file.absolutePath,ps1(20),container1.c,container1.e)
                } else {
                    zn1(container1.a, container1.b,ps1(20),container1.c,container1.e)
                }
                value.setWriteAheadLoggingEnabled(container1.m)
                value
            }
            7 -> {
                (container as LookupHolder).table.find("122")
            }
            8 -> {
                val activity = container as IssuesGridActivity
                ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                ).get(IssuesGridViewModel::class)
            }

            9 -> { container as BrowseEntryFragment

                val intent = Intent(container.s(), BrowseActivity::class.java)
                intent.putExtra("SERIES_LIST_EXTRA_CONTEXT","SERIES_LIST_EXTRA_CONTEXT_BROWSE")
             container.a0().startActivity(intent)
            }
            10 -> {
                AppUtils.getScreenSize((container as ScreenSizeHolder).activity).x
            }

            11 -> {
                container as RecommendationsBinder
                ViewHolderAdapter(container::createViewHolder, 1)
            }
            12 -> {
                (container as RegisterFragment).viewModel
                    .dispatch(RegisterSubmitEvent)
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
            16 -> {
                os1.i(container as kg5)
            }
            17 -> {
                 (container as ObservedScreen).n().a(ScreenObserver(container,0))
                Unit
            }
            18 -> {
                container
            }
            19 -> {
                (container as ContentPage).d0()
            }
            20 -> {
                container as StoreScrollerSizing
                val peekValue = TypedValue()
                container.activity.resources.getValue(R.dimen.storeScrollerSeriesNumCols,peekValue, true)
                // With a column count of 4 this gives 0.25, so each series cell takes a quarter of
                // the screen's shorter side.
                container.columnFraction = 1.0 / peekValue.float
                val size: Point = AppUtils.getScreenSize(container.activity)
                val x = size.x
                val y = size.y
                // The shorter side is used so the cell size stays the same whether the device is
                // in portrait or landscape.
                wx3.o(container.columnFraction * if (x > y) y else x)
            }
            21 -> {
                (container as ContentListPage).d0()
            }
            22 -> {
                container as SeriesViewLiveDataActivity
                OwnedViewHolderAdapter(container, container::createViewHolder, 2)
            }

            23 -> {
                (container as pk2).b()
            }
            24 -> {
                container as MangaVolumesBinder
                OwnedViewHolderAdapter(container, container::createViewHolder, 3)
            }
            25 -> {
                container as sm5
                val work = container.h
                val workDatabase = work.c
                val averyLongSetName = HashSet<String>()
                averyLongSetName.addAll(container.j)
                val currentNames = sm5.u(container)
                // a continuation that lists one of its own ids among its prerequisites is a cycle
                var anythingOverlap = false
                for (id in averyLongSetName) {
                    if (id in currentNames) {
                        anythingOverlap = true
                        break
                    }
                }
                // The set is emptied again when there is no overlap; the check below throws when
                // there is one.
                if (!anythingOverlap) {
                    averyLongSetName.removeAll(container.j)
                }
                check(!anythingOverlap) { "WorkContinuation has cycles ($container)" }
                val configuration = work.b
                // Enqueueing runs inside one database transaction; the finally always ends it, and
                // only a successful run reaches the call that marks it successful.
                workDatabase.c()
                var enqueued = false
                try {
                    po0.g(workDatabase, configuration, container)
                    enqueued = w61.a(container)
                    workDatabase.s()
                } finally {
                    workDatabase.o()
                }
                // Scheduling starts only after the transaction is closed and only when something
                // was enqueued, so the scheduler never sees rows that were not committed.
                if (enqueued) {
                    id4.b(configuration, workDatabase, work.e)
                }
                Unit
            }
            else ->{
                container as dn5
                val workManagerImpl = container.c
                // On API 34 and later the call below cancels everything before the scheduler's own
                // jobs are removed one by one.
                if (Build.VERSION.SDK_INT >= 34) {
                    vd2.b(container.a).cancelAll()
                }
                val jobScheduler = container.a.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = gz4.f(container.a,jobScheduler)
                // A null or empty pending list skips the per-job cancellation.
                if (pendingJobs!=null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs) {
                        val id = (info as JobInfo).id
                        gz4.a(jobScheduler,id)
                    }
                }
                val dao = workManagerImpl.z()
                val workDatabase_Impl: WorkDatabase_Impl = dao.a as WorkDatabase_Impl
                workDatabase_Impl.b()
                val statement: pk2 = dao.l as cz4
                // The compiled statement is handed back in the outer finally even when the
                // transaction or the statement throws.
                val compiled = statement.a()
                try {
                    workDatabase_Impl.c()
                    try {
                        compiled.a()
                        workDatabase_Impl.s()
                    } finally {
                        workDatabase_Impl.o()
                    }
                } finally {
                    statement.k(compiled)
                }
                // Rescheduling runs after the delete has been committed.
                id4.b(container.b, workManagerImpl, container.e)
                Unit
            }
        }

    }

}
