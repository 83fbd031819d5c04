/*
 * Supplies UserToVisitorListMapper objects from DataModule.provideUserListToVisitorListMapper,
 * which takes no dependencies. The factory therefore holds only the module, and get passes the
 * module's result through after a null check.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import solutions.boost.coffeecoin.data.mapper.UserToVisitorListMapper;

public final class DataModule_ProvideUserListToVisitorListMapperFactory
    implements Factory<UserToVisitorListMapper> {
  private final DataModule module;

  public DataModule_ProvideUserListToVisitorListMapperFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserToVisitorListMapper get() {
    // Each call runs the module method again; whether that yields a fresh mapper depends on the
    // module. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserListToVisitorListMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserToVisitorListMapper> create(DataModule module) {
    return new DataModule_ProvideUserListToVisitorListMapperFactory(module);
  }

  /** Proxies {@link DataModule#provideUserListToVisitorListMapper()}. */
  public static UserToVisitorListMapper proxyProvideUserListToVisitorListMapper(DataModule instance) {
    return instance.provideUserListToVisitorListMapper();
  }
}
