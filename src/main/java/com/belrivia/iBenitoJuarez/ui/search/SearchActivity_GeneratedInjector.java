/*
 * Declares one entry point for injecting dependencies into a SearchActivity.
 */
package com.belrivia.iBenitoJuarez.ui.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
