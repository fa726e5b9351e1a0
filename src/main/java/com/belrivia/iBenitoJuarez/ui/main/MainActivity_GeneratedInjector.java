/*
 * Declares one method that takes a MainActivity so its dependencies can be injected.
 */
package com.belrivia.iBenitoJuarez.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
