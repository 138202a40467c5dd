package callback;

/**
 * Result callback of a permission request: receives the granted (or the denied) permissions.
 */
public interface GrantCallback<T> {
    void onResult(T data);
}
