package app.features.quiz

import app.either.Either
import com.briravik.flashcardpro.core.db.tables.SetDb
import com.briravik.flashcardpro.core.exception.Failure

/**
 * Takes the loaded set: a failure goes to handleFailure; a set is kept, its colours (blank ones
 * replaced by the default colours from the settings) go to the view, and its cards are loaded.
 */
class OnSetLoaded(val presenter: QuizPresenter) : (Either<Failure, SetDb>) -> Unit {
    override fun invoke(result: Either<Failure, SetDb>) {
        result.fold({ presenter.handleFailure(it) }, { set ->
            presenter.set = set
            presenter.view?.setCardColors(
                if (set.color.isNullOrBlank()) presenter.settings.defaultColor else set.color,
                if (set.textColor.isNullOrBlank()) presenter.settings.defaultTextColor else set.textColor
            )
            // The cards load once the set is known; QuizFragment.onShown loads them again
            // only while none have arrived.
            presenter.getCards.execute(set.id, OnCardsLoaded(presenter))
        })
    }
}
