/*
 * Three-argument callback that a series list fragment uses for two actions, chosen by kind. Kind 0
 * takes (Boolean, String, String) and passes the favorite flag, series id and vanity URL to
 * DatabaseFactory(0).addFavorite together with host.a0(). Any other kind takes (String,
 * ViewContext, Boolean) and starts a series screen from host.a0(). Both paths return m95.a.
 */
package unnamed;

import android.content.Intent;

import kotlin.Unit;

import com.ixlator.android.vizmangalib.activities.IssuesGridActivity;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;

public final class SeriesNavigator implements PurchaseStateHandler {
    public final int kind;
    public final SeriesListFragment host;

    public SeriesNavigator(SeriesListFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                // Arguments of the wrong type throw ClassCastException at these casts.
                boolean _isFavorite = ((Boolean) first).booleanValue();
                String _seriesId = (String) second;
                String _vanityUrl = (String) third;
                Checks.i(_seriesId, "_seriesId");
                Checks.i(_vanityUrl, "_vanityUrl");
                new DatabaseFactory(0).addFavorite(this.host.a0(), _seriesId, _vanityUrl, _isFavorite);
                break;
            default: { 
                String _seriesId2 = (String) first;
                ViewContext _queryContext = (ViewContext) second;
                boolean _isIssueQuery = ((Boolean) third).booleanValue();
                Checks.i(_seriesId2, "_seriesId");
                Checks.i(_queryContext, "_queryContext");
                SeriesListFragment host = this.host;
                // A true third argument opens IssuesGridActivity, and false opens
                // SeriesViewLiveDataActivity.
                Intent seriesViewIntent = new Intent(host.a0(), _isIssueQuery ? IssuesGridActivity.class : SeriesViewLiveDataActivity.class);
                // The series id and the query context travel as the two SERIES_VIEW_EXTRA extras.
                seriesViewIntent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", _seriesId2);
                seriesViewIntent.putExtra("SERIES_VIEW_EXTRA_CONTEXT", _queryContext);
                host.a0().startActivity(seriesViewIntent);
                break;
            }
        }
        return m95.a;
    }
}
