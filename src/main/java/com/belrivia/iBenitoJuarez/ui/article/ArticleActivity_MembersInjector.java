/*
 * Fills the wpApiRepository field of an ArticleActivity. On each call, injectMembers asks the
 * provider for a repository and passes it to the static injectWpApiRepository.
 */
package com.belrivia.iBenitoJuarez.ui.article;

import com.belrivia.iBenitoJuarez.data.WPApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleActivity_MembersInjector implements MembersInjector<ArticleActivity> {
  private final Provider<WPApiRepository> wpApiRepositoryProvider;

  public ArticleActivity_MembersInjector(Provider<WPApiRepository> wpApiRepositoryProvider) {
    this.wpApiRepositoryProvider = wpApiRepositoryProvider;
  }

  public static MembersInjector<ArticleActivity> create(
      Provider<WPApiRepository> wpApiRepositoryProvider) {
    return new ArticleActivity_MembersInjector(wpApiRepositoryProvider);
  }

  @Override
  public void injectMembers(ArticleActivity instance) {
    injectWpApiRepository(instance, wpApiRepositoryProvider.get());
  }

  public static void injectWpApiRepository(ArticleActivity instance,
      WPApiRepository wpApiRepository) {
    // This is a direct field write, so wpApiRepository must stay visible to this package and
    // cannot be made private. The value is stored as given, with no null check.
    instance.wpApiRepository = wpApiRepository;
  }
}
