/*
 * Supplies the WPApiRepository that the activities, fragments, sheet and view model below receive.
 * It takes a WPApi from its provider and passes it to AppModule.INSTANCE.provideWpApiRepo.
 */
package com.belrivia.iBenitoJuarez.di;

import com.belrivia.iBenitoJuarez.api.WPApi;
import com.belrivia.iBenitoJuarez.data.WPApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWpApiRepoFactory implements Factory<WPApiRepository> {
  private final Provider<WPApi> wpApiProvider;

  public AppModule_ProvideWpApiRepoFactory(Provider<WPApi> wpApiProvider) {
    this.wpApiProvider = wpApiProvider;
  }

  @Override
  public WPApiRepository get() {
    return provideWpApiRepo(wpApiProvider.get());
  }

  public static AppModule_ProvideWpApiRepoFactory create(Provider<WPApi> wpApiProvider) {
    return new AppModule_ProvideWpApiRepoFactory(wpApiProvider);
  }

  public static WPApiRepository provideWpApiRepo(WPApi wpApi) {
    // checkNotNullFromProvides rejects a null repository, so every injection site below can rely
    // on a non-null value.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWpApiRepo(wpApi));
  }
}
