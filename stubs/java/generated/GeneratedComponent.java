/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package generated;

/** Marks a component class. */
public interface GeneratedComponent {}
