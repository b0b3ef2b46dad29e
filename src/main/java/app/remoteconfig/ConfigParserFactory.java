/*
 * Provider without fields, reached through its holder's single INSTANCE, returning a new
 * AppConfigMapper on each get.
 */
package app.remoteconfig;

import app.mapper.AppConfigMapper;

public final class ConfigParserFactory implements javax.inject.Provider {
  public static final class InstanceHolder {
    public static final ConfigParserFactory INSTANCE = new ConfigParserFactory();
  }

  @Override
  public final Object get() {
    return new AppConfigMapper();
  }
}
