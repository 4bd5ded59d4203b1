/*
 * Builds the app's dependency component on first use and injects the application into it at
 * startup. A Kotlin lazy wraps a builder that hands this application to an AppModule, so
 * getAppComponent returns one cached component to every caller. onCreate turns on vector drawables
 * from resources before asking for the component.
 */
package com.briravik.flashcardpro;

import android.app.Application;

import app.di.AppInjector;
import app.di.AppInjectorImpl;
import app.di.AppModule;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AppCompatDelegate;

public final class AndroidApplication extends Application {
  public final Lazy appComponentLazy;

  public AndroidApplication() {
    // Builds the application component on first access
    final class AppComponentInitializer extends Lambda implements Function0 {
      public AppComponentInitializer() {
        super(0);
      }

      @Override
      public Object invoke() {
        AppInjectorImpl.Builder builder = AppInjectorImpl.builder();
        builder.setModule(new AppModule(AndroidApplication.this));
        return builder.build();
      }
    }
    appComponentLazy = LazyKt.lazy(new AppComponentInitializer());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    // This runs after super.onCreate and setCompatVectorFromResourcesEnabled. It is the first
    // access that builds the lazy component.
    getAppComponent().injectApplication(this);
  }

  public final AppInjector getAppComponent() {
    Object value = this.appComponentLazy.getValue();
    // Throws if the builder yielded null, so callers never receive a null component.
    Intrinsics.checkNotNullExpressionValue(value, "<get-appComponent>(...)");
    return (AppInjector) value;
  }
}
