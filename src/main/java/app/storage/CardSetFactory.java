package app.storage;

import javax.inject.Provider;

public final class CardSetFactory implements Provider {
    public static final CardSetFactory instance = new CardSetFactory();

    @Override
    public final Object get() {
        // Each call returns a new, empty CardSet; the injector caches the first one, so every
        // screen shares it as the copy/paste clipboard.
        return new CardSet();
    }
}
