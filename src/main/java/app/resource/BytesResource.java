/*
 * Wraps a non-null byte array as a Glide resource: get returns that same array, the size is its
 * length in bytes, and recycle releases nothing.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class BytesResource implements Resource<byte[]> {

    public final byte[] data;

    public BytesResource(byte[] data) {
        this.data = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public void recycle() {
        // No-op.
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
