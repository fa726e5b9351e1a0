/*
 * Supplies the user-agent string by taking a Context from its provider and passing it to
 * AppModule.INSTANCE.provideUserAgent. That string feeds the OkHttpClient factory.
 */
package com.belrivia.iBenitoJuarez.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserAgentFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserAgentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideUserAgent(contextProvider.get());
  }

  public static AppModule_ProvideUserAgentFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideUserAgentFactory(contextProvider);
  }

  public static String provideUserAgent(Context context) {
    // A null result from the module makes checkNotNullFromProvides throw at once, so an
    // OkHttpClient is never built with a null user agent.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserAgent(context));
  }
}
