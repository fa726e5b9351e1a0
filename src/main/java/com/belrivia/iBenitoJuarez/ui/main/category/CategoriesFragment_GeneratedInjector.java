/*
 * Declares one entry point for injecting dependencies into a CategoriesFragment.
 */
package com.belrivia.iBenitoJuarez.ui.main.category;

public interface CategoriesFragment_GeneratedInjector {
  void injectCategoriesFragment(CategoriesFragment categoriesFragment);
}
