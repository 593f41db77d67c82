/*
 * Creates the ValueProvider by constructing a ValueProviderImpl from the context and options.
 */
package app.config;

import android.content.Context;

import provider.ValueProviderImpl;

public abstract class ConfigFactory {
  public static ValueProvider create(Context context, ConfigOptions options) {
    return new ValueProviderImpl(context, options);
  }
}
