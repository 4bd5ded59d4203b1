/*
 * Writes a bitmap as a JPEG into the app's cache directory on a background thread, then hands the
 * outcome to BitmapSaveDelivery on the UI thread. The outcome travels in a shared boolean flag.
 * The file reference is passed on either way, but its path reaches the callback only when the flag
 * is set.
 */
package app.flashcards.transfer;

import android.graphics.Bitmap;

import app.either.Either;
import app.state.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveBitmapTask
extends Lambda
implements Function1 {
    public final ContextHolder contextHolder;
    public final Bitmap bitmap;
    public final Function1<Either<? extends State, String>, Unit> callback;

    public SaveBitmapTask(ContextHolder contextHolder, Bitmap bitmap, Function1<? super Either<? extends State, String>, Unit> callback) {
        super(1);
        this.contextHolder = contextHolder;
        this.bitmap = bitmap;
        this.callback = (Function1<Either<? extends State, String>, Unit>) callback;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((AnkoAsyncContext)object);
        return Unit.INSTANCE;
    }

    public final void invoke(AnkoAsyncContext asyncScope) {
        File file = new File(this.contextHolder.context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        Ref.BooleanRef success = new Ref.BooleanRef();
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality that Bitmap.compress accepts.
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Set only after compressing, flushing and closing have all finished without throwing;
            // an exception leaves it false.
            success.element = true;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            success.element = false;
        }
        AsyncKt.uiThread(asyncScope, new BitmapSaveDelivery(success, this.callback, file));
    }
}
