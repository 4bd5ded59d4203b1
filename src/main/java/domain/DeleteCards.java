/*
 * A use case that passes a list of CardDb rows straight to the repository's removeCards, which
 * does the work. It keeps only the repository it was built with.
 */
package domain;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.List;

import app.storage.StudyRepository;

/**
 * Removes the given cards from the store.
 */
public final class DeleteCards {
    public final StudyRepository repository;

    public DeleteCards(StudyRepository repository) {
        this.repository = repository;
    }

    public final void delete(List<CardDb> cards) {
        repository.removeCards(cards);
    }
}
