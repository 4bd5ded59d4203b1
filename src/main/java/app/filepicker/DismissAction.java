/*
 * Zero-argument Kotlin function that dismisses the owning FilePickerFragment and returns Unit; the
 * storage-permission dialog uses it for its negative button.
 */
package app.filepicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
   public final FilePickerFragment owner;

   public DismissAction(FilePickerFragment owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      this.owner.dismiss();
      return Unit.INSTANCE;
   }
}
