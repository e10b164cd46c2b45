/*
 * Callback run with a Void result that flags the document from getUserDocument for sync and, when
 * following a series, logs a follow event. If shouldFollow is set and tracking is enabled, it
 * reads two tracking ids. It sends the event only when the first id is positive, and it returns
 * Unit in every case.
 */
package unnamed;

import kotlin.Unit;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FollowSeriesAction implements DatabaseTask
{
	public final DatabaseFactory									owner;
	public final FirebaseUser											source;
	public final String												vanityUrl;
	public final boolean											shouldFollow;
	
	public FollowSeriesAction(final DatabaseFactory mangaUserDatabase, final FirebaseUser firebaseUser, final String vanityUrl, final boolean follow)
	{
		this.owner = mangaUserDatabase;
		this.source = firebaseUser;
		this.vanityUrl = vanityUrl;
		this.shouldFollow = follow;
	}
	
	@Override
	public final Object invoke(final Object value)
	{
		final Void it = (Void)value;
		final String userId = this.source.getUid();
		final DocumentReference ref = this.owner.getUserDocument();
		if(ref != null)
		{
			final Map data = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("syncNeeded", Boolean.TRUE));
			
			// SetOptions.merge() writes only syncNeeded and leaves the document's other fields in
			// place; the write is skipped when there is no document.
			ref.set(data, SetOptions.merge());
		}
		
		if(this.shouldFollow)
		{
			final boolean initialized = TrackingState.initialized;
			final String confirm = this.vanityUrl;
			Checks.checkNotNullParameter(confirm, "vanityurl");
			if(TrackingState.enabled)
			{
				final kotlin.Pair dates = EventTracker.getTrackingIds();
				final int dailyRegSinceDate = ((Number)dates.getFirst()).intValue();
				final int followStartDate = ((Number)dates.getSecond()).intValue();
				// A first id of zero or less sends nothing. A JSONException while building params
				// is printed and swallowed, so invoke still returns Unit.
				if(dailyRegSinceDate > 0) try
					{
						final JSONObject params = new JSONObject();
						params.put("source", "SJ Android");
						params.put("type", "appSeries");
						params.put("typeName", confirm);
						EventTracker.logEvent("follow", dailyRegSinceDate, followStartDate, params);
					}
					catch(final JSONException e)
					{
						e.printStackTrace();
					}
			}
		}
		return Unit.INSTANCE;
	}
}
