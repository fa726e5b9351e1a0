/*
 * Fills the wpApiRepository field of a CommentsActivity. On each call, injectMembers asks the
 * provider for a repository and hands it to the static injectWpApiRepository.
 */
package com.belrivia.iBenitoJuarez.ui.comments;

import com.belrivia.iBenitoJuarez.data.WPApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsActivity_MembersInjector implements MembersInjector<CommentsActivity> {
  private final Provider<WPApiRepository> wpApiRepositoryProvider;

  public CommentsActivity_MembersInjector(Provider<WPApiRepository> wpApiRepositoryProvider) {
    this.wpApiRepositoryProvider = wpApiRepositoryProvider;
  }

  public static MembersInjector<CommentsActivity> create(
      Provider<WPApiRepository> wpApiRepositoryProvider) {
    return new CommentsActivity_MembersInjector(wpApiRepositoryProvider);
  }

  @Override
  public void injectMembers(CommentsActivity instance) {
    injectWpApiRepository(instance, wpApiRepositoryProvider.get());
  }

  public static void injectWpApiRepository(CommentsActivity instance,
      WPApiRepository wpApiRepository) {
    // Writing the field directly means it needs at least package visibility. A second call
    // overwrites the previous repository.
    instance.wpApiRepository = wpApiRepository;
  }
}
