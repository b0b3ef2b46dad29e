/*
 * Hands out byte arrays, taking them from an LRU array pool when one is given and allocating new
 * ones otherwise.
 */
package app.drawable;

import app.cache.ArrayPool;
import app.cache.BitmapPool;
import app.cache.LruArrayPool;

public final class ByteArrayAdapter implements ArrayPool.ArrayAdapterInterface {
  public final BitmapPool pool;
  public final LruArrayPool arrayPool;

  public ByteArrayAdapter(BitmapPool pool, LruArrayPool arrayPool) {
    this.pool = pool;
    this.arrayPool = arrayPool;
  }

  public final byte[] newArray(int length) {
    // A null arrayPool means every call allocates.
    return arrayPool != null ? arrayPool.get(length, byte[].class) : new byte[length];
  }
}
