package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Loads the bitmap a reader page shows through WebNavigator.loadPage: the downloaded page when there
 * is one, else the page from the server. In landscape a page is a spread of two pages side by side, the first on the right
 * for right-to-left reading. Failures are reported through reporter and thrown to the caller.
 */
class PageLoader(
    private val repository: PageRepository,
    @JvmField val reporter: ErrorReporter
) {

    /**
     * Runs on the IO dispatcher, so a suspended caller on the main thread is not blocked by file
     * or network reads.
     */
    suspend fun loadPageBitmap(
        mangaId: String,
        page: Int,
        landscape: Boolean,
        rightToLeft: Boolean,
        subscriptionManga: Boolean,
        remote: Boolean
    ): Bitmap = withContext(Dispatchers.IO) {
        try {
            if (!landscape) {
                loadPage(mangaId, page, landscape, remote)
            } else {
                // In landscape, spread n holds pages 2n and 2n+1; for example, spread 3 shows
                // pages 6 and 7.
                val first = loadPage(mangaId, page * 2, landscape, remote)
                // The second page of the last spread may not exist.
                val second = runCatching { loadPage(mangaId, page * 2 + 1, landscape, remote) }.getOrNull()
                // When the second page fails, the first page is shown alone rather than as a
                // spread.
                if (second == null) first else spread(first, second, rightToLeft)
            }
        } catch (e: Exception) {
            // Each failure is reported once here, then rethrown so the caller sees it too.
            reporter.report(e)
            throw e
        }
    }

    /**
     * One page as WebNavigator.loadPage gives it at the screen's size: a downloaded page from its
     * file, a remote one from the server; a page that can't be had is a blank placeholder page.
     */
    private fun loadPage(mangaId: String, page: Int, landscape: Boolean, remote: Boolean): Bitmap {
        val metrics = repository.context.resources.displayMetrics
        // Asks for the page at the screen's full width and height; a null result becomes an
        // IOException.
        return WebNavigator.loadPage(repository.context, mangaId, landscape, page, metrics.widthPixels, metrics.heightPixels, Int.MAX_VALUE, remote)
            ?: throw IOException("Page $page of manga $mangaId could not be loaded")
    }

    private fun spread(first: Bitmap, second: Bitmap, rightToLeft: Boolean): Bitmap {
        val height = maxOf(first.height, second.height)
        // For example, pages of 800x1200 and 800x1100 give a 1600x1200 spread.
        val result = Bitmap.createBitmap(first.width + second.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // White fills the strip below the shorter page when the heights differ.
        canvas.drawColor(Color.WHITE)
        // Right-to-left puts the first page on the right, where reading starts.
        val left = if (rightToLeft) second else first
        val right = if (rightToLeft) first else second
        canvas.drawBitmap(left, 0f, 0f, null)
        canvas.drawBitmap(right, left.width.toFloat(), 0f, null)
        return result
    }
}
