package app.either;

import kotlin.jvm.functions.Function1;

/**
 * Represents value of one of two possible types (a disjoint union).
 * Instances of [Either] are either an instance of [Left] or [Right].
 */
public abstract class Either<L, R> {

    /**
     * Left and Right extend the raw Either, so fold's casts to L and R are unchecked.
     */
    public static final class Left<L> extends Either {
        public final L left;

        public Left(L left) {
            this.left = left;
        }
    }

    public static final class Right<R> extends Either {
        public final R right;

        public Right(R right) {
            this.right = right;
        }
    }

    /**
     * Calls exactly one of the two functions and drops its result. A subclass other than Left or
     * Right calls neither.
     */
    public final void fold(Function1<? super L, ?> fnL,
                           Function1<? super R, ?> fnR) {
        if (this instanceof Either.Left) {
            fnL.invoke((L) ((Either.Left) this).left);
        } else if (this instanceof Either.Right) {
            fnR.invoke((R) ((Either.Right) this).right);
        }
    }
}
