package app.setdetail

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.card.CardAdapter
import app.ui.base.BaseFragment
import app.ui.dpToPxForView
import app.ui.setBackgroundColorRes
import app.ui.setSelectableBackgroundBorderless
import app.ui.setTextColorRes
import app.ui.setTintColorRes
import com.briravik.flashcardpro.R
import com.briravik.flashcardpro.core.db.tables.CardDb

/**
 * The card viewer: the cards of one set ("id") one per page in an endless list, in the set's
 * colours, with previous, next and random buttons (CounterClickListener) and an "i / n" counter.
 */
class CardViewerFragment : BaseFragment(), SetDetailView {
    lateinit var presenter: SetDetailPresenter
    // The screen that opened the viewer.
    var listener: BaseFragment? = null
    val adapter = CardAdapter()
    @JvmField val state = ViewerState()
    // The adapter position of the card shown, or of the one a step or jump moves to.
    @JvmField var currentPosition = 0
    lateinit var listView: RecyclerView
    lateinit var counterText: TextView
    private var moving = false

    class ViewerState {
        // The indices of the set's cards the list shows, one lap of the endless list.
        @JvmField val displayedIndexList = ArrayList<Int>()
    }

    override fun createView(context: Context): View {
        return FrameLayout(context).apply {
            setBackgroundColorRes(theme.backgroundColor)
            addView(RecyclerView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    topMargin = dpToPxForView(56)
                    bottomMargin = dpToPxForView(56)
                }
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@CardViewerFragment.adapter
                PagerSnapHelper().attachToRecyclerView(this)
                addOnScrollListener(ScrollStateListener(this@CardViewerFragment))
            }.also { listView = it })
            addView(AppCompatTextView(context, null).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    dpToPxForView(16).let { setMargins(it, it, it, it) }
                }
                setTextColorRes(theme.textColor)
            }.also { counterText = it })
            addButton(R.drawable.ic_close, Gravity.START or Gravity.TOP, 3)
            addButton(R.drawable.ic_previous, Gravity.START or Gravity.BOTTOM, 0)
            addButton(R.drawable.ic_shuffle, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 2)
            addButton(R.drawable.ic_next, Gravity.END or Gravity.BOTTOM, 1)
        }
    }

    private fun FrameLayout.addButton(icon: Int, gravity: Int, action: Int): View {
        val button = AppCompatImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(dpToPxForView(56), dpToPxForView(56)).also {
                it.gravity = gravity
            }
            dpToPxForView(16).let { setPadding(it, it, it, it) }
            setImageResource(icon)
            setTintColorRes(context, theme.iconColor)
            setSelectableBackgroundBorderless()
            setOnClickListener(CounterClickListener(this@CardViewerFragment, action))
        }
        addView(button)
        return button
    }

    override fun onViewCreated(view: View?, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        presenter = SetDetailPresenter(this).also { component.injectSetDetailPresenter(it) }
        val id = savedState?.getLong("id") ?: 0L
        presenter.setLoader.load(id, SetLoadedCallback(presenter))
        presenter.cardStore.execute(id, CardListCallback(presenter))
    }

    override fun onStop() {
        presenter.view = null
    }

    override fun showSetInfo(color: String, textColor: String) {
        adapter.backgroundColor = color
        adapter.textColor = textColor
        adapter.notifyDataSetChanged()
    }

    override fun showCards(cardList: List<CardDb>) {
        adapter.cards.clear()
        adapter.cards.addAll(cardList)
        state.displayedIndexList.clear()
        state.displayedIndexList.addAll(cardList.indices)
        adapter.notifyDataSetChanged()
        // The list starts on the first card of a lap in the middle of the endless list, so previous
        // works from the first card too.
        val half = Int.MAX_VALUE / 2
        currentPosition = if (cardList.isEmpty()) 0 else half - half % cardList.size
        onBeforeJump()
        listView.scrollToPosition(currentPosition)
        updateCounter()
    }

    // A step or a jump moves the list itself: until the list has moved, the counter shows
    // currentPosition rather than the card the list still shows.
    fun onBeforeStep() {
        moving = true
    }

    fun onBeforeJump() {
        moving = true
    }

    fun updateCounter() {
        if (moving) {
            moving = false
        } else {
            // The list has stopped: the card it shows is the current one, also after a swipe.
            val shown = (listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (shown != RecyclerView.NO_POSITION) currentPosition = shown
        }
        val size = state.displayedIndexList.size
        counterText.text = if (size == 0) "" else "${currentPosition % size + 1} / $size"
    }
}
