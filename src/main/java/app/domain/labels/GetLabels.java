/*
 * GetLabelsTask reads labels through this object's repository field, the only state it carries.
 */
package app.domain.labels;

import app.storage.StudyRepository;

/**
 * Holds the repository for GetLabelsTask.
 */
public final class GetLabels {
    public final StudyRepository repository;

    public GetLabels(StudyRepository repository) {
        this.repository = repository;
    }
}
