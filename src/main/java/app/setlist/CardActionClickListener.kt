/*
 * Handles the set list's action buttons by code. Code 0 opens either a Yes/No dialog or a blank
 * set editor. Any other code takes a bitmap snapshot of the root view and shows it in the
 * activity's iv. It then plays a circular reveal on contentView, and RevealAnimationListener calls
 * showWithoutAnimation at the start and clears the snapshot at the end.
 */
package app.setlist

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import app.cardeditor.DeckDialogListener
import app.cardeditor.DismissDialogListener
import app.cardeditor.SetDetailFragment
import app.ui.createAlertDialog
import app.ui.dpToPxForView
import app.ui.getLocalizedString
import com.briravik.flashcardpro.R
import com.briravik.flashcardpro.features.MainActivity
import kotlin.math.hypot

class CardActionClickListener(val owner: SetListFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Action 0 opens a Yes/No dialog in mode 2, and otherwise opens SetDetailFragment for a
            // new set (id 0) with owner as its listener.
            0 -> {
                if (owner.state.mode == 2) {
                    val dialog = createAlertDialog(owner.requireContext(), EmptyTrashDialogLambda(owner))
                    // Both buttons are set before show(), so they are present when the dialog
                    // appears.
                    dialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        getLocalizedString(owner.requireContext(), R.string.yes),
                        DeckDialogListener(owner, dialog)
                    )
                    dialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        getLocalizedString(owner.requireContext(), R.string.no),
                        DismissDialogListener(dialog, 3)
                    )
                    dialog.show()
                } else {
                    SetDetailFragment().apply {
                        savedState = Bundle().apply { putLong("id", 0L) }
                        listener = owner
                    }.let {
                        (owner.activity as MainActivity).showFragment(it, true)
                    }
                }
            }
            else -> {
                // The circular reveal needs API 21 (Lollipop); older devices skip the effect and
                // call showWithoutAnimation directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val width = owner.contentView!!.measuredWidth
                    val height = owner.contentView!!.measuredHeight
                    // The snapshot takes contentView's measured size, so contentView must already
                    // be measured; a zero width or height makes createBitmap throw.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    owner.rootView.draw(canvas)
                    val activity = owner.activity as MainActivity
                    // The snapshot stays in the activity's iv until RevealAnimationListener hides
                    // it and clears it at the end.
                    activity.iv.setImageBitmap(bitmap)
                    activity.iv.visibility = View.VISIBLE
                    // The radius is the view's diagonal, which covers the whole view from any
                    // center inside it: 1080 by 1920 gives about 2203.
                    val radius = hypot(width.toDouble(), height.toDouble()).toFloat()
                    ViewAnimationUtils.createCircularReveal(
                        owner.contentView,
                        width - owner.contentView!!.dpToPxForView(84),
                        owner.contentView!!.dpToPxForView(56),
                        0F,
                        radius
                    ).apply {
                        duration = 500
                        addListener(RevealAnimationListener(owner))
                        start()
                    }
                } else {
                    owner.showWithoutAnimation()
                }
            }
        }
    }
}
