/*
 * ImageHost.attach adds its back callback through the object returned here.
 */
package unnamed;

public interface BackDispatcherOwner {
    RegistrationOwner backDispatcher();
}
