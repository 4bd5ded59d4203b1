/*
 * Robolectric tests of the deck list screen. They seed sets through TestApp, launch the activity,
 * and drive SetListFragment by calling its listeners and menu events directly. They then check
 * both the lists on screen and what the repository holds afterwards.
 */
package com.briravik.flashcardpro

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.menu.MenuItem
import app.setlist.SetListFragment
import com.briravik.flashcardpro.TestApp.top
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeckListTest {

    @Test
    fun firstLaunchOrdersSetsSeedsLabelsAndShowsTheDeckList() {
        val b = TestApp.set("B", cards = listOf("x"))
        val a = TestApp.set("A", cards = listOf("y"))
        val activity = TestApp.launch()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("inited", false))
        // B is created before A and comes first: after the first launch each set's order equals
        // its id, so the list follows creation order rather than titles.
        assertEquals(listOf(b.id, a.id), TestApp.repo().getActiveSets().map { it.order })
        val review = activity.top<SetListFragment>()
        assertEquals(listOf("B", "A"), review.sets.map { it.title })
        assertEquals(listOf("Important", "Todo", "Dictionary"), review.labels.map { it.title })
        assertEquals("Flashcards", review.header.tvTitle.text.toString())

        // A second start neither seeds the labels again nor reorders.
        val again = TestApp.launch().top<SetListFragment>()
        assertEquals(3, again.labels.size)
        assertEquals(listOf("B", "A"), again.sets.map { it.title })
    }

    @Test
    fun filtersByLabelShowsTrashRestoresAndEmptiesIt() {
        TestApp.set("Verbs", labels = "Todo", cards = listOf("go"))
        TestApp.set("Nouns", cards = listOf("cat"))
        TestApp.set("Empty", labels = "Todo")
        TestApp.set("Old", trash = true, cards = listOf("old"))
        val review = TestApp.launch().top<SetListFragment>()
        // Old is trashed, so the main list leaves it out, while Empty is shown even though it has
        // no cards.
        assertEquals(listOf("Verbs", "Nouns", "Empty"), review.sets.map { it.title })

        // The label filter leaves out sets without cards.
        review.labelsAdapter.listener.onItemSelected(MenuItem(1, "Todo"))
        Settle.all()
        assertEquals(listOf("Verbs"), review.sets.map { it.title })

        review.onCustomEvent(MenuItem(SetListFragment.MENU_ARCHIVE, "Archive"))
        Settle.all()
        // Switching to Archive and then to Trash leaves only the trashed Old listed.
        review.onCustomEvent(MenuItem(SetListFragment.MENU_TRASH, "Trash"))
        Settle.all()
        assertEquals(listOf("Old"), review.sets.map { it.title })
        assertNull(ShadowToast.getLatestToast()) // neither list said it was empty

        // Choosing a trashed set asks for confirmation. The positive button restores the set, so
        // it leaves the trash view and rejoins the active sets after the others.
        review.setsAdapter.listener.onItemSelected(MenuItem(0, "Old"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Settle.all()
        assertEquals(emptyList<String>(), review.sets.map { it.title })
        assertEquals(listOf("Verbs", "Nouns", "Empty", "Old"), TestApp.repo().getActiveSets().map { it.title })

        // Gone is created after the trash view was loaded, so the view is opened again to pick it
        // up before the fab empties the trash.
        val gone = TestApp.set("Gone", trash = true)
        review.onCustomEvent(MenuItem(SetListFragment.MENU_TRASH, "Trash"))
        Settle.all()
        review.fab.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Settle.all()
        // Emptying the trash deletes the set outright: getSet returns null rather than a trashed
        // row.
        assertNull(TestApp.repo().getSet(gone.id))
        assertEquals("Trash cleared", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyTrashSaysSo() {
        // A fresh launch with no sets at all, so the trash has nothing to list.
        val review = TestApp.launch().top<SetListFragment>()
        review.onCustomEvent(MenuItem(SetListFragment.MENU_TRASH, "Trash"))
        Settle.all()
        assertEquals("The trash is empty", ShadowToast.getTextOfLatestToast())
    }
}
