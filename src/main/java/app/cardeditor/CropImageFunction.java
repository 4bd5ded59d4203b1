/*
 * Wraps CropPresenter.handleCropImageFile as a one-argument Kotlin function reference: given a
 * saved file name, it forwards it to the presenter's crop listener when one is set, and returns
 * Unit.
 */
package app.cardeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CropImageFunction extends FunctionReferenceImpl implements Function1 {

    @Override
    public Object invoke(Object value) {
        String fileName = (String) value;
        // A null file name throws here, before the listener is reached.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        ImageCropListener view = ((CropPresenter) this.receiver).cardsView;
        if (view != null) {
            view.onImageCropped(fileName);
        }
        return Unit.INSTANCE;
    }

    public CropImageFunction(Object receiver) {
        super(1, receiver, CropPresenter.class, "handleCropImageFile", "handleCropImageFile(Ljava/lang/String;)V", 0);
    }
}
