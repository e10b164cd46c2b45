/*
 * Reads a JSON description of tappable link regions per page into pages, along with the page size
 * they are measured in. parse fills a new list and swaps it into pages only after every page has
 * been read.
 */
package unnamed

import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PageLinksParser(@JvmField val context: Context, @JvmField val repository: MangaDataParser) {

    @JvmField var pages: Any = emptyList<Any>()
    @JvmField var defaultState: PageState = PageState("", false, -1, false, false, false, -1)
    /**
     * Defaults used until a response gives both height and width.
     */
    @JvmField var pageHeight: Int = 1145
    @JvmField var pageWidth: Int = 784
    fun parse(response: JSONObject) {
        val pagesList = ArrayList<PageLinks>()

        try {
            // The size is taken only when both keys are present and non-null; one alone leaves
            // both values as they were.
            if (!response.isNull("height") && !response.isNull("width")) {
                pageHeight = response.getInt("height")
                pageWidth = response.getInt("width")
            }

            val json = response.getJSONArray("pages")
            val numPages = json.length()
            for (i in 0 until numPages) {
                // Each page and link entry must be a JSONObject for these casts to succeed.
                val pageJson = json.get(i) as JSONObject
                val page = pageJson.getInt("pageNumber")
                val linksJson = pageJson.getJSONArray("links")
                val links = ArrayList<LinkRegion>()
                for (j in 0 until linksJson.length()) {
                    val linkJson = linksJson.get(j) as JSONObject
                    val left = linkJson.getInt("x")
                    val top = linkJson.getInt("y")
                    // Width and height become right and bottom edges: x 10 with width 50 gives
                    // right 60.
                    val right = left + linkJson.getInt("width")
                    val bottom = top + linkJson.getInt("height")
                    val action = DialogHolder.getString("action", linkJson)
                    val args = DialogHolder.getString("args", linkJson)
                    val rect = LinkRegion(left, top, right, bottom, action, args)
                    links.add(rect)
                }
                pagesList.add(PageLinks(page, links))
            }
            pages = pagesList
        } catch (ex: JSONException) {
            // Malformed link data leaves the previous pages in place
        }
    }

}
