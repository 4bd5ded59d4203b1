/*
 * Forwards every touch event on a card text view to its holder's ScaleGestureDetector and returns
 * false, so the event is not consumed and the view's click handling still runs; target 0 and any
 * other value behave the same.
 */
package app.cards;

import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final int target;
    public final CardListAdapter.CardViewHolder holder;

    public GestureTouchListener(CardListAdapter.CardViewHolder holder, int target) {
        this.target = target;
        this.holder = holder;
    }

    // Front (0) and back (1) text views both feed the holder's scale detector
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (target) {
            case 0:
                holder.scaleDetector.onTouchEvent(event);
                return false;
            default:
                holder.scaleDetector.onTouchEvent(event);
                return false;
        }
    }

}
