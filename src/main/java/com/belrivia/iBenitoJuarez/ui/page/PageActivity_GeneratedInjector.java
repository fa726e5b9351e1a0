/*
 * Declares one entry point for injecting dependencies into a PageActivity.
 */
package com.belrivia.iBenitoJuarez.ui.page;

public interface PageActivity_GeneratedInjector {
  void injectPageActivity(PageActivity pageActivity);
}
