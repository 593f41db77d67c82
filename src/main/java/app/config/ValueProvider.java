/*
 * Service interface whose implementations report details about themselves through getInfo.
 */
package app.config;

import services.ServiceInterface;

import info.ProviderInfo;

public interface ValueProvider extends ServiceInterface {
  ProviderInfo getInfo();
}
