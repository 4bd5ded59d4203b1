/*
 * Callback handed to GetLabelsTask. It forwards the loaded list of labels to the presenter's view
 * through showLabels.
 */
package app.labels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PresenterLabelsHandler extends Lambda implements Function1 {

    public final LabelsPresenter presenter;

    public PresenterLabelsHandler(LabelsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj) {
        List it = (List) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        LabelsView view = presenter.view;
        // When the presenter's view is null, the loaded list is dropped and the adapter keeps its
        // current contents.
        if (view != null)
            view.showLabels(it);
        return Unit.INSTANCE;
    }
}
