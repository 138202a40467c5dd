package permission;

import callback.GrantCallback;
import callback.RationaleCallback;

import java.util.List;

/**
 * Builder-style permission request: configure it with the setters, then call start().
 */
public interface Request2 {
    Request2 setGrantedListener(GrantCallback<List<String>> grantedListener);

    Request2 setDeniedListener(GrantCallback<List<String>> deniedListener);

    Request2 setRationaleListener(RationaleCallback<List<String>> rationaleListener);

    Request2 setPermissions(String... permissions);

    void start();
}
