package imagepicker;

/**
 * Stand-in for the image-picker wrapper QuestionCommitActivity uses (library not identified, not
 * served here): where the picked images come from.
 */
public enum PickMode {
    BOTH
}
