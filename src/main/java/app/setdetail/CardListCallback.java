/*
 * Kotlin one-argument lambda bound to a presenter that receives a list of cards and forwards it to
 * the presenter's view. The view is read at call time, so a list that arrives after the view has
 * been cleared is dropped.
 */
package app.setdetail;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the loaded cards on to the view, if there is one.
 */
public final class CardListCallback extends Lambda implements Function1 {
	public final SetDetailPresenter presenter;

	public CardListCallback(SetDetailPresenter presenter) {
		super(1);
		this.presenter = presenter;
	}

	@Override
	public Object invoke(Object cardList) {
		List<CardDb> it = (List<CardDb>) cardList;
		Intrinsics.checkNotNullParameter(it, "it");
		SetDetailView view = this.presenter.view;
		if (view != null) {
			view.showCards(it);
		}
		return Unit.INSTANCE;
	}
}
