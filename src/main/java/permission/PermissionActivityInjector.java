package permission;

/** Marks the activity component as the injector of PermissionActivity (Hilt's generated-injector interface). */
public interface PermissionActivityInjector {
}
