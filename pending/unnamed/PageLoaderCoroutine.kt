/*
 * Runs four coroutine bodies from one suspend-lambda class, chosen by the kind that each
 * constructor fixes: kind 0 walks a page list into an entry list, kind 1 loads a manga page bitmap
 * and shows it, kind 2 runs a block tied to lifecycle start and stop events, and kind 3 runs one
 * ConsentTask per id concurrently. Each constructor stores its captured values in the shared
 * helper, subject, source and target fields. create copies those values into a fresh instance and
 * stores the coroutine receiver in subject or spilled, and invoke then starts that instance
 * through invokeSuspend. invokeSuspend is a state machine: label records where to resume, and
 * spilled plus the shared fields keep locals across suspensions, so both must be written before
 * any call that can return COROUTINE_SUSPENDED.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.lansano.otpublishers.headless.Internal.Helper.c
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader
import com.ixlator.android.vizmangalib.ui.TouchImageView
import java.util.ArrayList

class PageLoaderCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of invokeSuspend; 0 means not started, and any value a branch does not expect
     * throws IllegalStateException.
     */
    var label = 0
    /**
     * Holds a local across a suspension: the receiver scope for kinds 1 and 3, the pending value
     * for kind 0, and the observer reference for kind 2.
     */
    var spilled: Any? = null

    // selects which of the merged coroutine bodies runs
    val kind: Int
    /**
     * Set by the constructor for kinds 1 and 3; kinds 0 and 2 reuse it at run time for the
     * iterator and the job reference.
     */
    var helper: Any? = null
    /**
     * The lifecycle, the image view or the key, depending on kind; kind 0 first stores its
     * receiver here and later its entry list.
     */
    var subject: Any? = null
    val source: Any?
    val target: Any?

    constructor(
        lifecycle: Lifecycle,
        scope: CoroutineScope,
        block: Function2<Any?, Any?, Any?>,
        continuation: Continuation?,
    ) : super(2, continuation) {
        // Kind 2 keeps the lifecycle, the scope that the observer launches in and the block that
        // it repeats.
        kind = 2
        subject = lifecycle
        source = scope
        target = block
    }

    constructor(
        fragment: MangaPageFragment,
        imageView: TouchImageView,
        pageSpinner: ProgressBar,
        pageError: TextView,
        continuation: Continuation?,
    ) : super(2, continuation) {
        // Kind 1 keeps the fragment that supplies every load parameter, plus the three views that
        // the result updates.
        kind = 1
        helper = fragment
        subject = imageView
        source = pageSpinner
        target = pageError
    }

    constructor(
        ids: List<*>,
        consentHelper: c,
        key: String,
        sdk: OTPublishersHeadlessSDK,
        continuation: Continuation?,
    ) : super(2, continuation) {
        // Kind 3 keeps the id list, the helper, the key and the sdk object, which are passed
        // unchanged to each ConsentTask.
        kind = 3
        source = ids
        helper = consentHelper
        subject = key
        target = sdk
    }

    constructor(
        pages: List<*>,
        entries: ArrayList<*>,
        continuation: Continuation?,
    ) : super(2, continuation) {
        kind = 0
        source = pages
        target = entries
    }

    /**
     * Builds the instance that actually runs; kinds 1 and 3 read their receiver scope back from
     * spilled, kind 0 from subject, and kind 2 drops the value because it uses the scope passed to
     * its constructor.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        val kind = this.kind
        val target = this.target
        val source = this.source
        when (kind) {
            0 -> {
                val task = PageLoaderCoroutine(source as List<*>, target as ArrayList<*>, completion)
                task.subject = value
                return task
            }
            1 -> {
                val task = PageLoaderCoroutine(
                    helper as MangaPageFragment,
                    subject as TouchImageView,
                    source as ProgressBar,
                    target as TextView,
                    completion,
                )
                task.spilled = value
                return task
            }
            2 -> {
                val lifecycle = subject as Lifecycle
                @Suppress("UNCHECKED_CAST")
                return PageLoaderCoroutine(
                    lifecycle,
                    source as CoroutineScope,
                    target as Function2<Any?, Any?, Any?>,
                    completion,
                )
            }
            else -> {
                val task = PageLoaderCoroutine(
                    source as List<*>,
                    helper as c,
                    subject as String,
                    target as OTPublishersHeadlessSDK,
                    completion,
                )
                task.spilled = value
                return task
            }
        }
    }

    /**
     * p1 is the receiver and p2 the completion; each call makes a new instance, so one lambda
     * object can be invoked many times without sharing state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1, p2 as Continuation?) as PageLoaderCoroutine).invokeSuspend(Unit)
            1 -> (create(p1 as CoroutineScope, p2 as Continuation?) as PageLoaderCoroutine).invokeSuspend(Unit)
            2 -> (create(p1 as CoroutineScope, p2 as Continuation?) as PageLoaderCoroutine).invokeSuspend(Unit)
            else -> (create(p1 as CoroutineScope, p2 as Continuation?) as PageLoaderCoroutine).invokeSuspend(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val target = this.target
        val source = this.source
        when (kind) {
            0 -> {
                val label = this.label
                val entries: MutableList<Any?>
                val iterator: Iterator<*>
                val pending: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = helper as Iterator<*>
                        entries = subject as MutableList<Any?>
                        CoroutineRuntime.throwOnFailure(result)
                        pending = result
                    } else {
                        pending = spilled
                        iterator = helper as Iterator<*>
                        entries = subject as MutableList<Any?>
                        CoroutineRuntime.throwOnFailure(result)
                        if (result as Boolean) {
                            entries.add(CollectedEntry(1, null))
                            subject = entries
                            helper = iterator
                            spilled = null
                            this.label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    CoroutineRuntime.throwOnFailure(result)
                    pending = subject
                    entries = target as ArrayList<Any?>
                    iterator = (source as List<*>).iterator()
                }
                // Once the source list is exhausted, the pending value becomes the result.
                if (!iterator.hasNext()) {
                    return pending
                }
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                subject = entries
                helper = iterator
                spilled = pending
                this.label = 1
                throw NullPointerException()
            }
            1 -> {
                // Kind 1 suspends at most twice: label 1 resumes with the Deferred that the scoped
                // PageImageLoadTask returned, and label 2 resumes with the value that await
                // produced.
                val pageSpinner: View = source as ProgressBar
                val imageView = subject as TouchImageView
                val fragment = helper as MangaPageFragment
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                val scope: CoroutineScope
                val loaded: Any?
                if (label == 2) {
                    scope = spilled as CoroutineScope
                    CoroutineRuntime.throwOnFailure(result)
                    loaded = result
                } else {
                    val deferred: Any?
                    if (label == 1) {
                        scope = spilled as CoroutineScope
                        CoroutineRuntime.throwOnFailure(result)
                        deferred = result
                    } else if (label == 0) {
                        CoroutineRuntime.throwOnFailure(result)
                        // The receiver scope comes from spilled, where create put it; the
                        // cancellation checks below use its context.
                        scope = spilled as CoroutineScope
                        // Every load parameter is read from the fragment once, here; the image
                        // limits are shared by all fragments rather than kept per fragment.
                        val pageSource = fragment.pageSourceDelegate.value as PageSource
                        val mangaId = fragment.mangaId
                        val isPreview = fragment.isPreview
                        val pageNumber = fragment.pageNumber
                        val pageCount = fragment.pageCount
                        val maxImageWidth = MangaPageFragment.maxImageWidth
                        val maxImageHeight = MangaPageFragment.maxImageHeight
                        val isSpreadPage = fragment.isSpreadPage
                        val isCropEnabled = fragment.isCropEnabled
                        val isHighQuality = fragment.isHighQuality
                        // Scope and label are saved before the call, so a suspended coroutineScope
                        // resumes in the label 1 branch with the scope restored.
                        spilled = scope
                        this.label = 1
                        deferred = ScopeBuilders.coroutineScope(
                            PageImageLoadTask(
                                pageSource,
                                mangaId,
                                isPreview,
                                pageNumber,
                                pageCount,
                                maxImageWidth,
                                maxImageHeight,
                                isSpreadPage,
                                isCropEnabled,
                                isHighQuality,
                                null,
                            ),
                            this,
                        )
                        if (deferred === suspended) {
                            return suspended
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The fresh path and the label 1 path both end up awaiting the Deferred; label
                    // 2 is set first so that a resume delivers the bitmap.
                    spilled = scope
                    this.label = 2
                    loaded = (deferred as Deferred).await(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                var bitmap = loaded as Bitmap?
                val context = scope.getCoroutineContext()
                val jobKey = JobKey.INSTANCE
                val job = context.get(jobKey) as Job?
                // a cancelled load drops its bitmap
                if ((if (job != null) !job.isActive() else false) && bitmap != null) {
                    bitmap.recycle()
                    bitmap = null
                }
                // A bitmap is shown only when the job is still active (or the context has no job)
                // and fragment.H is false; otherwise control falls to the recycle at the end.
                if (bitmap != null) {
                    val currentJob = scope.getCoroutineContext().get(jobKey) as Job?
                    if ((if (currentJob != null) currentJob.isActive() else true) && !fragment.H) {
                        val pageNumber = fragment.pageNumber
                        val activity = fragment.p()
                        // A wide bitmap on page 0 outside spread mode marks the reader as having a
                        // wide first page; if that page is the current one, refreshPages(1) runs
                        // and the method returns before this bitmap reaches the view.
                        if (activity is ViewPagerReader && !fragment.isSpreadPage && pageNumber == 0 && ImageUtils.isWide(bitmap)) {
                            activity.hasWideFirstPage = true
                            if (pageNumber == activity.currentPage) {
                                activity.refreshPages(1)
                                return Unit
                            }
                        }
                        // The zoom is reset before the new bitmap is set; on success the spinner
                        // is hidden and the view is flagged as loaded.
                        try {
                            imageView.resetZoom()
                            imageView.setImageBitmap(bitmap)
                            pageSpinner.visibility = View.GONE
                            imageView.isImageLoaded = true
                            return Unit
                        } catch (e2: Throwable) {
                            bitmap.recycle()
                            imageView.visibility = View.GONE
                            (target as TextView).visibility = View.VISIBLE
                            val message = "There was an issue loading page: " + fragment.pageNumber + " of manga: " + fragment.mangaId +
                                ", error is: " + e2.localizedMessage
                            val error = ReportedError(message, 0)
                            fragment.reporter.logger.report(error)
                            return Unit
                        }
                    }
                }
                // This point is reached when the job was cancelled or fragment.H is true;
                // recycling here frees the bitmap, since no view holds it.
                if (bitmap != null) {
                    bitmap.recycle()
                }
                return Unit
            }
            2 -> {
                val lifecycle = subject as Lifecycle
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                val jobRef: ObjectRef
                val observerRef: ObjectRef
                var failure: Throwable? = null
                if (label == 0) {
                    CoroutineRuntime.throwOnFailure(result)
                    // A destroyed lifecycle returns at once, so no observer is ever added.
                    if (lifecycle.currentState == LifecycleState.DESTROYED) {
                        return Unit
                    }
                    // Both references are handed to the observer; the job reference holds whatever
                    // job the observer stores there, so cleanup can cancel it.
                    jobRef = ObjectRef()
                    observerRef = ObjectRef()
                    try {
                        val scope = source as CoroutineScope
                        val block = target as Function2<Any?, Any?, Any?>
                        // The references are saved in helper and spilled, and label is set, before
                        // suspending, so the label 1 resume can still find them for cleanup.
                        helper = jobRef
                        spilled = observerRef
                        this.label = 1
                        // The observer receives this continuation; the coroutine stays suspended
                        // until the observer or a cancellation resumes it.
                        val continuation = CancellableContinuationImpl(1, ContinuationIntrinsics.intercepted(this))
                        continuation.initCancellability()
                        val startEvent = LifecycleEvent.ON_START
                        val stopEvent = LifecycleEvent.ON_STOP
                        val mutex = CoroutineRuntime.newMutex()
                        // The observer gets the start and stop events, the scope, the block, the
                        // continuation and a new mutex.
                        val observer = LifecycleRepeatObserver(startEvent, jobRef, scope, stopEvent, continuation, mutex, block)
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        if (continuation.getResult() === suspended) {
                            return suspended
                        }
                    } catch (e2: Throwable) {
                        // A setup failure is kept rather than thrown, so the cleanup below still
                        // cancels the job and removes the observer.
                        failure = e2
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerRef = spilled as ObjectRef
                    jobRef = helper as ObjectRef
                    try {
                        CoroutineRuntime.throwOnFailure(result)
                    } catch (e2: Throwable) {
                        // A failed resume, such as a cancellation, is kept in the same way and
                        // rethrown only after cleanup.
                        failure = e2
                    }
                }
                // Cleanup runs on every path that does not suspend: the started job is cancelled
                // and the observer removed, so neither outlives this call.
                val job = jobRef.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as LifecycleObserver?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            else -> {
                // outcome starts as the suspension marker, so a suspended await returns that
                // marker while any real result replaces it.
                var outcome: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineRuntime.throwOnFailure(result)
                    outcome = result
                } else {
                    CoroutineRuntime.throwOnFailure(result)
                    val scope = spilled as CoroutineScope
                    val ids = source as List<String>
                    val consentHelper = helper as c
                    val key = subject as String
                    val sdk = target as OTPublishersHeadlessSDK
                    val size = CollectionHelpers.collectionSizeOrDefault(ids)
                    // Sized to the id count, one Deferred per id.
                    val deferreds = ArrayList<Deferred>(size)
                    for (id in ids) {
                        // Every task starts in the receiver scope before any is awaited, so the
                        // lookups run concurrently; each receives the sdk object, the helper, its
                        // id and the shared key.
                        deferreds.add(CoroutineBuilders.async(scope, null, ConsentTask(sdk, consentHelper, id, key, null), 3))
                    }
                    // Label 1 is set before awaiting, so a resume returns the awaited result
                    // directly.
                    this.label = 1
                    val awaited: Any?
                    if (deferreds.isEmpty()) {
                        awaited = EmptyList.INSTANCE
                    } else {
                        awaited = AwaitAll(deferreds.toTypedArray()).await(this)
                    }
                    if (awaited !== outcome) {
                        outcome = awaited
                    }
                }
                return outcome
            }
        }
    }
}
