package callback;

import java.util.ArrayList;

/**
 * Told the denied permissions that need a rationale, and the request to go on with.
 */
public interface RationaleCallback<T> {
    void onRationale(ArrayList arrayList, RequestHost requestHost);
}
