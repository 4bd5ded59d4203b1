package app.di;

import com.briravik.flashcardpro.core.db.tables.CardDb;
import com.briravik.flashcardpro.core.db.tables.SetDb;

import app.either.Either;
import app.state.State;
import app.storage.StudyRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AsyncKt;

/**
 * The small use cases the injector hands out, each over the one repository. The id names the
 * injection point it was made for (0 set orders at first launch, 1-4 set screen, 6 deck list,
 * 7-10 quiz, 11 settings, 12 card viewer); every instance offers the same members.
 */
public final class SwitchingProvider {
    public final StudyRepository repository;
    public final int id;
    // All stored sets, for the first-launch order setup in MainActivity.
    public final SetDao setDb = new SetDao();

    public SwitchingProvider(StudyRepository repository, int id) {
        this.repository = repository;
        this.id = id;
    }

    /**
     * Reads the set off the UI thread and hands the callback Right(set), or Left(State.Empty) when
     * no set has this id.
     */
    public final void load(Long setId, Function1 callback) {
        deliver(() -> {
            SetDb set = repository.getSet(setId);
            return set != null ? new Either.Right<>(set) : new Either.Left<>(State.Empty.INSTANCE);
        }, callback);
    }

    /**
     * Reads the set's cards, in card order, off the UI thread and hands the list to the callback.
     */
    public final void execute(Long setId, Function1 callback) {
        deliver(() -> repository.getCardsInSet(setId), callback);
    }

    // Runs read off the UI thread and hands its result to the callback on the UI thread.
    private void deliver(Function0<Object> read, Function1 callback) {
        AsyncKt.doAsync(this, null, ctx -> {
            Object result = read.invoke();
            AsyncKt.uiThread(ctx, it -> {
                callback.invoke(result);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    public final void save(CardDb card) {
        repository.insertCard(card);
    }

    public final class SetDao {
        public final List<SetDb> getAll() {
            List<SetDb> sets = new ArrayList<>(repository.getActiveSets());
            sets.addAll(repository.getArchivedSets());
            return sets;
        }

        public final void updateAll(List<SetDb> sets) {
            repository.saveSets(sets);
        }
    }
}
