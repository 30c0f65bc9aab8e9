/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package components;

/** Creates the application component once, on first use, and keeps it. */
public final class ApplicationComponentHolder {
    private final ComponentSupplier supplier;
    private volatile Object component;

    public ApplicationComponentHolder(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
