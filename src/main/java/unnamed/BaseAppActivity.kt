package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.VizApp
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Objects
import java.util.Timer
import java.util.TimerTask

/**
 * Base activity that keeps the app's current-activity reference, the data model observer, the
 * background timeout and purchase launching in step with the activity lifecycle.
 */
abstract class BaseAppActivity : CompatActivity() {

  @JvmField
  var isRefreshing = false

  lateinit var firestoreDataModelVM: FirestoreDataModelViewModel

  /**
   * Called from both onPause and onDestroy, so it must stay harmless when run twice; the app
   * reference is cleared only while it still points at this activity, so a newer activity is left
   * in place.
   */
  fun detachFromApp() {
    // Remove every observer of the data model that is bound to this activity; observers owned by
    // other lifecycles survive.
    if (this::firestoreDataModelVM.isInitialized) {
      firestoreDataModelVM.updates.removeObservers(this)
    }

    val app = applicationContext as VizApp
    if (app.appSettings == this) {
      (applicationContext as VizApp).appSettings = null
    }
  }

  override fun onCreate(appContext: Bundle?) {
    super.onCreate(appContext)

    this.supportActionBar?.apply {
      this.setDisplayHomeAsUpEnabled(true)
      this.setDisplayShowTitleEnabled(true)
    }

    // Get any parameters that were passed to the activity.
    val intent = intent
    Objects.toString(intent)
    intent.dataString
    intent.extras?.apply {
      for (param in this.keySet()) {
        val value = this.get(param)
        String.format(
          "%s %s (%s)",
          param,
          value?.toString() ?: "NULL",
          value?.javaClass?.name ?: "N/A"
        )
      }
    }

    PrefsUtils.handleIntent(this, intent)
  }

  open fun onBillingMessage(responseCode: String?, debugMessage: String?) {
  }

  /**
   * Each failed precondition returns early: no network or no external storage shows a message, a
   * blank user id opens the login screen, and an unready billing repository or unknown product id
   * returns with no feedback.
   */
  fun startPurchase(productId: String) {
    val app = applicationContext as VizApp
    if (!PrefsUtils.isNetworkAvailable(this)) {
      AlertHelper.showNoConnection(this)
      return
    }

    // check the external storage is available
    if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
      AlertHelper.showMessage(this, getString(R.string.external_storage_not_available_message))
      return
    }

    // check if user is logged in, else redirect to the login activity to return here
    // after.
    val userId = app.auth.user.id
    if (userId.isBlank()) {
      val loginIntent = Intent(this, BaseAccountActivity::class.java)
      loginIntent.putExtra("isSubscription", true)
      startActivity(loginIntent)
      return
    }

    val billingRepository = app.billingRepository
    val skuDetailsMap = billingRepository.productDetailsMap
    when {
      billingRepository.isReady() && skuDetailsMap.containsKey(productId) -> {
      }
      else -> {
        return
      }
    }

    // Safe to force because the check above returns unless the map contains productId.
    val productDetails = skuDetailsMap[productId]!!
    val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> = if ("subs" == productDetails.productType) {
      val sku = PreferenceManager.getDefaultSharedPreferences(billingRepository.context).getString("sj", null)

      val offerDetails: Iterable<ProductDetails.SubscriptionOfferDetails> = productDetails.subscriptionOfferDetails!!

      // prefer the offer tagged with the saved developer tag, else the first offer without developer tags
      var selectedOfferId: String? = if (!sku.isNullOrBlank() && sku.contains("developer-")) {
        try {
          offerDetails.first { it.offerTags.contains(sku) }.offerToken
        } catch (e: NoSuchElementException) {
          null
        }
      } else {
        null
      }
      if (selectedOfferId.isNullOrBlank()) {
        // Throws NoSuchElementException when every offer has a "developer-" tag.
        selectedOfferId = offerDetails.first { offer ->
          offer.offerTags.none { !it.isNullOrBlank() && it.contains("developer-") }
        }.offerToken
      }

      val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
      // setProductDetails takes the one-time offer token, if any; for subscriptions it is always
      // overwritten below by selectedOfferId.
      paramsBuilder.setProductDetails(productDetails)
      // Cannot pass here with an empty token, since the fallback above either finds an offer or
      // throws; setOfferToken rejects an empty one.
      paramsBuilder.setOfferToken(selectedOfferId!!)
      listOf(paramsBuilder.build())
    } else {
      val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
      paramsBuilder.setProductDetails(productDetails)
      listOf(paramsBuilder.build())
    }

    val flowParamsBuilder = BillingFlowParams.newBuilder()
    flowParamsBuilder.setProductDetailsParamsList(ArrayList(productDetailsParamsList))

    val billingClient = billingRepository.playStoreBillingClient
    val launchFlow = { billingRepository.launchBillingFlow(this, flowParamsBuilder, userId) }
    // The flow starts only once the billing client is connected; a fresh scope is created per
    // purchase and is not tied to this activity's lifecycle.
    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
      billingRepository.runWhenConnected(billingClient, launchFlow)
    }
  }

  override fun onDestroy() {
    detachFromApp()
    super.onDestroy()
  }

  /**
   * Starts a 600000 ms (10 × 60 × 1000) timer after the activity leaves the foreground; onResume
   * cancels it, so the task runs only if no activity resumes within that window.
   */
  override fun onPause() {
    detachFromApp()

    PrefsUtils.backgroundTimer = Timer()
    // Coming back after the timeout counts as a fresh start: onResume then refreshes again.
    val timeoutTask = object : TimerTask() {
      override fun run() {
        PrefsUtils.needsRefresh = true
      }
    }
    PrefsUtils.backgroundTask = timeoutTask
    PrefsUtils.backgroundTimer?.schedule(timeoutTask, 600000L) // 10 minutes
    super.onPause()
  }

  override fun onResume() {
    super.onResume()

    (applicationContext as VizApp).appSettings = this

    // Dialogs left over from an earlier activity are dismissed and their references cleared, so
    // none outlives the screen that showed it.
    DialogHolder.progressDialog?.apply {
      if (this.isShowing) {
        DialogHolder.progressDialog?.dismiss()
      }
    }
    DialogHolder.progressDialog = null

    DialogHolder.messageDialog?.apply {
      if (this.isShowing) {
        DialogHolder.messageDialog?.dismiss()
      }
    }
    DialogHolder.messageDialog = null

    DialogHolder.promptDialog?.apply {
      if (this.isShowing) {
        DialogHolder.promptDialog?.dismiss()
      }
    }
    DialogHolder.promptDialog = null

    var trustedUser: SignedInUser? = null
    val applicationInstalled = (AppUtils.launchState == 1)

    // This block runs only when a refresh was requested or appState is not 1; needsRefresh is
    // cleared below, so it does not rerun on every resume.
    if (PrefsUtils.needsRefresh || !applicationInstalled) {

      // keep the Firebase user in line with the stored user id
      val authInstance = FirebaseAuth.getInstance()
      val serverTrustedId = PrefsUtils.trustedUserId(this)
      val validTrust = (serverTrustedId != null)

      val currentUser = authInstance.currentUser
      val trustMissing = validTrust && PrefsUtils.getToken(this) == null

      // A guest user is discarded; a user whose uid does not end with the stored trusted id, or
      // who lacks a stored JWT while trust is expected, is signed out; only a matching user is
      // kept as trusted.
      if (currentUser != null) {
        if (currentUser.isAnonymous) {
          currentUser.delete()
        } else if (serverTrustedId == null || trustMissing || !currentUser.uid.endsWith(serverTrustedId)) {
          FirebaseAuth.getInstance().signOut()
        } else {
          trustedUser = currentUser
        }
      }

      // Sync runs only when no matching user was kept, the network is up and a trusted id is
      // stored.
      if (trustedUser == null && PrefsUtils.isNetworkAvailable(this) && validTrust) {
        AuthTestTask().apply {
          this.authValid = true
          this.session = this@BaseAppActivity
        }.execute()
      }

      if (applicationInstalled) {
        val bundle = Bundle()
        Analytics.logEvent(this, AnalyticsEvent.APP_LAUNCH, bundle)
      }

      AsyncTask.execute(DispatchRunnable(this, 13))

      // flag devices with a small memory class
      val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val memoryClassBytes = activityManager.memoryClass
      // Memory class is in megabytes, so 42 or less counts as low memory.
      MemorySettings.lowMemory = memoryClassBytes <= 42

      val isGooglePlayServicesAvailable = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this, 12451000)
      if (isGooglePlayServicesAvailable != 0) {
        Log.i(PrefsUtils.logTag, "Google Play Services are not available.")
        if (isGooglePlayServicesAvailable == 1
          || isGooglePlayServicesAvailable == 2
          || isGooglePlayServicesAvailable == 3
          || isGooglePlayServicesAvailable == 9) {
          Log.i(PrefsUtils.logTag, "This device can download/enable Google Play Services.")
        } else {
          Log.i(PrefsUtils.logTag, "This device does not support Google Play Services")
        }
      } else {
        Log.i(PrefsUtils.logTag, "Google Play Services are available.")
      }
    }

    // Stop the background timeout now that the activity is active again
    PrefsUtils.backgroundTask?.cancel()
    PrefsUtils.backgroundTimer?.cancel()
    PrefsUtils.needsRefresh = false

    // The view model is fetched under the same default key a plain ViewModelProvider would use, so
    // it is shared with other lookups of that class.
    val vmProvider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
    val modelClass = FirestoreDataModelViewModel::class
    val className = modelClass.qualifiedName
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    firestoreDataModelVM = vmProvider.get(
      "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
      modelClass.java
    )
    firestoreDataModelVM.updates.removeObservers(this)
    firestoreDataModelVM.updates.observe(this, ObserverAdapter(ActivityCallback(this, 2), 19))
  }
}
