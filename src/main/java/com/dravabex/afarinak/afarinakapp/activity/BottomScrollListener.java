/*
 * Triggers the next page load on a shared activity through a ShowMoreCallback: as a
 * ViewTreeObserver scroll listener, it checks on every scroll change whether the scroll view sits
 * exactly at its bottom.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class BottomScrollListener implements ViewTreeObserver.OnScrollChangedListener
{

	public final ShowMoreCallback owner;

	public BottomScrollListener(final ShowMoreCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onScrollChanged()
	{
		final ShowMoreCallback owner = this.owner;

		ViewGroup viewGroup = owner.activity.scrollView;

		// load more once the last child is fully scrolled into view
		if ((viewGroup.getChildAt(viewGroup.getChildCount() - 1).getBottom() - (owner.activity.scrollView.getHeight() + owner.activity.scrollView.getScrollY())) == 0)
		{
			// Example: last child bottom 2400, view height 800, scrollY 1600 gives 2400 - 2400 =
			// 0; any later scroll event at that same position calls this again.
			owner.activity.loadNextPage();
		}
	}
}
