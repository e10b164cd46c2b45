/*
 * Radio-group listener for either a caught-up options dialog (kind 0) or the theme screen (any
 * other kind); it saves the chosen option as an int preference. Theme choices also apply the night
 * mode at once.
 */
package unnamed;

import android.widget.RadioGroup;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.activities.ThemeActivity;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener
{
	public final int								kind;
	public final Object								target;
	
	public ThemeRadioListener(final Object target, final int kind)
	{
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onCheckedChanged(final RadioGroup radioGroup, final int n)
	{
		switch(this.kind)
		{
			case 0:
				final BaseFragment baseFragment = (CaughtUpOptionsDialog)this.target;
				Checks.checkNotNullParameter(radioGroup, "<unused var>");
				// Checked ids map to stored values: dim 2, show 1, hide 0; any other id leaves the
				// preference unchanged.
				switch(n)
				{
					case R.id.mrd_dim_caught_up:
						PrefsUtils.putInt("preference_caught_up", baseFragment.getHostContext(), 2);
						break;
					case R.id.mrd_show_caught_up:
						PrefsUtils.putInt("preference_caught_up", baseFragment.getHostContext(), 1);
						break;
					case R.id.mrd_hide_caught_up:
						PrefsUtils.putInt("preference_caught_up", baseFragment.getHostContext(), 0);
						break;
				}
				break;
			default:
				final ThemeActivity activity = (ThemeActivity)this.target;
				final int themeFlag = ThemeActivity.themeFlag;
				Checks.checkNotNullParameter(radioGroup, "<unused var>");
				// Dark applies and stores 2, light 1 and system -1. Each value goes to
				// NightModeHelper before it is saved under preference_night_mode, and other ids do
				// nothing.
				if(n != R.id.mrd_dark_theme)
				{
					if(n != R.id.mrd_light_theme)
					{
						if(n == R.id.mrd_system_theme)
						{
							NightModeHelper.setNightMode(-1);
							PrefsUtils.putInt("preference_night_mode", activity, -1);
						}
					}
					else
					{
						NightModeHelper.setNightMode(1);
						PrefsUtils.putInt("preference_night_mode", activity, 1);
					}
				}
				else
				{
					NightModeHelper.setNightMode(2);
					PrefsUtils.putInt("preference_night_mode", activity, 2);
				}
				break;
		}
	}
}
