package app.features.quiz

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells the quiz which card shows once the list has stopped scrolling.
 */
class CardScrollListener(val owner: QuizFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            owner.onPositionChanged(owner.layoutManager.findFirstVisibleItemPosition())
        }
    }
}
