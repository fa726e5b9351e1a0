/*
 * Fills the wpApiRepository field of a PostsFragment. On each call, injectMembers fetches a
 * repository from the provider and passes it to the static injectWpApiRepository.
 */
package com.belrivia.iBenitoJuarez.ui.base.posts;

import com.belrivia.iBenitoJuarez.data.WPApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostsFragment_MembersInjector implements MembersInjector<PostsFragment> {
  private final Provider<WPApiRepository> wpApiRepositoryProvider;

  public PostsFragment_MembersInjector(Provider<WPApiRepository> wpApiRepositoryProvider) {
    this.wpApiRepositoryProvider = wpApiRepositoryProvider;
  }

  public static MembersInjector<PostsFragment> create(
      Provider<WPApiRepository> wpApiRepositoryProvider) {
    return new PostsFragment_MembersInjector(wpApiRepositoryProvider);
  }

  @Override
  public void injectMembers(PostsFragment instance) {
    injectWpApiRepository(instance, wpApiRepositoryProvider.get());
  }

  public static void injectWpApiRepository(PostsFragment instance,
      WPApiRepository wpApiRepository) {
    // A plain assignment, so the field needs at least package visibility. Calling this again
    // replaces the earlier repository.
    instance.wpApiRepository = wpApiRepository;
  }
}
