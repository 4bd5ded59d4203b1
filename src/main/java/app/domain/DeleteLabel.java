/*
 * Deletes labels through the inner labelDao, which hands each label to removeLabel on the
 * enclosing repository.
 */
package app.domain;

import app.storage.StudyRepository;

import com.briravik.flashcardpro.core.db.tables.LabelDb;

/**
 * Use case the label screen deletes a label through (repository.removeLabel).
 */
public final class DeleteLabel {
    public final StudyRepository repository;
    public final LabelDao labelDao = new LabelDao();

    public DeleteLabel(StudyRepository repository) {
        this.repository = repository;
    }

    /**
     * As an inner class, each LabelDao uses the repository of the DeleteLabel that created it.
     */
    public final class LabelDao {
        public final void delete(LabelDb label) {
            repository.removeLabel(label);
        }
    }
}
