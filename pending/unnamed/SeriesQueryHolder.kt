package unnamed

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.base.zac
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

/**
 * Each constructor fixes kind, and every method casts delegate to the one type it needs. Calling a
 * method meant for another kind fails with ClassCastException.
 */
class SeriesQueryHolder : ReportSink, RowSource, DataAttacher, ItemSink, RecyclerListener, Tracker, ChangeSink, ValueHolder, ContentLoaderSource, MenuHandler, UriSource, Binder2, SectionSource, Loader2, Filter2, Sink2 {
    @JvmField
    val kind: Int
    @JvmField
    val delegate: Any?

    constructor(serializer: ContextHolder) {
        this.kind = 12
        this.delegate = serializer.payload as zzbs
    }

    constructor(liverpool: String, appInfo: ListenerX) {
        this.kind = 18
        this.delegate = (ListenerX(appInfo, 27) as Any)
    }

    /**
     * Only 7 and 23 get special delegates. Every other offset, including 12, 17 and 24, gets a
     * plain HashMap.
     */
    constructor(offset: Int, config: Byte) {
        this.kind = offset
        when (offset) {
            7 -> this.delegate = CacheX(500L) as Any
            23 -> this.delegate = LinkedHashMap<Any?, Any?>() as Any
            else -> this.delegate = HashMap<Any?, Any?>() as Any
        }
    }

    constructor(heartbeat: Int) {
        this.kind = 9
        val buf = IntArray(heartbeat)
        this.delegate = FixedArrays5.create(buf) as Any
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    fun removeEntry(id: WorkSpecKey): SeriesEntry? {
        @Suppress("UNCHECKED_CAST")
        val remove = (delegate as LinkedHashMap<WorkSpecKey, SeriesEntry>).remove(id)
        return remove as SeriesEntry?
    }

    fun removeAllForWorkSpec(workSpecId: String): List<SeriesEntry> {
        @Suppress("UNCHECKED_CAST")
        val c = this.delegate as LinkedHashMap<WorkSpecKey, SeriesEntry>
        // Matches are copied out first and removed afterwards, because removing from c while
        // iterating its entries would throw ConcurrentModificationException.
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
        // The result keeps c's insertion order. It is empty when nothing matches.
        return CollectionUtils.toList(toRemove.values)
    }

    fun resolveOuterDescriptor(javaClass: JavaClassRef): KotlinType? {
        val ol = javaClass.fqName()
        val qVar = javaClass.klass
        val pVar = qVar.declaringClass
        // A nested class is resolved through its outer class's inner scope, recursing outward. If
        // any outer level fails to resolve, the result is null.
        val pair: JavaClassRef? = if (pVar != null) JavaClassRef(pVar) else null
        if (pair != null) {
            val v = resolveOuterDescriptor(pair)
            val t = v?.innerClassesScope()
            val c = t?.findClassifier(javaClass.name(), JavaTypeOrigin.FROM_JAVA_LOADER)
            return c as? KotlinType
        }
        return if (ol != null) {
            // Top-level classes go through the package named by the parent of the fully qualified
            // name. Only the first fragment is consulted.
            val fragments = (delegate as LazyPackageProvider).packageFragments(ol.parent())
            val j0 = CollectionUtils.firstOrNull(CollectionHelpers.asList(fragments)) as PackageFragment?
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
        val t = t26Manager.genreFilters as GenreFilterManager
        val preferencesUtils = PrefsUtils.enabled
        val encryptedGenreTypePrefKey = t.settings.getString("SJGenreFilters")
        // Saved filters take precedence. When they exist, the genre list is neither rebuilt nor
        // written to "all_genres".
        if (!StringUtils.isNullOrBlank(encryptedGenreTypePrefKey)) {
            t.applyFilters(encryptedGenreTypePrefKey)
            return
        }
        val keys = map.keys
        if (keys.isEmpty()) {
            return
        }
        val destination = ArrayList<GenreItem>(CollectionSizes.sizeOrDefault(keys))
        for (key in keys) {
            val v18 = GenreCategory.GENRE
            @Suppress("UNCHECKED_CAST")
            val genreId = (GenreOrder.priorities as Map<String, Int>).get(key)
            // Keys missing from GenreOrder.priorities get 99.
            val priority = genreId ?: 99
            destination.add(GenreItem(key, v18, false, priority))
        }
        val fVarArr = arrayOf(MangaQueries(5), MangaQueries(6))
        t.genres = CollectionUtils.sortedWith(MultiComparator(fVarArr, 0), destination)
        val newFilters = JSONArray()
        @Suppress("UNCHECKED_CAST")
        for (item in (t.genres as Iterable<GenreItem>)) {
            val obj = JSONObject()
            obj.put("key", item.key)
            // Every genre is stored with weight 1. For example, keys {a, b} write two objects with
            // weight 1, in sorted order.
            obj.put("weight", 1)
            newFilters.put(obj)
        }
        PrefsUtils.putString(t.context, "all_genres", newFilters.toString())
    }

    fun getOrCreateEntry(xm: WorkSpecKey): SeriesEntry {
        @Suppress("UNCHECKED_CAST")
        val c = this.delegate as LinkedHashMap<WorkSpecKey, SeriesEntry?>
        // A key mapped to a stored null counts as missing and is replaced with a new entry.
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
        deprecatedC5SoundFeedbackRenderer.callback.onToggle(deprecatedC5SoundFeedbackRenderer.target, z)
    }

    override fun onViewAttached(i: RecyclerController) {
    }

    override fun createLoader(sk: TypeRegistry): Fetcher {
        return when (kind) {
            17 -> {
                val obj = delegate as Resources
                val j = sk.build(Uri::class.java, InputStream::class.java)
                FileDescriptorLoader(obj, j)
            }
            else -> UriLoaderWrapper(this)
        }
    }

    override fun goToPreviousPage(view: View): Boolean {
        val viewPager2 = view as ViewPager2
        val obj2 = delegate as PageAccessibilityHelper
        // The target index comes from the passed view, but the page is moved on obj2.pager. True
        // is returned even when no move happens.
        val i = viewPager2.getCurrentItem() - 1
        val viewPager22 = obj2.pager as ViewPager2
        if (viewPager22.x) {
            viewPager22.b(i)
        }
        return true
    }

    override fun accept(o: Any?, o1: Any?) {
        val it = o as ServiceClient
        @Suppress("UNCHECKED_CAST")
        val taskCompletionSource = o1 as TaskCompletionSource<Any?>
        val service = it.service as ServiceProxy
        val params = delegate as ResponseParcel
        val parcel = service.zaa()
        zac.zac(parcel, params)
        service.zad(1, parcel)
        // The task completes with null once zad returns. No response value is passed back.
        taskCompletionSource.setResult(null)
    }

    override fun getStartInset(view: View): Int {
        val layoutParams = view.layoutParams as ViewHolderLayoutParams
        // The decorated left edge minus the left margin; e.g. 40 - 8 = 32.
        return ListLayoutManager.decoratedLeft(view) - layoutParams.leftMargin
    }

    override fun onActionItemClicked(p: ToggleOption, item: MenuItem): Boolean {
        if (item.itemId == R.id.manage_downloads_cancel) {
            p.finish()
            return true
        }
        return false
    }

    override fun onBottomItemSelected(i: RecyclerController, item: MenuItem): Boolean {
        val bottomNavigationView = delegate as BottomNavigationView
        val kVar = bottomNavigationView.e
        val kVar2 = kVar
        // Without a listener, false reports the selection as unhandled.
        if (kVar == null) {
            return false
        }
        kVar2.onItemSelected(item)
        return true
    }

    override fun trackSeriesClick(series: PurchaseInfo, i: Int) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("Series", series.title)
        analyticsBundle.putString("MangaSeriesCommonID", series.commonId)
        analyticsBundle.putString("SeriesVanityURL", series.vanityUrl)
        // SubscriptionType is added only when the tier is above 0. Otherwise the key is absent,
        // not empty.
        val subscriptionType = if (series.subscriptionTier > 0) "sj" else null
        if (subscriptionType != null) {
            analyticsBundle.putString("SubscriptionType", subscriptionType)
        }
        val analyticsHelper = (this.delegate as LatestChaptersActivity).analytics
        analyticsHelper.logEvent(
            i.toString(),
            "See All",
            "Latest Free Chapters",
            "SeriesTile",
            analyticsBundle
        )
    }

    override fun computeSuperclassDescriptors(o: Any?): Iterable<Any?> {
        val loader = delegate as DescriptorMapper
        val kType = o as KotlinType
        val supertypes = kType.typeConstructor().supertypes
        val list = ArrayList<KotlinType>()
        for (supertype in supertypes) {
            val type = supertype.typeConstructor().declarationDescriptor()
            var mapped: KotlinType? = null
            val original = type?.original()
            // Supertypes whose original declaration is not a KotlinType are dropped. Unmapped ones
            // are kept as they are.
            val descriptor = original as? KotlinType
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

    override fun loadSuspending(fo: SuspendBlock, oj: ContinuationBase): Any? {
        val obj2 = delegate as StateHolder
        val s = SendOverFlow(fo, null, 0)
        return obj2.collect(s, oj)
    }

    override fun getData(): Flow2 {
        return (delegate as StateHolder).dataFlow
    }

    override fun showSeriesFragment(p: ToggleOption) {
        val bundle1 = MiscUtils.bundleOf(
            "SERIES_LIST_EXTRA_CONTEXT",
            "SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS"
        )
        val wh = SeriesListFragment()
        wh.setArguments(bundle1)
        val obj = delegate as SeriesListHostFragment
        val obj13 = obj.seriesListener
        // The listener is set on the fragment, not put in the arguments bundle.
        wh.listener = obj13
        val obj14 = obj.getChildFragmentManager()
        val jr1 = ChildTransaction(obj14)
        jr1.replace(R.id.fcv_series_list, wh, null)
        jr1.commit(false)
    }

    override fun onSearchTextChanged(s: String): Boolean {
        val seriesSearchComponent = delegate as SeriesSearchComponent
        // Empty text is submitted as "%" rather than as an empty query.
        if (s.length == 0) {
            seriesSearchComponent.listener?.let { r ->
                val seriesListFragment = r.fragment as SeriesListHostFragment
                seriesListFragment.viewModel().submit(SearchQuery("%"))
            }
        } else {
            seriesSearchComponent.listener?.let { r ->
                val seriesListFragment = r.fragment as SeriesListHostFragment
                seriesListFragment.viewModel().submit(SearchQuery(s))
            }
        }
        // True is returned even when no listener is attached.
        return true
    }

    override fun getItemCount(): Int {
        val cVar = delegate as ListLayoutManager
        return cVar.paddingLeft()
    }

    override fun onSearchSubmitted(query: String): Boolean {
        val component = delegate as SeriesSearchComponent
        (component.binding.searchView as SearchView).clearFocus()
        return true
    }

    override fun getValue(): Any? {
        return ValueWrapper.get(this.delegate as ValueSlot)
    }

    override fun onCreateActionMode(p: ToggleOption, menu: Menu): Boolean {
        val v32 = (delegate as SeriesListHostFragment).getString(R.string.manage_downloads_title)
        p.setTitle(v32)
        p.getMenuInflater().inflate(R.menu.manage_downloads_cancel, menu)
        return true
    }

    override fun createUriLoader(uri: Uri): UriFetcher {
        return ContentUriFetcher(this.delegate as ContentResolver, uri, 0)
    }

    override fun onPrepareActionMode(p: ToggleOption, menu: Menu): Boolean {
        return true
    }

    override fun getFreeSpace(): Int {
        val cVar = delegate as ListLayoutManager
        // The width minus right padding; e.g. 1080 - 16 = 1064.
        return cVar.width - cVar.paddingRight()
    }

    override fun setValue(o: Any?) {
        ValueWrapper.set(this.delegate as ValueSlot, o)
    }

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
        // False means the parent path was already recorded for that collection id.
        return set!!.add(hVar)
    }

    override fun getChildViewAt(i: Int): View {
        val cVar = delegate as ListLayoutManager
        return cVar.childAt(i)
    }

    override fun getEndInset(view: View): Int {
        val layoutParams = view.layoutParams as ViewHolderLayoutParams
        return ListLayoutManager.decoratedRight(view) + layoutParams.rightMargin
    }

    override fun toString(): String {
        return when (kind) {
            16 -> super.toString() + "{fragment=" + (delegate as TabFragment?) + "}"
            24 -> super.toString() + "{fragment=" + (delegate as DetailFragment?) + "}"
            else -> super.toString()
        }
    }

    // Collecting never completes normally.
    suspend fun observeAndSuspend(h: FlowSink): Nothing {
        val r5 = delegate as ResultPublisher
        r5.collect(h)
    }

    /**
     * Maps a decoded Firestore field map into the SDK's public object representation,
     * converting each FirestoreValue entry into its corresponding Java platform value.
     *
     */
    fun convertMapValues(map: Map<*, *>): HashMap<String, Any?> {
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
            // Doubles and integers share one type order, so the value-type case decides which one
            // is returned.
            2 -> if (FixedArrays2.matches(nd.valueTypeCase(), 3)) java.lang.Double.valueOf(nd.doubleValue()) else java.lang.Long.valueOf(nd.integerValue())
            3 -> {
                val timestamp = nd.timestampValue()
                TimePoint(timestamp.seconds(), timestamp.nanos())
            }
            4 -> {
                val p0Var = SnapshotOptions.serverTimestampBehavior
                // A pending server timestamp yields the local write time, the previous value, or
                // null, depending on serverTimestampBehavior.
                when (FixedArrays2.ordinalOf(p0Var)) {
                    1 -> {
                        val b16 = Asserts.localWriteTime(nd)
                        TimePoint(b16.seconds(), b16.nanos())
                    }
                    2 -> {
                        // With no previous value, the field reads as null.
                        val b17 = Asserts.previousValue(nd) ?: return null
                        decodeFirestoreValue(b17)
                    }
                    else -> null
                }
            }
            5 -> nd.stringValue()
            6 -> {
                val byteString = nd.bytesValue()
                Guards.checkNotNull(byteString, "Provided ByteString must not be null.")
                ByteBlob(byteString)
            }
            7 -> {
                var databaseId = delegate as FirebaseFirestore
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
                val databaseId4 = databaseId.b
                // A reference into another database is only logged. The returned DocRef still uses
                // this instance's database.
                if (databaseId3 != databaseId4) {
                    LogUtils.log(
                        2,
                        "DocumentSnapshot",
                        "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.",
                        documentKey.path,
                        databaseId2,
                        i118,
                        databaseId4.project,
                        databaseId4.database
                    )
                }
                return DocRef(documentKey, databaseId)
            }
            8 -> GeoCoordinate(nd.geoPointValue().latitude(), nd.geoPointValue().longitude())
            9 -> {
                val yi1 = nd.arrayValue()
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
                Asserts.fail("Unknown value type: " + MiscUtils.describeValueType(nd.valueTypeCase()))
                // This throw makes the branch type Nothing. It runs only if fail returns.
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
        val b6 = delegate as ResultPublisher
        // This is an optimistic update. If another writer replaced the array after it was read,
        // compareAndSet fails and the loop rereads and retries.
        while (true) {
            val value = b6.getValue()
            val a11 = value as IntArray
            // A new array is built, so readers holding the old one never see a partial update.
            val arrayList = IntArray(a11.size)
            for (i in 0 until arrayList.size) {
                // For example, [3, 0, 5] with ids {0, 2} becomes [4, 0, 6]. Ids outside the array
                // range have no effect.
                arrayList[i] = if (tableIds.contains(i)) a11[i] + 1 else a11[i]
            }
            val f = NullMarker.NULL
            val obj12 = if (value == null) f else value
            if (b6.compareAndSet(obj12, arrayList)) break
        }
    }

    fun animateAppear(r: RecyclerViewHolder, gw: ItemBounds?, gw1: ItemBounds) {
        val f3 = delegate as RecyclerView
        // The holder is kept out of the recycle pool while it animates.
        r.setRecyclable(false)
        val ts = f3.S as ItemAnimatorImpl
        var z6 = false
        // With no earlier bounds, or with an unchanged position, the item fades in from alpha 0 as
        // an addition. Otherwise it is animated as a move.
        if (gw == null || (gw.left == gw1.left && gw.top == gw1.top)) {
            ts.resetAnimation(r)
            r.itemView!!.alpha = 0.0f
            ts.pendingAdditions.add(r)
            z6 = true
        } else {
            z6 = ts.animateMove(r, gw.left, gw.top, gw1.left, gw1.top)
        }
        // f3.X() is called only when the animator accepted work.
        if (z6) f3.X()
    }

    fun animateMove(r: RecyclerViewHolder, gw: ItemBounds, gw1: ItemBounds?) {
        val f3 = delegate as RecyclerView
        val l2c = f3.c
        l2c.m(r)
        f3.f(r)
        r.setRecyclable(false)
        val ts = f3.S as ItemAnimatorImpl
        val j = gw.left
        val h2 = gw.top
        val a = r.itemView
        // Missing end bounds fall back to the view's current position.
        val b = gw1?.left ?: a!!.left
        val c2 = gw1?.top ?: a!!.top
        val z6: Boolean
        // Removed or unmoved items are queued as removals. Only moved items are animated as moves.
        if (r.isRemoved() || (j == b && h2 == c2)) {
            ts.resetAnimation(r)
            ts.pendingRemovals.add(r)
            z6 = true
        } else {
            // The view is laid out at its final position before the move animation starts from the
            // old one.
            a.layout(b, c2, a.width + b, a.height + c2)
            z6 = ts.animateMove(r, j, h2, b, c2)
        }
        if (z6) f3.X()
    }

}
