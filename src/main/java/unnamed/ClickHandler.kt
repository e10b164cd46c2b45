/*
 * Click listener serving two kinds of owner, with the branch fixed by whichever constructor built
 * it. For an IllustrationAdapter it gathers the values of all pairs whose key equals the clicked
 * entry's key and passes them to the adapter's dispatcher. If any matched, it starts a reload on
 * the IO dispatcher. For the other owner it puts the JSON payload into a Bundle, hands that to the
 * owner's q and shows q under the OT_PC_DETAILS tag.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Internal.Helper.b
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.l
import org.json.JSONObject

class ClickHandler : View.OnClickListener {
    private val owner: Any
    private val payload: Any
    private val position: Int
    private val kind: Int

    constructor(owner: l, position: Int, payload: JSONObject) {
        kind = 1
        this.owner = owner
        this.position = position
        this.payload = payload
    }

    constructor(owner: IllustrationAdapter, payload: ReadingStats, position: Int) {
        kind = 0
        this.owner = owner
        this.payload = payload
        this.position = position
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as IllustrationAdapter
                val entry = payload as ReadingStats
                val selected = ArrayList<Any?>()
                // Pairs (A,1), (B,2), (A,3) with an entry key of A give selected [1, 3].
                for (item in adapter.pairs) {
                    val pair = item as UsagePair
                    if (pair.key == entry.key) {
                        selected.add(pair.value)
                    }
                }
                (adapter.dispatcher as ActionDispatcher).invoke(selected)
                // The reload runs only when at least one pair matched, and it runs in a separate
                // coroutine, so onClick returns without waiting for it.
                if (selected.isNotEmpty()) {
                    CoroutineBuilders.launch(
                        CoroutineScopes.scopeOf(IoDispatchers.io),
                        null,
                        null,
                        ReloadSuspend(adapter, position, null),
                        3
                    )
                }
            }
            else -> {
                val adapter = owner as l
                val json = payload as JSONObject
                val fragment = adapter.q
                // A null q skips this early return, and the later calls on q are guarded with safe
                // calls.
                if (fragment?.C() == true) {
                    return
                }
                val args = Bundle()
                args.putString("SUBGROUP_ARRAY", json.toString())
                // PARENT_POSITION is added only when b.S on the children array returns false, and
                // optJSONArray yields null if there is no such key.
                if (!b.S(json.optJSONArray("children"))) {
                    args.putInt("PARENT_POSITION", position)
                }
                adapter.q?.h0(args)
                val detailsFragment = adapter.q
                detailsFragment?.w0 = l.v
                if (detailsFragment != null) {
                    // The owner's d_2 must be a FragmentActivity, or this cast throws
                    // ClassCastException.
                    val fm = (adapter.d_2 as FragmentActivity).supportFragmentManager
                    val transaction = fm.beginTransaction()
                    // The remove and the show are in one transaction, so the same instance can be
                    // shown again.
                    transaction.remove(detailsFragment)
                    detailsFragment.show(transaction, "OT_PC_DETAILS")
                }
            }
        }
    }
}
