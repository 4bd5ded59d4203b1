/*
 * Robolectric tests for what a set's detail screen opens for study: the labels screen, the card
 * viewer, the quiz with its results, and the statistics menu. Each test seeds data with TestApp,
 * launches MainActivity and opens the first listed set. It then taps views found by their text or
 * by their index in a layout, or fires StudyActionListener with a numeric code. Settle.all after
 * each tap lets repository work and posted UI updates finish before the repository and views are
 * checked.
 */
package com.briravik.flashcardpro

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.cardeditor.SetDetailFragment
import app.cardeditor.StudyActionListener
import app.cardlist.CardListAdapter
import app.features.quiz.QuizFragment
import app.features.result.ResultFragment
import app.labels.InputDialog
import app.labels.LabelsFragment
import app.menu.MenuItem
import app.setdetail.CardViewerFragment
import app.setlist.SetListFragment
import app.ui.base.BaseFragment
import app.ui.bottommenu.BottomMenuFragment
import com.briravik.flashcardpro.TestApp.top
import com.briravik.flashcardpro.core.db.tables.Stats
import com.briravik.flashcardpro.features.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StudyTest {

    private fun openSet(activity: MainActivity): SetDetailFragment {
        val review = activity.top<SetListFragment>()
        review.setsAdapter.listener.onItemSelected(MenuItem(0, review.sets[0].title))
        Settle.all()
        return activity.top()
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, and the
     * first match in the tree is tapped; it throws if none matches.
     */
    private fun click(f: BaseFragment, text: String) {
        val found = ArrayList<View>()
        f.rootView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        tap(found.first())
    }

    private fun tap(v: View) {
        v.performClick()
        Settle.all()
    }

    private inline fun <reified T : BaseFragment> action(activity: MainActivity, code: Int): T {
        // Every call opens the first set again and fires the listener on it: code 4 gives the card
        // viewer, 5 the quiz and 3 a bottom menu in these tests.
        StudyActionListener(openSet(activity), code).onClick(null)
        Settle.all()
        return activity.top()
    }

    private fun child(f: BaseFragment, index: Int): View = (f.contentView as ViewGroup).getChildAt(index)
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun addLabel(labels: LabelsFragment, title: String) {
        labels.fab.performClick()
        val dialog = (labels.activity as MainActivity).top<InputDialog>()
        dialog.et.setText(title)
        click(dialog, "Yes")
    }

    @Test
    fun labelsAreListedAddedDeletedAndCheckedOnesComeBackToTheSet() {
        val set = TestApp.set("Verbs", labels = "Todo", cards = listOf("go"))
        val activity = TestApp.launch()
        val detail = openSet(activity)
        click(detail, "Labels")
        val labels = activity.top<LabelsFragment>()
        assertEquals(listOf("Important", "Todo", "Dictionary"), labels.adapter.labels.map { it.title })

        addLabel(labels, "Grammar")
        assertEquals(labels, activity.currentFragment())
        assertEquals(listOf("Important", "Todo", "Dictionary", "Grammar"), TestApp.repo().getLabels().map { it.title })

        val list = child(labels, 1) as RecyclerView
        // A long click on row 0, Important, asks to delete it, and the confirmation removes it
        // from store and list.
        row(list, 0).performLongClick()
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(listOf("Todo", "Dictionary", "Grammar"), TestApp.repo().getLabels().map { it.title })
        assertEquals(listOf("Todo", "Dictionary", "Grammar"), labels.adapter.labels.map { it.title })

        row(list, 2).performClick()
        tap(labels.ivOk)
        assertEquals(detail, activity.currentFragment())
        assertEquals("Todo,Grammar", TestApp.repo().getSet(set.id)!!.labels)
        assertEquals(listOf("Todo", "Grammar"), detail.labels)

        // Back on the deck list, the drawer lists the labels as stored and filters by a new one.
        detail.dismiss()
        Settle.all()
        val review = activity.top<SetListFragment>()
        assertEquals(listOf("Todo", "Dictionary", "Grammar"), review.labels.map { it.title })
        // Position 2 in the drawer's list is Grammar, and choosing it leaves only the set that
        // carries it.
        review.labelsAdapter.listener.onItemSelected(MenuItem(2, "Grammar"))
        Settle.all()
        assertEquals(listOf("Verbs"), review.sets.map { it.title })
        val grammar = TestApp.repo().getLabels().first { it.title == "Grammar" }
        assertEquals(listOf("go"), TestApp.repo().getCardsInLabel(grammar.id).map { it.front })
    }

    @Test
    fun blankAndDuplicateLabelsAreNotStored() {
        TestApp.set("Verbs", cards = listOf("go"))
        val activity = TestApp.launch()
        click(openSet(activity), "Labels")
        val labels = activity.top<LabelsFragment>()
        // A title of spaces only and one that already exists are both refused, so three labels
        // stay and the labels screen stays on top.
        addLabel(labels, "   ")
        addLabel(labels, "Todo")
        assertEquals(labels, activity.currentFragment())
        assertEquals(listOf("Important", "Todo", "Dictionary"), labels.adapter.labels.map { it.title })
        assertEquals(3, TestApp.repo().getLabels().size)
    }

    @Test
    fun cardViewerStepsAndJumpsInTheSetColours() {
        val set = TestApp.set("Colours", cards = listOf("a", "b", "c"))
        // Colours saved on the set before launch reach the viewer's adapter.
        set.color = "#FF0000"
        set.textColor = "#00FF00"
        TestApp.repo().saveSet(set)
        val activity = TestApp.launch()
        val viewer = action<CardViewerFragment>(activity, 4)
        assertEquals(listOf("#FF0000", "#00FF00"), listOf(viewer.adapter.backgroundColor, viewer.adapter.textColor))
        assertEquals("1 / 3", viewer.counterText.text.toString())
        // Child 5 steps forward and child 3 back; child 4 is only required to leave the first
        // card, so where it lands is not pinned.
        tap(child(viewer, 5))
        assertEquals("2 / 3", viewer.counterText.text.toString())
        tap(child(viewer, 3))
        assertEquals("1 / 3", viewer.counterText.text.toString())
        tap(child(viewer, 4))
        assertNotEquals("1 / 3", viewer.counterText.text.toString())
    }

    @Test
    fun oneCardViewerTakesTheDefaultColoursAndDoesNotStep() {
        // commit writes the preference at once, so it is in place before the app starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE).edit()
            .putString("default_color", "#123456").commit()
        TestApp.set("Single", cards = listOf("only"))
        val activity = TestApp.launch()
        val viewer = action<CardViewerFragment>(activity, 4)
        assertEquals(listOf("#123456", "#000000"), listOf(viewer.adapter.backgroundColor, viewer.adapter.textColor))
        // With one card, neither stepping forward nor back moves the counter from 1 / 1.
        child(viewer, 5).performClick()
        tap(child(viewer, 3))
        assertEquals("1 / 1", viewer.counterText.text.toString())
    }

    @Test
    fun quizFlipsScoresEachCardOnceStoresTheRunAndShowsTheResult() {
        val set = TestApp.set("Quiz", cards = listOf("a", "b", "c"))
        TestApp.repo().saveCards(TestApp.repo().getCardsInSet(set.id).onEach { it.level = listOf(3, 1, 5)[it.order] })
        val activity = TestApp.launch()
        val quiz = action<QuizFragment>(activity, 5)
        quiz.ivFlip.performClick()
        val holder = quiz.rv.findViewHolderForAdapterPosition(0) as CardListAdapter.CardViewHolder
        // The flip animation is driven by hand from time 0 to 1000 ms, so its end state is reached
        // without real time passing.
        val flip = holder.root.animation
        flip.getTransformation(0, Transformation())
        flip.getTransformation(1000, Transformation())
        assertEquals(View.VISIBLE, holder.backLayout.visibility)

        // Right on card 0 raises its level from 3 to 4.
        tap(quiz.ivRight)
        quiz.rv.scrollToPosition(0)
        Settle.all()
        tap(quiz.ivWrong) // card 0 was scored already: its level stays
        // Wrong on card 1 leaves level 1 and right on card 2 leaves level 5, as the asserted 4, 1,
        // 5 shows.
        tap(quiz.ivWrong)
        tap(quiz.ivRight)

        assertEquals(listOf(4, 1, 5), TestApp.repo().getCardsInSet(set.id).map { it.level })
        val runs = TestApp.repo().getStatsInRange(set.id, 0L, Long.MAX_VALUE)
        // Two right out of three is 66 percent: 200 / 3 = 66.67 is cut down, not rounded.
        assertEquals(listOf(66 to 3), runs.map { it.accuracy to it.numberOfCards })
        val result = activity.top<ResultFragment>().list
        assertTrue(result.childCount == 1 && (result.getChildAt(0) as TextView).text.endsWith(": 66%, 3 cards"))
    }

    @Test
    fun levelsOfAQuizLeftPartWayStayStoredWhenTheSetScreenSavesAndCloses() {
        val set = TestApp.set("Part", cards = listOf("a", "b"))
        val activity = TestApp.launch()
        val quiz = action<QuizFragment>(activity, 5)
        tap(quiz.ivRight)
        // Leaving the quiz after one right answer leaves card a at level 2 and b at 1.
        tap(child(quiz, 0)) // the back arrow
        val detail = activity.top<SetDetailFragment>()
        StudyActionListener(detail, 4).onClick(null) // the card viewer opens after the list is saved
        Settle.all()
        activity.top<CardViewerFragment>().dismiss()
        detail.dismiss()
        Settle.all()
        assertEquals(listOf(2, 1), TestApp.repo().getCardsInSet(set.id).map { it.level })
        // Opening and closing the set again must not write older levels back over these.
        openSet(activity).dismiss()
        Settle.all()
        assertEquals(listOf(2, 1), TestApp.repo().getCardsInSet(set.id).map { it.level })
    }

    @Test
    fun statisticsMenuShowsTheRunsOfThatSet() {
        val set = TestApp.set("Stats", cards = listOf("a"))
        val other = TestApp.set("Other", cards = listOf("b"))
        // Two runs belong to the set and one to another set, whose row must not appear.
        TestApp.repo().insertStats(Stats(1000L, set.id, 80, 5, 10L))
        TestApp.repo().insertStats(Stats(2000L, set.id, 40, 5, 20L))
        TestApp.repo().insertStats(Stats(3000L, other.id, 10, 1, 5L))
        val activity = TestApp.launch()
        tap(row(action<BottomMenuFragment>(activity, 3).recyclerView, 0))
        val result = activity.top<ResultFragment>().list
        // Each row is cut after its last ": ", and rows are compared as a set, so their order is
        // not checked.
        val rows = (0 until result.childCount).map { (result.getChildAt(it) as TextView).text.toString().substringAfterLast(": ") }
        assertEquals(setOf("80%, 5 cards", "40%, 5 cards"), rows.toSet())
    }
}
