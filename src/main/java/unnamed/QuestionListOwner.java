package unnamed;

/**
 * A callback that parses its reply with QuestionListType.
 */
public interface QuestionListOwner {
}
