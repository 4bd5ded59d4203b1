/*
 * Shows a set's cards as a horizontally paged list with wrong, flip and right buttons, and turns
 * each answer into a change in card level. onViewCreated creates the presenter, starts loading the
 * set and wires the buttons to QuizClickListener codes. onShown loads the cards once while the
 * adapter is empty, and showCards fills the adapter. recordAnswer reads and writes
 * presenter.answers by card position and saves the card. It then scrolls to the next card or,
 * after the last one, stores stats, resets the set's study duration and opens the result screen.
 */
package app.features.quiz

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.animator.ListItemAnimator
import app.cardlist.CardListAdapter
import app.features.result.ResultFragment
import app.theme2.UiColors
import app.ui.base.BaseFragment
import app.ui.dpToPxForView
import app.ui.setBackgroundColorRes
import app.ui.setSelectableBackgroundBorderless
import app.ui.setTextColorRes
import app.ui.setTintColorRes
import com.briravik.flashcardpro.R
import com.briravik.flashcardpro.core.db.tables.CardDb
import com.briravik.flashcardpro.core.db.tables.Stats
import com.briravik.flashcardpro.features.MainActivity

class QuizFragment : BaseFragment(), QuizView {
    lateinit var presenter: QuizPresenter
    /**
     * Its cards list is the one source of positions for recordAnswer, the click listener and the
     * progress text.
     */
    val adapter = CardListAdapter()
    /**
     * Optional; it receives the adapter's cards when the quiz finishes.
     */
    var listener: CardListCallback? = null
    /**
     * Assigned inside createView; it and rv must exist before any button click or answer arrives.
     */
    lateinit var layoutManager: LinearLayoutManager
    lateinit var rv: RecyclerView
    lateinit var progressText: TextView
    lateinit var ivWrong: AppCompatImageView
    lateinit var ivRight: AppCompatImageView
    lateinit var ivFlip: AppCompatImageView
    /**
     * Snaps the horizontal list to one card at a time, so the first visible position is the card
     * on screen.
     */
    val snapHelper = PagerSnapHelper()

    override fun setupLayout() {
        minSize = 0
        maxSize = 3
        useGhost = false
        super.setupLayout()
    }

    /**
     * Only stores the colors on the adapter; no notify call is made here.
     */
    override fun setCardColors(backgroundColor: String, textColor: String) {
        adapter.backgroundColor = backgroundColor
        adapter.textColor = textColor
    }

    /**
     * Builds the whole screen in code. The back button sits at the top start, and the card list is
     * inset 56dp at the top and bottom to leave room for the 56dp button rows. The progress text
     * is centered, and the three answer buttons run along the bottom.
     */
    override fun createView(context: Context): View {
        return FrameLayout(requireContext()).apply {
            setBackgroundColorRes(UiColors.background)

            // Back arrow button
            addView(AppCompatImageView(this.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    dpToPxForView(56),
                    dpToPxForView(56)
                )
                dpToPxForView(16).let { setPadding(it, it, it, it) }
                setImageResource(R.drawable.ic_arrow_back)
                setTintColorRes(requireContext(), UiColors.iconTint)
                // Code 3 falls into the listener's else branch, which dismisses the screen.
                setOnClickListener(QuizClickListener(this@QuizFragment, 3))
            })

            // Card list
            addView(RecyclerView(this.context, null).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    topMargin = dpToPxForView(56)
                    bottomMargin = dpToPxForView(56)
                }
                itemAnimator = ListItemAnimator()
                // The same manager is kept on the fragment because recordAnswer and the click
                // listener read the first visible position from it.
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false).also {
                    this@QuizFragment.layoutManager = it
                }
                adapter = this@QuizFragment.adapter
                snapHelper.attachToRecyclerView(this)
                addOnItemTouchListener(CardTouchListener())
                addOnScrollListener(CardScrollListener(this@QuizFragment))
            }.also { rv = it })

            // Progress text
            addView(AppCompatTextView(this.context, null).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    dpToPxForView(16).let { setMargins(it, it, it, it) }
                }
                textSize = 12F
                setTextColorRes(UiColors.text)
            }.also { progressText = it })

            // Wrong button
            addView(AppCompatImageView(this.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    dpToPxForView(56),
                    dpToPxForView(56)
                ).apply {
                    gravity = Gravity.START or Gravity.BOTTOM
                }
                dpToPxForView(16).let { setPadding(it, it, it, it) }
                setImageResource(R.drawable.ic_close)
                setTintColorRes(requireContext(), UiColors.iconTint)
                setSelectableBackgroundBorderless()
            }.also { ivWrong = it })

            // Flip button
            addView(AppCompatImageView(this.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    dpToPxForView(56),
                    dpToPxForView(56)
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                }
                dpToPxForView(16).let { setPadding(it, it, it, it) }
                setImageResource(R.drawable.ic_flip)
                setTintColorRes(requireContext(), UiColors.iconTint)
                setSelectableBackgroundBorderless()
            }.also { ivFlip = it })

            // Right button
            addView(AppCompatImageView(this.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    dpToPxForView(56),
                    dpToPxForView(56)
                ).apply {
                    gravity = Gravity.END or Gravity.BOTTOM
                }
                dpToPxForView(16).let { setPadding(it, it, it, it) }
                setImageResource(R.drawable.ic_check)
                setTintColorRes(requireContext(), UiColors.iconTint)
                setSelectableBackgroundBorderless()
            }.also { ivRight = it })
        }
    }

    /**
     * The adapter's existing list is refilled rather than replaced, so the object that the click
     * listener and recordAnswer read stays the same; notifyDataSetChanged rebinds every row.
     */
    override fun showCards(list: List<CardDb>) {
        with(adapter) {
            cards.clear()
            cards.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * After the view is detached here, the presenter no longer refers to this stopped fragment.
     */
    override fun onStop() {
        presenter.view = null
        activity?.window?.decorView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
    }

    /**
     * Loading only when the list is empty means a screen shown again keeps its cards and progress.
     * It reads presenter.set.id, so the set must have loaded first.
     */
    override fun onShown() {
        if (adapter.cards.isEmpty())
            presenter.getCards.execute(presenter.set.id, OnCardsLoaded(presenter))
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        contentView = view
        view?.isClickable = true
        savedState = savedInstanceState
        // The presenter is injected before its getSet loader is used on the next line.
        presenter = QuizPresenter(this).also { component.injectQuizPresenter(it) }
        // The set id comes from the saved bundle's "id" key; with no bundle or no key, it falls
        // back to 1.
        presenter.getSet.load(savedInstanceState?.getLong("id", 1L) ?: 1L, OnSetLoaded(presenter))
        // The buttons are wired here because createView has already assigned ivWrong, ivFlip and
        // ivRight.
        ivWrong.setOnClickListener(QuizClickListener(this, 0))
        ivFlip.setOnClickListener(QuizClickListener(this, 1))
        ivRight.setOnClickListener(QuizClickListener(this, 2))
    }

    /**
     * Grades the card at the first visible position, then moves on. presenter.answers stores 1 for
     * right and 0 for wrong at each position, and any other value means unanswered. So each card
     * changes level at most once, and a repeated tap only advances.
     */
    fun recordAnswer(correct: Boolean) {
        val currentIndex = layoutManager.findFirstVisibleItemPosition()
        if (currentIndex in adapter.cards.indices) {
            val card = adapter.cards[currentIndex]
            if (correct) {
                if (presenter.answers[currentIndex] != 1 && presenter.answers[currentIndex] != 0) {
                    presenter.answers[currentIndex] = 1
                    // The level stays within 1..5: a level of 3 becomes 4 when right or 2 when
                    // wrong, while 5 stays 5 and 1 stays 1.
                    card.level = minOf(5, card.level + 1)
                    presenter.saveCard.save(card)
                }
            } else {
                if (presenter.answers[currentIndex] != 1 && presenter.answers[currentIndex] != 0) {
                    presenter.answers[currentIndex] = 0
                    card.level = maxOf(1, card.level - 1)
                    presenter.saveCard.save(card)
                }
            }
        }
        // When currentIndex is the last index, or the list is empty and currentIndex is -1 (giving
        // 0 >= 0), the quiz counts as finished.
        val position = currentIndex + 1
        if (position >= adapter.cards.size) {
            // Quiz finished: save the stats
            Stats(System.currentTimeMillis()).apply {
                // Accuracy is the count of answers marked 1 against the set's count, as a
                // truncated whole percent. For example, 7 of 9 gives 77.7, stored as 77. It is
                // clamped to 100 when right answers exceed the count.
                accuracy = (100F * presenter.answers.filter { it == 1 }.size / presenter.set.count).toInt()
                if (accuracy > 100) accuracy = 100
                numberOfCards = presenter.set.count
                setId = presenter.set.id
                studyDuration = presenter.set.lastStudyDuration
            }.also { presenter.saveStats.repository.insertStats(it) }
            // The stats take the study duration before it is zeroed and the set is saved, so these
            // steps must stay in this order.
            presenter.set.lastStudyDuration = 0
            presenter.saveSet.repository.updateSet(presenter.set)
            listener?.onCardsChanged(adapter.cards)
            (activity as MainActivity).navigateTo(ResultFragment().apply {
                savedState = Bundle().apply {
                    putLong("id", presenter.set.id)
                }
            }, true)
        } else {
            // Together with the snap helper, the smooth scroll brings the next card into view.
            rv.smoothScrollToPosition(position)
        }
    }

    /**
     * Shows a one-based counter: position 0 of 10 cards reads "1 / 10".
     */
    override fun onPositionChanged(position: Int) {
        progressText.text = "${position + 1} / ${adapter.cards.size}"
    }

    /**
     * The object set as listener gets the adapter's card list after the last answer.
     */
    interface CardListCallback {
        fun onCardsChanged(cards: List<CardDb>)
    }
}
