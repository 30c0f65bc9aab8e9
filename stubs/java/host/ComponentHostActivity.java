/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package host;

import androidx.activity.ComponentActivity;

import contextaware.ContextHolder;

/** Activity base that tells its context helper when the context is available. */
public abstract class ComponentHostActivity extends ComponentActivity {
    public final ContextHolder contextHelper = new ContextHolder();

    public ComponentHostActivity() {
        addOnContextAvailableListener(contextHelper);
    }
}
