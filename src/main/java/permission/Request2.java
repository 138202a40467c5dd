package permission;

import app.listener2.EventDispatcher;
import app.listener2.GenericCallback;
import app.listener2.MultiCallback;

/**
 * Builder-style permission request: configure it with the setters, then call start().
 */
public interface Request2 {
    Request2 setGrantedListener(MultiCallback grantedListener);

    Request2 setDeniedListener(EventDispatcher deniedListener);

    Request2 setRationaleListener(GenericCallback rationaleListener);

    Request2 setPermissions(String... permissions);

    void start();
}
