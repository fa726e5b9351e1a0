/*
 * Builds BookmarksViewModel instances, passing the WPApiRepository from its provider into the
 * constructor.
 */
package com.belrivia.iBenitoJuarez.ui.main.bookmarks;

import com.belrivia.iBenitoJuarez.data.WPApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksViewModel_Factory implements Factory<BookmarksViewModel> {
  private final Provider<WPApiRepository> repoProvider;

  public BookmarksViewModel_Factory(Provider<WPApiRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public BookmarksViewModel get() {
    // Every get creates a new BookmarksViewModel and asks the provider for a repository again. Any
    // sharing of instances depends on how the provider is scoped.
    return newInstance(repoProvider.get());
  }

  public static BookmarksViewModel_Factory create(Provider<WPApiRepository> repoProvider) {
    return new BookmarksViewModel_Factory(repoProvider);
  }

  public static BookmarksViewModel newInstance(WPApiRepository repo) {
    return new BookmarksViewModel(repo);
  }
}
