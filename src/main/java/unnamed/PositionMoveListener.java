package unnamed;

/**
 * Marks the fragments that move to a Position posted through EventBus.
 */
public interface PositionMoveListener {
}
