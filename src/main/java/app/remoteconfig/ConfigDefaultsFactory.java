/*
 * javax.inject provider with one shared INSTANCE that builds a new LocalNotificationsMapper on
 * every get call.
 */
package app.remoteconfig;

import app.mapper.LocalNotificationsMapper;

public final class ConfigDefaultsFactory implements javax.inject.Provider {
  public static final class InstanceHolder {
    public static final ConfigDefaultsFactory INSTANCE = new ConfigDefaultsFactory();
  }

  @Override
  public final Object get() {
    return new LocalNotificationsMapper();
  }
}
