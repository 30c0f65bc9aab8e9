package app.locale

import android.os.LocaleList
import app.util.StateHolder
import crypto.aes.MonitorLock
import java.util.ArrayList

/**
 * Caches a snapshot of the default locale list, or, built with a state, links a chain of state
 * checks; the fields change meaning between the two roles.
 */
class LocaleCache {

    // Lock object for the no-arg constructor; for a state link, the value captured from the state.
    @JvmField
    val lock: Any?

    // Platform locale list of the cached snapshot; for a state link, the observed state.
    @JvmField
    var lastLocaleList: Any? = null

    // Cached snapshot; for a state link, the next link of the chain.
    @JvmField
    var cachedLocales: Any? = null

    constructor() {
        lock = MonitorLock()
    }

    constructor(state: StateHolder, parent: LocaleCache?) {
        lastLocaleList = state
        cachedLocales = parent
        lock = state.value
    }

    fun getLocales(): LocaleSnapshot {
        val currentList = LocaleList.getDefault()

        // Fails with a cast error on a state-link instance, whose lock is the captured state
        // value.
        synchronized(lock as MonitorLock) {
            // Check if we can reuse the cache
            val existing = cachedLocales as LocaleSnapshot?
            if (existing != null && currentList === lastLocaleList) {
                return existing
            }

            // Cache miss — rebuild snapshot from new list
            val builtList = ArrayList<LocaleEntry>(currentList.size())
            for (i in 0 until currentList.size()) {
                builtList.add(LocaleEntry(currentList[i]))
            }
            val snapshot = LocaleSnapshot(builtList)

            // Both fields are written under the lock so readers never pair a list with another
            // list's snapshot.
            lastLocaleList = currentList
            cachedLocales = snapshot
            return snapshot
        }
    }

    // True when the state no longer holds the captured value, here or further along the chain.
    fun isValid(): Boolean {
        // While this link's state still holds the captured value, validity depends on the parent;
        // a missing parent makes it invalid.
        if ((lastLocaleList as StateHolder).value === lock) {
            val parent = cachedLocales as LocaleCache?
            if (parent == null || !parent.isValid()) {
                return false
            }
        }
        return true
    }
}
