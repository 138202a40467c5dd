/*
 * A permission request that is configured through chained setters, each returning a Request, and
 * then run with start(); RequestProvider.FACTORY creates one for a PermissionHelper host.
 */
package permission;

import callback.GrantCallback;
import callback.RationaleCallback;

import java.util.List;

public interface Request {
    Request setGrantedListener(GrantCallback<List<String>> grantedListener);

    Request setDeniedListener(GrantCallback<List<String>> deniedListener);

    Request setRationaleListener(RationaleCallback<List<String>> rationaleListener);

    Request setPermissions(String... permissions);

    void start();
}
