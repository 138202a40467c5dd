package app.select;

/**
 * A value offered to a {@link Selector}.
 */
public final class Candidate {
    public int value;
}
