package app.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Flips a card: the shown face folds to a line, then the other face unfolds. reverse() flips from
 * the back face to the front.
 */
class CollapseAnimation @JvmOverloads constructor(
    private val front: View,
    private val back: View,
    durationMs: Int,
    private var reversed: Boolean = false
) : Animation() {

    init {
        duration = durationMs.toLong()
    }

    fun reverse() {
        reversed = !reversed
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val from = if (reversed) back else front
        val to = if (reversed) front else back
        if (interpolatedTime >= 0.5f && from.visibility == View.VISIBLE) {
            from.visibility = View.GONE
            to.visibility = View.VISIBLE
        }
        val scale = Math.abs(1f - 2f * interpolatedTime)
        t.matrix.setScale(scale, 1f, from.width / 2f, from.height / 2f)
    }
}
