/*
 * Builds one of two dependencies, chosen by kind: a DataService from a BoxStore, or a Preferences
 * from a Context.
 */
package app.storage;

import android.content.Context;

import javax.inject.Provider;
import app.preferences.Preferences;

import io.objectbox.BoxStore;

public final class DependencyFactory implements Provider {
   public final int kind;
   public final Provider provider;

   public DependencyFactory(Provider provider, int kind) {
      super();
      this.kind = kind;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      Object result;
      // Kind 0 yields a DataService and any other value falls to default and yields a Preferences,
      // so the wrapped provider must supply the matching type or the cast fails. Each call builds
      // a new object.
      switch(this.kind) {
      case 0:
         result = new DataService((BoxStore) this.provider.get());
         break;
      default:
         result = new Preferences((Context) this.provider.get());
      }

      return result;
   }
}
