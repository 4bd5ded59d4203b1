/*
 * Function reference bound to a presenter that takes a loaded SetDb, stores it as the presenter's
 * current set and shows its colors on the view. It runs as the success branch of
 * SetLoadedCallback's fold.
 */
package app.setdetail;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SetDetailsHandler extends FunctionReferenceImpl implements Function1 {
	public SetDetailsHandler(Object object) {
		super(1, object, SetDetailPresenter.class, "showSetDetails",
				"showSetDetails(Lcom/briravik/flashcardpro/core/db/tables/SetDb;)V", 0);
	}

	@Override
	public Object invoke(Object object) {
		SetDb setDb = (SetDb) object;
		Intrinsics.checkNotNullParameter(setDb, "setDb");
		SetDetailPresenter presenter = (SetDetailPresenter) this.receiver;
		Objects.requireNonNull(presenter);
		Intrinsics.checkNotNullParameter(setDb, "set");
		// The set is stored before the view check, so the presenter keeps it even when no view is
		// attached.
		presenter.set = setDb;
		SetDetailView setDetailView = presenter.view;
		if (setDetailView != null) {
			// Blank set colors fall back to the defaults from the settings
			String setColor = !StringsKt.isBlank(setDb.getColor()) ? setDb.getColor()
					: presenter.settings.getDefaultColor();
			// Example: a text color that is null or only spaces gives the settings' default text
			// color, while any other value is passed through unchanged.
			String setTextColor = (setDb.getTextColor() == null || StringsKt.isBlank(setDb.getTextColor()))
					? presenter.settings.getDefaultTextColor()
					: setDb.getTextColor();
			setDetailView.showSetInfo(setColor, setTextColor);
		}
		return Unit.INSTANCE;
	}
}
