/*
 * Returns the repository from the wrapped provider unchanged, after checking that both the module
 * and the repository are non-null.
 */
package app.di;

import java.util.Objects;

import app.storage.StudyRepository;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SourceProvider implements Provider {

    public final AppModule module;
    public final Provider<StudyRepository.StudyRepositoryImpl> sourceProvider;

    @Override
    public Object get() {
        AppModule appModule = module;
        StudyRepository.StudyRepositoryImpl source = sourceProvider.get();
        // The module is only null-checked; it plays no part in building the result.
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(source, "source");
        return source;
    }

    public SourceProvider(AppModule module, Provider<StudyRepository.StudyRepositoryImpl> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }
}
