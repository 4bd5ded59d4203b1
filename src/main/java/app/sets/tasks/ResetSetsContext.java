package app.sets.tasks;

import app.storage.StudyRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the repository for ResetSetsTask; null is rejected at construction.
 */
public final class ResetSetsContext {
    public final StudyRepository repository;

    public ResetSetsContext(StudyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
