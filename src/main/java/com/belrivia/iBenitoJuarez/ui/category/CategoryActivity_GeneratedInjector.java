/*
 * Declares one method that takes a CategoryActivity so its dependencies can be injected.
 */
package com.belrivia.iBenitoJuarez.ui.category;

public interface CategoryActivity_GeneratedInjector {
  void injectCategoryActivity(CategoryActivity categoryActivity);
}
