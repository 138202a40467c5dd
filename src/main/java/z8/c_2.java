package z8;

/**
 * A value computed on first use (a_2 holds it up front; h_2, i and k_2 compute it).
 */
public interface c_2<T> {
    T getValue();
}
