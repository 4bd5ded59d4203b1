package app.labels;

import java.util.List;

public final class PresenterLabelsHandler extends o5.i_2 implements n5.l_2 {

    public final LabelsPresenter presenter;

    public PresenterLabelsHandler(LabelsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object d(Object obj) {
        List it = (List) obj;
        o5.h_2.d(it, "it");
        LabelsView view = presenter.view;
        // With no view set, the loaded list is dropped and is not kept for a later view.
        if (view != null)
            view.showLabels(it);
        return i5.j_2.a;
    }
}
