/*
 * Declares one method that takes a CommentsActivity so its dependencies can be injected.
 */
package com.belrivia.iBenitoJuarez.ui.comments;

public interface CommentsActivity_GeneratedInjector {
  void injectCommentsActivity(CommentsActivity commentsActivity);
}
