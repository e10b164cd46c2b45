/*
 * Static helper that passes a visibility value to View.setTransitionVisibility.
 */
package unnamed;

import android.view.View;

public abstract class TransitionVisibilityHelper
{
	public static void setTransitionVisibilityCompat(View view, int visibility)
	{
		view.setTransitionVisibility(visibility);
	}
}
