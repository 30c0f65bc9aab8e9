package app.di;

import java.util.LinkedHashMap;

public final class AnimationResult {
  public final int kind;
  public final Object endState;
  public final Object endReason;

  public AnimationResult(Object endState, int kind, Object endReason) {
    this.kind = kind;
    this.endState = endState;
    this.endReason = endReason;
  }

  @Override
  public String toString() {
    // Only kind 2 has a custom text, which casts its fields to the animation types; other kinds
    // use the default Object text.
    switch (kind) {
      case 2:
        return
          "AnimationResult(" +
            "endReason=" + (animation.EndReason) endReason + ", " +
            "endState=" + (animation.EndState) endState +
          ")"
        ;
      default:
        return super.toString();
    }
  }

  /**
   * The no-argument constructor makes kind 1 with two empty maps in place of the end state and end
   * reason.
   */
  public AnimationResult() {
    kind = 1;
    endState = new LinkedHashMap<>();
    endReason = new LinkedHashMap<>();
  }
}
