/*
 * Refreshes the card viewer's counter only once a scroll settles to idle, so the counter is not
 * recomputed during drags or smooth-scroll animations.
 */
package app.setdetail;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
	public final CardViewerFragment fragment;

	public ScrollStateListener(CardViewerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			this.fragment.updateCounter();
		}
	}
}
