package app.labels;

import app.either.Either;

public final class PresenterResultHandler extends o5.i_2 implements n5.l_2 {

    public final LabelsPresenter presenter;

    public PresenterResultHandler(LabelsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object d(Object obj) {
        Either it = (Either) obj;
        o5.h_2.d(it, "it");
        // The first handler takes the failure side and the second takes the saved label.
        it.fold(
                new PresenterFailureHandler(presenter),
                new PresenterSuccessHandler(presenter)
        );
        return i5.j_2.a;
    }
}
