/*
 * Declares one method that takes a CommentSheet so its dependencies can be injected.
 */
package com.belrivia.iBenitoJuarez.ui.comments;

public interface CommentSheet_GeneratedInjector {
  void injectCommentSheet(CommentSheet commentSheet);
}
