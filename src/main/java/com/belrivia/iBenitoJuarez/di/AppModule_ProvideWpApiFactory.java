/*
 * Supplies the WPApi by taking an OkHttpClient from its provider and handing it to
 * AppModule.INSTANCE.provideWpApi. This forms the middle link of a chain: context, then user
 * agent, then client, then WPApi, then repository.
 */
package com.belrivia.iBenitoJuarez.di;

import com.belrivia.iBenitoJuarez.api.WPApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideWpApiFactory implements Factory<WPApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideWpApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public WPApi get() {
    return provideWpApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideWpApiFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideWpApiFactory(okHttpClientProvider);
  }

  public static WPApi provideWpApi(OkHttpClient okHttpClient) {
    // The null check turns a null WPApi from the module into an immediate NullPointerException
    // rather than a failure inside the repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWpApi(okHttpClient));
  }
}
