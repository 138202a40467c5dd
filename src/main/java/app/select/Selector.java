package app.select;

/**
 * Tells whether a candidate fits.
 */
public interface Selector {
    boolean matches(Candidate candidate);
}
