/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package generated;

/** An owner (application or activity) that holds its component. */
public interface ComponentManager {
    Object generatedComponent();
}
