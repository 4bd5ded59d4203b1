package app.labels;

import com.briravik.flashcardpro.core.exception.Failure;

/**
 * Forwards a Failure to handleFailure on the LabelsPresenter given to the constructor.
 */
public final class PresenterFailureHandler extends o5.g_2 implements n5.l_2 {
    public PresenterFailureHandler(Object obj) {
        super(1, obj, LabelsPresenter.class, "handleFailure", "handleFailure(Lcom/briravik/flashcardpro/core/exception/Failure;)V", 0);
    }

    @Override
    public Object d(Object obj) {
        Failure p0 = (Failure) obj;
        o5.h_2.d(p0, "p0");
        ((LabelsPresenter) c).handleFailure(p0);
        return i5.j_2.a;
    }
}
