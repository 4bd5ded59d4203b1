/*
 * View contract for the set detail screen: it receives the set's colors and its cards.
 */
package app.setdetail;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.List;

import app.ui.base.BaseView;

public interface SetDetailView extends BaseView {

	void showSetInfo(String color, String textColor);

	void showCards(List<CardDb> cardList);

}
