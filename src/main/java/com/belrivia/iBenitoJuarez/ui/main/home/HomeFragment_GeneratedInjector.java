/*
 * Declares one entry point for injecting dependencies into a HomeFragment.
 */
package com.belrivia.iBenitoJuarez.ui.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
