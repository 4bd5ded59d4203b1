package app.filepicker;

import app.functions.ClickAction;
import app.lang.Unit;
import app.util.arrays.Lambda;

/**
 * Negative-button action: closes the picker without opening settings.
 */
public final class DismissAction extends Lambda implements ClickAction {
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
