/*
 * Defines twelve status values as field-less subclasses of State. State itself extends Failure, so
 * a status can be passed wherever a Failure is expected. Each subclass exposes a shared INSTANCE
 * and a public no-argument constructor that reaches State through its marker-taking constructor. A
 * status is told apart only by its class, since no subclass holds any state.
 */
package app.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class State extends com.briravik.flashcardpro.core.exception.Failure {
    public static final class Idle extends State {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends State {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Ready extends State {
        public static final Ready INSTANCE = new Ready();

        public Ready() {
            super(null);
        }
    }

    /**
     * Inside State and its nested classes, the simple name Error refers to this class rather than
     * java.lang.Error.
     */
    public static final class Error extends State {
        public static final Error INSTANCE = new Error();

        public Error() {
            super(null);
        }
    }

    public static final class Empty extends State {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class Success extends State {
        public static final Success INSTANCE = new Success();

        public Success() {
            super(null);
        }
    }

    public static final class Cancelled extends State {
        public static final Cancelled INSTANCE = new Cancelled();

        public Cancelled() {
            super(null);
        }
    }

    public static final class Pending extends State {
        public static final Pending INSTANCE = new Pending();

        public Pending() {
            super(null);
        }
    }

    public static final class Hidden extends State {
        public static final Hidden INSTANCE = new Hidden();

        public Hidden() {
            super(null);
        }
    }

    public static final class Shown extends State {
        public static final Shown INSTANCE = new Shown();

        public Shown() {
            super(null);
        }
    }

    public static final class Failed extends State {
        public static final Failed INSTANCE = new Failed();

        public Failed() {
            super(null);
        }
    }

    public static final class Closed extends State {
        public static final Closed INSTANCE = new Closed();

        public Closed() {
            super(null);
        }
    }

    /**
     * None of the shown subclasses calls this constructor; each one goes through the marker-taking
     * constructor instead.
     */
    public State() {}

    // Called by the subclasses through super(null).
    public State(DefaultConstructorMarker unused) {}
}
