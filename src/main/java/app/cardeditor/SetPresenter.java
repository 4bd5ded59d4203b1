package app.cardeditor;

import com.briravik.flashcardpro.R;
import com.briravik.flashcardpro.core.db.tables.CardDb;
import com.briravik.flashcardpro.core.db.tables.SetDb;
import com.briravik.flashcardpro.core.exception.Failure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.di.SwitchingProvider;
import app.flashcards.transfer.ExportRepoHolder;
import app.flashcards.transfer.ExportSetTask;
import app.flashcards.transfer.ImportCsvTask;
import app.flashcards.transfer.ImportRepoHolder;
import app.flashcards.transfer.LoadCardsTask;
import app.flashcards.transfer.LoadRepoHolder;
import app.preferences.Preferences;
import app.state.State;
import app.ui.ViewExtensionsKt;
import app.storage.CardSet;
import app.storage.StudyRepository;
import domain.DeleteCards;
import kotlin.Unit;
import org.jetbrains.anko.AsyncKt;

/**
 * Presenter of the set screen. It holds the open set, the selected cards and the cards waiting to
 * be copied into the shared cardSet, and runs the load, export and import tasks.
 */
public final class SetPresenter {
    public SwitchingProvider optionsProvider;
    public SwitchingProvider sortProvider;
    public SwitchingProvider renameProvider;
    public DeleteCards deleteCards;
    public LoadRepoHolder loadRepoHolder;
    public ExportRepoHolder exportRepoHolder;
    public ImportRepoHolder importRepoHolder;
    public CardSet cardSet;
    public Preferences preferences;
    public CardListView view;
    public SetDb set;
    public long lastAddTime;
    public final ArrayList<CardDb> pendingCards = new ArrayList<>();
    public final ArrayList<CardDb> selectedCards = new ArrayList<>();

    public SetPresenter(CardListView view) {
        this.view = view;
    }

    public final StudyRepository getRepository() {
        return loadRepoHolder.repository;
    }

    /**
     * Opens the stored set with this id; without one (id 0 for a new set) a new set is stored.
     * The cards are then loaded in the background.
     */
    public final void load(long id) {
        set = id == 0L ? null : getRepository().getSet(id);
        if (set == null) {
            set = new SetDb();
            getRepository().saveSet(set);
        }
        AsyncKt.doAsync(loadRepoHolder, null, new LoadCardsTask(loadRepoHolder, set.getId(), cards -> {
            if (view != null) {
                view.setCards(cards);
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Stores the set and the shown cards, each card's list index as its order.
     */
    public final void saveChanges() {
        if (view != null) {
            List<CardDb> cards = view.getCards();
            for (int i = 0; i < cards.size(); i++) {
                cards.get(i).setOrder(i);
            }
            set.setCount(cards.size());
            getRepository().saveCards(cards);
        }
        getRepository().saveSet(set);
    }

    /**
     * Stores the cards as the last ones of this set and shows them.
     */
    public final void addCards(List<CardDb> cards) {
        for (CardDb card : cards) {
            card.setOrder(set.getCount());
            set.setCount(set.getCount() + 1);
        }
        getRepository().insertCards(set, cards);
        if (view != null) {
            for (CardDb card : cards) {
                view.showCard(card);
            }
        }
    }

    /**
     * Adds copies of the cards in the shared cardSet to this set.
     */
    public final void pasteCards() {
        long now = System.currentTimeMillis();
        ArrayList<CardDb> copies = new ArrayList<>();
        for (CardDb card : cardSet.cards) {
            copies.add(new CardDb(now + copies.size(), set.getId(), 0, card.getFront(), card.getBack(),
                    card.getFrontColor(), card.getBackColor(), card.getFrontTextColor(), card.getBackTextColor(),
                    card.getFrontImage(), card.getBackImage(), card.getFrontTextSize(), card.getBackTextSize(),
                    card.getRating(), card.getFlags(), false));
        }
        addCards(copies);
    }

    public final void exportSet() {
        saveChanges();
        AsyncKt.doAsync(exportRepoHolder, null, new ExportSetTask(exportRepoHolder, set.getId(), result -> {
            result.fold(new ViewModelFailureFunction(this), new ExportSuccessFunction(this));
            return Unit.INSTANCE;
        }));
    }

    /**
     * Reads each file in the background; the cards of a file are added when it has been read.
     */
    public final void importFiles(List<File> files) {
        for (File file : files) {
            AsyncKt.doAsync(importRepoHolder, null, new ImportCsvTask(file, set, result -> {
                result.fold(new ViewModelFailureFunction(this), cards -> {
                    addCards(cards);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }));
        }
    }

    /**
     * Reports an empty import file (Hidden) or an export that wrote nothing: no cards (Success),
     * no set (Error) or no file (Cancelled).
     */
    public void handleFailure(Failure failure) {
        if (view == null) {
            return;
        }
        if (failure instanceof State.Hidden) {
            view.showMessage(ViewExtensionsKt.getLocalizedString(preferences.context, R.string.no_cards_in_file));
        } else {
            view.showExportError(ViewExtensionsKt.getLocalizedString(preferences.context,
                    failure instanceof State.Success ? R.string.no_cards_to_export : R.string.export_failed));
        }
    }

    public final void handleExportSuccess(String fileName) {
        if (view != null) {
            view.showExportSuccess(fileName);
        }
    }
}
