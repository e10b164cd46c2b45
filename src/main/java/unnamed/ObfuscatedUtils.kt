/*
 * Gathers unrelated static helpers in the companion of an abstract class whose subclasses supply a
 * category, bind to event actions and dispatch app events. The helpers do several separate jobs:
 * they parse an event-mapping JSON object, lend pooled queries and format object identities. They
 * also convert between lightness, luminance and ARGB colours, encode hex, save credentials to
 * shared preferences, bound coroutine blocks in time and build sign-in request bundles. Most
 * helpers stand alone, but delayForDuration ends in awaitWithTimeout, toFirebaseCredential builds
 * its bundles with assertionRequest and lStarToArgb scales by D65_WHITE_POINT. The only mutable
 * shared state is the debugEnabled flag and the query pool, which obtainQuery touches under the
 * pool's lock.
 */
package unnamed

import android.content.SharedPreferences

import android.os.Bundle

import java.util.Locale

import org.json.JSONObject

/**
 * Instances exist only through subclasses, which supply the three abstract members; every helper
 * below lives in the companion and needs no instance.
 */
abstract class ObfuscatedUtils {
    abstract fun bindTo(eventActions: EventActions)
    abstract val category: String
    abstract fun dispatchEvent(event: AppEvent)

    companion object {
        // Builds an EventMapping from one JSON object. The keys event_name, method, event_type,
        // app_version and path are required, so a missing one makes the org.json getter throw
        // JSONException. method and event_type must also match an enum constant once upper-cased,
        // or valueOf throws IllegalArgumentException; for example "abc" is looked up as ABC.
        fun parseEventMapping(mappingJSON: JSONObject): EventMapping {
            val eventName = mappingJSON.getString("event_name")
            val methodName = mappingJSON.getString("method")
            // Locale.ENGLISH keeps the upper-casing independent of the device locale, so a letter
            // such as i still maps to I.
            val method = MappingMethod.valueOf(methodName.uppercase(Locale.ENGLISH))
            val eventTypeName = mappingJSON.getString("event_type")
            val eventType = MappingEventType.valueOf(eventTypeName.uppercase(Locale.ENGLISH))
            val appVersion = mappingJSON.getString("app_version")

            val pathArray = mappingJSON.getJSONArray("path")
            val path = ArrayList<PathElement>()
            // The loop body runs only after the size check, so an empty path array yields an empty
            // list without reading index 0.
            var pathArraySize = pathArray.length()
            if (pathArraySize > 0) {
                var i = 0
                while (true) {
                    path.add(
                        PathElement(pathArray.getJSONObject(i))
                    )
                    if (++i >= pathArraySize) break
                }
            }
            // A missing path_type defaults to absolute.
            val pathType = mappingJSON.optString("path_type", "absolute")
            val parameters = mappingJSON.optJSONArray("parameters")
            val pathA = ArrayList<ParameterElement>()
            // The parameters array is optional: when it is absent or empty the parameter list
            // stays empty. Its length is stored in pathArraySize, which this second loop reuses as
            // its bound.
            if(parameters != null && parameters.length().also { pathArraySize = it } > 0){
                var i = 0
                while (true) {
                    pathA.add(
                        ParameterElement(parameters.getJSONObject(i))
                    )
                    if(++i >= pathArraySize) break
                }
            }
            // component_id and activity_name are optional; optString returns its default instead
            // of throwing when they are absent.
            val componentId = mappingJSON.optString("component_id")
            val activityName = mappingJSON.optString("activity_name")
            return EventMapping(
                eventName,
                method,
                eventType,
                appVersion,
                path,
                pathA,
                componentId,
                pathType,
                activityName
            )
        }

        var debugEnabled = false

        const val MODE_NONE: Int = 0
        const val MODE_DEFAULT: Int = 0

        // The pooled query is taken out of the pool inside the lock, so two callers never receive
        // the same instance; a newly built one is not yet shared and needs no lock. Example: with
        // entries keyed 2, 5 and 8 and argCount 4, the entry keyed 5 is removed and given the new
        // query text and argCount 4. With argCount 9 no key qualifies, so a new query sized for 9
        // is built.
        fun obtainQuery(argCount: Int, query: String): ReusableQuery {
            // Reuses the smallest pooled query that has room for the arguments.
            val pool = ReusableQuery.pool
            synchronized(pool) {
                val entry = pool.ceilingEntry(argCount)
                if (entry != null) {
                    pool.remove(entry.key)
                    val cached = entry.value as ReusableQuery
                    cached.query = query
                    cached.argCount = argCount
                    return cached
                }
            }

            val created = ReusableQuery(argCount)
            created.query = query
            created.argCount = argCount
            return created
        }

        // Writes the class's simple name, an opening brace and the hex identity hash, for example
        // Foo{1b6d3586, or the word null for a null object.
        fun appendObjectIdentity(obj: Any?, builder: StringBuilder) {
            if (obj == null) {
                builder.append("null")
            } else {
                var simpleName: String = obj.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the binary name is used with the
                // package cut off after the last dot: com.example.Foo$1 becomes Foo$1. lastDot > 0
                // leaves a name with no package as it is.
                if (simpleName.length <= 0) {
                    simpleName = obj.javaClass.name
                    val lastDot = simpleName.lastIndexOf('.')
                    if (lastDot > 0) {
                        simpleName = simpleName.substring(lastDot + 1)
                    }
                }

                builder.append(simpleName)
                builder.append('{')
                // The identity hash ignores any overridden hashCode, so an object's own hashCode
                // does not change what is printed.
                builder.append(Integer.toHexString(System.identityHashCode(obj)))
            }
        }

        // Both checks throw NullPointerException with the same message on null and do nothing
        // otherwise.
        fun requireNonNullProvision4(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        fun requireNonNullProvided(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        // A cache hit is returned as is; a miss falls through to ConverterFactory.create.
        fun lookupCachedConverter(key: ConverterKey): Converter {
            val cached = ConverterCache.cache.get(key) as Converter?
            if (cached == null) {
                return ConverterFactory.create(key)
            }

            return cached
        }

        // Computes relative luminance for a lightness of 50: fy = 66 / 116 ≈ 0.569, cubed ≈
        // 0.1842, times 100 ≈ 18.42.
        fun midGrayLuminance(): Float {
            val fy: Double = (50.0f + 16.0) / 116.0
            return Math.pow(fy, 3.0).toFloat() * 100.0f
        }

        // Runs the tasks one after another in list order, each awaited before the next starts; an
        // exception from one stops the rest.
        suspend fun forEachSuspending(list: List<SuspendTask>) {
            for (item in list) {
                item.execute()
            }
        }

        // Maps a lightness value to an opaque grey: below 1 gives black and above 99 gives white.
        // Otherwise it inverts the lightness formula and scales by the white point. Example: 50
        // gives fy ≈ 0.569 and Y ≈ 0.1842, so argbFromXyz receives roughly 17.51, 18.42 and 20.06.
        fun lStarToArgb(lStar: Float): Int {
            if (lStar < 1.0f) {
                return 0xFF000000.toInt()
            }
            if (lStar > 99.0f) {
                return 0xFFFFFFFF.toInt()
            }
            val fy = (lStar + 16.0f) / 116.0f
            // At or below 8 the linear segment applies instead of the cube, e.g. a lightness of 5
            // gives Y = 5 / 903.2963 ≈ 0.00554.
            val y = if (lStar > 8.0f) {
                fy * fy * fy
            } else {
                lStar / 903.2963f
            }
            val fx = fy * fy * fy
            // X and Z both come from fy alone, so the three channels stay in white point
            // proportion and the result is a neutral grey.
            val zr = if (fx > 0.008856452f) {
                fx
            } else {
                (fy * 116.0f - 16.0f) / 903.2963f
            }
            val zz = if (fy * fy * fy > 0.008856452f) {
                fy * fy * fy
            } else {
                (fy * 116.0f - 16.0f) / 903.2963f
            }
            return ColorSpaces.argbFromXyz(
                zr * D65_WHITE_POINT[0],
                y * D65_WHITE_POINT[1],
                zz * D65_WHITE_POINT[2]
            )
        }

        // Turns an 8-bit channel into a linear value on a 0..100 scale: 255 gives 100. 10 gives 10
        // / 255 ≈ 0.0392, which is under 0.04045, so 0.0392 / 12.92 × 100 ≈ 0.30; values above the
        // cut use the power curve with exponent 2.4.
        fun linearized(rgbComponent: Int): Float {
            val normalized = rgbComponent / 255.0f
            return (if (normalized <= 0.04045f) {
                normalized / 12.92f
            } else {
                Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }) * 100.0f
        }

        // Adds to result every classifier in scope with a direct supertype that refers to owner's
        // original. With contrast set it also descends into each classifier's inner classes. The
        // LinkedHashSet keeps discovery order and ignores a class found twice.
        fun collectMatchingClasses(owner: ClassSymbol, result: LinkedHashSet<ClassSymbol>, scope: ClassifierScope, contrast: Boolean) {
            scope.contributedDescriptors(DescriptorKinds.classifiers, 2).forEach { descriptor ->
                if (descriptor is ClassSymbol) {
                    var classifier: ClassSymbol? = descriptor
                    // An expect declaration is replaced by whatever the scope returns for the same
                    // name: a class is used as is, a type alias is replaced by the class it
                    // expands to, and anything else skips the descriptor.
                    if (descriptor.isExpect()) {
                        val expectedLocalType = scope.contributedClassifier(descriptor.getName(), LookupLocation.WHEN_GET_ALL_DESCRIPTORS)

                        classifier = when (expectedLocalType) {
                            is ClassSymbol -> expectedLocalType
                            is TypeAliasSymbol -> (expectedLocalType as TypeAliasSymbolImpl).classSymbol()
                            else -> null
                        }
                    }

                    // return@forEach skips only this descriptor, not the remaining ones.
                    if (classifier == null) return@forEach

                    if (classifier.typeConstructor().supertypes().any { SymbolChecks.refersTo(it, owner.original()) }) {
                        result.add(classifier)
                    }

                    // Recursion uses the unsubstituted inner classes scope of the resolved
                    // classifier, so nested classes at any depth are checked against the same
                    // owner.
                    if (contrast) {
                        val newScope = classifier.getUnsubstitutedInnerClassesScope()
                        collectMatchingClasses(owner, result, newScope, contrast)
                    }
                }
            }
        }

        // lStarToArgb scales X, Y and Z by these values; the Y entry is 100, which keeps Y on the
        // same 0..100 scale as linearized.
        val D65_WHITE_POINT = floatArrayOf(95.047f, 100.0f, 108.883f)
        val RGB_TO_XYZ_MATRIX = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )
        // This array and LAST_EVENT_PARAM_CODES have 15 entries each and pair up by index, e.g.
        // user_id with _id. The codes _sno and _sid each appear twice, once beside a ga_ name and
        // once beside a plain session name, so a code alone does not identify one name.
        val LAST_EVENT_PARAM_NAMES = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id",
        )

        val LAST_EVENT_PARAM_CODES = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid",
        )

        val LMS_TO_XYZ_MATRIX = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        val XYZ_TO_LMS_MATRIX = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        val NULL_SENTINEL = StateSentinel("NULL", 4)
        val UNINITIALIZED_SENTINEL = StateSentinel("UNINITIALIZED", 4)

        // Decodes pairs of hex digits, in either case, into bytes: "0aFF" gives 10 and -1, because
        // 15 × 16 + 15 = 255 wraps to -1 in a signed byte. An empty string gives an empty array,
        // while an odd length or a non-hex character throws IllegalArgumentException from require.
        fun hexToBytes(s: String): ByteArray {
            val length = s.length
            require(length % 2 == 0) { "Expected a string of even length" }
            val bytes = ByteArray(length / 2)
            for (i in bytes.indices) {
                val offset = i * 2
                val radix = 16
                val high = Character.digit(s[offset], radix)
                val low = Character.digit(s[offset + 1], radix)
                require(!(high == -1 || low == -1)) { "input is not hexadecimal" }
                bytes[i] = ((high * radix) + low).toByte()
            }
            return bytes
        }

        // Inverse of hexToBytes, with lowercase output: masking with 255 turns byte -1 into 255,
        // which splits into 255 / 16 = 15 and 255 % 16 = 15, giving ff.
        fun bytesToHex(bytes: ByteArray): String {
            val stringBuilder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                val i = b.toInt() and 255
                stringBuilder.append("0123456789abcdef"[(i / 16)])
                stringBuilder.append("0123456789abcdef"[(i % 16)])
            }
            return stringBuilder.toString()
        }

        /**
         * Saves Cloudbridge credentials from a given map into shared preferences.
         *
         * @param credentials A map containing Cloudbridge credentials with keys "dataset_id", "endpoint", and "access_key".
         */
        fun saveCloudBridgeCredentials(credentials: HashMap<String, Any?>) {
            // Open the preferences that hold the saved credentials.
            val sharedPrefs =
                AppContextHolder.applicationContext().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)

            // If getting the shared preferences failed, skip storing anything.
            if (sharedPrefs == null) {
                return
            }

            // Get values from map.
            val datasetID = credentials["dataset_id"]
            val url = credentials["endpoint"]
            val key = credentials["access_key"]

            // If any of the values are null, do NOT store anything;
            if (datasetID == null || url == null || key == null) {
                return
            }

            // Store everything in the preferences
            val editor: SharedPreferences.Editor = sharedPrefs.edit()
            // Values are stored through toString, so non-string map values are saved as their text
            // form.
            editor.putString("dataset_id", datasetID.toString())
            editor.putString("endpoint", url.toString())
            editor.putString("access_key", key.toString())
            // apply updates the in-memory preferences at once and writes to disk in the background
            // without returning a result.
            editor.apply()

            // The access key itself is kept out of the log.
            LoggerHolder.logger.log(
                LoggingBehavior.APP_EVENTS,
                "lg",
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                datasetID,
                url,
                "***"
            )
        }

        // A timeout of zero or less throws TimeoutExpiredException before the block runs.
        // Otherwise withTimeout returns the block's result, or throws TimeoutCancellationException
        // if the block is still running when the time is up.
        suspend fun awaitWithTimeout(timeoutMillis: Long, block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Any? {
            if (timeoutMillis <= 0L) {
                throw TimeoutExpiredException("Timed out immediately", null)
            }
            // The block runs in a child scope that is cancelled when the time is up; the pending
            // timeout is disposed as soon as the block ends.
            @Suppress("UNCHECKED_CAST")
            val body = block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
            return kotlinx.coroutines.withTimeout(timeoutMillis) { body() }
        }

        // Reads timeout as a packed Duration raw value and turns it into whole milliseconds,
        // adding 999,999 ns first so a fraction counts as a whole millisecond. For example
        // 1,500,000 ns becomes 2,499,999 ns and then 2 ms, while exactly 2 ms stays 2 ms. A zero
        // or negative duration leaves timeoutMillis at 0, so awaitWithTimeout fails at once.
        suspend fun delayForDuration(timeout: Long, block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Any? {
            var duration = timeout
            var timeoutMillis = 0L
            val sign = if (duration > 0L) 1 else 0
            if (sign == 1) {
                // Rounds the packed duration up to whole milliseconds; the lowest bit marks a millisecond-based value.
                val roundUp = DurationMath.toDuration(999999L, TimeUnitKind.NANOSECONDS)
                // Infinite plus finite stays infinite; two infinities of opposite sign, found by
                // the XOR of their raw values being negative, cannot be summed.
                if (PackedDuration.isInfinite(duration)) {
                    if (PackedDuration.isInfinite(roundUp) && (roundUp xor duration) < 0L) {
                        throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                    }
                } else if (PackedDuration.isInfinite(roundUp)) {
                    duration = roundUp
                } else {
                    // When both values share the unit bit, their magnitudes in the upper bits can
                    // be added directly.
                    val unitFlag = duration.toInt() and 1
                    if (unitFlag == (roundUp.toInt() and 1)) {
                        val sum: Long = (duration shr 1) + (roundUp shr 1)
                        if (unitFlag == 0) {
                            // A nanosecond sum inside these bounds stays in nanosecond form; a
                            // larger one is divided down to milliseconds.
                            duration = if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                                sum shl 1
                            } else {
                                DurationMath.durationOfMillis(sum / 1000000)
                            }
                        } else if (-4611686018426L <= sum && sum < 4611686018427L) {
                            duration = sum * 1000000 shl 1
                        } else {
                            duration = DurationMath.durationOfMillis(
                                sum.coerceIn(-4611686018427387903L, 4611686018427387903L)
                            )
                        }
                    } else if (unitFlag == 1) {
                        duration = PackedDuration.addMixedRanges(duration shr 1, roundUp shr 1)
                    } else {
                        duration = PackedDuration.addMixedRanges(roundUp shr 1, duration shr 1)
                    }
                }
                // A finite millisecond-form value already holds milliseconds in its upper bits;
                // anything else is converted through PackedDuration.toLong.
                timeoutMillis = if ((duration.toInt() and 1) == 1 && !PackedDuration.isInfinite(duration)) {
                    duration shr 1
                } else {
                    PackedDuration.toLong(duration, TimeUnitKind.MILLISECONDS)
                }
            } else if (sign != 0) {
                throw NoWhenBranchMatchedException()
            }
            return awaitWithTimeout(timeoutMillis, block)
        }

        /**
         * The values a sign-in with an identity provider's credential sends to the auth server,
         * by name; absent values are left out.
         */
        fun assertionRequest(
            idToken: String?,
            accessToken: String?,
            providerId: String?,
            pendingToken: String?,
            tokenSecret: String?,
            authCode: String?,
            email: String?,
            tenantId: String?,
            nonce: String?,
        ): Bundle {
            val request = Bundle()
            val values = arrayOf(
                "idToken" to idToken, "accessToken" to accessToken, "providerId" to providerId,
                "pendingToken" to pendingToken, "tokenSecret" to tokenSecret, "authCode" to authCode,
                "email" to email, "tenantId" to tenantId, "nonce" to nonce,
            )
            // Each pair's name becomes the bundle key and null values are skipped, so a call with
            // only providerId and email set gives a bundle with just those two keys.
            for ((key, value) in values) {
                if (value != null) request.putString(key, value)
            }
            return request
        }

        // Maps each credential subclass to the request fields its provider needs, under a fixed
        // provider id, and passes email in every branch; an unknown subclass throws
        // IllegalArgumentException.
        fun toFirebaseCredential(credential: AuthCredentialBase, email: String?): Bundle {
            // The Twitter token goes into the accessToken slot and its secret into tokenSecret,
            // while Play Games sends only its server auth code, as authCode.
            return when (credential) {
                is GoogleCredential -> assertionRequest(
                    credential.idToken,
                    credential.accessToken,
                    "google.com",
                    null,
                    null,
                    null,
                    email,
                    null,
                    null,
                )
                is FacebookCredential -> assertionRequest(
                    null,
                    credential.accessToken,
                    "facebook.com",
                    null,
                    null,
                    null,
                    email,
                    null,
                    null,
                )
                is TwitterCredential -> assertionRequest(
                    null,
                    credential.token,
                    "twitter.com",
                    null,
                    credential.secret,
                    null,
                    email,
                    null,
                    null,
                )
                is GithubCredential -> assertionRequest(
                    null,
                    credential.accessToken,
                    "github.com",
                    null,
                    null,
                    null,
                    email,
                    null,
                    null,
                )
                is PlayGamesCredential -> assertionRequest(
                    null,
                    null,
                    "playgames.google.com",
                    null,
                    null,
                    credential.serverAuthCode,
                    email,
                    null,
                    null,
                )
                is WebSignInCredential -> {
                    // A web sign-in credential that already carries a ready bundle returns it
                    // unchanged; only without one is a request built from its own fields,
                    // including its provider id and nonce.
                    val webSignInCredential = credential.webSignInCredential
                    webSignInCredential ?: assertionRequest(
                        credential.idToken,
                        credential.accessToken,
                        credential.providerId,
                        credential.sessionToken,
                        credential.secret,
                        null,
                        email,
                        null,
                        credential.nonce,
                    )
                }
                else -> throw IllegalArgumentException("Unsupported credential type.")
            }
        }
    }
}
