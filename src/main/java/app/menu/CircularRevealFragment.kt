/*
 * Shows a bottom menu's items in an elevated card pinned to the top-end corner of a transparent,
 * full-screen, clickable layer. The layer opens with a circular reveal from (centerX, centerY) and
 * closes with a shrinking circle. createView builds the views, and onViewCreated then attaches a
 * MenuAdapter and hands it the current listener, so a listener set after that point never reaches
 * the adapter. Below Lollipop both animations are skipped.
 */
package app.menu

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.CardContainer
import app.theme2.UiColors
import app.ui.base.BaseFragment
import app.ui.base.DelegatingClickListener
import app.ui.bottommenu.BottomMenu
import app.ui.dpToPx
import app.ui.dpToPxForView
import com.briravik.flashcardpro.core.platform.BaseActivity
import kotlin.math.hypot

/**
 * item supplies the adapter's rows and, through count(), the closing radius. centerX and centerY
 * are truncated to whole pixels and used as the circle's center within the animated view,
 * defaulting to its top-left corner.
 */
class CircularRevealFragment(
        var item: BottomMenu,
        var centerX: Float = 0f,
        var centerY: Float = 0f) : BaseFragment() {

    lateinit var cardView: CardContainer
    lateinit var rv: RecyclerView
    /**
     * Created in onViewCreated, so it must not be read before the view exists.
     */
    lateinit var adapter: MenuAdapter

    var listener: OnMenuItemSelectedListener? = null

    override fun setupLayout() {
        super.setupLayout()
        useGhost = false
    }

    override fun createView(context: Context): View {
        // layout
        val layout = FrameLayout(context)
        layout.layoutParams = android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.setBackgroundResource(android.R.color.transparent)
        // Being clickable lets the full-screen layer take touches outside the card instead of
        // passing them to the views beneath.
        layout.isClickable = true

        // card
        cardView = CardContainer(context)
        cardView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (cardView.layoutParams as FrameLayout.LayoutParams).setMargins(
                dpToPx(context, 8),
                dpToPx(context, 8),
                dpToPx(context, 8),
                dpToPx(context, 8)
        )
        (cardView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END

        cardView.cardElevation = dpToPxForView(cardView, 4).toFloat()
        cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                        context,
                        UiColors.cardBackground
                )
        )

        // recyclerView
        rv = RecyclerView(context, null)
        // The 184dp width is the same figure onStop uses as the card width for the closing radius.
        rv.layoutParams = FrameLayout.LayoutParams(
                dpToPx(context, 184),
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rv.layoutManager = LinearLayoutManager(context,
                RecyclerView.VERTICAL, false)

        cardView.addView(rv)
        layout.addView(cardView)

        return layout
    }

    override fun onStop() {
        val x = centerX.toInt()
        val y = centerY.toInt()
        val startRadius = 0f
        val size = Point()
        activity?.windowManager?.defaultDisplay?.getSize(size)
        // radius covering the card: its width and the height of all item rows
        val endRadius = hypot(
                dpToPxForView(parentView, 184).toDouble(),
                item.count().toDouble() * dpToPxForView(parentView, 48)
        ).toFloat()

        var anim: Animator? = null
        // The radius runs from endRadius down to 0, so the circle shrinks onto the center point.
        // For example, four items give hypot(184dp, 192dp), about 266dp. Below Lollipop the method
        // returns without animating.
        anim = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> ViewAnimationUtils.createCircularReveal(
                    parentView,
                    x,
                    y,
                    endRadius,
                    startRadius
            )
            else -> return
        }

        anim?.interpolator = DecelerateInterpolator()
        anim?.duration = 300
        anim?.start()
    }


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        contentView = view
        contentView?.isClickable = true
        this.savedState = savedInstanceState
        // A tap outside the card pops the menu.
        view?.setOnClickListener(DelegatingClickListener(activity as BaseActivity))

        adapter = MenuAdapter(item)
        rv.adapter = adapter
        // This copies the reference held at this moment; assigning listener later does not update
        // the adapter.
        adapter.listener = listener

        val x = centerX.toInt()
        val y = centerY.toInt()
        val startRadius = 0
        val size = Point()
        activity?.windowManager?.defaultDisplay?.getSize(size)
        // The display diagonal is at least the distance from any on-screen center to the farthest
        // corner, so the opening circle can cover the whole view. A 1080×1920 display gives about
        // 2203px.
        val endRadius = hypot(size.x.toDouble(), size.y.toDouble()).toFloat()

        // reveal the menu from the given center
        var anim: Animator? = null
        anim = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> ViewAnimationUtils.createCircularReveal(
                    view!!,
                    x,
                    y,
                    startRadius.toFloat(),
                    endRadius
            )
            else -> return
        }

        // Accelerating on open, while onStop decelerates on close, with 300ms for each.
        anim?.interpolator = AccelerateInterpolator()
        anim?.duration = 300
        anim?.start()
    }
}
