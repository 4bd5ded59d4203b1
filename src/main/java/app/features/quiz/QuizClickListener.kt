/*
 * Routes one button's click to the quiz screen by a fixed action code: 0 and 2 record a wrong or
 * right answer, 1 flips the card that is first visible, and any other code closes the screen.
 */
package app.features.quiz

import android.view.View
import app.animation.CollapseAnimation
import app.cardlist.CardListAdapter

class QuizClickListener(
    val owner: QuizFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                owner.recordAnswer(false)
            }
            1 -> {
                val position = owner.layoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, so this index
                // check skips the flip in that case.
                if (position in owner.adapter.cards.indices) {
                    val viewHolder = owner.rv.findViewHolderForAdapterPosition(position) as CardListAdapter.CardViewHolder
                    val animation = CollapseAnimation(viewHolder.frontLayout, viewHolder.backLayout, 300)
                    // If the card's back layout is already visible, the animation is reversed
                    // before it starts, so one listener handles both directions.
                    if (viewHolder.backLayout.visibility == View.VISIBLE) {
                        animation.reverse()
                    }
                    viewHolder.root.startAnimation(animation)
                }
            }
            2 -> {
                owner.recordAnswer(true)
            }
            else -> {
                owner.dismiss()
            }
        }
    }
}
