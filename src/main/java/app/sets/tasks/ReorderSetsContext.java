package app.sets.tasks;

import app.storage.StudyRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the repository for ReorderSetsTask; null is rejected at construction.
 */
public final class ReorderSetsContext {
    public final StudyRepository repository;

    public ReorderSetsContext(StudyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
