/*
 * getElement wraps arr[index] via LongValue.of; out-of-range indexes throw
 * ArrayIndexOutOfBoundsException.
 */
package app.kotlin;

import java.util.Collection;

import markers.MappedMarker;

public abstract class LongArrays implements Collection, MappedMarker {
   public static final long getElement(long[] arr, int index) {
      return LongValue.of(arr[index]);
   }
}
