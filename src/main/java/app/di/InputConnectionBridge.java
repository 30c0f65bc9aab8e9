package app.di;

import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

import checks.Checks;

import functions.Callback;

import input.CodeEvent;
import input.InputConnectionState;
import input.InputFlags;
import input.Listener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class InputConnectionBridge {
  public Object host;

  public InputConnectionBridge(Object host) {
    this.host = host;
  }

  public InputConnectionBridge() {}

  /**
   * Only the first entry whose referent equals the listener is removed, and the method returns
   * right after removing it.
   */
  public void removeListener(Listener listener) {
    InputConnectionState state = (InputConnectionState) host;
    int size = state.listeners.size();
    for (int i = 0; i < size; i++) {
      WeakReference<Listener> entry = (WeakReference<Listener>) state.listeners.get(i);
      // A cleared weak reference yields null here; such entries are kept unless the listener
      // passed in is also null.
      Listener value = entry.get();
      if (Checks.areEqual(value, listener)) {
        state.listeners.remove(i);
        return;
      }
    }
  }

  public void notifyItems(ArrayList list) {
    ((Callback) ((InputConnectionState) host).itemsCallback).invoke(list);
  }

  public void sendCode(int keyCode) {
    ((InputConnectionState) host).codeCallback.invoke(new CodeEvent(keyCode));
  }

  public void sendKeyEvent(KeyEvent event) {
    ((BaseInputConnection) ((InputConnectionState) host).keyEventView.getValue())
        .sendKeyEvent(event);
  }

  public void updateFlags(boolean active, boolean composing, boolean shift, boolean ctrl, boolean alt, boolean fun) {
    InputFlags state = ((InputConnectionState) host).flags;
    // All fields are written under the state's lock so readers see one consistent set of flags.
    synchronized (state.lock) {
      state.shift = shift;
      state.ctrl = ctrl;
      state.alt = alt;
      state.meta = fun;
      // active is only ever set to true here; passing false leaves the previous value. The
      // listener is notified while the lock is held.
      if (active) {
        state.active = true;
        if (state.listener != null) {
          state.notifyUpdate();
        }
      }
      state.composing = composing;
    }
  }
}
