/*
 * Declares one method that takes an ArticleActivity so its dependencies can be injected.
 */
package com.belrivia.iBenitoJuarez.ui.article;

public interface ArticleActivity_GeneratedInjector {
  void injectArticleActivity(ArticleActivity articleActivity);
}
