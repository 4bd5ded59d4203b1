/*
 * Handles taps on the set detail screen, where actionId selects one branch per button. Most
 * branches work through fragment.presenter, reading its set, pendingCards, cardSet, repository and
 * nullable view, or through the fragment's adapter, layoutManager and recyclerView. Pending cards
 * are either stamped and appended to cardSet.cards or discarded, and in both cases the pending
 * list is cleared afterwards. The quiz and viewer branches renumber and save the cards before they
 * open a new screen, and the previous and next branches wrap around at either end of the list.
 */
package app.cardeditor

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.cards.CardKeySelector
import app.features.quiz.QuizFragment
import app.setdetail.CardViewerFragment
import java.util.Collections.singletonList
import app.ui.bottommenu.BottomMenu
import app.ui.bottommenu.BottomMenuFragment
import app.ui.createAlertDialog
import app.ui.getLocalizedString
import com.briravik.flashcardpro.R
import com.briravik.flashcardpro.core.db.tables.CardDb
import com.briravik.flashcardpro.features.MainActivity

class StudyActionListener(
    private val fragment: SetDetailFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            // Re-applies the set's current title to the fragment's header.
            0 -> fragment.updateTitle(fragment.presenter.set.title)

            //삭제 버튼
            1 -> {
                // Nothing is deleted here: the dialog's "no" button goes to DismissDialogListener
                // and its "yes" button goes to DeckDialogListener, both created with id 1.
                val dialog = createAlertDialog(fragment.context, DeleteConfirmMessage(fragment))
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getLocalizedString(fragment.context, R.string.no), DismissDialogListener(dialog, 1))
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getLocalizedString(fragment.context, R.string.yes), DeckDialogListener(fragment, dialog, 1))
                dialog.show()
            }

            // 새 항목 추가
            2 -> {
                val now = System.currentTimeMillis()
                // Ignore taps that come within 300 ms of the previous add
                val editor = fragment.presenter
                // This debounce compares against the time of the last add; for example, a last add
                // at 10000 and a tap at 10250 gives 10000 > 9950, so the tap returns, while a tap
                // at 10400 gives 10000 > 10100, which is false, so a card is added.
                if (editor.lastAddTime > now - 300) {
                    return
                }
                editor.lastAddTime = System.currentTimeMillis()
                // The card is built from the set's count before the increment below, so a set with
                // count 4 passes 4 to the card and then moves to 5.
                val card = CardDb(System.currentTimeMillis(), editor.set.id, editor.set.count)
                card.ownerId = editor.preferences.userId
                card.creatorId = editor.preferences.userId
                editor.set.count = editor.set.count + 1
                // Inserts the new card together with the set whose count has just been
                // incremented.
                editor.repository.insertCards(editor.set, singletonList(card))
                // When the presenter has no view, the card is still inserted but is not shown.
                editor.view?.showCard(card)
            }

            // 대기 중인 카드들에 시간값을 매기고 붙여넣기용 목록에 추가
            9 -> {
                val editor = fragment.presenter
                val now = System.currentTimeMillis()
                run {
                    var i = 0
                    val size = editor.pendingCards.size
                    while (i < size) {
                        // Each card gets the current time plus its list index, which gives
                        // distinct stamps in list order; for example, now = 1000 with three
                        // pending cards gives 1000, 1001 and 1002.
                        editor.pendingCards[i].createdAt = i + now
                        i++
                    }
                }
                // addAll copies the card references into cardSet.cards, so clearing pendingCards
                // afterwards keeps the pasted cards.
                editor.cardSet.cards.addAll(editor.pendingCards)
                editor.view?.notifyDataChanged()
                editor.pendingCards.clear()
            }

            // 대기 중인 카드 목록을 비우고 변경 알림
            8 -> {
                val editor = fragment.presenter
                // Discards the pending cards without touching cardSet.cards.
                editor.pendingCards.clear()
                editor.view?.notifyDataChanged()
            }

            // 이전 카드 보기
            7 -> {
                // The first visible item counts as the current card; at position 0, getOrNull(-1)
                // is null, so the list wraps to the last card.
                val firstVisibleItemPosition = fragment.layoutManager.findFirstVisibleItemPosition()
                val cards = fragment.adapter.cards
                val prevCard = cards.getOrNull(firstVisibleItemPosition - 1)
                if (prevCard != null) {
                    fragment.recyclerView.smoothScrollToPosition(firstVisibleItemPosition - 1)
                    fragment.refresh()
                } else {
                    fragment.recyclerView.scrollToPosition(cards.size - 1)
                    // Only the wrap branches set progressText directly, for example "5 / 5" for
                    // five cards; the smooth scroll branches call refresh instead.
                    fragment.progressText.text = cards.size.toString() + " / " + cards.size
                }
            }

            // 다음 카드 보기
            6 -> {
                val pos = fragment.layoutManager.findFirstVisibleItemPosition()
                val cards = fragment.adapter.cards
                // With five cards, position 4 gives getOrNull(5) = null, so the list jumps to
                // position 0 and the text shows "1 / 5".
                val nextCard = cards.getOrNull(pos + 1)
                if (nextCard != null) {
                    fragment.recyclerView.smoothScrollToPosition(pos + 1)
                    fragment.refresh()
                } else {
                    fragment.recyclerView.scrollToPosition(0)
                    fragment.progressText.text = "1" + " / " + cards.size
                }
            }

            // 퀴즈 화면으로 이동
            5 -> {
                // Renumbering and saving run even when there are no cards; the empty check after
                // them only stops the quiz from opening.
                fragment.adapter.renumberCards()
                fragment.presenter.saveChanges()
                if (fragment.adapter.cards.isEmpty()) {
                    return
                }
                val activity = fragment.activity as MainActivity
                val setId = fragment.presenter.set.id
                val quizFragment = QuizFragment()
                val bundle = Bundle()
                // The quiz receives the set id under the key "id" and reports back to this
                // fragment as its listener.
                bundle.putLong("id", setId)
                quizFragment.arguments = bundle
                quizFragment.listener = fragment
                activity.addFragment(quizFragment, true)
            }

            // 카드 편집 화면으로 이동
            4 -> {
                // Same sequence as the quiz branch, but it opens CardViewerFragment.
                fragment.adapter.renumberCards()
                fragment.presenter.saveChanges()
                if (fragment.adapter.cards.isEmpty()) {
                    return
                }
                val activity = fragment.activity as MainActivity
                val setId = fragment.presenter.set.id
                val editorFragment = CardViewerFragment()
                val bundle = Bundle()
                bundle.putLong("id", setId)
                editorFragment.arguments = bundle
                editorFragment.listener = fragment
                activity.addFragment(editorFragment, true)
            }

            // 붙여넣기/역순/정렬/셔플/통계/내보내기/가져오기 등 메뉴 바텀시트 열기
            3 -> {
                val ctx = fragment.context
                val menu = BottomMenu()
                // The float keys are not in the order the items are added; the paste item (4.0) is
                // added only when cardSet.cards has entries.
                menu.addItem(0.0f, getLocalizedString(ctx, R.string.statistics), R.drawable.ic_stats)
                menu.addItem(1.0f, getLocalizedString(ctx, R.string.reverse_cards), R.drawable.ic_flip)
                menu.addItem(5.0f, getLocalizedString(ctx, R.string.shuffle_cards), R.drawable.ic_shuffle)
                menu.addItem(7.0f, getLocalizedString(ctx, R.string.shuffle_card_sides), R.drawable.ic_shuffle_sides)
                menu.addItem(6.0f, getLocalizedString(ctx, R.string.sort_cards_alph), R.drawable.ic_sort)
                menu.addItem(3.0f, getLocalizedString(ctx, R.string.export_to_csv), R.drawable.ic_export)
                menu.addItem(2.0f, getLocalizedString(ctx, R.string.import_from_csv), R.drawable.ic_import)
                if (fragment.presenter.cardSet.cards.isNotEmpty()) {
                    menu.addItem(4.0f, getLocalizedString(ctx, R.string.paste_cards), R.drawable.ic_paste)
                }

                // The bottom sheet has an empty title, and the fragment handles item taps as its
                // listener.
                val bottomSheet = BottomMenuFragment("", menu)
                bottomSheet.listener = fragment
                (fragment.activity as MainActivity).addFragment(bottomSheet, true)
            }

            // 카드 정렬
            else -> {
                val adapter = fragment.adapter
                // compareBy on a Boolean key puts false before true, and sortWith keeps the
                // existing relative order of cards with equal keys.
                adapter.cards.sortWith(compareBy { CardKeySelector.INSTANCE.invoke(it) as Boolean })
                adapter.notifyDataSetChanged()
                fragment.refresh()

                // 대기 중인 카드 목록을 붙여넣기용 목록에 추가
                val editor = fragment.presenter
                // After sorting, pending cards are appended without the createdAt stamping done in
                // branch 9.
                editor.cardSet.cards.addAll(editor.pendingCards)
                editor.view?.notifyDataChanged()
                editor.pendingCards.clear()
            }
        }
    }
}
