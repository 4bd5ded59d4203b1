/*
 * Presenter state for the set detail screen: the attached view, the current set, and settings
 * whose default colors SetDetailsHandler falls back to.
 */
package app.setdetail;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import app.di.SwitchingProvider;
import app.preferences.Preferences;
import app.presenter.BasePresenter;

public final class SetDetailPresenter extends BasePresenter<SetDetailView> {

	public SwitchingProvider setLoader;
	public SetDetailView view;
	public SetDb set;
	public long requestId;
	public SwitchingProvider cardStore;
	public Preferences settings;

	public SetDetailPresenter(SetDetailView view) {
		super(view);
		this.view = view;
		// Starts as an empty SetDb until SetDetailsHandler stores the loaded set.
		set = new SetDb();
	}

}
