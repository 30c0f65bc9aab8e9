/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package internal;

public final class ClassRef {
    public final Class<?> type;

    public ClassRef(Class<?> type) {
        this.type = type;
    }

    /** The canonical name, null for local and anonymous classes. */
    public String qualifiedName() {
        return type.getCanonicalName();
    }
}
