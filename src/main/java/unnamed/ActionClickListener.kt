/*
 * A single click listener shared by several screens, where the integer action picks the branch
 * that runs and how the three held objects are cast. Branches 0 and 2 pass their objects to a
 * stored callback. Branch 1 queues a chapter download that reports progress to a bar. Branch 3
 * resolves an id for a purchase handler, and any other action fills a bundle for a fragment. Each
 * branch expects its objects in the matching order and types, and a mismatch throws
 * ClassCastException when the view is clicked.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Messenger
import android.view.View
import android.widget.ProgressBar
import com.ixlator.android.vizmangalib.services.DownloadIntentService
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView

class ActionClickListener(
    val first: Any,
    val third: Any,
    val second: Any,
    val action: Int,
) : View.OnClickListener {
    // The action id decides what the held objects are and what a click does.
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val coverClickHandler = first as (ChapterDetails, VizRemoteImageView) -> Unit
                val chapter = third as ChapterDetails
                val coverView = (second as VolumeCellView).binding.ivMangaLivedataVolumes
                coverClickHandler.invoke(chapter, coverView)
            }
            1 -> {
                val context = first as Context
                val bar = second as ProgressBar
                val chapter = third as ChapterDetails
                if (!PrefsUtils.isOnline(context)) {
                    DialogHolder.getProgressDialog()
                    HelperStrategy.showLoadingDialog(context)
                } else {
                    // Clicks on the bar are turned off before the download is queued.
                    bar.isClickable = false
                    val intent =
                        Intent(context, DownloadIntentService::class.java).apply {
                            putExtra(
                                "manga_id", chapter.mangaCommonId
                            )
                            putExtra("chapter", chapter.isChapter)
                            putExtra(
                                "CALLER",
                                Messenger(DownloadProgressHandler(context, bar))
                            )
                        }
                    BaseIntentService.enqueueWork(
                        context,
                        DownloadIntentService::class.java,
                        -1063807823,
                        intent
                    )
                }
            }
            2 -> {
                val seriesAction = first as (SeriesEntity, ItemInfo) -> Unit
                seriesAction.invoke(third as SeriesEntity, second as ItemInfo)
            }
            3 -> {
                val purchaseInfo = first as PurchaseInfo
                val stateHandler = third as PurchaseStateHandler
                val result = second
                val customId = purchaseInfo.customId
                val seriesId = purchaseInfo.seriesId

                // customId is used when it is set, and seriesId otherwise. For example, a null
                // customId with seriesId "122" gives "122", and if both are null, toString gives
                // the text "null".
                val resolvedId = (customId ?: seriesId).toString()
                // The last argument depends only on seriesId, so it is true whenever seriesId is
                // "122", even when customId was the one chosen.
                stateHandler.invoke(resolvedId, result, seriesId == "122")
            }

            else -> {
                val fragment = first as com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.d
                val item = third as com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.b
                val viewHolder: RecyclerViewHolder =
                    second as com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.a

                // The bundle is built and handed to the fragment only when fragment.C() returns
                // false, and otherwise the click does nothing.
                if (!fragment.C()) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        "CUSTOM_PREF_ARRAY",
                        item.e
                    )
                    bundle.putString("ITEM_LABEL", item.f)
                    bundle.putString("ITEM_DESC", item.m)
                    bundle.putInt("ITEM_POSITION", viewHolder.adapterPosition())
                    bundle.putString("DESC_TEXT_COLOR", item.n)
                    bundle.putBoolean("PURPOSE_TOGGLE_STATE", item.p)
                    fragment.h0(bundle)
                    fragment.J0 = item.o
                    (item.d_2 as FragmentActivity).supportFragmentManager.run {
                        fragment.s0(this, "OT_CONSENT_PREF_OPTION_FRAGMENT_TAG")
                    }
                }
            }

        }
    }

    /**
     * This is the shortcut for the download action: chapter goes into third and progressBar into
     * second, in the order the casts in branch 1 expect.
     */
    constructor(context: Context, progressBar: ProgressBar, chapter: ChapterDetails) : this(
        context, chapter, progressBar, 1
    )

}
