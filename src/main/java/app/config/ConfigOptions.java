/*
 * Immutable options value holding a size bit set plus strict and cached flags. Instances come only
 * from the nested Builder because the constructor is private, and equality and hashing cover all
 * three fields.
 */
package app.config;


public class ConfigOptions {
  private final int size;
  private final boolean strict;
  private final boolean cached;

  private ConfigOptions(int size, boolean strict, boolean cached) {
    this.size = size;
    this.strict = strict;
    this.cached = cached;
  }

  public final int getSize() {
    return size;
  }

  public final boolean getCached() {
    return cached;
  }

  public final boolean getStrict() {
    return strict;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof ConfigOptions)) {
      return false;
    }

    final ConfigOptions other = (ConfigOptions) o;

    return size == other.size && strict == other.strict && cached == other.cached;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(size, strict, cached);
  }

  public static class Builder {
    private boolean strict;
    private boolean cached;
    private int size = 0;

    public Builder enableStrict() {
      this.strict = true;
      return this;
    }

    public ConfigOptions build() {
      return new ConfigOptions(size, strict, cached);
    }

    /**
     * Overwrites any earlier size, then ORs the rest in: addFlags(1, 4, 8) gives 13, and a second
     * call discards that.
     */
    public Builder addFlags(int flag, int... flags) {
      this.size = flag;

      for (int i : flags) {
        this.size |= i;
      }

      return this;
    }
  }
}
