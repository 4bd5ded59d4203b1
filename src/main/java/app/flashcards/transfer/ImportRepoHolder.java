package app.flashcards.transfer;

import app.storage.StudyRepository;

/**
 * Holds a StudyRepository; ImportResultDelivery casts its invoke argument to this type but never
 * reads it.
 */
public final class ImportRepoHolder {
    public final StudyRepository repository;

    public ImportRepoHolder(StudyRepository studyRepository) {
        this.repository = studyRepository;
    }
}
