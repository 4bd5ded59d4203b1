package app.sets.tasks;

import app.storage.StudyRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the repository for EmptyTrashTask; null is rejected at construction.
 */
public final class EmptyTrashContext {
    public final StudyRepository repository;

    public EmptyTrashContext(StudyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
