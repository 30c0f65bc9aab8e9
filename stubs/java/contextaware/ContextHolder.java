/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package contextaware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Remembers the activity's context once it is there and hands it to each listener. */
public final class ContextHolder implements OnContextAvailableListener {
    public Context context;
    public final List<OnContextAvailableListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onContextAvailable(Context context) {
        this.context = context;
        for (OnContextAvailableListener listener : listeners) {
            listener.onContextAvailable(context);
        }
    }
}
