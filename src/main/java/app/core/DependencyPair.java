/*
 * Pairs an ElkContext with a ClickTracker and carries a mutable consumed flag that starts as
 * false.
 */
package app.core;

public final class DependencyPair {
   public boolean consumed;
   public final ElkContext viewModel;
   public final ClickTracker preferences;

   public DependencyPair(ElkContext viewModel, ClickTracker preferences) {
      this.viewModel = viewModel;
      this.preferences = preferences;
   }
}
