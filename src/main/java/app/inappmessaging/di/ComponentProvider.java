/*
 * Adapts UniversalComponent to the raw javax.inject Provider interface, with each instance bound
 * to one accessor by the index given at construction. get() calls that accessor again on every
 * request and returns the result as Object, so callers must cast it. Dagger's
 * Preconditions.checkNotNull turns a null result into a NullPointerException carrying the fixed
 * message, so get() never returns null. Nothing is cached here; whether repeated calls give the
 * same object depends on the component.
 */
package app.inappmessaging.di;

import com.google.firebase.inappmessaging.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.internal.injection.components.UniversalComponent;

import javax.inject.Provider;

/** Supplies instances from the universal component, chosen by index. */
public final class ComponentProvider implements Provider {
  /**
   * Values 0 to 16 select the accessors in the case order below; any other value, including
   * negatives and 17 or more, reaches the default and yields schedulers().
   */
  public final int componentIndex;

  public final UniversalComponent component;

  /**
   * Neither argument is checked; a null component fails only on the first get(), with a
   * NullPointerException from the accessor call.
   */
  public ComponentProvider(UniversalComponent component, int componentIndex) {
    this.componentIndex = componentIndex;
    this.component = component;
  }

  @Override
  public Object get() {
    // For example, an index of 7 selects clock() and 10 selects gRPCChannel(); the switch runs on
    // each call even though the index never changes.
    switch (componentIndex) {
      case 0:
        // Every branch has this shape, so a new accessor needs its own case before the default,
        // without renumbering the existing cases that instances were built with.
        return Preconditions.checkNotNull(
          component.analyticsConnector(),
          "Cannot return null from a non-@Nullable component method");

      case 1:
        return Preconditions.checkNotNull(
          component.analyticsEventsManager(),
          "Cannot return null from a non-@Nullable component method");

      case 2:
        return Preconditions.checkNotNull(
          component.appForegroundEventFlowable(),
          "Cannot return null from a non-@Nullable component method");

      case 3:
        return Preconditions.checkNotNull(
          component.appForegroundRateLimit(),
          "Cannot return null from a non-@Nullable component method");

      case 4:
        return Preconditions.checkNotNull(
          component.application(),
          "Cannot return null from a non-@Nullable component method");

      case 5:
        return Preconditions.checkNotNull(
          component.blockingExecutor(),
          "Cannot return null from a non-@Nullable component method");

      case 6:
        return Preconditions.checkNotNull(
          component.campaignCacheClient(),
          "Cannot return null from a non-@Nullable component method");

      case 7:
        return Preconditions.checkNotNull(
          component.clock(),
          "Cannot return null from a non-@Nullable component method");

      case 8:
        return Preconditions.checkNotNull(
          component.developerListenerManager(),
          "Cannot return null from a non-@Nullable component method");

      case 9:
        return Preconditions.checkNotNull(
          component.firebaseEventsSubscriber(),
          "Cannot return null from a non-@Nullable component method");

      case 10:
        return Preconditions.checkNotNull(
          component.gRPCChannel(),
          "Cannot return null from a non-@Nullable component method");

      case 11:
        return Preconditions.checkNotNull(
          component.impressionStorageClient(),
          "Cannot return null from a non-@Nullable component method");

      case 12:
        return Preconditions.checkNotNull(
          component.lightWeightExecutor(),
          "Cannot return null from a non-@Nullable component method");

      case 13:
        return Preconditions.checkNotNull(
          component.programmaticContextualTriggerFlowable(),
          "Cannot return null from a non-@Nullable component method");

      case 14:
        return Preconditions.checkNotNull(
          component.programmaticContextualTriggers(),
          "Cannot return null from a non-@Nullable component method");

      case 15:
        return Preconditions.checkNotNull(
          component.providerInstaller(),
          "Cannot return null from a non-@Nullable component method");

      case 16:
        return Preconditions.checkNotNull(
          component.rateLimiterClient(),
          "Cannot return null from a non-@Nullable component method");

      default:
        return Preconditions.checkNotNull(
          component.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
