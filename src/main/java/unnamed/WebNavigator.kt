/*
 * Loads typefaces through temporary font files and picks the closest weight and italic match, and
 * also holds static helpers for a manga reader: page caching and encryption, page loading,
 * focus-search geometry, elevation overlays, legal-page screens, and some math and annotation
 * utilities. Page data flows through loadPage. It first tries the on-disk cache via pageCacheFile
 * and openPageStream, then falls back to the server through loadPageBitmap, and finally to a
 * placeholder bitmap. writePageFile produces the files that openPageStream reads, and both derive
 * file names and cipher passwords from the cached deviceId, the manga id and the page index, so
 * the two sides must stay in step. The focus helpers take Android FOCUS_* direction codes (17
 * left, 33 up, 66 right, 130 down) and throw IllegalArgumentException for any other value.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Looper
import android.provider.Settings
import android.text.TextPaint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.components.Component
import com.google.firebase.platforminfo.LibraryVersionComponent

import com.ixlator.android.vizmangalib.VizApp
import com.ixlator.android.vizmangalib.activities.WebviewActivity
import com.ixlator.android.vizmangalib.services.DownloadManga

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.math.RoundingMode
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec
import androidx.core.provider.FontsContractCompat.FontInfo as FontEntry
import unnamed.ExternalStorage as DirectoryResolver
import com.google.android.material.shape.MaterialShapeDrawable as ElevatedShapeDrawable

/**
 * Subclasses must supply createFromFontInfo, createFromResourceFile and moveTo. The stream and
 * resource creation paths have temp-file defaults that subclasses may keep.
 */
abstract class WebNavigator {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(i: Int)

    /**
     * Copies the stream into a temp file and builds the Typeface from that file's path. It returns
     * null when no temp file can be obtained, when the copy reports failure, or when a
     * RuntimeException is thrown along the way.
     */
    open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {

        var temp = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context) ?: return null
        try {

            if (androidx.core.graphics.TypefaceCompatUtil.copyToFile(temp, stream)) return Typeface.createFromFile(temp.path)
            return null

        } catch (ignore: RuntimeException) {

        } finally {

            // The temp file is removed on every path, including success; by then
            // Typeface.createFromFile has already read it.
            temp.delete()

        }

        return null

    }

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontEntry>, i: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, list: List<FontEntry>, i: Int): Typeface? {
        // Only a subclass meant for API 29+ overrides this, so calling the base version always
        // throws.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Follows the same temp-file route as createFromInputStream, but copies the raw resource with
     * id i instead of a stream.
     */
    open fun createFromResources(context: Context, resources: Resources, i: Int, s: String, i1: Int): Typeface? {

        var temp = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context) ?: return null
        try {

            if (androidx.core.graphics.TypefaceCompatUtil.copyToFile(temp, resources, i)) return Typeface.createFromFile(temp.path)
            return null

        } catch (ignore: RuntimeException) {

        } finally {

            temp.delete()

        }

        return null

    }

    abstract fun createFromResourceFile(context: Context, entry: FontFamilyFilesResourceEntry, resources: Resources, i: Int): Typeface?

    abstract fun moveTo(path: PathBuilder, x: Float, y: Float)

    /**
     * Scores each font as twice the weight distance plus one for an italic mismatch, and keeps the
     * lowest score; an empty array gives null. Example with i = 3 (bold italic, target 700): a 700
     * upright font scores 0*2+1 = 1, and a 600 italic font scores 100*2+0 = 200, so the upright
     * bold wins. Weight therefore dominates, and italic only breaks ties between equal weight
     * distances.
     */
    open fun chooseFont(fonts: Array<FontEntry>, i: Int): FontEntry? {
        SubscriptionUtils(19)
        // Bit 0 of i selects bold (700) over regular (400), and bit 1 requests italic.
        val targetWeight = (if ((i and 1) == 0) 400 else 700)
        val desiredItalic = (i and 2) != 0
        var bestFont: FontEntry? = null
        var bestScore = Integer.MAX_VALUE
        for (font in fonts) {
            var score = Math.abs(font.weight - targetWeight) * 2
            score += if (font.isItalic == desiredItalic) 0 else 1
            // The comparison is strict, so on equal scores the earlier font in the array is kept.
            if (bestFont == null || bestScore > score) {
                bestFont = font
                bestScore = score
            }
        }
        return bestFont
    }

    companion object {

        /**
         * Cache for getDeviceId. Page file names and page cipher passwords both include this
         * value, so if it changes, existing cached pages can no longer be found or decrypted.
         */
        @JvmField
        var deviceId: String? = null
        @JvmField
        val ioExecutor = ExecutorPool(4)
        @JvmField
        val cpuExecutor = ExecutorPool(5)

        @JvmField
        val noneState = StateSentinel("NONE", 4)
        @JvmField
        val pendingState = StateSentinel("PENDING", 4)

        @JvmStatic
        fun pageCacheFile(s: String, context: Context, i: Int): File {
            // The name hashes the device id, manga id and page index together, so the same page
            // gets a different file name on each device. hashCode can be negative, in which case
            // the name contains a minus sign.
            val pageFileName = ".page" + (getDeviceId(context) + s + i).hashCode() + ".crypt"
            var cacheDir = File(DirectoryResolver.mangaDir(context, s))
            if (!cacheDir.exists()) cacheDir.mkdirs()
            return File(cacheDir.absolutePath, pageFileName)
        }

        @JvmStatic
        fun updateMangaFlag(context: Context, s: String, z: Boolean) {
            // Runs a MangaFlagUpdate for manga s with value z through DbUtil against the database
            // behind the manga DAO.
            val mangaRepository = MangaRepository(context.applicationContext as VizApp)
            DbUtil.execute(mangaRepository.mangaDao.database, false, true, MangaFlagUpdate(s, 0, z))
        }

        /**
         * Streams the input into metadata.json inside the manga's directory, creating the
         * directory first if needed. An IOException is swallowed, which can leave a partial file.
         * The input stream is not closed here, so the caller still owns it.
         */
        @JvmStatic
        fun writeMetadata(context: Context, s: String, stream: InputStream) {

            val manga_dir = File(DirectoryResolver.mangaDir(context, s))
            if (!manga_dir.exists()) manga_dir.mkdirs()
            val metadata = File(manga_dir.absolutePath, "metadata.json")
            try {

                var fos = FileOutputStream(metadata)
                val buffer = ByteArray(1024)
                var count: Int
                while (true) {
                    count = stream.read(buffer)
                    // read returns -1 at end of stream, which ends the copy. A zero-length read
                    // just writes nothing and the loop continues.
                    if (count < 0) break
                    fos.write(buffer, 0, count)
                }
                fos.close()

            } catch (ignore: IOException) {

            }

        }

        /**
         * Writes one page into its cache file and returns the file length, or 0 if anything
         * throws. Page 0 is stored as-is; every other page passes through a password-based AES
         * cipher, which openPageStream must mirror exactly.
         */
        @JvmStatic
        fun writePageFile(context: Context, s: String, i: Int, stream: InputStream): Long {
            var pageFile = pageCacheFile(s, context, i)
            var cos: OutputStream? = null
            try {
                var fos = FileOutputStream(pageFile)
                // Page 0 skips encryption, matching openPageStream, which also returns page 0
                // unwrapped.
                if (i == 0) {
                    cos = fos
                } else {
                    // The password, salt (CryptoConfig.salt), iteration count 10 and algorithm
                    // name must match openPageStream byte for byte, or reads produce garbage.
                    val password = ("readertoken" + getDeviceId(context) + s + i)
                    var cipher: Cipher? = null
                    try {
                        val skf = SecretKeyFactory.getInstance("PBEWITHSHA-256AND256BITAES-CBC-BC")
                        val spec = PBEKeySpec(password.toCharArray(), CryptoConfig.salt, 10, 32)
                        val key = skf.generateSecret(spec)
                        val paramSpec = PBEParameterSpec(CryptoConfig.salt, 10)
                        cipher = Cipher.getInstance("PBEWITHSHA-256AND256BITAES-CBC-BC")
                        // Mode 1 is Cipher.ENCRYPT_MODE; openPageStream uses 2, DECRYPT_MODE.
                        cipher.init(1, key, paramSpec)
                    } catch (ignore: Exception) {
                        cipher = null
                    }
                    cos = CipherOutputStream(fos, cipher)
                }
                val buffer = ByteArray(1024)
                var count = stream.read(buffer)
                while (count >= 0) {
                    cos!!.write(buffer, 0, count)
                    count = stream.read(buffer)
                }
                return pageFile.length()
            } catch (e: Exception) {
                Log.getStackTraceString(e)
            } finally {
                // The finally block closes the caller's input stream as well as the output, so
                // this method takes ownership of stream.
                if (stream != null) try {
                    stream.close()
                } catch (ee: IOException) {
                    stream.toString()
                    Log.getStackTraceString(ee)
                }
                if (cos != null) try {
                    cos.close()
                } catch (ee: IOException) {
                    cos.toString()
                    Log.getStackTraceString(ee)
                }
            }
            return 0
        }

        @JvmStatic
        fun setBackgroundRadius(viewGroup: ViewGroup, f: Float) {
            val drawable = viewGroup.background
            if (drawable is ElevatedShapeDrawable) {
                drawable.setElevation(f)
            }
        }

        @JvmStatic
        fun updateElevation(view: View, drawable: ElevatedShapeDrawable) {
            var f: Float
            // Only drawables with the elevation overlay enabled need the ancestors' total, so for
            // all others the parent walk is skipped.
            if (drawable.isElevationOverlayEnabled) {
                f = 0.0f
                var parent: ViewParent? = view.parent
                // Sums elevation up the parent chain and stops at the first parent that is not a
                // View. For example, parents at 2f and 4f give 6f.
                while (parent is View) {
                    f += parent.elevation
                    parent = parent.parent
                }
                // setParentAbsoluteElevation redraws only when the total changed.
                drawable.setParentAbsoluteElevation(f)
            }
        }

        @JvmStatic
        fun updateElevationFromBackground(viewGroup: ViewGroup) {
            // Applies updateElevation only when the view group's background is a
            // MaterialShapeDrawable.
            val drawable = viewGroup.background
            if (drawable is ElevatedShapeDrawable) {
                updateElevation(viewGroup, drawable)
            }
        }

        @JvmStatic
        fun openPrivacyPolicy(context: Context) {
            val intent = Intent(context, WebviewActivity::class.java)
            // Masks uiMode with 0x30, the night-mode bits. Only the value 32 selects the plain
            // asset; every other value, including a null resources object or configuration,
            // selects the dark asset.
            val theme = context.resources?.configuration?.uiMode?.and(0x30)
            if (theme != 32) intent.putExtra("url", "file:///android_asset/privacy_policy_dark.html")
            else intent.putExtra("url", "file:///android_asset/privacy_policy.html")
            intent.putExtra("title", "Privacy Policy")
            context.startActivity(intent)
        }

        @JvmStatic
        fun openTerms(context: Context) {
            val intent = Intent(context, WebviewActivity::class.java)
            // Uses the same night-mode test as openPrivacyPolicy to pick between the two terms
            // assets.
            val theme = context.resources?.configuration?.uiMode?.and(0x30)
            if (theme != 32) intent.putExtra("url", "file:///android_asset/terms_dark.html")
            else intent.putExtra("url", "file:///android_asset/terms.html")
            intent.putExtra("title", "Terms of Use")
            context.startActivity(intent)
        }

        @JvmStatic
        fun <T : Any> emptyOptional(): java.util.Optional<T> {
            return java.util.Optional.empty()
        }

        @JvmStatic
        fun gapBetween(direction: Int, viewSelect: Rect, candidate: Rect): Int {
            var left1: Int
            var left2: Int
            when (direction) {
                17 -> {
                    left1 = viewSelect!!.left
                    left2 = candidate!!.right
                }
                33 -> {
                    left1 = viewSelect!!.top
                    left2 = candidate!!.bottom
                }
                66 -> {
                    left1 = candidate!!.left
                    left2 = viewSelect!!.right
                }
                130 -> {
                    left1 = candidate!!.top
                    left2 = viewSelect!!.bottom
                }
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return Math.max(0, left1 - left2)
        }

        @JvmStatic
        fun isOutside(direction: Int, viewSelect: Rect, candidate: Rect): Boolean {
            when (direction) {
                17 -> {
                    if ((viewSelect!!.right > candidate!!.right || viewSelect.left >= candidate!!.right) && viewSelect.left > candidate!!.left) {
                        return true
                    }
                    return false
                }
                33 -> {
                    if ((viewSelect!!.bottom > candidate!!.bottom || viewSelect.top >= candidate!!.bottom) && viewSelect.top > candidate!!.top) {
                        return true
                    }
                    return false
                }
                66 -> {
                    if ((viewSelect!!.left < candidate!!.left || viewSelect.right <= candidate!!.left) && viewSelect.right < candidate!!.right) {
                        return true
                    }
                    return false
                }
                130 -> {
                    if ((viewSelect!!.top < candidate!!.top || viewSelect.bottom <= candidate!!.top) && viewSelect.bottom < candidate!!.bottom) {
                        return true
                    }
                    return false
                }
                else -> {
                    throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            }
        }

        /**
         * Reads ANDROID_ID once and caches it in deviceId, so context is dereferenced only on the
         * first call. A null result is replaced by a fixed fallback, so later calls never query
         * Settings again.
         */
        @JvmStatic
        fun getDeviceId(context: Context?): String? {
            if (deviceId == null) {
                deviceId = Settings.Secure.getString(context!!.contentResolver, "android_id")
                if (deviceId == null) {
                    deviceId = "missing_device_id"
                }
            }
            return deviceId
        }

        @JvmStatic
        fun loadPageBitmap(context: Context, s: String, z: Boolean, i: Int): Bitmap? {

            var bitmap: Bitmap? = null
            var params = PrefsUtils.requestParams(context, true)
            params.add(RequestParam("manga_id", s))
            params.add(RequestParam("page", i.toString()))
            try {

                var json = ApiClient.request("POST", "https://api.manga.example/manga/get_manga_url", params, PrefsUtils.requestHeaders(context))
                // Only a reply with ok equal to 1 and a non-null data field is treated as carrying
                // a URL.
                if (json.getInt("ok") != 1) return bitmap
                if (json.isNull("data")) return bitmap
                val url = Dialogs.jsonString("data", json)

                try {

                    val connection = PrefsUtils.openConnection("GET", url)
                    connection.connect()
                    val inputStream = connection.getInputStream()
                    val options = BitmapFactory.Options()
                    // On low-memory devices RGB_565 is used, which takes 2 bytes per pixel instead
                    // of the 4 used by ARGB_8888.
                    options.inPreferredConfig =
                        if (DeviceFlags.lowMemory) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
                    bitmap = BitmapFactory.decodeStream(inputStream, null as Rect?, options)
                    // Page 0 records whether the manga has wide pages, but only when z is false,
                    // the same rule loadPage applies with isHorizontal.
                    if (!z && i == 0) {
                        updateMangaFlag(context, s, PrefsUtils.isWidePage(bitmap))
                    }
                } catch (e: IOException) {
                    logPageError(context, s, e.message)
                    e.printStackTrace()
                }

            } catch (ge: ApiException) {

                // A server error is shown to the user with the exception's status code; an invalid
                // request below is always reported as 400.
                HelperStrategy.showServerError(context, ge.statusCode, true)
                logPageError(context, s, ge.message)

            } catch (he: InvalidRequestException) {

                HelperStrategy.showServerError(context, 400, true)
                logPageError(context, s, he.message)

            } catch (ee: Exception) {
                ee.printStackTrace()
                logPageError(context, s, ee.message)
                Log.e("fx3", "Problem downloading manga image page...")
            }

            return bitmap
        }

        /**
         * Logs at level 3 and uses -1 in place of the user id when none is stored.
         */
        private fun logPageError(context: Context, s: String, message: String?) {
            val userId = PrefsUtils.userId(context)
            val text: String = if (userId != null) {
                "Unable to fetch manga: $s for user: $userId, error: $message"
            } else {
                "Unable to fetch manga: $s for user: -1, error: $message"
            }
            val event = LogMessage(text, 3)
            EventLogger.getInstance().log(event)
        }

        /**
         * Builds a white bitmap of the requested size, using the same low-memory pixel format rule
         * as decoding, and draws with a bold black 50px paint at point. loadPage passes (width/7,
         * height/3) as that point.
         */
        @JvmStatic
        fun createPlaceholderBitmap(width: Int, height: Int, point: Point): Bitmap? {

            var ret = Bitmap.createBitmap(width, height, if (DeviceFlags.lowMemory) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888)

            var canvas = Canvas(ret)
            var paint = TextPaint()
            canvas.drawColor(Color.WHITE)
            paint.color = Color.BLACK
            paint.textSize = 50f
            paint.typeface = Typeface.DEFAULT_BOLD
            canvas.drawText("", point.x.toFloat(), point.y.toFloat(), paint)

            return ret

        }

        /**
         * Returns a bitmap for one page in several stages: an index past the page count gives a
         * placeholder, download mode fetches from the server, and otherwise the cached file is
         * decoded. If the page is still missing, it tries a server fetch off the main thread while
         * online, then falls back to a placeholder. Oversized results are scaled down before
         * returning.
         */
        @JvmStatic
        fun loadPage(
            context: Context,
            manga_id: String,
            isHorizontal: Boolean,
            index: Int,
            width: Int,
            height: Int,
            mangaPageCount: Int,
            download: Boolean
        ): Bitmap? {

            // Network fetches are skipped on the main thread, where Android disallows network I/O.
            val isMainThread: Boolean = (Looper.myLooper() == Looper.getMainLooper())

            // Any index at or beyond mangaPageCount yields a placeholder without touching the disk
            // or the network.
            if (index >= mangaPageCount) {
                return createPlaceholderBitmap(width, height, Point(width / 7, height / 3))
            }

            var page: Bitmap? = null

            if (download) {

                page = loadPageBitmap(context, manga_id, isHorizontal, index)

            } else {

                val pageFile = pageCacheFile(manga_id, context, index)
                if (pageFile.exists()) {
                    try {

                        // A missing or unopenable file makes openPageStream return null; the !!
                        // then throws into the catch below, which logs the error and leaves page
                        // null.
                        var inputStream: InputStream? = openPageStream(context, manga_id, index, pageFile)
                        var sIn = SkippingInputStream(inputStream!!)
                        val options = BitmapFactory.Options()
                        options.inPreferredConfig =
                            if (DeviceFlags.lowMemory) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
                        page = BitmapFactory.decodeStream(sIn, null, options)
                        sIn.close()
                        // Only the first page sets the wide-page flag, and only outside horizontal
                        // mode.
                        if (!isHorizontal && index == 0) {
                            updateMangaFlag(context, manga_id, PrefsUtils.isWidePage(page))
                        }

                    } catch (e: Exception) {
                        Log.getStackTraceString(e)
                        logPageError(context, manga_id, e.message)
                    }

                }

            }

            // This is the server fallback for cache misses. Outside download mode it also starts
            // DownloadManga from this index, so later reads can come from the cache.
            if (page == null && !isMainThread && PrefsUtils.isOnline(context)) {

                //fetch page for this manga from server
                page = loadPageBitmap(context, manga_id, isHorizontal, index)
                if (!download) DownloadManga.startDownload(manga_id, context, index)

            }

            if (page == null) {

                // The offline alert is shown only in download mode; cache reads fall back to the
                // placeholder silently.
                if (download && !PrefsUtils.isOnline(context)) {
                    AlertHelper.showOffline(context)
                }
                page = createPlaceholderBitmap(width, height, Point(width / 7, height / 3))
            }
            // Downscaling happens when the page is wider than the target and either the device is
            // low on memory or the page is over 6000px wide. It keeps the aspect ratio with the
            // smaller of the two ratios. Example: a 7200x4000 page into 1080x1920 gives min(0.15,
            // 0.48) = 0.15, so the result is 1080x600.
            if (page != null && (width < page.width && DeviceFlags.lowMemory || width < page.width && page.width > 6000)) {

                //limit size of the bitmap on low-memory devices or for very wide pages
                var scale = Math.min(
                    width.toFloat() / page.width.toFloat(),
                    height.toFloat() / page.height.toFloat()
                )
                var s = "Page $index for manga: $manga_id is extremely large"
                var warning = LogMessage(s, 0)
                EventLogger.getInstance().log(warning)
                var ret_width = (page.width.toFloat() * scale).toInt()
                var ret_height = (page.height.toFloat() * scale).toInt()
                return Bitmap.createScaledBitmap(page, ret_width, ret_height, true)

            } else {

                return page

            }

        }

        /**
         * Opens a cached page for reading. Page 0 is returned as a plain FileInputStream, while
         * other pages are wrapped in a decrypting CipherInputStream built from the same password
         * and parameters as writePageFile. A missing file is logged and gives null.
         */
        @JvmStatic
        fun openPageStream(
            context: Context,
            s: String,
            i: Int,
            pageFile: File
        ): InputStream? {

            try {

                var fis = FileInputStream(pageFile)
                if (i == 0) return fis
                val password = "readertoken" + getDeviceId(context) + s + i
                var cipher: Cipher? = null
                try {

                    val factory = SecretKeyFactory.getInstance("PBEWITHSHA-256AND256BITAES-CBC-BC")
                    val keySpec = PBEKeySpec(password.toCharArray(), CryptoConfig.salt, 10, 32)
                    val secretKey = factory.generateSecret(keySpec)
                    val paramSpec = PBEParameterSpec(CryptoConfig.salt, 10)
                    cipher = Cipher.getInstance("PBEWITHSHA-256AND256BITAES-CBC-BC")
                    // Mode 2 is Cipher.DECRYPT_MODE, the counterpart of the ENCRYPT_MODE used in
                    // writePageFile.
                    cipher.init(2, secretKey, paramSpec)

                } catch (ignore: Exception) {
                    cipher = null
                }
                return CipherInputStream(fis, cipher)

            } catch (not_found: FileNotFoundException) {

                Log.e("fx3", "File not found => page $i for manga $s")

            }
            return null
        }

        /**
         * Creates a StateCell that starts in MutableStateHolder.inProgress and hands it to the
         * TracedTask submitted through Checks. It returns a holder over that same cell, so the
         * caller sees the in-progress state until the task changes the cell.
         */
        @JvmStatic
        fun launchTask(tracer: TypeTag, label: String, executor: Executor, block: RunnableTask): MutableStateHolder {

            var impl = StateCell(MutableStateHolder.inProgress)
            Checks.submit(TracedTask(executor, tracer, label, block, impl))
            return MutableStateHolder(impl)

        }

        /**
         * With the mode fixed at UNNECESSARY, this returns the exact base-2 log of a power of two
         * and throws for every other positive input. Example: 8 gives 31 - 28 = 3, while 6 throws
         * ArithmeticException. Zero and negative inputs throw IllegalArgumentException first.
         */
        @JvmStatic
        fun log2(i: Int): Int {
            val mode = RoundingMode.UNNECESSARY
            if (i <= 0) {
                throw IllegalArgumentException(PluralFormatter.wrap(i, "x (", ") must be > 0"))
            } else {
                when (mode) {
                    // i - 1 and i is zero only for powers of two, so the whole test equals zero,
                    // and the method throws, exactly when i is not a power of two.
                    RoundingMode.UNNECESSARY -> if ((if (i > 0) 1 else 0) and (if ((i - 1 and i) != 0) 0 else 1) == 0) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    } else {
                        return 31 - i.countLeadingZeroBits()
                    }
                    RoundingMode.DOWN, RoundingMode.FLOOR -> return 31 - i.countLeadingZeroBits()
                    RoundingMode.UP, RoundingMode.CEILING -> return 32 - (i - 1).countLeadingZeroBits()
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val i2 = i.countLeadingZeroBits()
                        return 31 - i2 + ((-1257966797 ushr i2) - i ushr 31)
                    }
                    else -> throw AssertionError()
                }
            }
        }

        /**
         * Returns a dynamic proxy that implements only annotationClass, defined in that class's
         * loader. Calls on the proxy go to an AnnotationInvocationHandler that receives the class,
         * the data map, the methods list and two LazyValue wrappers built from the data.
         */
        @JvmStatic
        fun createAnnotationProxy(annotationClass: Class<*>, annotationData: Map<*, *>, methods: List<*>): Any {
            val monotonicState = AnnotationHashCode(annotationData, 3)
            val methodReference = LazyValue(monotonicState)
            val mutableStateFlow = AnnotationToString(1, annotationClass, annotationData)
            val methodReference2 = LazyValue(mutableStateFlow)
            return Proxy.newProxyInstance(annotationClass.getClassLoader(), arrayOf<Class<*>>(annotationClass), AnnotationInvocationHandler(annotationClass, annotationData, methodReference2, methodReference, methods))
        }

        @JvmStatic
        fun <T> toPublisher(it: T?): kotlinx.coroutines.flow.MutableStateFlow<T> {
            @Suppress("UNCHECKED_CAST")
            return kotlinx.coroutines.flow.MutableStateFlow(it ?: ObfuscatedUtils.NULL_SENTINEL) as kotlinx.coroutines.flow.MutableStateFlow<T>
        }

        /**
         * Checks whether dest overlaps source on the axis perpendicular to the move, with touching
         * edges counting as overlap. For a left or right move, a dest spanning y 100..200 is in
         * the beam of a source spanning y 200..300.
         */
        @JvmStatic
        fun isInBeam(direction: Int, source: Rect, dest: Rect): Boolean {
            when (direction) {
                17, 66 -> return dest.bottom >= source.top && dest.top <= source.bottom
                33, 130 -> return dest.right >= source.left && dest.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Integer division that, with the mode fixed at CEILING, rounds toward positive infinity
         * and throws on a zero divisor. Examples: 7/2 gives div 3 with remainder 1, and signum 1
         * makes it 4; -7/2 gives div -3 with remainder -1, and signum -1 leaves it at -3.
         */
        @JvmStatic
        fun ceilDivide(p: Int, q: Int): Int {

            val mode = RoundingMode.CEILING
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            } else {
                val div = p / q
                val rem = p - q * div
                if (rem == 0) {
                    return div
                } else {
                    // The value is 1 when p and q have the same sign and -1 when they differ,
                    // because shr 31 of the xor spreads its sign bit.
                    val signum = 1 or (p xor q shr 31)
                    when (mode) {
                        RoundingMode.UNNECESSARY -> if (rem != 0) {
                            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                        } else {
                            return div
                        }

                        RoundingMode.DOWN -> return div
                        RoundingMode.UP -> return div + signum
                        RoundingMode.CEILING -> return if (signum > 0) div + signum else div
                        RoundingMode.FLOOR -> return if (signum < 0) div + signum else div
                        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                            val absRem = Math.abs(rem)
                            val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                            if (cmpRemToHalfDivisor == 0) {
                                return div
                            } else {
                                if (cmpRemToHalfDivisor > 0) {
                                    return div + signum
                                }
                                return div
                            }
                        }

                        else -> throw AssertionError()
                    }
                }
            }
        }

        /**
         * Wraps every annotation in an AnnotationHolder, keeping the input order; the list is
         * presized to the array length.
         */
        @JvmStatic
        fun toAnnotationList(ktClass: Array<out Annotation>): ArrayList<AnnotationHolder> {
            var kList = ArrayList<AnnotationHolder>(ktClass.size)
            for (jvm_ in ktClass) {
                kList.add(AnnotationHolder(jvm_))
            }
            return kList
        }

        /**
         * Returns a holder for the first annotation whose class maps to fqName through
         * AnnotationValueFactory, or null when none matches.
         */
        @JvmStatic
        fun findAnnotation(annotations: Array<out Annotation>, fqName: QualifiedName): AnnotationHolder? {
            var kAnnotation: Annotation? = null
            loop@ for (annotation in annotations) {
                val klass = annotation.annotationClass.java
                if (AnnotationValueFactory.classIdOf(klass).asFqName() == fqName) {
                    kAnnotation = annotation
                    break@loop
                }
            }
            if (kAnnotation != null) return AnnotationHolder(kAnnotation)
            return null
        }

        /**
         * Version 1 gives the API 29 font implementation, and any other value gives FontCompatApi.
         */
        @JvmStatic
        fun createFontCompat(version: Int): WebNavigator {
            return when (version) {
                1 -> FontCompatApi29()
                else -> FontCompatApi()
            }
        }

        @JvmStatic
        fun buildComponent(name: String, type: LibraryVersionComponent.VersionExtractor<Context>): Component<*> {
            // A set member that reads the version from the app's Context.
            return LibraryVersionComponent.fromContext(name, type)
        }

        @JvmStatic
        fun buildDescriptor(methodName: String, methodSignature: String): Component<*> {
            // A set member that always gives this library name and version.
            return LibraryVersionComponent.create(methodName, methodSignature)
        }

        /**
         * Returns the distance between the centers of {@code viewSelect} and {@code candidate}
         * across the specified direction.
         *
         * @param direction Either {@link android.view.View#FOCUS_DOWN},
         * {@link android.view.View#FOCUS_UP}, {@link android.view.View#FOCUS_LEFT} or
         * {@link android.view.View#FOCUS_RIGHT}.
         */
        @JvmStatic
        fun centerDistance(direction: Int, viewSelect: Rect, candidate: Rect?): Int {
            // Measures the offset between centers along the axis perpendicular to the move.
            // Example for FOCUS_UP: a source at left 0 with width 100 has center 50, and a
            // candidate at left 80 with width 40 has center 100, so the result is 50.
            return when (direction) {
                View.FOCUS_UP, View.FOCUS_DOWN -> {
                    Math.abs((viewSelect.left + viewSelect.width() / 2) - (candidate!!.left + candidate!!.width() / 2))
                }

                View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                    Math.abs((viewSelect.top + viewSelect.height() / 2) - (candidate!!.top + candidate!!.height() / 2))
                }

                else -> throw IllegalArgumentException(
                    "direction must be one of "
                            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        }

        /**
         * Decides whether destC should be preferred over candidate for a focus move from srcRect.
         * destC must be in the beam and candidate must not; candidate then wins only if it lies
         * fully in the travel direction. For vertical moves, destC also has to be closer than
         * candidate's far edge. An unknown direction throws from isInBeam.
         */
        @JvmStatic
        fun isCandidate(direction: Int, srcRect: Rect, destC: Rect, candidate: Rect): Boolean {
            val frontCandidate = isInBeam(direction, srcRect, destC)
            val backCandidate = isInBeam(direction, srcRect, candidate)

            // If candidate is itself in the beam, or destC is not, there is nothing to prefer, so
            // the result is false.
            if (backCandidate || !frontCandidate) return false
            when (direction) {
                View.FOCUS_LEFT -> if (srcRect.left < candidate.right) return true
                View.FOCUS_RIGHT -> if (srcRect.right > candidate.left) return true
                View.FOCUS_UP -> if (srcRect.top < candidate.bottom) return true
                View.FOCUS_DOWN -> if (srcRect.bottom > candidate.top) return true
            }
            // horizontal moves need no further check; vertical ones compare the gap with the candidate's far edge
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) return true

            // Example for FOCUS_UP: srcRect.top 500 and destC.bottom 450 give a gap of 50. A
            // candidate top of 300 gives a limit of 200, so the result is true. The max(1, ...)
            // keeps the limit above zero.
            var g = gapBetween(direction, srcRect, destC)
            if (direction == View.FOCUS_UP) return g < Math.max(1, srcRect.top - candidate.top)
            else return g < Math.max(1, candidate.bottom - srcRect.bottom)
        }

        // Claims a reusable call held by the resumable, or creates a fresh one when none can be reused
        @JvmStatic
        fun claimResumableCall(resumable: Resumable): ResumableCall {
            // A resumable that is not a ReusableResumable always gets a new call built with mode
            // 1.
            if (resumable !is ReusableResumable) {
                return ResumableCall(1, resumable)
            }
            val claimed = ClaimMarkers.claimed
            val updater = ReusableResumable.callUpdater
            var call: ResumableCall? = null
            loop@ while (true) {
                val state = updater.get(resumable)
                // An empty slot is marked as claimed, and the code then falls through to create a
                // new call.
                if (state == null) {
                    updater.set(resumable, claimed)
                    call = null
                    break
                }
                if (state is ResumableCall) {
                    // Retries the compareAndSet while the slot still holds the same call. If
                    // another thread has changed it, the outer loop reads the new state again.
                    do {
                        if (updater.compareAndSet(resumable, state, claimed)) {
                            call = state
                            break@loop
                        }
                    } while (updater.get(resumable) === state)
                    continue
                }
                // A claimed marker or a Throwable in the slot makes the loop keep reading until
                // the value changes; any other value is an error.
                if (state !== claimed && state !is Throwable) {
                    throw IllegalStateException("Inconsistent state $state")
                }
            }
            if (call != null) {
                val stateUpdater = ResumableCall.stateUpdater
                val callState = stateUpdater.get(call)
                // A reused call that has already completed with a resume token is detached and
                // replaced by a new one, not reset.
                if (callState is CompletedState && callState.resumeToken != null) {
                    call.detach()
                } else {
                    // reset the decision to undecided before reuse
                    ResumableCall.decisionUpdater.set(call, 536870911)
                    stateUpdater.set(call, ActiveMarker.value)
                    return call
                }
            }
            // Reached when nothing could be reused; this path builds the call with mode 2, unlike
            // the mode 1 used for non-reusable resumables.
            return ResumableCall(2, resumable)
        }
    }

}
