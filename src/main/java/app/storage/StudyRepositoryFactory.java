/*
 * Builds a new StudyRepositoryImpl on each get, asking each provider once for a DataService and a
 * Preferences; whether those objects are shared depends on the providers.
 */
package app.storage;

import javax.inject.Provider;
import app.preferences.Preferences;

public final class StudyRepositoryFactory implements Provider {
    public final Provider<DataService> serviceProvider;
    public final Provider<Preferences> settingsProvider;

    public StudyRepositoryFactory(Provider<DataService> service, Provider<Preferences> settings) {
        super();
        this.serviceProvider = service;
        this.settingsProvider = settings;
    }

    @Override
    public final StudyRepository.StudyRepositoryImpl get() {
        return new StudyRepository.StudyRepositoryImpl(this.serviceProvider.get(), this.settingsProvider.get());
    }
}
