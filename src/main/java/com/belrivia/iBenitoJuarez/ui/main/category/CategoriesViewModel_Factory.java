/*
 * Builds CategoriesViewModel objects for Dagger: create wraps a repository provider, and get
 * fetches the repository and passes it to newInstance, which runs the constructor.
 */
package com.belrivia.iBenitoJuarez.ui.main.category;

import com.belrivia.iBenitoJuarez.data.WPApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  private final Provider<WPApiRepository> repoProvider;

  public CategoriesViewModel_Factory(Provider<WPApiRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // Queries the provider on every call, so whether calls share one repository depends on that
    // provider's binding.
    return newInstance(repoProvider.get());
  }

  public static CategoriesViewModel_Factory create(Provider<WPApiRepository> repoProvider) {
    return new CategoriesViewModel_Factory(repoProvider);
  }

  public static CategoriesViewModel newInstance(WPApiRepository repo) {
    return new CategoriesViewModel(repo);
  }
}
