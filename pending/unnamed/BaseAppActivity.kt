package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.internal.play_billing.zzbf
import com.google.firebase.auth.FirebaseAuth
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.VizApp
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Objects
import java.util.Timer

/**
 * Base activity that keeps the app's current-activity reference, the data model observer, the
 * background timeout and purchase launching in step with the activity lifecycle.
 */
abstract class BaseAppActivity : CompatActivity() {

  var isRefreshing = false

  lateinit var firestoreDataModelVM: FirestoreDataModelViewModel

  /**
   * Called from both onPause and onDestroy, so it must stay harmless when run twice; the app
   * reference is cleared only while it still points at this activity, so a newer activity is left
   * in place.
   */
  fun detachFromApp() {
    // Remove every observer of the data model that is bound to this activity
    val data = firestoreDataModelVM.updates
    ObservableData.assertMainThread("removeObservers")
    // Only observers attached to this activity are removed, so observers owned by other lifecycles
    // survive.
    for (item in data.observers) {
      val entry = item as Map.Entry<*, *>
      if ((entry.value as ObserverEntry).isAttachedTo(this)) {
        data.removeObserver(entry.key as DataObserver)
      }
    }

    val app = applicationContext as VizApp
    if (app.appSettings == this) {
      (applicationContext as VizApp).appSettings = null
    }
  }

  override fun onCreate(appContext: Bundle?) {
    super.onCreate(appContext)

    this.compatActionBar()?.apply {
      this.applyHomeStyle()
      this.applyTitleStyle()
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
    if (!StorageUtils.isExternalStorageAvailable()) {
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
    val productDetails = skuDetailsMap[productId]!! as ProductInfo
    val productDetailsParamsList: List<ProductParams> = if ("subs" == productDetails.productType) {
      val sku = StoredValues.getString(billingRepository.context, "sj")

      val offerDetails = productDetails.subscriptionOffers!! as Iterable<SubscriptionOffer>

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
          (offer.offerTags as List<String?>).none { !it.isNullOrBlank() && it.contains("developer-") }
        }.offerToken
      }

      val paramsBuilder = ProductParamsBuilder()
      paramsBuilder.productDetails = productDetails
      // The purchase offer token is set first but is always overwritten below by selectedOfferId
      // for subscriptions.
      productDetails.purchaseOffer()?.offerToken?.let { paramsBuilder.offerToken = it }
      // Cannot pass here with an empty token, since the fallback above either finds an offer or
      // throws.
      if (TextUtils.isEmpty(selectedOfferId)) {
        throw IllegalArgumentException("offerToken can not be empty")
      }
      paramsBuilder.offerToken = selectedOfferId
      zzbf.zzc(
        paramsBuilder.productDetails as ProductInfo,
        "ProductDetails is required for constructing ProductDetailsParams."
      )
      listOf(ProductParams(paramsBuilder))
    } else {
      val paramsBuilder = ProductParamsBuilder()
      paramsBuilder.productDetails = productDetails
      productDetails.purchaseOffer()?.offerToken?.let { paramsBuilder.offerToken = it }
      zzbf.zzc(
        paramsBuilder.productDetails as ProductInfo,
        "ProductDetails is required for constructing ProductDetailsParams."
      )
      listOf(ProductParams(paramsBuilder))
    }

    val flowParamsBuilder = FlowParamsBuilder(5)
    flowParamsBuilder.updateParams = UpdateParamsBuilder(7)
    flowParamsBuilder.productParamsList = ArrayList(productDetailsParamsList)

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
    val timeoutTask = BackgroundTimeoutTask()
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
    val applicationInstalled = (PrefsUtils.appState == 1)

    // This block runs only when a refresh was requested or appState is not 1; needsRefresh is
    // cleared below, so it does not rerun on every resume.
    if (PrefsUtils.needsRefresh || !applicationInstalled) {

      // keep the Firebase user in line with the stored user id
      val authInstance = FirebaseAuth.getInstance()
      val serverTrustedId = PrefsUtils.trustedUserId(this)
      val validTrust = (serverTrustedId != null)

      val currentUser = authInstance.f
      val trustMissing = validTrust && PrefsUtils.readString(this, "trust_user_jwt", null) == null

      // A guest user is discarded; a user whose uid does not end with the stored trusted id, or
      // who lacks a stored JWT while trust is expected, goes through g(); only a matching user is
      // kept as trusted.
      if (currentUser != null) {
        val userImpl = currentUser as SignedInUserImpl
        if (currentUser.isGuest()) {
          currentUser.discard()
        } else if (serverTrustedId == null || trustMissing || !userImpl.info.uid.endsWith(serverTrustedId)) {
          FirebaseAuth.getInstance().g()
        } else {
          trustedUser = currentUser
        }
      }

      // Sync runs only when no matching user was kept, the network is up and a trusted id is
      // stored.
      if (trustedUser == null && PrefsUtils.isNetworkAvailable(this) && validTrust) {
        UserSyncTask().apply {
          this.isEnrolled = true
          this.activity = this@BaseAppActivity
        }.execute()
      }

      if (applicationInstalled) {
        val bundle = Bundle()
        Analytics.logEvent(this, AnalyticsEvent.APP_LAUNCH, bundle)
      }

      AsyncTask.execute(ActivityTask(this, 13))

      // flag devices with a small memory class
      val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val memoryClassBytes = activityManager.memoryClass
      // Memory class is in megabytes, so 42 or less counts as low memory.
      MemorySettings.lowMemory = memoryClassBytes <= 42

      val isGooglePlayServicesAvailable = PlayServicesCheck.availabilityStatus(this, 12451000)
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
    val vmProvider = ModelProvider(modelStore(), modelFactory(), creationExtras())
    val modelClass = FirestoreDataModelViewModel::class
    val className = modelClass.qualifiedName
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    firestoreDataModelVM = vmProvider.getWithKey(
      modelClass,
      "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className
    ) as FirestoreDataModelViewModel
    firestoreDataModelVM.updates.observe(this, ObserverAdapter(ActivityCallback(this, 2), 19))
  }
}
