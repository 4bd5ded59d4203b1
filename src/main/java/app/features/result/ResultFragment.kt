/*
 * Shows a statistics screen: a toolbar whose back control dismisses the fragment, above a
 * scrolling vertical list. After the view is built, onViewCreated injects a viewless QuizPresenter
 * only to reach its chartProvider's repository. It then reads the set's stored runs in the
 * background and passes them to showStats on the UI thread. showStats rebuilds the list with one
 * text row per run.
 */
package app.features.result

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import app.features.quiz.QuizPresenter
import app.ui.base.BaseFragment
import app.ui.dpToPxForView
import app.ui.getLocalizedString
import app.ui.setBackgroundColorRes
import app.ui.setTextColorRes
import app.ui.setTintColorRes
import app.widget.ToolbarView
import com.briravik.flashcardpro.R
import com.briravik.flashcardpro.core.db.tables.Stats
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.text.DateFormat
import java.util.Date

/**
 * The statistics of one set ("id"): a row for each stored quiz run with its date, accuracy and
 * number of cards.
 */
class ResultFragment : BaseFragment() {
    lateinit var stats: QuizPresenter
    lateinit var list: LinearLayout

    override fun createView(context: Context): View {
        return FrameLayout(context).apply {
            setBackgroundColorRes(theme.backgroundColor)
            addView(ToolbarView(context).apply {
                // The 56dp toolbar height matches the ScrollView's top margin below, so the list
                // starts under the toolbar rather than behind it.
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPxForView(56))
                setBackgroundColorRes(theme.toolbarColor)
                setTitle(getLocalizedString(context, R.string.statistics))
                tvTitle.setTextColorRes(theme.toolbarTextColor)
                addView(ivControl.apply {
                    dpToPxForView(16).let { setPadding(it, it, it, it) }
                    setImageResource(backIcon)
                    setTintColorRes(context, theme.toolbarIconColor)
                    setOnClickListener { dismiss() }
                })
            })
            addView(ScrollView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ).apply { topMargin = dpToPxForView(56) }
                // The inner LinearLayout is also kept in list, so showStats can fill it later.
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                }.also { list = it })
            })
        }
    }

    override fun onViewCreated(view: View?, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // The presenter gets a null view; it exists only so the injector fills chartProvider.
        stats = QuizPresenter(null).also { component.injectQuizPresenter(it) }
        // The id comes from the saved state bundle. With no bundle the id is 0, and a bundle
        // without "id" also gives 0 through getLong's default.
        val setId = savedState?.getLong("id") ?: 0L
        val repository = stats.chartProvider.repository
        doAsync {
            // Every run of the set: study durations are never negative.
            val runs = repository.getStatsInRange(setId, 0L, Long.MAX_VALUE)
            // it is this fragment, so the rows are added on the main thread.
            uiThread { it.showStats(runs) }
        }
    }

    fun showStats(stats: List<Stats>) {
        // The list is cleared first, so a repeat call replaces the rows instead of adding to them.
        list.removeAllViews()
        for (run in stats) {
            list.addView(AppCompatTextView(ctx).apply {
                dpToPxForView(16).let { setPadding(it, it, it, it) }
                // The float setter measures text size in scaled pixels.
                textSize = 16F
                setTextColorRes(theme.textColor)
                // The id of a run is the time it was saved.
                text = getLocalizedString(ctx, R.string.quiz_run).format(
                    DateFormat.getDateTimeInstance().format(Date(run.id)), run.accuracy, run.numberOfCards)
            })
        }
    }
}
