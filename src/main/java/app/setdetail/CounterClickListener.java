/*
 * Handles clicks on the card viewer's controls and picks the behavior from the action code given
 * at construction: 0 steps back one position, 1 steps forward, 2 jumps to a random position, and
 * any other code dismisses the fragment. Each move changes the fragment's currentPosition first,
 * then calls its before-hook, scrolls the list and refreshes the counter.
 */
package app.setdetail;

import android.view.View;

import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class CounterClickListener implements View.OnClickListener {
	public final int action;
	public final CardViewerFragment fragment;

	@Override
	public final void onClick(View view) {
		switch (action) {
		case 0: {
			CardViewerFragment owner = fragment;
			Intrinsics.checkNotNullParameter(owner, "this$0");
			// The step is skipped only when exactly one index is displayed.
			if (owner.state.displayedIndexList.size() != 1) {
				owner.currentPosition -= 1;
				owner.onBeforeStep();
				owner.getListView().smoothScrollToPosition(owner.currentPosition);
				owner.updateCounter();
			}
			break;
		}
		case 1: {
			CardViewerFragment owner = fragment;
			Intrinsics.checkNotNullParameter(owner, "this$0");
			if (owner.state.displayedIndexList.size() != 1) {
				owner.currentPosition += 1;
				owner.onBeforeStep();
				owner.getListView().smoothScrollToPosition(owner.currentPosition);
				owner.updateCounter();
			}
			break;
		}
		case 2: {
			CardViewerFragment owner = fragment;
			Intrinsics.checkNotNullParameter(owner, "this$0");
			if (!owner.state.displayedIndexList.isEmpty()) {
				// Upper bound is one lap ahead, unless that would overflow
				int end = Integer.MAX_VALUE - owner.state.displayedIndexList.size();
				int upperBound = owner.currentPosition;
				if (end >= upperBound) {
					upperBound += owner.state.displayedIndexList.size();
				}
				owner.onBeforeJump();
				// Jump to a random position in that range other than the current one
				int start = owner.currentPosition;
				// Example: 5 displayed indices and currentPosition 12 give upperBound 17. nextInt
				// returns 12 to 16, and the loop rejects 12, so the jump lands on 13 to 16. With
				// one index the range has a single slot and the position stays.
				if (upperBound - start > 1) {
					do
						start = Random.Default.nextInt(owner.currentPosition, upperBound);
					while (start == owner.currentPosition);
				}
				owner.currentPosition = start;
				owner.getListView().scrollToPosition(owner.currentPosition);
				owner.updateCounter();
			}
			break;
		}
		default: {
			// Any other action dismisses the fragment, which is a BaseFragment.
			BaseFragment ui = fragment;
			Intrinsics.checkNotNullParameter(ui, "$this_UI");
			ui.dismiss();
		}
		}
	}

	public CounterClickListener(CardViewerFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}
}
