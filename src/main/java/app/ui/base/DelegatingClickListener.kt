/*
 * Routes clicks for several screens through one listener class. Each constructor stores its target
 * as Any together with a fixed kind code, and onClick switches on that code and casts the target
 * back. Most branches end by dismissing the target, and some first hand a result to the target's
 * listener. The activity branch pops only a circular-reveal screen, and the image-picker branch
 * opens a crop screen instead of dismissing.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import app.cardeditor.CancelableDialog
import app.cardeditor.ColorPickerFragment
import app.cardeditor.CropFragment
import app.cardeditor.ImagePickerFragment
import app.cardeditor.SimpleDialog
import app.cardeditor.TextEditFragment
import app.filepicker.FilePickerFragment
import app.menu.CircularRevealFragment
import app.ui.bottommenu.BottomMenuFragment
import com.briravik.flashcardpro.core.platform.BaseActivity
import com.briravik.flashcardpro.features.MainActivity

class DelegatingClickListener : View.OnClickListener {
    val target: Any
    // Selects which target's click handling applies
    val kind: Int

    /**
     * Each constructor pairs one target type with one kind. A new target type needs its own
     * constructor and branch, because an unmatched kind falls to else and is cast to
     * FilePickerFragment.
     */
    constructor(target: CancelableDialog) {
        this.target = target
        kind = 2
    }

    constructor(target: ColorPickerFragment) {
        this.target = target
        kind = 3
    }

    constructor(target: TextEditFragment) {
        this.target = target
        kind = 4
    }

    constructor(target: SimpleDialog) {
        this.target = target
        kind = 5
    }

    constructor(target: ImagePickerFragment) {
        this.target = target
        kind = 6
    }

    constructor(target: FilePickerFragment) {
        this.target = target
        kind = 7
    }

    constructor(target: BottomMenuFragment) {
        this.target = target
        kind = 1
    }

    constructor(target: BaseActivity) {
        this.target = target
        kind = 0
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val baseActivity = target as BaseActivity
                // When any other screen is current, this click does nothing.
                if (baseActivity.currentFragment() is CircularRevealFragment) {
                    baseActivity.popFragment(false, false)
                }
            }
            1 -> {
                val bottomMenuFragment = target as BottomMenuFragment
                val bottomMenuListener = bottomMenuFragment.listener
                if (bottomMenuListener != null) {
                    // The listener is told the menu closed before the fragment is dismissed.
                    bottomMenuListener.onMenuDismissed()
                }
                bottomMenuFragment.dismiss()
            }
            2 -> {
                (target as CancelableDialog).dismiss()
                return
            }
            3 -> (target as ColorPickerFragment).dismiss()
            4 -> {
                val textEditFragment = target as TextEditFragment
                val textEditListener = textEditFragment.listener
                if (textEditListener != null) {
                    // The text is read before dismissal, so the listener gets what was in the
                    // field when the tap happened.
                    textEditListener.onTextSubmitted(textEditFragment.editText.getText().toString())
                }
                textEditFragment.dismiss()
            }
            5 -> (target as SimpleDialog).dismiss()
            6 -> {
                val imagePickerFragment = target as ImagePickerFragment
                val activity = imagePickerFragment.activity as MainActivity
                // The chosen path travels to the crop screen in its savedState bundle under
                // "path". The picker becomes the crop listener so the result comes back to it, and
                // the picker itself is not dismissed here.
                val path: String = imagePickerFragment.adapter.path
                val cropFragment = CropFragment()
                val bundle = Bundle()
                bundle.putString("path", path)
                cropFragment.savedState = bundle
                cropFragment.listener = imagePickerFragment
                activity.replaceFragment(cropFragment, true)
            }
            else -> {
                // Reached for kind 7 and for any other value.
                val filePickerFragment = target as FilePickerFragment
                val selectionListener = filePickerFragment.listener
                if (selectionListener != null) {
                    selectionListener.onFilesSelected(filePickerFragment.fileAdapter.selectedFiles)
                }
                filePickerFragment.dismiss()
            }
        }
    }
}
