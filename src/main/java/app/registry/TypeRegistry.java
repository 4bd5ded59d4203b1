package app.registry;

import app.collection.KeyedMap;
import app.keys.TypeKey;
import app.pipeline.Pipeline;
import app.pipeline.PipelineStep;
import app.transform.DefaultTransform;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class TypeRegistry {
    /**
     * Shared fallback pipeline from Object to Object. It has one step with an empty list and a
     * DefaultTransform, and null for the last arguments.
     */
    public static final Pipeline<?, ?, ?> emptyEntry = new Pipeline<>(
            Object.class, Object.class, Object.class, Collections.singletonList(new PipelineStep<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.emptyList(),
            new DefaultTransform<>(), null
    )), null
    );
    public final KeyedMap<TypeKey, Pipeline<?, ?, ?>> registry = new KeyedMap<>();
    /**
     * Holds at most one TypeKey and starts as null. Use atomic get/set when switching it across
     * threads.
     */
    public final AtomicReference<TypeKey> current = new AtomicReference<>();

}
