/*
 * Contract through which the generated component fills the injectable fields of the main activity.
 */
package app.di;

import app.fenvelor.online.MainActivity;

public interface ActivityInjector {

    public abstract void injectActivity(MainActivity instance);
}
