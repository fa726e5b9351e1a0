/*
 * Registers BookmarksViewModel under one string key, its fully qualified class name, through two
 * nested modules. BindsModule puts the view model into a map of ViewModel keyed by that string.
 * KeyModule adds the same string to a set of strings.
 */
package com.belrivia.iBenitoJuarez.ui.main.bookmarks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookmarksViewModel_HiltModules {
  private BookmarksViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text must match the string returned by KeyModule.provide, so renaming or
     * moving the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.belrivia.iBenitoJuarez.ui.main.bookmarks.BookmarksViewModel")
    public abstract ViewModel binds(BookmarksViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey above.
      return "com.belrivia.iBenitoJuarez.ui.main.bookmarks.BookmarksViewModel";
    }
  }
}
