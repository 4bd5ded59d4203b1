package app.domain;

import app.storage.StudyRepository;

/**
 * Use case the label screen deletes a label through (repository.removeLabel).
 */
public final class DeleteLabel {
    public final StudyRepository repository;

    public DeleteLabel(StudyRepository repository) {
        this.repository = repository;
    }
}
