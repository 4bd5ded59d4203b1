/*
 * Robolectric tests that drive the set detail screen through its views, toolbar menu and
 * confirmation dialogs, then check what the screen shows against what the repository holds. Each
 * test seeds sets with TestApp.set, launches MainActivity and reaches screens with top, a cast of
 * the current fragment. Each tap is followed by Settle.all, so background writes and posted UI
 * work finish before anything is read. The helpers find controls by child position, so they depend
 * on the layout's order.
 */
package com.briravik.flashcardpro

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import android.os.SystemClock
import android.view.MotionEvent
import app.cardeditor.ColorPickerFragment
import app.cardeditor.SetDetailFragment
import app.cards.CardListAdapter
import app.cardeditor.TextEditFragment
import app.filepicker.FilePickerFragment
import app.menu.MenuItem
import app.setlist.SetListFragment
import app.ui.bottommenu.BottomMenuFragment
import com.briravik.flashcardpro.TestApp.top
import com.briravik.flashcardpro.features.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SetScreenTest {

    /**
     * Selects the set at this index in the list's order and settles; the cast in top fails if no
     * SetDetailFragment then sits on top.
     */
    private fun open(activity: MainActivity, index: Int): SetDetailFragment {
        val review = activity.top<SetListFragment>()
        review.setsAdapter.listener.onItemSelected(MenuItem(index, review.sets[index].title))
        Settle.all()
        return activity.top()
    }

    /** The bottom bar: add, delete, copy, editor, quiz, drawing, trash. */
    private fun action(detail: SetDetailFragment, i: Int): View =
        (detail.contentView as ViewGroup).let { it.getChildAt(it.childCount - 1) as ViewGroup }.getChildAt(i)

    /** Previous (0) or next (2) card, beside the "i / n" counter. */
    private fun pager(detail: SetDetailFragment, i: Int): String {
        (detail.progressText.parent as ViewGroup).getChildAt(i).performClick()
        Settle.all()
        return detail.progressText.text.toString()
    }

    /**
     * Takes whichever dialog was shown last, so call it straight after the tap that asks for
     * confirmation; the cast fails on any other dialog type.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { Settle.all() }

    /** Opens the set's actions menu from the toolbar and picks the item with this code. */
    private fun menu(detail: SetDetailFragment, code: Int) {
        detail.titleBar.ivMenu.performClick()
        val sheet = (detail.activity as MainActivity).top<BottomMenuFragment>()
        // Items are matched by their count field, compared as a float with the code, and first
        // throws if none matches; the pick goes straight to the detail fragment's onItemClicked,
        // not through a view in the sheet.
        detail.onItemClicked(sheet.dataSource!!.items.first { it.count == code.toFloat() })
        Settle.all()
    }

    /** The "i / n" counter and the position of the card on show. */
    private fun counter(detail: SetDetailFragment) = detail.progressText.text.toString() to detail.layoutManager.findFirstVisibleItemPosition()

    /**
     * Reads from the repository, so checks using it see what was saved rather than what the
     * adapter shows.
     */
    private fun stored(detail: SetDetailFragment) = TestApp.repo().getCardsInSet(detail.presenter.set.id)

    @Test
    fun newSetGetsTitleAndCardThenGoesToTheTrash() {
        // A second set is seeded so that after the new set is trashed the list still has a title
        // to compare.
        TestApp.set("Kept", cards = listOf("k"))
        val activity = TestApp.launch()
        activity.top<SetListFragment>().fab.performClick()
        Settle.all()
        val detail = activity.top<SetDetailFragment>()
        val id = detail.presenter.set.id

        detail.titleBar.tvTitle.performClick()
        Settle.all()
        val editor = activity.top<TextEditFragment>()
        val keyboard = activity.getSystemService(InputMethodManager::class.java)!!
        keyboard.showSoftInput(editor.editText, 0) // the user taps the field
        editor.editText.setText("Verbs")
        editor.ivOk.performClick()
        Settle.all()
        assertFalse(shadowOf(keyboard).isSoftInputVisible) // closing the editor hides the keyboard
        assertEquals("Verbs", TestApp.repo().getSet(id)!!.title)
        assertEquals("Verbs", detail.titleBar.tvTitle.text.toString())

        action(detail, 0).performClick()
        action(detail, 0).performClick() // a second tap within 300 ms is ignored
        Settle.all()
        assertEquals(1, detail.adapter.cards.size)
        assertEquals(1, stored(detail).size)
        assertEquals("1 / 1", detail.progressText.text.toString())

        action(detail, 6).performClick()
        confirm()
        // The set is still found by id with isTrash set, so trashing flags it rather than deleting
        // it; the list, back on top, shows only the seeded set.
        assertTrue(TestApp.repo().getSet(id)!!.isTrash)
        assertEquals(listOf("Kept"), activity.top<SetListFragment>().sets.map { it.title })
    }

    @Test
    fun existingSetPagesWithCounterAndDeletesSelectedCards() {
        TestApp.set("Animals", cards = listOf("a", "b", "c", "d"))
        val detail = open(TestApp.launch(), 0)
        assertEquals("Animals", detail.titleBar.tvTitle.text.toString())
        // Paging below starts here: next gives 2, previous 1, previous again wraps to 4 and next
        // wraps back to 1.
        assertEquals("1 / 4", detail.progressText.text.toString())
        // Before the first card comes the last, after the last one the first.
        assertEquals(listOf("2 / 4", "1 / 4", "4 / 4", "1 / 4"), listOf(2, 0, 0, 2).map { pager(detail, it) })

        // Cards b and c are marked on the models without a view event, so onSelectionChanged is
        // called by hand before the delete button is tapped.
        detail.adapter.cards.slice(1..2).forEach { it.isSelected = true }
        detail.onSelectionChanged()
        action(detail, 1).performClick()
        confirm()
        assertEquals(listOf("a", "d"), detail.adapter.cards.map { it.front })
        assertEquals(listOf("a", "d"), stored(detail).map { it.front })
        assertEquals("1 / 2", detail.progressText.text.toString())

        action(detail, 0).performClick()
        Settle.all()
        // A new card after the two left makes three: the counter reads 3 / 3 and the first visible
        // position is 2, the new last card.
        assertEquals("3 / 3" to 2, counter(detail))
    }

    @Test
    fun actionsMenuReversesSortsAndShufflesTheStoredCards() {
        TestApp.set("Mixed", cards = listOf("b", "c", "a"))
        val detail = open(TestApp.launch(), 0)
        // Code 1 turns b c a into a c b; code 6 then gives a b c.
        menu(detail, 1)
        assertEquals(listOf("a", "c", "b"), stored(detail).map { it.front })
        menu(detail, 6)
        assertEquals(listOf("a", "b", "c"), stored(detail).map { it.front })
        // Code 5 gives an order that is not fixed, so only agreement between adapter and store and
        // the same three fronts are checked.
        menu(detail, 5)
        assertEquals(detail.adapter.cards.map { it.front }, stored(detail).map { it.front })
        assertEquals(listOf("a", "b", "c"), stored(detail).map { it.front }.sorted())
        // Each card's sides are compared as a set, so code 7 may swap a card's front and back but
        // must keep the pair on one card and lose none.
        menu(detail, 7)
        assertEquals(detail.adapter.cards.map { it.front to it.back }, stored(detail).map { it.front to it.back })
        assertEquals(listOf("a", "b", "c").map { setOf(it, "$it back") }.toSet(), stored(detail).map { setOf(it.front, it.back) }.toSet())
    }

    @Test
    fun copiedCardsArePastedIntoAnotherSet() {
        TestApp.set("From", cards = listOf("x", "y"))
        TestApp.set("To", cards = listOf("z"))
        val activity = TestApp.launch()
        val from = open(activity, 0)
        // Only x is selected before copying; the screen is then dismissed so the second set can be
        // opened from the list.
        from.adapter.cards[0].isSelected = true
        from.onSelectionChanged()
        action(from, 2).performClick()
        from.dismiss()
        Settle.all()

        val to = open(activity, 1)
        menu(to, 4)
        assertEquals(listOf("z", "x"), stored(to).map { it.front })
        assertEquals(listOf("z", "x"), to.adapter.cards.map { it.front })
        assertEquals("2 / 2" to 1, counter(to))
        // The source set keeps both cards, so copying removes nothing.
        assertEquals(listOf("x", "y"), stored(from).map { it.front })
    }

    @Test
    fun exportWritesFrontAndBackRows() {
        TestApp.set("My Set", cards = listOf("cat", "dog"))
        TestApp.set("No cards")
        val activity = TestApp.launch()
        val detail = open(activity, 0)
        menu(detail, 3)
        // The toast text is the written file's path; the title's space became an underscore in the
        // file name.
        val file = File(ShadowToast.getTextOfLatestToast())
        assertTrue(file.name.startsWith("My_Set_"))
        assertEquals(listOf("\"cat\",\"cat back\"", "\"dog\",\"dog back\""), file.readLines())

        activity.onBackPressed()
        Settle.all()
        menu(open(activity, 1), 3)
        assertEquals("The set has no cards to export", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun importAddsARowPerCardAndAnEmptyFileAddsNone() {
        TestApp.set("Words", cards = listOf("one"))
        val activity = TestApp.launch()
        val detail = open(activity, 0)
        // Files are named by text length, so each of the three imports below gets a file of its
        // own.
        fun csv(text: String) = File(RuntimeEnvironment.getApplication().cacheDir, "${text.length}.csv").apply { writeText(text) }
        menu(detail, 2)
        activity.top<FilePickerFragment>().listener.onFilesSelected(arrayListOf(csv(" sun , Sonne ,extra\nmoon\n")))
        Settle.all()
        // Fields are trimmed, the third column is dropped and a one-field row gets an empty back;
        // both new cards follow the existing one.
        assertEquals(listOf("one" to "one back", "sun" to "Sonne", "moon" to ""), stored(detail).map { it.front to it.back })
        assertEquals("3 / 3" to 2, counter(detail))

        detail.onFilesSelected(arrayListOf(csv("")))
        Settle.all()
        assertEquals("No cards found in the file", ShadowToast.getTextOfLatestToast())
        detail.onFilesSelected(arrayListOf(csv("a,b\n\"c,d\n"))) // the quote is never closed
        Settle.all()
        // The unclosed quote makes the file yield nothing: even the well-formed a,b row is added
        // neither to the store nor to the adapter.
        assertEquals(3, stored(detail).size)
        assertEquals(3, detail.adapter.cards.size)
    }

    @Test
    fun aCardIsFlippedAndEditedAndTheSetColoursAreKeptOnReopening() {
        TestApp.set("Colours", cards = listOf("a", "b"))
        val activity = TestApp.launch()
        var detail = open(activity, 0)
        val holder = detail.recyclerView.findViewHolderForAdapterPosition(0) as CardListAdapter.CardViewHolder
        holder.frontText.performClick()
        assertTrue(detail.adapter.cards[0].isFlipped)

        holder.editButton.performClick()
        val editor = activity.top<TextEditFragment>()
        assertEquals("a", editor.editText.text.toString())
        editor.editText.setText("alpha")
        editor.ivOk.performClick()
        Settle.all()
        assertEquals(listOf("alpha", "b"), stored(detail).map { it.front })

        val tools = detail.textViews()
        tools.first { it.text == "Choose card background colour" }.performClick()
        val wheel = activity.top<ColorPickerFragment>().colorPicker
        // An ACTION_UP at the right edge, middle height, is dx = width/2 and dy = 0 from the
        // centre: angle 0 gives hue 0, the distance is at least the wheel's radius so saturation
        // caps at 1, and with lightness 1 the colour is #FF0000.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, wheel.width.toFloat(), wheel.height / 2f, 0))
        activity.onBackPressed()
        assertEquals("#FF0000", TestApp.repo().getSet(detail.presenter.set.id)!!.color)

        activity.onBackPressed()
        Settle.all()
        detail = open(activity, 0)
        assertEquals(listOf("alpha", "b"), detail.adapter.cards.map { it.front })
        assertEquals("#FF0000", detail.adapter.backgroundColor)
    }

    /**
     * Collects every TextView, subclasses included, under the content view depth first with
     * parents before children; throws if the content view is null.
     */
    private fun SetDetailFragment.textViews(): List<android.widget.TextView> {
        val found = ArrayList<android.widget.TextView>()
        fun walk(v: View) {
            if (v is android.widget.TextView) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(contentView!!)
        return found
    }
}
