package unnamed;

/** Stand-in for androidx.core's ContextCompat, the base class of PermissionRequestHelper. */
public abstract class PermissionChecker {
}
