package app.setdetail;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import interactor.SwitchingProvider;
import prefs.Preferences;
import presenter.BasePresenter;
import sync.SyncViewModel;

public final class SetDetailPresenter extends BasePresenter<SetDetailView> {

	public SwitchingProvider android;
	public SetDetailView view;
	public SetDb set;
	public long requestId;
	public SyncViewModel cardStore;
	public Preferences settings;

	public SetDetailPresenter(SetDetailView view) {
		super(view);
		this.view = view;
		// The set starts as an empty SetDb, so it is non-null before any load result arrives.
		set = new SetDb();
	}

}
