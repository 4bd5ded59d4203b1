package app.features.quiz

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the quiz cards from being swiped by hand: the list moves on only through the right and
 * wrong buttons, so every card is scored before the next one shows.
 */
class CardTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
}
