/*
 * Declares one method that takes a PostsFragment so its dependencies can be injected.
 */
package com.belrivia.iBenitoJuarez.ui.base.posts;

public interface PostsFragment_GeneratedInjector {
  void injectPostsFragment(PostsFragment postsFragment);
}
