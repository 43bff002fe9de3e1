package cooperation.huangye.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SingleAsyncDataHelper with one value per key: requests, loads, timeouts and listeners are kept
 * per key (keys compare with equals), and a load ends with notifyCompleted for its key.
 */
public abstract class MultiAsyncDataHelper
{
  private final Map<Object, List<DataListener>> listeners = new HashMap<Object, List<DataListener>>();
  private final Map<Object, List<DataListener>> waiters = new HashMap<Object, List<DataListener>>();
  /**
   * The timeout of each key whose load is running.
   */
  private final Map<Object, Runnable> timeouts = new HashMap<Object, Runnable>();

  public interface DataListener
  {
    void onDataLoaded(boolean success, Object key, Object data);
  }

  /**
   * Starts the load of key; it ends with notifyCompleted.
   */
  protected abstract void onRequest(Object key);

  /**
   * Whether the value of key is out of date and a request has to load.
   */
  protected abstract boolean isCityChanged(Object key);

  /**
   * The value of key a fresh request answers with.
   */
  protected abstract Object loadRecord(Object key);

  public void request(final Object key, DataListener listener, long timeout)
  {
    if (!isCityChanged(key)) {
      if (listener != null) {
        listener.onDataLoaded(true, key, loadRecord(key));
      }
      return;
    }
    Runnable timeoutTask = new Runnable() {
      public void run() {
        notifyCompleted(false, key, null);
      }
    };
    synchronized (this) {
      if (listener != null) {
        add(this.waiters, key, listener);
      }
      if (this.timeouts.containsKey(key)) {
        return;
      }
      this.timeouts.put(key, timeoutTask);
      SingleAsyncDataHelper.getWorker().postDelayed(timeoutTask, timeout);
    }
    SingleAsyncDataHelper.getWorker().post(new Runnable() {
      public void run() {
        onRequest(key);
      }
    });
  }

  protected void notifyCompleted(boolean success, Object key, Object data)
  {
    List<DataListener> told = new ArrayList<DataListener>();
    synchronized (this) {
      Runnable timeoutTask = this.timeouts.remove(key);
      if (timeoutTask != null) {
        SingleAsyncDataHelper.getWorker().removeCallbacks(timeoutTask);
      }
      List<DataListener> keyWaiters = this.waiters.remove(key);
      if (keyWaiters != null) {
        told.addAll(keyWaiters);
      }
      List<DataListener> keyListeners = this.listeners.get(key);
      if (keyListeners != null) {
        for (DataListener listener : keyListeners) {
          if (!told.contains(listener)) {
            told.add(listener);
          }
        }
      }
    }
    for (DataListener listener : told) {
      listener.onDataLoaded(success, key, data);
    }
  }

  public synchronized void addListener(Object key, DataListener listener)
  {
    add(this.listeners, key, listener);
  }

  public synchronized void removeListener(Object key, DataListener listener)
  {
    List<DataListener> keyListeners = this.listeners.get(key);
    if (keyListeners != null) {
      keyListeners.remove(listener);
    }
    List<DataListener> keyWaiters = this.waiters.get(key);
    if (keyWaiters != null) {
      keyWaiters.remove(listener);
    }
  }

  private static void add(Map<Object, List<DataListener>> map, Object key, DataListener listener)
  {
    List<DataListener> list = map.get(key);
    if (list == null) {
      list = new ArrayList<DataListener>();
      map.put(key, list);
    }
    if (!list.contains(listener)) {
      list.add(listener);
    }
  }
}
