package com.ixlator.android.vizmangalib.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.singular.sdk.Singular
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.activities.HomeActivity
import unnamed.ConsentManagementUseCaseImpl
import unnamed.PrefsUtils

class VizFirebaseMessagingService : FirebaseMessagingService() {

    /** The link of the message being shown (linkOf). */
    var link: Uri? = null

    /**
     * A message's link: an app link whose query is the message's data but its title and text, so
     * that the keys the router reads (series_id, manga_id, url, ...) open what they name; none for
     * a message that carries nothing else.
     */
    fun linkOf(data: Map<String, String>): Uri? {
        val params = data.filterKeys { it != "title" && it != "message" }
        if (params.isEmpty()) {
            return null
        }
        val builder = Uri.Builder().scheme(PrefsUtils.schemes.first()).authority("push")
        for ((key, value) in params) {
            builder.appendQueryParameter(key, value)
        }
        return builder.build()
    }

    /**
     * One message can raise two notifications, one for the data payload and one for the
     * notification block.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        link = linkOf(remoteMessage.data)
        // Data payloads that Iterable does not handle and that carry no "ll" key are shown here.
        if (!IterableFirebaseMessagingService.handleMessageReceived(
                this,
                remoteMessage
            ) && !remoteMessage.data.containsKey("ll")
        ) {
            // Missing "message" or "title" keys arrive as null and are passed on as they are.
            showNotification(
                remoteMessage.data["message"],
                remoteMessage.data["title"]
            )
        }
        // Notification payloads are shown as well.
        remoteMessage.notification?.let {

            val body = it.body
            val title = it.title
            showNotification(body, title)
        }
    }

    /**
     * The same new token is handed to both Iterable and Singular.
     */
    override fun onNewToken(token: String) {
        IterableFirebaseMessagingService.handleTokenRefresh()
        Singular.setFCMDeviceToken(token)
    }

    fun showNotification(messageBody: String?, title: String?) {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP drops any activities above an existing HomeActivity so that it comes to the
        // front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The home screen opens the message's link through the app's router (DeepLinkTask).
        intent.data = link
        intent.putExtra(ConsentManagementUseCaseImpl.EXTRA_FROM_NOTIFICATION, true)
        // FLAG_ONE_SHOT makes the intent usable only once, and FLAG_IMMUTABLE keeps its extras
        // from being changed by other apps.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */,
            intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId = "1213124"
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(title)
                setContentText(messageBody)
                setAutoCancel(true)
                setSound(defaultSoundUri)
                setContentIntent(pendingIntent)
            }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The fixed ID 0 means each new notification replaces the one shown before it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }
}
