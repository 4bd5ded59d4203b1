package app.flashcards.transfer;

import android.graphics.Bitmap;

import app.either.Either;
import app.state.State;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the bitmap as a JPEG into the app cache folder and passes the outcome to
 * BitmapSaveDelivery.
 */
public final class SaveBitmapTask
extends o5.i_2
implements n5.l_2 {
    public final ContextHolder $contextHolder;
    public final Bitmap $bitmap;
    public final n5.l_2<Either<? extends State, String>, i5.j_2> $callback;

    public SaveBitmapTask(ContextHolder contextHolder, Bitmap bitmap, n5.l_2<? super Either<? extends State, String>, i5.j_2> builderBlock) {
        super(1);
        this.$contextHolder = contextHolder;
        this.$bitmap = bitmap;
        this.$callback = (n5.l_2<Either<? extends State, String>, i5.j_2>) (n5.l_2) builderBlock;
    }

    @Override
    public Object d(Object object) {
        this.invoke((s3.a_2)object);
        return i5.j_2.a;
    }

    public final void invoke(s3.a_2 asyncScope) {
        // The file is named from the current millisecond, such as "123456789.jpg". Two saves in
        // the same millisecond share one file.
        File file = new File(this.$contextHolder.context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        o5.k_2 booleanRef = new o5.k_2();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            this.$bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Set only after close returns. An exception at any earlier step leaves the flag
            // false.
            booleanRef.b = true;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            booleanRef.b = false;
        }
        s3.e_2.b(asyncScope, new BitmapSaveDelivery(booleanRef, this.$callback, file));
    }
}
