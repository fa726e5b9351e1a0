/*
 * Registers HomeViewModel under its fully qualified class name: BindsModule contributes the
 * instance to a ViewModel map keyed by that name, and KeyModule adds the same name to a string
 * set.
 */
package com.belrivia.iBenitoJuarez.ui.main.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.belrivia.iBenitoJuarez.ui.main.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the BindsModule map key, pairing the set entry with the map entry.
      return "com.belrivia.iBenitoJuarez.ui.main.home.HomeViewModel";
    }
  }
}
