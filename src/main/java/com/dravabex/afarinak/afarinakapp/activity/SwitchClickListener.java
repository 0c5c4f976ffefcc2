/*
 * Reacts to a tap on one of two playback switches of a VideoExoAdActivity, with mode picking
 * which; if the activity marks the option disabled, its handler runs and the switch is forced off.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;
import android.widget.Switch;

public final class SwitchClickListener implements View.OnClickListener 
{

	public final int mode;
	public final Switch toggle;
	public final VideoExoAdActivity activity;

	public SwitchClickListener(final VideoExoAdActivity activity, final Switch toggle, final int mode)
	{
		this.mode = mode;

		this.activity = activity;
		this.toggle = toggle;
	}

	@Override
	public final void onClick(

		final View view
	)

	{

		// mode 0: auto replay switch, otherwise: auto play next episode switch
		switch (mode)
		{
			case 0:
			{
				if (activity.rePlayAutoIsDisable)
				{
					VideoExoAdActivity.onRePlayAutoDisabled(activity);
					toggle.setChecked(false);
				}

				// The state is stored after any forced reset, so a disabled replay option is saved
				// as false.
				VideoExoAdActivity.setRePlayAuto(activity, toggle.isChecked());

				break;
			}

			default:
			{
				// This branch stores no setting; it just reverts the switch when the option is
				// disabled.
				if (activity.autoPlayNextEpisodeIsDisable)
				{
					VideoExoAdActivity.onAutoPlayNextEpisodeDisabled(activity);
					toggle.setChecked(false);
				}

				break;
			}
		}
	}
}
