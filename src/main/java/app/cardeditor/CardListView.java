/*
 * Defines the card list screen's contract: a presenter pushes card lists, removals, messages,
 * export results and progress into it, and can read the shown cards back through getCards.
 */
package app.cardeditor;

import app.ui.base.BaseView;
import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.List;

public interface CardListView extends BaseView {

    void showEmpty();

    void showTitledMessage(String title, String msg);

    void showMessage(String msg);

    void setCards(List<CardDb> cards);

    void removeCard(CardDb card);

    void refresh();

    void showExportSuccess(String fileName);

    void showExportError(String msg);

    void showProgress(int progress);

    void showCard(CardDb card);

    List<CardDb> getCards();

    void notifyDataChanged();
}
