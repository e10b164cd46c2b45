package unnamed

import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager

/** The manga the volume and chapter detail binds: a row of the manga table. */
typealias Chapter = ChapterDetails

/** The activity that hosts the detail and its purchases. */
typealias IxlaTorBillingActivity = BaseAppActivity

/** Glide's request manager, as the detail casts it. */
typealias ImageRequests = RequestManager

/** Colours from resources (ContextCompat under the name the detail calls). */
object ResourceCompat {
    @JvmStatic
    fun getColor(context: android.content.Context, id: Int): Int = ContextCompat.getColor(context, id)
}

/** The flag that decompiled lines read for no effect; it mirrors PrefsUtils.enabled. */
object AppFlags {
    @JvmStatic
    val enabled: Boolean
        get() = PrefsUtils.enabled
}

/** The signed-in user of the series key. */
typealias AuthUser = com.google.firebase.auth.FirebaseUser
