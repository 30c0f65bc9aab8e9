/*
 * Holds what ProviderModule needs. build casts endState to AppComponent and endReason to
 * ActivityComponentImpl, so only builders made with the three-argument constructor can build; the
 * no-argument constructor stores two empty maps and kind 1.
 */
package app.di;

import java.util.LinkedHashMap;

public final class ProviderModuleBuilder implements ViewModelComponentBuilder {
  public final int kind;
  public final Object endState;
  public final Object endReason;

  public ProviderModuleBuilder(Object endState, int kind, Object endReason) {
    this.kind = kind;
    this.endState = endState;
    this.endReason = endReason;
  }

  /** Builds the view model component from the application and retained components held. */
  @Override
  public ProviderModule build() {
    return new ProviderModule((AppComponent) endState, (ActivityComponentImpl) endReason);
  }

  public ProviderModuleBuilder() {
    kind = 1;
    endState = new LinkedHashMap<>();
    endReason = new LinkedHashMap<>();
  }
}
