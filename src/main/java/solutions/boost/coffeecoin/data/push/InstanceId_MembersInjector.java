/*
 * Sets InstanceId's two repository fields from Providers, calling get() on each one per injection.
 * Both providers are stored at construction, and the constructor parameter names differ from the
 * field names. injectMembers sets the user repository before the server repository. The two static
 * methods each set one field from a provider passed in directly, without checking the instance for
 * null.
 */
package solutions.boost.coffeecoin.data.push;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;

public final class InstanceId_MembersInjector implements MembersInjector<InstanceId> {
  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<ServerAuthRepository> serverAuthRepositoryProvider;

  /**
   * The create factory below calls this constructor with its arguments in the same order: user
   * repository first, then server repository.
   */
  public InstanceId_MembersInjector(
      Provider<UserAuthRepository> mUserAuthRepositoryProvider,
      Provider<ServerAuthRepository> mServerAuthRepositoryProvider) {
    assert mUserAuthRepositoryProvider != null;
    this.userAuthRepositoryProvider = mUserAuthRepositoryProvider;
    assert mServerAuthRepositoryProvider != null;
    this.serverAuthRepositoryProvider = mServerAuthRepositoryProvider;
  }

  public static MembersInjector<InstanceId> create(
      Provider<UserAuthRepository> mUserAuthRepositoryProvider,
      Provider<ServerAuthRepository> mServerAuthRepositoryProvider) {
    return new InstanceId_MembersInjector(
        mUserAuthRepositoryProvider, mServerAuthRepositoryProvider);
  }

  @Override
  public void injectMembers(InstanceId instance) {
    // A null target fails with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields get fresh provider values each time, so a second injection replaces earlier
    // references.
    instance.userAuthRepository = userAuthRepositoryProvider.get();
    instance.serverAuthRepository = serverAuthRepositoryProvider.get();
  }

  /**
   * Sets only the user repository; the server repository field is left unchanged.
   */
  public static void injectMUserAuthRepository(
      InstanceId instance, Provider<UserAuthRepository> mUserAuthRepositoryProvider) {
    instance.userAuthRepository = mUserAuthRepositoryProvider.get();
  }

  /**
   * Sets only the server repository; the user repository field is left unchanged.
   */
  public static void injectMServerAuthRepository(
      InstanceId instance, Provider<ServerAuthRepository> mServerAuthRepositoryProvider) {
    instance.serverAuthRepository = mServerAuthRepositoryProvider.get();
  }
}
