package app.setlist;

import android.widget.Toast;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import java.util.List;

import app.di.SwitchingProvider;
import app.preferences.Preferences;
import app.presenter.BasePresenter;
import app.sets.tasks.FetchSetsContext;
import app.sets.tasks.FetchSetsTask;
import app.sets.tasks.LoadAllSetsContext;
import app.sets.tasks.LoadAllSetsTask;
import app.sets.tasks.LoadLabelsContext;
import app.sets.tasks.LoadLabelsTask;
import app.sets.tasks.ReorderSetsContext;
import app.sets.tasks.EmptyTrashContext;
import app.sets.tasks.SearchSetsContext;
import app.sets.tasks.SearchSetsTask;
import app.sets.tasks.SetUpdateContext;
import app.ui.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AsyncKt;

/**
 * Presenter of the deck list (SetListFragment): loads the active, archived or trashed sets and the
 * drawer labels in the background and hands them to the view. The use cases are set by
 * AppInjector.injectSetListPresenter.
 */
public final class SetListPresenter extends BasePresenter<SetListView> {

    public SetListView view;
    public LoadLabelsContext loadLabelsContext;
    public ReorderSetsContext reorderSetsContext;
    public LoadAllSetsContext loadAllSetsContext;
    public FetchSetsContext fetchSetsContext;
    public SearchSetsContext searchSetsContext;
    public SetUpdateContext putBackSet;
    public SwitchingProvider setsProvider;
    public EmptyTrashContext emptyTrash;
    public Preferences settings;

    public SetListPresenter(SetListView view) {
        super(view);
        this.view = view;
    }

    /**
     * Shown through the application context, so it works with no view attached.
     */
    public final void showMessage(int message) {
        Toast.makeText(settings.context, ViewExtensionsKt.getLocalizedString(settings.context, message), Toast.LENGTH_SHORT).show();
    }

    public final void loadLabels() {
        AsyncKt.doAsync(loadLabelsContext, null, new LoadLabelsTask(loadLabelsContext, new SetsResultLambda(this)));
    }

    public final void loadSets() {
        AsyncKt.doAsync(loadAllSetsContext, null, new LoadAllSetsTask(loadAllSetsContext, showSets()));
    }

    public final void searchSets(String label) {
        AsyncKt.doAsync(searchSetsContext, null, new SearchSetsTask(searchSetsContext, label, showSets()));
    }

    /**
     * Mode 2 is the trash, any other mode the archive; both read the sets flagged as trash.
     */
    public final void fetchSets(int mode) {
        Function1 onResult = mode == 2 ? new TrashSetsResultLambda(this) : new ArchiveSetsResultLambda(this);
        AsyncKt.doAsync(fetchSetsContext, null, new FetchSetsTask(fetchSetsContext, onResult));
    }

    private Function1<List<SetDb>, Unit> showSets() {
        return sets -> {
            if (view != null) {
                view.showSets(sets);
            }
            return Unit.INSTANCE;
        };
    }
}
