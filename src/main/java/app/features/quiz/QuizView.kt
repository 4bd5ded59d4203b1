package app.features.quiz

import com.briravik.flashcardpro.core.db.tables.CardDb

/**
 * The quiz screen as its presenter QuizPresenter and the load callbacks see it.
 */
interface QuizView {
    fun setCardColors(backgroundColor: String, textColor: String)

    fun showCards(list: List<CardDb>)

    fun onPositionChanged(position: Int)
}
