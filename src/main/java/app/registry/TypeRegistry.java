/*
 * Holds a map from MultiClassKey to Glide LoadPath, one shared placeholder LoadPath, and a current
 * key that is swapped atomically.
 */
package app.registry;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class TypeRegistry {
    /**
     * The placeholder is typed on Object throughout and has one DecodePath with no decoders and a
     * UnitTranscoder; it is a single static instance shared by every registry.
     */
    public static final LoadPath<?, ?, ?> emptyEntry = new LoadPath<>(
            Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.emptyList(),
            new UnitTranscoder<>(), null
    )), null
    );
    /**
     * ArrayMap is not synchronized, so concurrent reads and writes need outside locking.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> registry = new ArrayMap<>();
    /**
     * Holds at most one MultiClassKey and starts as null. Use atomic get/set when switching it across
     * threads.
     */
    public final AtomicReference<MultiClassKey> current = new AtomicReference<>();

}
