package app.features.quiz

import com.briravik.flashcardpro.core.db.tables.CardDb

/**
 * Takes the loaded cards: every card starts unanswered, then the view shows them.
 */
class OnCardsLoaded(val presenter: QuizPresenter) : (List<CardDb>) -> Unit {
    override fun invoke(cards: List<CardDb>) {
        presenter.answers = IntArray(cards.size) { -1 }
        presenter.view?.showCards(cards)
    }
}
