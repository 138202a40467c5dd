package verify;

import checker.PermissionChecker;
import checker.PermissionCheckerCompat;

/**
 * The two checkers a granted result is confirmed with: both must report every permission granted.
 */
public final class CheckerPair {
    public static final PermissionChecker primary = new PermissionChecker();
    public static final PermissionChecker secondary = new PermissionCheckerCompat();
}
