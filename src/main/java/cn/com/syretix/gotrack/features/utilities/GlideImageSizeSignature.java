/*
 * A Glide Key whose whole identity is one long: the disk key gets its eight bytes, and equals and
 * hashCode agree with that, as the memory cache needs.
 */
package cn.com.syretix.gotrack.features.utilities;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** Glide cache signature from a file size, so a changed file at the same URL is loaded again. */
public class GlideImageSizeSignature implements Key {
    private final long mSize;

    public GlideImageSizeSignature(long size) {
        mSize = size;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // ByteBuffer is big-endian by default, so a size of 1024 adds the bytes 00 00 00 00 00 00
        // 04 00 to the digest.
        messageDigest.update(ByteBuffer.allocate(8).putLong(mSize).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideImageSizeSignature && ((GlideImageSizeSignature) o).mSize == mSize;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mSize);
    }
}
