/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package state;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Retained across configuration changes: the creation extras of the current activity. */
public final class SavedStateHolder {
    public CreationExtras extras;
}
