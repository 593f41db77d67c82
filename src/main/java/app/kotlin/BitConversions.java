package app.kotlin;

public abstract class BitConversions {
  // Reads bits as an unsigned 64-bit value.
  public static final double toUnitDouble(long bits) {
    // The unsigned shift keeps the high part non-negative. For bits = -1, this gives (2^53 - 1) *
    // 2048 + 2047, about 1.8e19, not -1.
    return (double)(bits >>> 11) * 2048 + (double)(bits & 2047L);
  }
}
