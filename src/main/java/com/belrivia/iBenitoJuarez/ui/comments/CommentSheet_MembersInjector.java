/*
 * Fills the apiRepo field of a CommentSheet with a WPApiRepository. injectMembers fetches one from
 * the provider on each call and delegates to the static injectApiRepo.
 */
package com.belrivia.iBenitoJuarez.ui.comments;

import com.belrivia.iBenitoJuarez.data.WPApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentSheet_MembersInjector implements MembersInjector<CommentSheet> {
  private final Provider<WPApiRepository> apiRepoProvider;

  public CommentSheet_MembersInjector(Provider<WPApiRepository> apiRepoProvider) {
    this.apiRepoProvider = apiRepoProvider;
  }

  public static MembersInjector<CommentSheet> create(Provider<WPApiRepository> apiRepoProvider) {
    return new CommentSheet_MembersInjector(apiRepoProvider);
  }

  @Override
  public void injectMembers(CommentSheet instance) {
    injectApiRepo(instance, apiRepoProvider.get());
  }

  public static void injectApiRepo(CommentSheet instance, WPApiRepository apiRepo) {
    // A direct write to apiRepo, so the field must not become private. The value is stored without
    // any check.
    instance.apiRepo = apiRepo;
  }
}
