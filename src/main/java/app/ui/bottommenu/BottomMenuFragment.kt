/*
 * Shows a menu pinned to the bottom of a full-screen frame: an optional one-line title above a
 * vertical list whose rows come from dataSource through BottomMenuAdapter. setupLayout fixes the
 * size values before the base builds its parent. createView builds the views and keeps the title
 * and list references. onViewCreated fills them and wires taps on the surrounding frame to
 * dismissal.
 */
package app.ui.bottommenu

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.ui.base.DelegatingClickListener
import app.ui.dpToPxForView
import app.ui.setBackgroundColorRes
import app.ui.setMaxLinesEllipsize
import app.ui.setPaddingStart
import app.ui.setSize
import app.ui.setTextColorRes
import com.briravik.flashcardpro.features.MainActivity

open class BottomMenuFragment(title: String?, dataSource: BottomMenu?) :
    BaseFragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var tvTitle: TextView
    var listener: BottomMenuListener? = null
    var title: String?
    var dataSource: BottomMenu?
    override fun setupLayout() {
        // Set before super.setupLayout because the base reads them there. Since maxSize 5 is
        // non-negative, a ghost view is still added even though useGhost is false, and dismiss
        // passes true to popFragment.
        minSize = 2
        maxSize = 5
        useGhost = false
        super.setupLayout()
    }

    public override fun createView(context: Context): View {
        var rootLayout = FrameLayout(ctx)
        rootLayout.setSize(MATCH_PARENT, MATCH_PARENT)
        // The root fills the screen and is clickable, so taps do not reach the screen below it.
        rootLayout.setClickable(true)
        val container = LinearLayout(rootLayout.getContext())
        container.orientation = LinearLayout.VERTICAL
        val containerParams: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Gravity.BOTTOM pins the menu to the bottom of the full-screen frame.
        containerParams.gravity = Gravity.BOTTOM
        container.layoutParams = containerParams
        // Colors come from the theme loaded in setupLayout, so that method must run before this
        // one.
        container.setBackgroundColorRes(theme.backgroundColor)
        val tv = AppCompatTextView(container.getContext(), null)
        val titleParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(MATCH_PARENT, tv.dpToPxForView(40))
        tv.setPaddingStart(tv.dpToPxForView(16))
        tv.setLayoutParams(titleParams)
        tv.setGravity(Gravity.CENTER_VERTICAL)
        tv.setTextColorRes(theme.textColor)
        tv.setSingleLine(true)
        tv.setMaxLines(1)
        tv.setMaxLinesEllipsize(1)
        container.addView(tv)
        tvTitle = tv
        val listParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        recyclerView = RecyclerView(container.getContext())
        recyclerView.setLayoutParams(listParams)
        recyclerView.setLayoutManager(LinearLayoutManager(ctx, RecyclerView.VERTICAL, false))
        container.addView(recyclerView)
        rootLayout.addView(container)
        return rootLayout
    }

    public override fun onViewCreated(view: View?, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        (activity as MainActivity).refreshMenu()
        // Taps on the root outside the menu reach this click listener, which notifies the listener and
        // dismisses.
        view?.setOnClickListener(DelegatingClickListener(this))
        // For example, a title of "  " counts as blank.
        if (!title.isNullOrBlank()) {
            // A null or blank title hides the title row entirely.
            tvTitle.setVisibility(View.VISIBLE)
            tvTitle.setText(title)
        } else {
            tvTitle.setVisibility(View.GONE)
        }
        // The listener is read at this point, so it must be set before the view is created.
        // Reassigning it later does not reach the adapter.
        recyclerView.setAdapter(BottomMenuAdapter(dataSource, listener))
    }

    /**
     * Stores the constructor values in the mutable properties, which have no initializers of their
     * own.
     */
    init {
        this.title = title
        this.dataSource = dataSource
    }
}
