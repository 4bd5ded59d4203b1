/*
 * Wraps SetPresenter.handleExportSuccess as a one-argument function reference: given the exported
 * file's name, it passes it to the presenter's card list view through showExportSuccess, and does
 * nothing when no view is set.
 */
package app.cardeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ExportSuccessFunction extends FunctionReferenceImpl implements Function1 {

    @Override
    public Object invoke(Object value) {
        String fileName = (String) value;
        // Rejects a null name before the view is touched.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        CardListView view = ((SetPresenter) this.receiver).view;
        if (view != null) {
            view.showExportSuccess(fileName);
        }
        return Unit.INSTANCE;
    }

    public ExportSuccessFunction(Object receiver) {
        super(1, receiver, SetPresenter.class, "handleExportSuccess", "handleExportSuccess(Ljava/lang/String;)V", 0);
    }


}
