package app.theme2

import com.briravik.flashcardpro.R

/**
 * Colour resources of the screens that draw over cards (quiz, popup menu).
 */
object UiColors {
    @JvmField val background = R.color.light_background
    @JvmField val iconTint = R.color.light_icon
    @JvmField val text = R.color.light_text
    @JvmField val cardBackground = R.color.white
}
