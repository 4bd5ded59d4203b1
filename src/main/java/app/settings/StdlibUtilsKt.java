/*
 * Static helpers for views, streams, comparison, characters, collections and integer math, several
 * of them null-checked through Kotlin Intrinsics.
 */
package app.settings;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import io.objectbox.flatbuffers.FlatBufferBuilder;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class StdlibUtilsKt {
    /**
     * Restores the identity transform. The pivot is centered from the measured size using integer
     * division, so a height of 101 gives a pivot of 50. Duration and any running animation are
     * left untouched.
     */
    public static void resetViewProperties(View view) {
        view.setAlpha(1.0F);
        view.setScaleY(1.0F);
        view.setScaleX(1.0F);
        view.setTranslationY(0.0F);
        view.setTranslationX(0.0F);
        view.setRotation(0.0F);
        view.setRotationY(0.0F);
        view.setRotationX(0.0F);
        view.setPivotY((float) (view.getMeasuredHeight() / 2));
        view.setPivotX((float) (view.getMeasuredWidth() / 2));
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.setInterpolator(null);
        animator.setStartDelay(0L);
    }

    public static int writeLongPair(FlatBufferBuilder builder, long id, long uid) {
        // Aligns to 8 and reserves 16 bytes. Since space counts down, uid is written first, then
        // 4 pad bytes, then the low 32 bits of id (8+4+4=16).
        builder.prep(8, 16);
        builder.putLong(uid);
        builder.pad(4);
        builder.putInt((int) id);
        // Returns the builder's offset after the write, which refers to the start of this 16-byte
        // struct.
        return builder.offset();
    }

    /**
     * Nulls sort first: (null, "a") gives -1, ("a", null) gives 1, and the same reference,
     * including two nulls, gives 0.
     */
    public static final <T extends Comparable<?>> int compareNullable(T first, T second) {
        if (first == second) {
            return 0;
        } else if (first == null) {
            return -1;
        } else {
            return second == null ? 1 : ((Comparable) first).compareTo(second);
        }
    }

    /**
     * Copies in 8192-byte chunks until read returns -1 and returns the byte total as an int, which
     * wraps past Integer.MAX_VALUE; neither stream is flushed or closed.
     */
    public static int copyTo(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesCopied = 0;

        int bytes;
        for (; (bytes = input.read(buffer)) != -1; bytesCopied += bytes) {
            output.write(buffer, 0, bytes);
        }

        return bytesCopied;
    }

    /**
     * With ignoreCase, 'a' and 'A' both uppercase to 'A', so the result is true; the lowercase
     * retry catches pairs whose uppercase forms differ but fold to the same lowercase.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char uppercaseFirstChar = Character.toUpperCase(first);
            char uppercaseSecondChar = Character.toUpperCase(second);
            return uppercaseFirstChar == uppercaseSecondChar || Character.toLowerCase(uppercaseFirstChar) == Character.toLowerCase(uppercaseSecondChar);
        }
    }

    public static final <T> Class<T> toJavaObjectType(KClass<T> kClass) {
        Intrinsics.checkParameterIsNotNull(kClass, "kClass");
        // Assumes kClass is a ClassBasedDeclarationContainer; otherwise the cast throws
        // ClassCastException.
        Class javaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        // Each primitive class maps to its wrapper, so int.class becomes Integer.class and the
        // result can hold boxed values.
        switch (javaClass.getName()) {
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "double":
                javaClass = Double.class;
                break;
            case "void":
                javaClass = Void.class;
        }

        return javaClass;
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        // Takes the union of both tests, so a no-break space, which isWhitespace rejects, still
        // counts.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final <T> List<T> singletonList(T element) {
        // The returned list is immutable and has exactly one element, which may be null.
        List list = Collections.singletonList(element);
        Intrinsics.checkExpressionValueIsNotNull(list, "java.util.Collections.singletonList(element)");
        return list;
    }

    /**
     * Sizes a table for expectedSize entries at load factor 0.75. For example, 2 gives 3, and 3
     * gives 3/0.75+1 = 5. Sizes from 2^30 up give Integer.MAX_VALUE, and negative sizes are
     * returned unchanged.
     */
    public static final int expandCapacity(int expectedSize) {
        int capacity;
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                capacity = expectedSize + 1;
            } else if (expectedSize < 1073741824) {
                capacity = (int) ((float) expectedSize / 0.75F + 1.0F);
            } else {
                capacity = Integer.MAX_VALUE;
            }
        } else {
            capacity = expectedSize;
        }
        return capacity;
    }

    /**
     * Sign-corrected remainder: floorMod(-7, 3) is -1 + 3 = 2, and an other of 0 throws
     * ArithmeticException.
     */
    public static final int floorMod(int value, int other) {
        int r = value % other;
        return r >= 0 ? r : r + other;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
