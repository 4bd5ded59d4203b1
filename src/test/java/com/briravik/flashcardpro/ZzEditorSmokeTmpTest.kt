package com.briravik.flashcardpro

import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import app.cardeditor.SetDetailFragment
import app.cardeditor.StudyActionListener
import app.cardeditor.TextEditFragment
import app.setlist.ReviewFragment
import app.ui.bottommenu.BottomMenuItem
import app.ui.bottommenu.DeckListFragment
import com.briravik.flashcardpro.TestApp.top
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ZzEditorSmokeTmpTest {
    @Test
    fun smoke() {
        val activity = TestApp.launch()
        val review = activity.top<ReviewFragment>()
        val f = SetDetailFragment().apply { savedState = Bundle().apply { putLong("id", 0L) }; listener = review }
        activity.addFragment(f, true)
        Settle.all()
        val set = f.setFragment.set
        println("set id " + set.id)
        assertTrue(set.id > 0)
        StudyActionListener(f, 2).onClick(null)
        Settle.all()
        assertEquals(1, f.adapter.cards.size)
        assertEquals(1, TestApp.repo().getCardsInSet(set.id).size)
        println("progress " + f.progressText.text)
        f.updateTitle(set.title)
        val te = activity.top<TextEditFragment>()
        te.editText.setText("My Set")
        te.ivOk.performClick()
        Settle.all()
        assertEquals("My Set", TestApp.repo().getSet(set.id).title)
        f.onEditClicked()
        val te2 = activity.top<TextEditFragment>()
        te2.editText.setText("front1")
        te2.ivOk.performClick()
        Settle.all()
        assertEquals("front1", TestApp.repo().getCardsInSet(set.id)[0].front)
        StudyActionListener(f, 2).onClick(null)
        Thread.sleep(400)
        StudyActionListener(f, 2).onClick(null)
        Settle.all()
        assertEquals(3, f.adapter.cards.size)
        StudyActionListener(f, 3).onClick(null)
        val menu = activity.top<DeckListFragment>()
        println("menu items " + menu.dataSource!!.items.size)
        f.onItemClicked(BottomMenuItem(1f, "", 0))
        Settle.all()
        println("after reverse " + TestApp.repo().getCardsInSet(set.id).map { it.front })
        assertTrue(activity.currentFragment() === f)
        f.onItemClicked(BottomMenuItem(3f, "", 0))
        Settle.all()
        println("toast " + ShadowToast.getTextOfLatestToast())
        val csv = File(Environment.getExternalStorageDirectory(), "in.csv")
        csv.writeText("a,b\nc\n\"d, e\",f\n")
        f.onFilesSelected(arrayListOf(csv))
        Settle.all()
        println("after import " + TestApp.repo().getCardsInSet(set.id).map { it.front + "/" + it.back })
        assertEquals(6, f.adapter.cards.size)
        // select first card, copy
        f.adapter.cards[0].isSelected = true
        f.onSelectionChanged()
        StudyActionListener(f, 9).onClick(null)
        assertEquals(1, f.setFragment.cardSet.cards.size)
        // delete selected
        StudyActionListener(f, 1).onClick(null)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Settle.all()
        assertEquals(5, f.adapter.cards.size)
        assertEquals(5, TestApp.repo().getCardsInSet(set.id).size)
        // second set, paste
        val g = SetDetailFragment().apply { savedState = Bundle().apply { putLong("id", 0L) }; listener = review }
        activity.addFragment(g, true)
        Settle.all()
        g.onItemClicked(BottomMenuItem(4f, "", 0))
        Settle.all()
        assertEquals(1, TestApp.repo().getCardsInSet(g.setFragment.set.id).size)
        g.dismiss()
        Settle.all()
        // trash
        f.onColorSelected(0xFF00FF)
        f.onLabelsSelected("Todo,Important")
        println("labels " + f.labels)
        activity.findViewById<android.view.View>(android.R.id.content)
        StudyActionListener(f, 6).onClick(null)
        Settle.all()
        println("progress " + f.progressText.text)
        val dlg = DeckDialogHelper.trash(f)
        Settle.all()
        assertTrue(TestApp.repo().getSet(set.id).isTrash)
        assertTrue(activity.currentFragment() is ReviewFragment)
        println("review sets " + review.sets.map { it.title })
    }
}

object DeckDialogHelper {
    fun trash(f: SetDetailFragment) {
        val m = SetDetailFragment::class.java.getDeclaredMethod("confirmDeleteSet")
        m.isAccessible = true
        m.invoke(f)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
