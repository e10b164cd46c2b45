package unnamed

import android.content.Context
import android.view.View
import com.google.android.material.button.MaterialButton
import com.viz.wsj.android.R

/**
 * Sets up a manga's main button for the action the user is offered: reading actions run onRead,
 * buying actions run onBuy.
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
            ChapterAction.PREVIEW -> {
                button.setText(R.string.preview)
                button.setOnClickListener(onRead)
            }
            ChapterAction.BUY -> {
                button.text = context.getString(R.string.buy_button_price, price ?: "")
                button.setOnClickListener(onBuy)
            }
            ChapterAction.BUY_MEMBERSHIP -> {
                button.setText(R.string.join_to_read)
                button.setOnClickListener(onBuy)
            }
        }
        button.visibility = View.VISIBLE
    }
}
