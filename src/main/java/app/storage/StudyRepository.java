/*
 * Declares the study data operations on sets, cards, labels and stats, and implements them with
 * the ObjectBox boxes of DataService and the shared preferences reached through Preferences. A
 * read builds a QueryBuilder, runs find, closes the query and then filters or sorts the list in
 * memory with this package's filters and comparators. A write puts or removes objects directly,
 * and updateSet, update and insertCards all come down to saveSet and saveCards. getLabels seeds
 * three default labels once, guarded by a preferences flag, and getCardsInLabel reaches its cards
 * through searchSets by label title.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.either.Either;
import app.preferences.Preferences;
import app.state.State;
import kotlin.jvm.internal.Intrinsics;
import io.objectbox.Box;
import io.objectbox.Property;
import kotlin.collections.CollectionsKt;

import com.briravik.flashcardpro.core.db.tables.CardDb;
import com.briravik.flashcardpro.core.db.tables.CardDbEntityInfo;
import com.briravik.flashcardpro.core.db.tables.LabelDb;
import com.briravik.flashcardpro.core.db.tables.SetDb;
import com.briravik.flashcardpro.core.db.tables.SetDbEntityInfo;
import com.briravik.flashcardpro.core.db.tables.Stats;
import com.briravik.flashcardpro.core.db.tables.StatsEntity;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public interface StudyRepository {

    List<SetDb> getActiveSets();

    List<SetDb> getArchivedSets();

    List<CardDb> getCardsInLabel(long labelId);

    List<CardDb> getCardsInSet(long setId);

    List<LabelDb> getLabels();

    SetDb getSet(long setId);

    List<Stats> getStatsInRange(long setId, long min, long max);

    List<SetDb> getNonEmptySets();

    void insertCard(CardDb card);

    Either<State, LabelDb> addLabel(LabelDb label);

    void removeLabel(LabelDb label);

    List<SetDb> searchSets(String label);

    void saveCards(List<CardDb> cards);

    void saveSet(SetDb set);

    void saveSets(List<SetDb> sets);

    void insertStats(Stats stats);

    void updateSet(SetDb set);

    void insertCards(SetDb set, List<CardDb> cards);

    void update(SetDb set, List<CardDb> cards);

    void removeCards(List<CardDb> cards);

    void removeSets(List<SetDb> sets);

    /**
     * Holds no state beyond its two collaborators, and each call builds its own query.
     */
    final class StudyRepositoryImpl implements StudyRepository {
        public final DataService service;
        public final Preferences settings;

        public StudyRepositoryImpl(DataService service, Preferences settings) {
            super();
            this.service = service;
            this.settings = settings;
        }

        @Override
        public final List<SetDb> getActiveSets() {
            // Only sets with isTrash false match; the list is then filtered for unsaved sets and
            // sorted by order.
            QueryBuilder query = this.service.getSetBox().query();
            query.equal(SetDbEntityInfo.isTrash, false);
            List sets = query.build().find();
            Intrinsics.checkNotNullExpressionValue(sets, "query.build().find()");
            // The list that find returned stays usable after the builder is closed.
            query.close();
            // Sets whose id is zero or below are dropped, as in getNonEmptySets.
            CollectionsKt.removeAll(sets, UnsavedSetFilter.instance);
            return CollectionsKt.sortedWith(sets, new ActiveSetOrderComparator<>());
        }

        @Override
        public final List<SetDb> getArchivedSets() {
            QueryBuilder query = this.service.getSetBox().query();
            // Only trashed sets; unlike getActiveSets, sets with an id of zero or below are kept.
            query.equal(SetDbEntityInfo.isTrash, true);
            List sets = query.build().find();
            Intrinsics.checkNotNullExpressionValue(sets, "query.build().find()");
            query.close();
            return CollectionsKt.sortedWith(sets, new ArchivedSetOrderComparator<>());
        }

        @Override
        public final List<CardDb> getCardsInLabel(long labelId) {
            // Cards carry no label: these are the cards of the sets searchSets finds by its title.
            List<SetDb> sets = searchSets(this.service.getLabelBox().get(labelId).getTitle());
            // Collects the id of every matching set; when no set matches, the id array is empty.
            long[] setIds = new long[sets.size()];
            for (int i = 0; i < setIds.length; i++) setIds[i] = sets.get(i).getId();
            QueryBuilder query = this.service.getCardBox().query();
            // in matches each card whose setId equals any id in the array.
            query.in(CardDbEntityInfo.setId, setIds);
            List cards = query.build().find();
            Intrinsics.checkNotNullExpressionValue(cards, "query.build().find()");
            query.close();
            // Cards from all the matched sets are merged into one list and sorted by key.
            return CollectionsKt.sortedWith(cards, new CardKeyComparator<>());
        }

        @Override
        public final List<CardDb> getCardsInSet(long setId) {
            QueryBuilder query = this.service.getCardBox().query();
            query.equal(CardDbEntityInfo.setId, setId);
            // The query orders by due date; the result is then sorted by card order.
            query.sort(CardDueDateComparator.instance);
            List cards = query.build().find();
            Intrinsics.checkNotNullExpressionValue(cards, "query.build().find()");
            query.close();
            // sortedWith is stable, so cards with equal order keep their due-date order: two cards
            // with order 1 and due dates 9 and 5 come out as due 5, then due 9.
            return CollectionsKt.sortedWith(cards, new CardOrderComparator<>());
        }

        @Override
        public final List<LabelDb> getLabels() {
            Context context = this.settings.context;
            Intrinsics.checkNotNullParameter("is_user_first_time", "key");
            // A null context leaves preferences null, and that is
            // checked on the next line.
            SharedPreferences preferences = context == null ? null : context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
            // A null context throws here, before any label is seeded.
            Intrinsics.checkNotNull(preferences);
            // Seed the default labels on the first launch.
            if(preferences.getBoolean("is_user_first_time", true)) {
                // The three labels get the long values now, now + 1 and now + 2, so no two share
                // that value.
                long now = System.currentTimeMillis();
                this.service.insertLabel(new LabelDb(now, "Important", false, 4, null));
                this.service.insertLabel(new LabelDb(now + 1, "Todo", false, 4, null));
                this.service.insertLabel(new LabelDb(now + 2, "Dictionary", false, 4, null));
                // The flag is cleared only after all three inserts; if an insert throws, the flag
                // stays set and seeding runs again on the next call.
                Context editContext = this.settings.context;
                Intrinsics.checkNotNullParameter("is_user_first_time", "key");
                SharedPreferences editPreferences = editContext == null ? null : editContext.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if (editPreferences == null) {
                    editor = null;
                } else {
                    editor = editPreferences.edit();
                }

                if (editor != null) {
                    editor.putBoolean("is_user_first_time", false);
                }

                if (editor != null) {
                    // apply writes to disk asynchronously, but later reads in this process see
                    // false at once.
                    editor.apply();
                }
            }

            // Returns every stored label, including any that were just seeded.
            return this.service.getLabelBox().getAll();
        }

        @Override
        public final void insertCard(CardDb card) {
            this.service.getCardBox().put(card);
        }

        @Override
        public final Either<State, LabelDb> addLabel(LabelDb label) {
            Intrinsics.checkNotNullParameter(label, "label");

            try {
                this.service.insertLabel(label);
                return new Either.Right<>(label);
            } catch (Exception e) {
                return new Either.Left<>(State.Empty.INSTANCE);
            }
        }

        @Override
        public final void removeLabel(LabelDb label) {
            this.service.getLabelBox().remove(label);
        }

        @Override
        public final void saveCards(List<CardDb> cards) {
            this.service.getCardBox().put(cards);
        }

        @Override
        public final void saveSet(SetDb set) {
            this.service.getSetBox().put(set);
        }

        @Override
        public final void updateSet(SetDb set) {
            // Same as saveSet: put inserts a new set or overwrites the stored set that has the
            // same id.
            saveSet(set);
        }

        /**
         * Stores the set (its count included) and the given cards.
         */
        @Override
        public final void insertCards(SetDb set, List<CardDb> cards) {
            // The set and the cards are stored by two separate put calls, the set first.
            saveSet(set);
            saveCards(cards);
        }

        @Override
        public final void update(SetDb set, List<CardDb> cards) {
            // Does the same as insertCards.
            insertCards(set, cards);
        }

        @Override
        public final void saveSets(List<SetDb> sets) {
            this.service.getSetBox().put(sets);
        }

        /**
         * Stats has no typed getter in DataService, so its box is unwrapped and cast here.
         */
        @Override
        public final void insertStats(Stats stats) {
            ((Box) this.service.statsBox.getValue()).put(stats);
        }

        @Override
        public final void removeCards(List<CardDb> cards) {
            // Removing a list deletes each card by its id.
            this.service.getCardBox().remove(cards);
        }

        @Override
        public final void removeSets(List<SetDb> sets) {
            DataService dataService = this.service;
            // A null list fails here, before anything is removed.
            Intrinsics.checkNotNullParameter(sets, "list");
            dataService.getSetBox().remove(sets);
        }

        @Override
        public final SetDb getSet(long setId) {
            Box<SetDb> box = this.service.getSetBox();
            // Null when no set has this id.
            return box.get(setId);
        }

        @Override
        public final List<SetDb> getNonEmptySets() {
            // Like getActiveSets, but also requires a count above zero.
            QueryBuilder query = this.service.getSetBox().query();
            query.equal(SetDbEntityInfo.isTrash, false);
            query.greater(SetDbEntityInfo.count, 0L);
            List sets = query.build().find();
            Intrinsics.checkNotNullExpressionValue(sets, "query.build().find()");
            query.close();
            // Drops sets whose id is zero or below, then sorts with NonEmptySetOrderComparator.
            CollectionsKt.removeAll(sets, UnsavedSetFilter.instance);
            return CollectionsKt.sortedWith(sets, new NonEmptySetOrderComparator<>());
        }

        @Override
        public final List<Stats> getStatsInRange(long setId, long min, long max) {
            QueryBuilder query = ((Box) this.service.statsBox.getValue()).query();
            query.equal(StatsEntity.setId, setId);
            // between on studyDuration keeps this set's stats whose duration lies from min to max,
            // both ends included; min 10 and max 20 keep durations 10, 15 and 20.
            Property<Stats> prop = StatsEntity.studyDuration;
               query.between(prop, min, max);

                  Query built = query.build();
                    List stats = built.find();
                    Intrinsics.checkNotNullExpressionValue(stats, "query.find()");
                    // Here the built Query is closed, not the builder.
                    built.close();
            return stats;
        }

        @Override
        public final List<SetDb> searchSets(String label) {
                Intrinsics.checkNotNullParameter(label, "label");
                QueryBuilder query = this.service.getSetBox().query();
                Property<SetDb> labels = SetDbEntityInfo.labels;
                // Matches sets whose labels text contains the given string anywhere, ignoring
                // case, so "work" matches a labels value of "Homework".
                query.contains(labels, label, QueryBuilder.StringOrder.CASE_INSENSITIVE);
                // Requires a count above zero; isTrash is not tested, so trashed sets can also
                // match.
                query.greater(SetDbEntityInfo.count, 0L);
                List sets = query.build().find();
                Intrinsics.checkNotNullExpressionValue(sets, "query.build().find()");
                query.close();
            return CollectionsKt.sortedWith(sets, new SearchSetOrderComparator<>());
        }
    }
}
