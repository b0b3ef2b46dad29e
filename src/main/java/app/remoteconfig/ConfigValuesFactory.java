/*
 * The nested holder creates INSTANCE only when first touched; each get returns a new
 * MonetizationMapper.
 */
package app.remoteconfig;

import app.mapper.MonetizationMapper;

public final class ConfigValuesFactory implements javax.inject.Provider {
  public static final class InstanceHolder {
    public static final ConfigValuesFactory INSTANCE = new ConfigValuesFactory();
  }

  @Override
  public final Object get() {
    return new MonetizationMapper();
  }
}
