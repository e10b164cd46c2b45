/*
 * Wraps one untyped delegate plus an integer kind and implements many unrelated callback
 * interfaces on top of them. Most methods cast the delegate to the one type they need, so only the
 * methods that match what the constructor stored can run without a ClassCastException. The
 * constructors fix both fields, and only createLoader and toString branch on kind. The members
 * fall into several groups that share nothing except the delegate: a LinkedHashMap of entries
 * keyed by WorkSpecKey, Firestore value decoding, genre lists saved to preferences, RecyclerView
 * layout and animation helpers, search and action-mode callbacks, Glide loader factories, and
 * MutableStateFlow-backed values.
 */
package unnamed

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader
import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.play_billing.zzbs
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.serieslist.view.activity.LatestChaptersActivity
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesSearchComponent
import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.appcompat.view.ActionMode as ToggleOption
import unnamed.SeriesListFragment
import unnamed.SeriesListFragment as SeriesListHostFragment
import androidx.appcompat.view.menu.MenuBuilder as RecyclerController
import com.google.firebase.Timestamp as TimePoint

class SeriesQueryHolder : ReportSink, RowSource, DataAttacher, ItemSink, RecyclerListener, Tracker, ChangeSink, ContentLoaderSource, UriLoader.LocalUriFetcherFactory<InputStream>, Binder2, SectionSource, Sink2, SearchView.OnQueryTextListener {
    /**
     * Every constructor sets this; createLoader reads 17, and toString reads 16 and 24.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the single backing object for every method, and it is never reassigned; each method
     * assumes its own type, so a mismatch surfaces only as a ClassCastException at call time.
     */
    @JvmField
    val delegate: Any?

    constructor(serializer: ContextHolder) {
        this.kind = 12
        // The cast to zzbs happens here, so a payload of any other type fails at construction, not
        // later.
        this.delegate = serializer.payload as zzbs
    }

    constructor(liverpool: String, appInfo: ListenerX) {
        this.kind = 18
        // The string argument is not kept; the delegate is a new ListenerX built from appInfo and
        // a constant.
        this.delegate = (ListenerX(appInfo, 27) as Any)
    }

    constructor(offset: Int, config: Byte) {
        this.kind = offset
        // offset becomes kind and also picks the container: 7 gives a CacheX, 23 gives a
        // LinkedHashMap (the shape the WorkSpecKey methods cast to), and anything else gives a
        // HashMap (the shape addToCollectionSet casts to).
        when (offset) {
            7 -> this.delegate = CacheX(500L) as Any
            23 -> this.delegate = LinkedHashMap<Any?, Any?>() as Any
            else -> this.delegate = HashMap<Any?, Any?>() as Any
        }
    }

    constructor(heartbeat: Int) {
        this.kind = 9
        // A negative heartbeat throws NegativeArraySizeException; otherwise the zero-filled array
        // of that length goes to FixedArrays5.create.
        val buf = IntArray(heartbeat)
        this.delegate = FixedArrays5.create(buf) as Any
    }

    constructor(delegate: Any?, kind: Int) {
        // Nothing checks that delegate suits kind; the caller must pair them.
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Returns the removed entry, or null when id has no entry.
     */
    fun removeEntry(id: WorkSpecKey): SeriesEntry? {
        @Suppress("UNCHECKED_CAST")
        val remove = (delegate as LinkedHashMap<WorkSpecKey, SeriesEntry>).remove(id)
        return remove as SeriesEntry?
    }

    fun removeAllForWorkSpec(workSpecId: String): List<SeriesEntry> {
        @Suppress("UNCHECKED_CAST")
        val c = this.delegate as LinkedHashMap<WorkSpecKey, SeriesEntry>
        // Matches are first copied to a separate map, because removing from c while iterating its
        // entries would throw ConcurrentModificationException.
        val toRemove = LinkedHashMap<WorkSpecKey, SeriesEntry>()
        for (entry in c.entries) {
            val first = entry.key.workSpecId
            if (first == workSpecId) {
                toRemove[entry.key] = entry.value
            }
        }
        val keysToRemove = toRemove.keys
        for (item in keysToRemove) {
            c.remove(item)
        }
        // The values come back in c's iteration order; for example, with keys (a,1), (b,2), (a,3)
        // and workSpecId "a", two entries are removed and returned, and (b,2) stays.
        return CollectionUtils.toList(toRemove.values)
    }

    /**
     * Nested classes recurse outward: for Outer.Inner, Outer is resolved first, then Inner is
     * looked up by simple name in Outer's inner-classes scope. Classes with no declaring class go
     * through the package fragments of their parent package. Any missing step, or a classifier
     * that is not a ClassDescriptorRef, yields null.
     */
    fun resolveOuterDescriptor(javaClass: JavaClassRef): ClassDescriptorRef? {
        val ol = javaClass.fqName()
        val qVar = javaClass.klass
        val pVar = qVar.declaringClass
        val pair: JavaClassRef? = if (pVar != null) JavaClassRef(pVar) else null
        if (pair != null) {
            val v = resolveOuterDescriptor(pair)
            val t = v?.innerClassesScope()
            val c = t?.findClassifier(javaClass.name(), JavaTypeOrigin.FROM_JAVA_LOADER)
            return c as? ClassDescriptorRef
        }
        // A class with no fully qualified name cannot be resolved and gives null.
        return if (ol != null) {
            val fragments = (delegate as ClassPackageProvider).packageFragments(ol.parent())
            // Only the element taken by CollectionUtils.firstOrNull is consulted; a null there
            // gives a null result.
            val j0 = CollectionUtils.firstOrNull(fragments as Iterable<*>) as PackageFragment?
            if (j0 != null) {
                val d = j0.components.resolver
                d.resolveClass(javaClass.name(), javaClass)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Applies the saved genre filters if there are any; otherwise builds the sorted genre list
     * from the given keys and stores it under "all_genres".
     */
    @Throws(JSONException::class)
    fun saveGenreFilters(map: HashMap<String, Any?>) {
        val t26Manager = delegate as RefreshIxlaTorMetadata
        val t = t26Manager.genreFilters as GenreUseCase
        val preferencesUtils = PrefsUtils.enabled
        val encryptedGenreTypePrefKey = android.preference.PreferenceManager.getDefaultSharedPreferences(t.context).getString("SJGenreFilters", null)
        // A missing or blank saved value falls through to rebuilding from map; only the map's keys
        // are read, never its values.
        if (!StringUtils.isNullOrBlank(encryptedGenreTypePrefKey)) {
            applyFilters(t, encryptedGenreTypePrefKey!!)
            return
        }
        val keys = map.keys
        // With an empty map, neither t.genres nor the stored "all_genres" list changes.
        if (keys.isEmpty()) {
            return
        }
        val destination = ArrayList<GenreItem>(keys.size)
        for (key in keys) {
            val v18 = GenreCategory.GENRE
            @Suppress("UNCHECKED_CAST")
            val genreId = (GenreOrder.priorities as Map<String, Int>).get(key)
            // Keys absent from GenreOrder.priorities get 99; for example, an unlisted key is
            // ranked as if its priority were 99.
            val priority = genreId ?: 99
            destination.add(GenreItem(key, v18, false, priority))
        }
        val fVarArr = arrayOf(MangaQueries(5), MangaQueries(6))
        // applyFilters uses the same comparator chain, so saved and freshly built lists sort the
        // same way.
        t.genres = destination.sortedWith(MultiComparator(arrayOf(*fVarArr), 0))
        // Each stored element has the genre key with weight 1, in the sorted order of t.genres.
        val newFilters = JSONArray()
        @Suppress("UNCHECKED_CAST")
        for (item in (t.genres as Iterable<GenreItem>)) {
            val obj = JSONObject()
            obj.put("key", item.key)
            obj.put("weight", 1)
            newFilters.put(obj)
        }
        PrefsUtils.putString(t.context, "all_genres", newFilters.toString())
    }

    /** Takes the saved genre filters (a JSON array of {key}) as the genre list, ranked like new ones. */
    private fun applyFilters(t: GenreUseCase, savedFilters: String) {
        // Malformed JSON, an element that is not an object, or an element with no "key" throws
        // JSONException out through saveGenreFilters; any other field in an element is ignored.
        val saved = JSONArray(savedFilters)
        val items = ArrayList<GenreItem>(saved.length())
        for (i in 0 until saved.length()) {
            val key = saved.getJSONObject(i).getString("key")
            items.add(GenreItem(key, GenreCategory.GENRE, false, GenreOrder.priorities[key] ?: 99))
        }
        t.genres = items.sortedWith(MultiComparator(arrayOf(MangaQueries(5), MangaQueries(6)), 0))
    }

    /**
     * Repeated calls with the same key return the same instance; a key mapped to null gets a fresh
     * entry that replaces the null.
     */
    fun getOrCreateEntry(xm: WorkSpecKey): SeriesEntry {
        @Suppress("UNCHECKED_CAST")
        val c = this.delegate as LinkedHashMap<WorkSpecKey, SeriesEntry?>
        val entry = c.get(xm)
        return if (entry != null) {
            entry
        } else {
            val r6Entry = SeriesEntry(xm)
            c.put(xm, r6Entry)
            r6Entry
        }
    }

    fun updateEnabled(z: Boolean) {
        val deprecatedC5SoundFeedbackRenderer = delegate as ControlPanel
        // Passes z straight to the panel's callback, together with the panel's target.
        deprecatedC5SoundFeedbackRenderer.callback.onToggle(deprecatedC5SoundFeedbackRenderer.target, z)
    }

    override fun onViewAttached(i: RecyclerController) {
    }

    /**
     * Kind 17 needs a Resources delegate and wraps the factory's Uri-to-InputStream loader in a
     * ResourceLoader. Every other kind returns a UriLoader that uses this holder as its fetcher
     * factory, so build then needs a ContentResolver delegate.
     */
    override fun createLoader(sk: MultiModelLoaderFactory): ModelLoader<*, *> {
        return when (kind) {
            17 -> {
                val obj = delegate as Resources
                val j = sk.build(Uri::class.java, InputStream::class.java)
                ResourceLoader(obj, j)
            }
            else -> UriLoader(this)
        }
    }

    override fun goToPreviousPage(view: View): Boolean {
        val viewPager2 = view as ViewPager2
        val obj2 = delegate as PageAccessibilityHelper
        // The index comes from the view that was passed in, but the change goes to the helper's
        // pager. When user input is disabled nothing moves, yet true is still returned.
        val i = viewPager2.getCurrentItem() - 1
        val viewPager22 = obj2.pager as ViewPager2
        if (viewPager22.isUserInputEnabled) {
            viewPager22.setCurrentItem(i, true)
        }
        return true
    }

    override fun accept(o: Any?, o1: Any?) {
        val it = o as ServiceClient
        @Suppress("UNCHECKED_CAST")
        val taskCompletionSource = o1 as TaskCompletionSource<Any?>
        val service = it.service
        val params = delegate as ResponseParcel
        // Writes the interface token, then an int 1, then params, and sends transaction code 1 as
        // a one-way call, so no reply parcel is used.
        val parcel = android.os.Parcel.obtain()
        parcel.writeInterfaceToken(it.descriptor)
        parcel.writeInt(1)
        params.writeToParcel(parcel, 0)
        try {
            service.transact(1, parcel, null, android.os.IBinder.FLAG_ONEWAY)
        } finally {
            // The parcel is recycled even when transact throws; in that case the exception
            // propagates and the task is never completed here.
            parcel.recycle()
        }
        // The task completes with null once the one-way call is sent. No response value is passed
        // back.
        taskCompletionSource.setResult(null)
    }

    override fun getStartInset(view: View): Int {
        // Returns the outer start edge including the margin; for example, a decorated left of 40
        // with a left margin of 8 gives 32.
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return (delegate as RecyclerView.LayoutManager).getDecoratedLeft(view) - layoutParams.leftMargin
    }

    override fun onActionItemClicked(p: ToggleOption, item: MenuItem): Boolean {
        // Only the cancel item ends the action mode; returning false leaves other items unhandled
        // here.
        if (item.itemId == R.id.manage_downloads_cancel) {
            p.finish()
            return true
        }
        return false
    }

    override fun onBottomItemSelected(i: RecyclerController, item: MenuItem): Boolean {
        val bottomNavigationView = delegate as BottomNavigationView
        // The view's own menu callback tells its item selected listener; without a listener,
        // false reports the selection as unhandled.
        return bottomNavigationView.menu.performIdentifierAction(item.itemId, 0)
    }

    override fun trackSeriesClick(series: SeriesListItem, i: Int) {
        // The bundle carries title, id and vanity URL; SubscriptionType is added only when
        // subscriptionTier is above 0.
        val analyticsBundle = Bundle()
        analyticsBundle.putString("Series", series.title)
        analyticsBundle.putString("MangaSeriesCommonID", series.id)
        analyticsBundle.putString("SeriesVanityURL", series.vanityUrl)
        val subscriptionType = if (series.subscriptionTier > 0) "sj" else null
        if (subscriptionType != null) {
            analyticsBundle.putString("SubscriptionType", subscriptionType)
        }
        val analyticsHelper = (this.delegate as LatestChaptersActivity).analytics
        // The position i is sent as a string in the first argument, followed by fixed labels for
        // the screen and the tile.
        analyticsHelper.logEvent(
            i.toString(),
            "See All",
            "Latest Free Chapters",
            "SeriesTile",
            analyticsBundle
        )
    }

    override fun asIterable(o: Any?): Iterable<Any?> {
        val loader = delegate as DescriptorMapper
        val kType = o as ClassDescriptorRef
        // The result keeps the order of the supertypes, and each one is either mapped by the
        // delegate or kept as it is.
        val supertypes = kType.typeConstructor().supertypes
        val list = ArrayList<ClassDescriptorRef>()
        for (supertype in supertypes) {
            val type = supertype.typeConstructor().declarationDescriptor()
            var mapped: ClassDescriptorRef? = null
            val original = type?.original()
            // Supertypes whose original declaration is not a class are dropped. Unmapped ones
            // are kept as they are.
            val descriptor = original as? ClassDescriptorRef
            if (descriptor != null) {
                mapped = loader.mapDescriptor(descriptor)
                if (mapped == null) {
                    mapped = descriptor
                }
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    override suspend fun loadSuspending(fo: FlowCollector<Any?>): Any? {
        val obj2 = delegate as Flow<Any?>
        val s = SendOverFlow(fo, null, 0)
        // Suspends until the delegate flow completes, forwarding each value to fo through a
        // SendOverFlow wrapper.
        return obj2.collect(s)
    }

    override fun getData(): Flow<Any?> {
        // Returns the same flow that loadSuspending collects, without wrapping it.
        return delegate as Flow<Any?>
    }

    override fun showSeriesFragment(p: ToggleOption) {
        // Each call builds a new list fragment marked with the downloads context, hands it the
        // host's seriesListener, and replaces whatever occupies fcv_series_list in the host's
        // child fragment manager. The commit runs asynchronously, and it throws
        // IllegalStateException if the host has already saved its state.
        val bundle1 = bundleOf(
            "SERIES_LIST_EXTRA_CONTEXT" to
            "SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS"
        )
        val wh = SeriesListFragment()
        wh.setArguments(bundle1)
        val obj = delegate as SeriesListHostFragment
        val obj13 = obj.seriesListener
        wh.listener = obj13
        val obj14 = obj.getChildFragmentManager()
        val jr1 = obj14.beginTransaction()
        jr1.replace(R.id.fcv_series_list, wh, null)
        jr1.commit()
    }

    override fun onSearchTextChanged(s: String): Boolean {
        val seriesSearchComponent = delegate as SeriesSearchComponent
        // Empty text is sent as "%" instead of an empty string. With no listener, nothing is sent,
        // yet true is still returned.
        if (s.length == 0) {
            seriesSearchComponent.listener?.let { r ->
                val seriesListFragment = r.fragment as SeriesListHostFragment
                seriesListFragment.viewModel().onEvent(SearchChanged("%"))
            }
        } else {
            seriesSearchComponent.listener?.let { r ->
                val seriesListFragment = r.fragment as SeriesListHostFragment
                seriesListFragment.viewModel().onEvent(SearchChanged(s))
            }
        }
        return true
    }

    override fun getItemCount(): Int {
        val cVar = delegate as RecyclerView.LayoutManager
        return cVar.paddingLeft
    }

    override fun onSearchSubmitted(query: String): Boolean {
        // The submitted query is not used; only focus is cleared, so filtering depends on
        // text-change events alone.
        val component = delegate as SeriesSearchComponent
        (component.binding.root as SearchView).clearFocus()
        return true
    }

    /**
     * Null text from SearchView becomes an empty string, which onSearchTextChanged then sends as
     * "%".
     */
    override fun onQueryTextChange(newText: String?): Boolean = onSearchTextChanged(newText ?: "")

    override fun onQueryTextSubmit(query: String?): Boolean = onSearchSubmitted(query ?: "")

    override fun getValue(): Any? {
        // getValue and setValue share the same ValueSlot delegate.
        return (this.delegate as ValueSlot).value
    }

    override fun onCreateActionMode(p: ToggleOption, menu: Menu): Boolean {
        // Returning true lets the action mode start, with the downloads title and the cancel menu
        // inflated into it.
        val v32 = (delegate as SeriesListHostFragment).getString(R.string.manage_downloads_title)
        p.setTitle(v32)
        p.getMenuInflater().inflate(R.menu.manage_downloads_cancel, menu)
        return true
    }

    override fun build(uri: Uri): DataFetcher<InputStream> {
        // This is the fetcher that a UriLoader from createLoader gets; it opens uri through the
        // ContentResolver delegate.
        return StreamLocalUriFetcher(this.delegate as ContentResolver, uri)
    }

    override fun onPrepareActionMode(p: ToggleOption, menu: Menu): Boolean {
        return true
    }

    override fun getFreeSpace(): Int {
        val cVar = delegate as RecyclerView.LayoutManager
        // Returns the end bound of the content area; for example, a width of 1080 with a right
        // padding of 16 gives 1064.
        return cVar.width - cVar.paddingRight
    }

    override fun setValue(o: Any?) {
        (this.delegate as ValueSlot).value = o
    }

    /**
     * The path must have an odd number of segments, or the hard assert fails. Its last segment
     * becomes the map key, and its parent path is added to that key's set; for example,
     * "rooms/r1/messages" stores "rooms/r1" under "messages". Returns false when that parent is
     * already in the set.
     */
    fun addToCollectionSet(h: DocPath): Boolean {
        @Suppress("UNCHECKED_CAST")
        val map = delegate as HashMap<String?, HashSet<DocPath?>?>
        Asserts.hardAssert(
            h.segments.size % 2 == 1,
            "Expected a collection path."
        )
        val f = h.lastSegment()
        val hVar = h.popLast() as DocPath
        val c1 = map.get(f)
        var set = c1
        if (c1 == null) {
            val set2 = HashSet<DocPath?>()
            map.put(f, set2)
            set = set2
        }
        return set!!.add(hVar)
    }

    override fun getChildViewAt(i: Int): View {
        val cVar = delegate as RecyclerView.LayoutManager
        // The non-null assertion throws NullPointerException when i is outside the attached
        // children.
        return cVar.getChildAt(i)!!
    }

    override fun getEndInset(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Returns the outer end edge including the margin; for example, a decorated right of 200
        // with a right margin of 8 gives 208.
        return (delegate as RecyclerView.LayoutManager).getDecoratedRight(view) + layoutParams.rightMargin
    }

    override fun toString(): String {
        return when (kind) {
            // Kinds 16 and 24 append the delegate fragment; every other kind uses the default
            // text.
            16 -> super.toString() + "{fragment=" + (delegate as Fragment?) + "}"
            24 -> super.toString() + "{fragment=" + (delegate as Fragment?) + "}"
            else -> super.toString()
        }
    }

    // Collecting never completes normally.
    suspend fun observeAndSuspend(h: FlowCollector<Any?>): Nothing {
        val r5 = delegate as kotlinx.coroutines.flow.MutableStateFlow<Any?>
        // A StateFlow collection does not finish by itself, so this ends only through cancellation
        // or an exception thrown by h.
        r5.collect(h)
    }

    /**
     * Maps a decoded Firestore field map into the SDK's public object representation,
     * converting each FirestoreValue entry into its corresponding Java platform value.
     *
     */
    fun convertMapValues(map: Map<*, *>): HashMap<String, Any?> {
        // Each key must be a String and each value a FirestoreValue, or the cast throws; nested
        // maps recurse through decodeFirestoreValue.
        val map2 = HashMap<String, Any?>()
        for (entry in map.entries) {
            map2[entry.key as String] = decodeFirestoreValue(entry.value as FirestoreValue)
        }
        return map2
    }

    /**
     * Normalizes a single Firestore protobuf value into the SDK's logical Java value type.
     *
     */
    fun decodeFirestoreValue(nd: FirestoreValue): Any? {
        return when (ValueTypes.typeOrder(nd)) {
            0 -> null
            1 -> java.lang.Boolean.valueOf(nd.booleanValue())
            // Numbers become a Double when the value type case matches 3, and a Long otherwise.
            2 -> if (FixedArrays2.matches(nd.valueTypeCase(), 3)) java.lang.Double.valueOf(nd.doubleValue()) else java.lang.Long.valueOf(nd.integerValue())
            3 -> {
                val timestamp = nd.timestampValue()
                TimePoint(timestamp.seconds(), timestamp.nanos())
            }
            4 -> {
                val p0Var = SnapshotOptions.serverTimestampBehavior
                // Server timestamps follow the behavior ordinal: 1 gives the local write time, 2
                // decodes the previous value (null when there is none), and any other ordinal
                // gives null.
                when (FixedArrays2.ordinalOf(p0Var)) {
                    1 -> {
                        val b16 = Asserts.localWriteTime(nd)
                        TimePoint(b16.seconds(), b16.nanos())
                    }
                    2 -> {
                        val b17 = Asserts.previousValue(nd) ?: return null
                        decodeFirestoreValue(b17)
                    }
                    else -> null
                }
            }
            5 -> nd.stringValue()
            6 -> {
                val byteString = nd.bytesValue()
                // A null byte string throws IllegalArgumentException with this message.
                requireNotNull(byteString) { "Provided ByteString must not be null." }
                ByteBlob(byteString)
            }
            7 -> {
                var databaseId = delegate as FirebaseFirestore
                // The resource name must have more than three segments, with "projects" at 0 and
                // "databases" at 2; for example, projects/p/databases/d/documents/rooms/r1 yields
                // DatabaseRef(p, d).
                val key = DocPath.fromString(nd.referenceValue())
                Asserts.hardAssert(
                    key.segments.size > 3 && key.segment(0) == "projects" && key.segment(2) == "databases",
                    "Tried to parse an invalid resource name: %s",
                    key
                )
                val databaseId2 = key.segment(1)
                val i118 = key.segment(3)
                val databaseId3 = DatabaseRef(databaseId2, i118)
                val documentKey = DocKey.fromName(nd.referenceValue())
                val databaseId4 = DatabaseRef.of(databaseId)
                // A reference into a different database only logs a warning; it is still resolved
                // against this delegate's database.
                if (databaseId3 != databaseId4) {
                    android.util.Log.w(
                        "DocumentSnapshot",
                        String.format(
                        "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.",
                        documentKey.path(),
                        databaseId2,
                        i118,
                        databaseId4.project,
                        databaseId4.database
                    ))
                }
                return databaseId.document(documentKey.path())
            }
            8 -> GeoCoordinate(nd.geoPointValue().latitude(), nd.geoPointValue().longitude())
            9 -> {
                val yi1 = nd.arrayValue()
                // Array elements are decoded recursively and keep their order.
                val tz2 = ArrayList<Any?>(yi1.valuesCount())
                val it = yi1.valuesList().iterator()
                while (true) {
                    val v11 = it
                    if (!v11.hasNext()) {
                        break
                    }
                    tz2.add(decodeFirestoreValue(it.next() as FirestoreValue))
                }
                return tz2
            }
            10 -> convertMapValues(nd.mapValue().fieldsMap())
            else -> {
                Asserts.fail("Unknown value type: " + nd.valueTypeCase())
                throw NullPointerException()
            }
        }
    }

    /**
     * Increments the version counter of every table listed in [tableIds].
     *
     */
    fun bumpTableVersions(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) return
        // An empty set returns at once without reading or touching the flow.
        val b6 = delegate as kotlinx.coroutines.flow.MutableStateFlow<Any?>
        // A compare-and-set loop: it copies the array, increments the listed indices, and retries
        // if another writer replaced the value in between, so concurrent bumps are not lost. For
        // example, [3,0,5] with {0,2} becomes [4,0,6]; ids outside the array's range are ignored.
        while (true) {
            val value = b6.value
            val a11 = value as IntArray
            val arrayList = IntArray(a11.size)
            for (i in 0 until arrayList.size) {
                arrayList[i] = if (tableIds.contains(i)) a11[i] + 1 else a11[i]
            }
            val obj12 = value
            if (b6.compareAndSet(obj12, arrayList)) break
        }
    }

    /**
     * The holder is kept from being recycled while it animates. With no pre-layout info, or an
     * unchanged position, the view starts at alpha 0 and is queued as a pending addition;
     * otherwise a move from the old position to the new one is requested. Running the pending
     * animations is posted so that it happens after the current layout pass.
     */
    fun animateAppear(r: RecyclerView.ViewHolder, gw: RecyclerView.ItemAnimator.ItemHolderInfo?, gw1: RecyclerView.ItemAnimator.ItemHolderInfo) {
        val f3 = delegate as RecyclerView
        r.setIsRecyclable(false)
        val ts = f3.itemAnimator as ItemAnimatorImpl
        var z6 = false
        if (gw == null || (gw.left == gw1.left && gw.top == gw1.top)) {
            ts.resetAnimation(r)
            r.itemView!!.alpha = 0.0f
            ts.pendingAdditions.add(r)
            z6 = true
        } else {
            z6 = ts.animateMove(r, gw.left, gw.top, gw1.left, gw1.top)
        }
        // The pending animations are started only when the animator accepted work.
        if (z6) f3.post { f3.itemAnimator?.runPendingAnimations() }
    }

    /**
     * The end position comes from gw1, or from the view's current position when gw1 is null. A
     * holder with no adapter position, or one that has not moved, is queued as a pending removal.
     * Otherwise the view is laid out at the end position and animated from the start; for example,
     * tops 100 then 200 lay it out at 200 and move it from 100.
     */
    fun animateMove(r: RecyclerView.ViewHolder, gw: RecyclerView.ItemAnimator.ItemHolderInfo, gw1: RecyclerView.ItemAnimator.ItemHolderInfo?) {
        val f3 = delegate as RecyclerView
        r.setIsRecyclable(false)
        val ts = f3.itemAnimator as ItemAnimatorImpl
        val j = gw.left
        val h2 = gw.top
        val a = r.itemView
        val b = gw1?.left ?: a!!.left
        val c2 = gw1?.top ?: a!!.top
        val z6: Boolean
        if (r.bindingAdapterPosition == RecyclerView.NO_POSITION || (j == b && h2 == c2)) {
            ts.resetAnimation(r)
            ts.pendingRemovals.add(r)
            z6 = true
        } else {
            a.layout(b, c2, a.width + b, a.height + c2)
            z6 = ts.animateMove(r, j, h2, b, c2)
        }
        // As in animateAppear, the pending animations run in a posted task, and only when work was
        // queued.
        if (z6) f3.post { f3.itemAnimator?.runPendingAnimations() }
    }

}
