package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test-side read of what the backend stand-in recorded (its lists are package-private). */
public final class Records {
    private Records() {
    }

    public static List<Map<String, Object>> feedback(BackendStandIn backend) {
        synchronized (backend.store()) {
            return new ArrayList<>(backend.store().feedback);
        }
    }

    /** The interest label ids the account of this phone has saved. */
    public static List<String> labels(BackendStandIn backend, String phone) {
        synchronized (backend.store()) {
            return new ArrayList<>(backend.store().users.get(backend.store().phoneToUid.get(phone)).labels);
        }
    }

    public static List<Map<String, Object>> reports(BackendStandIn backend) {
        synchronized (backend.store()) {
            return new ArrayList<>(backend.store().reports);
        }
    }
}
