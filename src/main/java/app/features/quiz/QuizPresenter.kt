package app.features.quiz

import app.di.SwitchingProvider
import app.preferences.Preferences
import app.presenter.BasePresenter
import com.briravik.flashcardpro.core.db.tables.SetDb

/**
 * The quiz presenter (injectQuizPresenter): the set and its scores for the quiz screen; the
 * result screen reads the stored runs through chartProvider.
 */
class QuizPresenter(var view: QuizView?) : BasePresenter<QuizView>(view) {
    lateinit var getSet: SwitchingProvider
    lateinit var getCards: SwitchingProvider
    lateinit var saveCard: SwitchingProvider
    lateinit var saveStats: SwitchingProvider
    lateinit var saveSet: SwitchingProvider
    lateinit var chartProvider: SwitchingProvider
    lateinit var settings: Preferences
    // Empty until the set is loaded.
    var set = SetDb()
    // One slot per card: 1 right, 0 wrong, -1 not answered yet.
    var answers = IntArray(0)
}
