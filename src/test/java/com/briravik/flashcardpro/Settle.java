package com.briravik.flashcardpro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import kotlin.Unit;

import org.jetbrains.anko.AsyncKt;

/** Lets the app's background tasks and the main looper run until both are quiet. */
public final class Settle {
    private Settle() {
    }

    public static void all() {
        for (int i = 0; i < 6; i++) {
            try {
                // doAsync runs its tasks in order on one thread: this one ends after the earlier ones.
                AsyncKt.doAsync(new Object(), null, ctx -> Unit.INSTANCE).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }
}
