package unnamed

import android.content.Context
import android.view.View
import com.google.android.material.button.MaterialButton
import com.viz.wsj.android.R

/**
 * Sets up a manga's main button for the action the user is offered: reading actions run onRead,
 * buying actions run onBuy. A priced manga that can only be previewed offers to buy it.
 */
object ChapterButtons {

    @JvmStatic
    fun bind(
        button: MaterialButton,
        context: Context,
        onRead: View.OnClickListener,
        onBuy: View.OnClickListener,
        action: ChapterAction,
        price: String?
    ) {
        when (action) {
            ChapterAction.ENTITLED, ChapterAction.ENTITLED_MEMBER -> {
                button.setText(R.string.read)
                button.setOnClickListener(onRead)
            }
            ChapterAction.FREE -> {
                button.setText(R.string.read_free)
                button.setOnClickListener(onRead)
            }
            // A manga with a price is bought from its preview; one without (a chapter) is previewed.
            ChapterAction.PREVIEW -> if (price.isNullOrBlank()) {
                // A blank price, empty or spaces only, counts as no price, so the button previews.
                button.setText(R.string.preview)
                button.setOnClickListener(onRead)
            } else {
                button.text = context.getString(R.string.buy_button_price, price)
                button.setOnClickListener(onBuy)
            }
            ChapterAction.BUY -> {
                // BUY without a price still shows the buy label, with an empty price in it.
                button.text = context.getString(R.string.buy_button_price, price ?: "")
                button.setOnClickListener(onBuy)
            }
            ChapterAction.BUY_MEMBERSHIP -> {
                button.setText(R.string.join_to_read)
                button.setOnClickListener(onBuy)
            }
        }
        // The button is made visible for every action, undoing any earlier hiding on each bind.
        button.visibility = View.VISIBLE
    }
}
