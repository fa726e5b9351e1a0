/*
 * Supplies the BookmarksViewModel key string by delegating to KeyModule.provide and null-checking
 * the result.
 */
package com.belrivia.iBenitoJuarez.ui.main.bookmarks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookmarksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookmarksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is returned. It lives in InstanceHolder,
    // whose static field the JVM initializes once, on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookmarksViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookmarksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
