/*
 * Holds the application, which ObjectBoxProvider returns as the context and uses to open the
 * store; construction rejects a null application.
 */
package app.di;

import com.briravik.flashcardpro.AndroidApplication;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {

    public final AndroidApplication application;

    public AppModule(final AndroidApplication androidApplication) {
        Intrinsics.checkNotNullParameter(androidApplication, "androidApplication");
        this.application = androidApplication;
    }
}
