package extras;

/** Extra settings a PermissionRequest carries. */
public class PermissionExtras {
}
