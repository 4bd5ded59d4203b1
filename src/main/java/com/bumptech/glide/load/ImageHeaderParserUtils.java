/*
 * Asks a list of image header parsers, in list order, for an image's type or orientation and
 * returns the first definite answer. It falls back to UNKNOWN or -1 when a stream or buffer is
 * null, the list is empty or no parser knows. Stream overloads wrap streams without mark support
 * in a pooled RecyclableBufferedInputStream, mark up to 5 MiB and reset after each parser, so
 * every parser reads from the same start. Descriptor overloads instead open a fresh stream per
 * parser from the rewound descriptor and rewind it again afterwards. The ByteBuffer overload hands
 * the same buffer to each parser and does no rewinding itself.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
  public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return -1;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // A parser that reads past this 5 MiB limit may invalidate the mark, in which case reset can
    // throw instead of rewinding.
    int magicNumberMaxSize = 5 * 1024 * 1024;
    is.mark(magicNumberMaxSize);

    int parserCount = parsers.size();
    for (int i = 0; i < parserCount; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        final int orientation = parser.getOrientation(is, byteArrayPool);
        if (orientation != -1) {
          return orientation;
        }
      } finally {
        // Runs on every exit, including a match or a parser exception, so the next parser never
        // sees a partly read stream.
        is.reset();
      }
    }
    return -1;
  }

  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
          throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    int magicNumberMaxSize = 5 * 1024 * 1024;
    is.mark(magicNumberMaxSize);

    int parserCount = parsers.size();
    for (int i = 0; i < parserCount; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        final ImageHeaderParser.ImageType type = parser.getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  // Glide itself calls the overloads below; this class stands in for Glide's own on the class path.
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer)
          throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    int parserCount = parsers.size();
    for (int i = 0; i < parserCount; i++) {
      final ImageHeaderParser.ImageType type = parsers.get(i).getType(buffer);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
          ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) throws IOException {
    int parserCount = parsers.size();
    for (int i = 0; i < parserCount; i++) {
      // Each parser reads a fresh stream from the start of the rewound descriptor.
      InputStream is = new RecyclableBufferedInputStream(
              new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
      try {
        final ImageHeaderParser.ImageType type = parsers.get(i).getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        // Closing the per-parser stream and rewinding also happen after a match or a failure,
        // leaving the descriptor at its start for whatever reads it next.
        is.close();
        rewinder.rewindAndGet();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static int getOrientation(List<ImageHeaderParser> parsers,
          ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) throws IOException {
    int parserCount = parsers.size();
    for (int i = 0; i < parserCount; i++) {
      // As in getType, each parser gets its own stream opened at the rewound start.
      InputStream is = new RecyclableBufferedInputStream(
              new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
      try {
        final int orientation = parsers.get(i).getOrientation(is, byteArrayPool);
        if (orientation != -1) {
          return orientation;
        }
      } finally {
        is.close();
        rewinder.rewindAndGet();
      }
    }
    return -1;
  }
}
