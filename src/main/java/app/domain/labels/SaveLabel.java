/*
 * SaveLabelTask stores labels through this object's repository field, the only state it carries.
 */
package app.domain.labels;

import app.storage.StudyRepository;

/**
 * Holds the repository for SaveLabelTask.
 */
public final class SaveLabel {
    public final StudyRepository repository;

    public SaveLabel(StudyRepository repository) {
        this.repository = repository;
    }
}
