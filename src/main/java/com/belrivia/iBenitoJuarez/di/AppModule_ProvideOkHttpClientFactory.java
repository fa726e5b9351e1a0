/*
 * Supplies an OkHttpClient to the dependency graph. On each call, get asks the injected provider
 * for a user-agent string and passes it to AppModule.INSTANCE.provideOkHttpClient.
 */
package com.belrivia.iBenitoJuarez.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<String> userAgentProvider;

  public AppModule_ProvideOkHttpClientFactory(Provider<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(userAgentProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(Provider<String> userAgentProvider) {
    return new AppModule_ProvideOkHttpClientFactory(userAgentProvider);
  }

  public static OkHttpClient provideOkHttpClient(String userAgent) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing client fails here instead of later at the point of use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(userAgent));
  }
}
