/*
 * Holds an ordered item list that, depending on the constructor, is either a general list or a set
 * of tracker-backed work constraints. The trackers constructor builds every constraint from one
 * Trackers bundle, and one network tracker is shared by four of them. areAllConstraintsMet and
 * track cast each item to Constraint, so they expect the list to hold only Constraint objects.
 * track collects a flow from each constraint that applies to a work spec and merges them into a
 * single flow.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

import java.util.Collections

class ConstraintSet {
    @JvmField
    val mode: Int

    @JvmField
    val items: ArrayList<Any?>

    constructor(capacity: Int) {
        mode = 1
        items = ArrayList(capacity)
    }

    constructor() {
        mode = 0
        items = ArrayList()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(trackers: Trackers) {
        mode = 2
        val batteryChargingConstraint = TrackerConstraint(trackers.batteryChargingTracker as ConstraintTracker, 0)
        val batteryNotLowConstraint = TrackerConstraint(trackers.batteryNotLowTracker as BatteryNotLowTracker)
        val storageNotLowConstraint = TrackerConstraint(trackers.storageNotLowTracker as ConstraintTracker, 4)
        val networkTracker = trackers.networkStateTracker as ConstraintTracker
        val networkConnectedConstraint = TrackerConstraint(networkTracker, 2)
        val networkUnmeteredConstraint = TrackerConstraint(networkTracker, 3)
        val notRoamingConstraint = NotRoamingConstraint(networkTracker)
        val meteredConstraint = MeteredConstraint(networkTracker)
        val networkRequestConstraint: NetworkRequestConstraint?
        if (Build.VERSION.SDK_INT >= 28) {
            val context = trackers.context as Context
            val marker = ConstraintLogging.marker
            val systemService = context.getSystemService("connectivity")
            val manager = systemService as ConnectivityManager
            networkRequestConstraint = NetworkRequestConstraint(manager)
        } else {
            networkRequestConstraint = null
        }
        items = ArrayUtils.filterNotNull(
            arrayOf<Constraint?>(
                batteryChargingConstraint,
                batteryNotLowConstraint,
                storageNotLowConstraint,
                networkConnectedConstraint,
                networkUnmeteredConstraint,
                notRoamingConstraint,
                meteredConstraint,
                networkRequestConstraint
            )
        ) as ArrayList<Any?>
    }

    fun add(element: Any?) {
        items.add(element)
    }

    /**
     * 展开数组、集合、Iterable 或 Iterator 并逐个添加元素
     */
    fun addSpread(container: Any?) {
        // A null container or an empty array adds nothing. Any type other than an array,
        // Collection, Iterable or Iterator throws UnsupportedOperationException.
        if (container != null) {
            val list = this.items
            if (container is Array<*>) {
                if (container.size > 0) {
                    list.ensureCapacity(list.size + container.size)
                    Collections.addAll(list, *container)
                    return
                }
            } else {
                if (container is Collection<*>) {
                    list.addAll(container)
                    return
                }
                if (container is Iterable<*>) {
                    for (element in container) {
                        list.add(element)
                    }
                } else {
                    if (container !is Iterator<*>) {
                        throw UnsupportedOperationException("Don't know how to spread " + container.javaClass)
                    }
                    while (container.hasNext()) {
                        list.add(container.next())
                    }
                }
            }
        }
    }

    fun addKeyValue(obj: Any?, key: String?) {
        this.items.add("$key=$obj")
    }

    /**
     * 判断 [workSpec] 的所有约束是否都已满足
     */
    fun areAllConstraintsMet(workSpec: WorkSpecInfo): Boolean {
        // Gathers the constraints whose isConstrained returns true for the spec. The result is
        // true only when none do, so an empty item list counts as all met.
        val list = ArrayList<Any?>()
        for (element in this.items) {
            if ((element as Constraint).isConstrained(workSpec)) {
                list.add(element)
            }
        }
        if (!list.isEmpty()) {
            LevelLogger.get()
            val marker = ConstraintLogging.marker
            CollectionUtils.joinToString(list, null, null, null, Transforms.constraintName, 31)
        }
        return list.isEmpty()
    }

    fun track(spec: WorkSpecInfo): DataFlow {
        val matchedConstraints = ArrayList<Constraint>()
        for (element in this.items) {
            if ((element as Constraint).hasConstraint(spec)) {
                matchedConstraints.add(element)
            }
        }
        val constraintFlows = ArrayList<Any?>(CollectionSizes.collectionSizeOrDefault(matchedConstraints))
        for (constraint in matchedConstraints) {
            constraintFlows.add(constraint.track(spec.constraints))
        }
        @Suppress("UNCHECKED_CAST")
        val flowSource = (CollectionUtils.toList(constraintFlows) as Collection<DataFlow>).toTypedArray()
        // Merges the per-constraint flows into one and drops consecutive equal emissions, so
        // collectors see only changes.
        return FlowOps.distinctUntilChanged(CombinedFlow(flowSource, 2))
    }

    override fun toString(): String {
        return when (mode) {
            0 -> items.toString()
            else -> super.toString()
        }
    }
}
