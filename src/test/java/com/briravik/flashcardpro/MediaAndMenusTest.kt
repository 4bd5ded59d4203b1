/*
 * Robolectric tests for the image and drawing flows that end on a card's front image, and for the
 * settings screen and the app-bar popup menu. A fake MediaStore provider feeds the image picker
 * real files written to filesDir. The helpers walk view trees, send raw touch events and poll
 * until Glide has filled an ImageView. Results are checked through the screen stack, the stored
 * card, and real pixels in saved files and rendered views.
 */
package com.briravik.flashcardpro

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.database.MatrixCursor
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cardeditor.ColorPickerFragment
import app.cardeditor.DrawFragment
import app.cardeditor.CropFragment
import app.cardeditor.ImagePickerFragment
import app.cardeditor.SetDetailFragment
import app.cardeditor.StudyActionListener
import app.cards.CardListAdapter
import app.features.quiz.QuizFragment
import app.menu.CircularRevealFragment
import app.menu.MenuItem
import app.setlist.SetListFragment
import app.settings.SettingsFragment
import cards.ImageGridAdapter
import com.briravik.flashcardpro.TestApp.top
import com.briravik.flashcardpro.features.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaAndMenusTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The gallery as MediaStore lists it: one _data row a file. */
    private class Gallery(val paths: List<String>) : ContentProvider() {
        override fun onCreate() = true
        // Every query returns all paths, whatever the uri, projection or selection.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_data")).apply { paths.forEach { addRow(arrayOf(it)) } }
        // Writes and type lookups return null or 0 and change nothing.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly. Returns null when
     * no view in the tree matches.
     */
    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    /**
     * Each event carries down time 0, the current uptime and no meta state.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

    /** What Glide, on its own threads, has put into [view]. */
    private fun shown(view: ImageView): Drawable? {
        // At most 60 waits of 50 ms, about three seconds, after which it returns whatever is
        // there, possibly null.
        for (i in 0 until 60) if (view.drawable == null) { Thread.sleep(50); Settle.all() }
        return view.drawable
    }

    private fun frontImageView(detail: SetDetailFragment) =
        (detail.recyclerView.findViewHolderForAdapterPosition(0) as CardListAdapter.CardViewHolder).frontImage

    private fun openSetWithCard(): Pair<MainActivity, SetDetailFragment> {
        TestApp.set("Pics", cards = listOf("cat"))
        val activity = TestApp.launch()
        // Opens the set through the list's item listener, as a tap on its first row would.
        activity.top<SetListFragment>().setsAdapter.listener.onItemSelected(MenuItem(0, "Pics"))
        Settle.all()
        return activity to activity.top()
    }

    /** Opens the picker from the set screen, selects [path] in the grid and presses OK. */
    private fun cropScreenFor(name: String): Pair<MainActivity, CropFragment> {
        // A 40 by 20 PNG, wider than it is high, so a rotation shows up in the saved size.
        val png = File(app.filesDir, "wide.png").apply { outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // A text file that the picker also lists, for the case where decoding fails.
        val text = File(app.filesDir, "notes.txt").apply { writeText("not an image") }
        // Read permission is granted up front so the picker's permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val (activity, detail) = openSetWithCard()
        // Registered under MediaStore's authority, so the picker's query reaches Gallery.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Gallery(listOf(png.path, text.path)))
        detail.contentView!!.withText("Add image")!!.performClick()
        Settle.all()
        val picker = activity.top<ImagePickerFragment>()
        val cell = picker.recyclerView.findViewHolderForAdapterPosition(picker.adapter.items.indexOfFirst { it.path == png.path })
        // The PNG's thumbnail must really load before a cell is chosen, which shows the grid
        // decodes gallery files.
        assertTrue(shown((cell as ImageGridAdapter.Holder).image)!!.intrinsicWidth > 0)
        // Chooses the cell whose path ends with name, which is either the PNG or the text file.
        picker.recyclerView.findViewHolderForAdapterPosition(picker.adapter.items.indexOfFirst { it.path.endsWith(name) })!!.itemView.performClick()
        picker.ivOk.performClick()
        Settle.all()
        return activity to activity.top()
    }

    private fun frontImage() = TestApp.repo().getCardsInSet(TestApp.repo().getActiveSets()[0].id)[0].frontImage

    @Test
    fun picksAnImageRotatesCropsAndStoresTheJpegOnTheCard() {
        val (activity, crop) = cropScreenFor("wide.png")
        // Waits up to 50 rounds of 50 ms for the crop view to hold a bitmap before rotating.
        for (i in 0 until 50) if (crop.cropView.croppedBitmap == null) { Thread.sleep(50); Settle.all() }
        ((crop.cropView.parent as ViewGroup).let { it.getChildAt(it.childCount - 1) as ViewGroup }).getChildAt(1).performClick()
        crop.ivOk.performClick()
        Settle.all()
        assertTrue(activity.currentFragment() is SetDetailFragment)
        val saved = frontImage()
        assertTrue(saved, saved.startsWith(app.cacheDir.path) && saved.endsWith(".jpg"))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved, bounds)
        // 40 by 20 goes in and 20 by 40 comes out: the rotation swapped width and height, and the
        // file was saved as JPEG.
        assertEquals(listOf(20, 40, "image/jpeg"), listOf(bounds.outWidth, bounds.outHeight, bounds.outMimeType))
        // The card shows it, fitted into its side: upright, twice as high as wide.
        val shownOnCard = shown(frontImageView(activity.top()))!!
        assertEquals(2 * shownOnCard.intrinsicWidth, shownOnCard.intrinsicHeight)
    }

    @Test
    fun aQuizCardWithoutAPictureClearsTheOneItsHolderShowed() {
        val png = File(app.filesDir, "dot.png").apply { outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val set = TestApp.set("Pics", cards = listOf("cat", "dog"))
        // Only the card with order 0 gets a picture; the other card has none.
        TestApp.repo().saveCards(TestApp.repo().getCardsInSet(set.id).onEach { if (it.order == 0) it.frontImage = png.path })
        val activity = TestApp.launch()
        activity.top<SetListFragment>().setsAdapter.listener.onItemSelected(MenuItem(0, "Pics"))
        Settle.all()
        // The listener's click takes the set screen to the QuizFragment checked next.
        StudyActionListener(activity.top(), 5).onClick(null)
        Settle.all()
        val quiz = activity.top<QuizFragment>()
        // The quiz list uses the CardListAdapter from app.cardlist, not the one imported from
        // app.cards.
        val holder = quiz.rv.findViewHolderForAdapterPosition(0) as app.cardlist.CardListAdapter.CardViewHolder
        assertNotNull(shown(holder.frontImage))
        quiz.adapter.onBindViewHolder(holder, 1) // the holder recycled for the second card
        // Gives a still-running load of the first card's picture time to land, which would leave a
        // drawable on the holder.
        Thread.sleep(300)
        Settle.all()
        assertNull(holder.frontImage.drawable)
    }

    @Test
    fun aFileThatIsNoImageSavesNothingAndLeavesTheCropScreenUsable() {
        val (activity, crop) = cropScreenFor("notes.txt")
        // Gives the failed decode time to finish before OK is pressed.
        Thread.sleep(300)
        Settle.all()
        crop.ivOk.performClick()
        Settle.all()
        // Nothing was saved, so the crop screen stays on top with OK still enabled for another
        // try.
        assertTrue(activity.currentFragment() === crop && crop.ivOk.isEnabled)
        assertTrue(frontImage().isNullOrEmpty())
    }

    @Test
    fun drawsUndoesRedoesChangesPenAndColourClearsAndSavesTheCardImage() {
        val (activity, detail) = openSetWithCard()
        (detail.contentView as ViewGroup).let { it.getChildAt(it.childCount - 1) as ViewGroup }.getChildAt(5).performClick()
        Settle.all()
        val draw = activity.top<DrawFragment>()
        val canvas = draw.drawingView
        val tools = draw.thinButton.parent as ViewGroup
        // One horizontal stroke at height y: down at x 10, a move to 60, and up at 90.
        fun stroke(y: Float) { touch(canvas, MotionEvent.ACTION_DOWN, 10f, y); touch(canvas, MotionEvent.ACTION_MOVE, 60f, y); touch(canvas, MotionEvent.ACTION_UP, 90f, y) }
        stroke(20f); stroke(40f)
        // Child 0 undoes: two strokes become one, with one stroke on the undone list.
        tools.getChildAt(0).performClick()
        assertEquals(listOf(1, 1), listOf(canvas.strokes.size, canvas.undone.size))
        // Child 1 redoes it, and the undone list empties.
        tools.getChildAt(1).performClick()
        assertEquals(listOf(2, 0), listOf(canvas.strokes.size, canvas.undone.size))

        draw.thickButton.performClick()
        draw.colorButton.performClick()
        Settle.all()
        val picker = activity.top<ColorPickerFragment>()
        val wheel = picker.colorPicker
        // Touches the wheel's right edge, halfway down; the test expects this point to pick pure
        // red.
        touch(wheel, MotionEvent.ACTION_UP, wheel.width.toFloat(), wheel.height / 2f)
        picker.contentView!!.performClick()
        stroke(60f)
        val last = canvas.strokes.last().paint
        // The thick pen is 16 dp converted to pixels, so at density 2 it would be 32.
        assertEquals(16 * app.resources.displayMetrics.density, last.strokeWidth)
        assertEquals(Color.RED, last.color)

        // Child 2 clears every stroke.
        tools.getChildAt(2).performClick()
        assertEquals(0, canvas.strokes.size)
        stroke(30f)
        draw.ivSave.performClick()
        Settle.all()
        assertTrue(activity.currentFragment() is SetDetailFragment)
        // Pixel (50, 30) lies on the last stroke, drawn from x 10 to 90 at y 30, so it must not be
        // white.
        assertTrue(BitmapFactory.decodeFile(frontImage()).getPixel(50, 30) != Color.WHITE)
        assertTrue(shown(frontImageView(activity.top()))!!.intrinsicWidth > 0)
    }

    @Test
    fun settingsOpensFromTheAppBarClosesOnBackAndUsesTheSavedTheme() {
        // Written with commit, so the value is stored before the activity starts and reads it.
        app.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE).edit().putLong("THEME_ID", 1).commit()
        val activity = TestApp.launch()
        activity.top<SetListFragment>().onCustomEvent(MenuItem(SetListFragment.MENU_SETTINGS, "Settings"))
        Settle.all()
        val settings = activity.top<SettingsFragment>()
        assertEquals(ContextCompat.getColor(app, R.color.dark_background), (settings.contentView!!.background as ColorDrawable).color)
        assertEquals(ContextCompat.getColor(app, R.color.dark_toolbar), (settings.toolbarView!!.background as ColorDrawable).color)
        // The toolbar's control icon closes settings and returns to the deck list.
        settings.toolbarView!!.ivControl.performClick()
        Settle.all()
        assertTrue(activity.currentFragment() is SetListFragment)
    }

    @Test
    fun popupMenuListsTheAppBarItemsRunsTheChosenOneAndClosesOnATapOutside() {
        // One trashed set, so choosing Trash has something to list.
        TestApp.set("Old", trash = true)
        val activity = TestApp.launch()
        val review = activity.top<SetListFragment>()
        review.header.ivMenu.performClick()
        Settle.all()
        val menu = activity.top<CircularRevealFragment>()
        assertEquals(listOf("Archive", "Trash", "Settings"), (0 until menu.adapter.itemCount).map { menu.adapter.menu.getEntry(it).title })
        // Position 1 is Trash, in the order checked above.
        menu.rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Settle.all()
        assertTrue(activity.currentFragment() === review)
        assertEquals(listOf("Old"), review.sets.map { it.title })
        // While the reveal runs over the picture of the old screen, the window shows the trash list.
        assertEquals(View.VISIBLE, activity.iv.visibility)
        fun drawn(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val at = IntArray(2).also { review.rootView.getLocationInWindow(it) }
        val window = drawn(activity.window.decorView)
        // The window region at the deck list's position matches the deck list drawn on its own, so
        // nothing covers it during the reveal.
        assertTrue(Bitmap.createBitmap(window, at[0], at[1], review.rootView.width, review.rootView.height).sameAs(drawn(review.rootView)))

        review.header.ivMenu.performClick()
        Settle.all()
        // A tap on the menu's content area, outside its items, closes the menu without running any
        // entry.
        activity.top<CircularRevealFragment>().contentView!!.performClick()
        Settle.all()
        assertTrue(activity.currentFragment() === review)
    }
}
