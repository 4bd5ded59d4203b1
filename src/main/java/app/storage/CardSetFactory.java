package app.storage;

import app.di.Provider;

public final class CardSetFactory implements Provider {
    public static final CardSetFactory instance = new CardSetFactory();

    @Override
    public final Object get() {
        // Each call returns a new, empty CardSet, so callers never share one.
        return new CardSet();
    }
}
