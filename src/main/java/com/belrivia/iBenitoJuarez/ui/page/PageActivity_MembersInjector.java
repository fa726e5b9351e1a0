/*
 * Fills PageActivity's wpApiRepository field: injectMembers takes a repository from the stored
 * provider and passes it to the static injectWpApiRepository.
 */
package com.belrivia.iBenitoJuarez.ui.page;

import com.belrivia.iBenitoJuarez.data.WPApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageActivity_MembersInjector implements MembersInjector<PageActivity> {
  private final Provider<WPApiRepository> wpApiRepositoryProvider;

  public PageActivity_MembersInjector(Provider<WPApiRepository> wpApiRepositoryProvider) {
    this.wpApiRepositoryProvider = wpApiRepositoryProvider;
  }

  public static MembersInjector<PageActivity> create(
      Provider<WPApiRepository> wpApiRepositoryProvider) {
    return new PageActivity_MembersInjector(wpApiRepositoryProvider);
  }

  @Override
  public void injectMembers(PageActivity instance) {
    // Asks the provider on each injection rather than caching a repository in this class.
    injectWpApiRepository(instance, wpApiRepositoryProvider.get());
  }

  public static void injectWpApiRepository(PageActivity instance,
      WPApiRepository wpApiRepository) {
    // Assigns the field directly, so it must stay non-private for this class to compile.
    instance.wpApiRepository = wpApiRepository;
  }
}
