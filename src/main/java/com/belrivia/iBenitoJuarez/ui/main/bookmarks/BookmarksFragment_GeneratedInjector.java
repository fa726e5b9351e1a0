/*
 * Declares one method that takes a BookmarksFragment so its dependencies can be injected.
 */
package com.belrivia.iBenitoJuarez.ui.main.bookmarks;

public interface BookmarksFragment_GeneratedInjector {
  void injectBookmarksFragment(BookmarksFragment bookmarksFragment);
}
