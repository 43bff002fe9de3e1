package cooperation.huangye.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

/**
 * One value loaded asynchronously: a request answers at once from the cache while the value is
 * fresh, otherwise it waits for the load, which starts on a worker thread unless one is running and
 * ends with onLoadCompleted or, after the timeout, with (false, null). Listeners may be told on
 * any thread.
 */
public abstract class SingleAsyncDataHelper
{
  private static Handler worker;

  private final List<DataListener> listeners = new ArrayList<DataListener>();
  private final List<DataListener> waiters = new ArrayList<DataListener>();
  private boolean loading;
  private Object data;

  private final Runnable loadTask = new Runnable() {
    public void run() {
      onRequest();
    }
  };

  private final Runnable timeoutTask = new Runnable() {
    public void run() {
      onLoadCompleted(false, null);
    }
  };

  public interface DataListener
  {
    void onDataLoaded(boolean success, Object data);
  }

  static synchronized Handler getWorker()
  {
    if (worker == null) {
      HandlerThread thread = new HandlerThread("huangye_async_data");
      thread.start();
      worker = new Handler(thread.getLooper());
    }
    return worker;
  }

  /**
   * Starts the load; it ends with onLoadCompleted.
   */
  protected abstract void onRequest();

  /**
   * Whether getData() is out of date and a request has to load.
   */
  public boolean needsRefresh()
  {
    return true;
  }

  /**
   * The value a fresh request answers with; by default the last value loaded.
   */
  public Object getData()
  {
    return this.data;
  }

  public void requestData(DataListener listener, long timeout)
  {
    if (!needsRefresh()) {
      if (listener != null) {
        listener.onDataLoaded(true, getData());
      }
      return;
    }
    synchronized (this) {
      if ((listener != null) && (!this.waiters.contains(listener))) {
        this.waiters.add(listener);
      }
      if (this.loading) {
        return;
      }
      this.loading = true;
      getWorker().postDelayed(this.timeoutTask, timeout);
    }
    getWorker().post(this.loadTask);
  }

  public void onLoadCompleted(boolean success, Object result)
  {
    List<DataListener> told;
    synchronized (this) {
      getWorker().removeCallbacks(this.timeoutTask);
      this.loading = false;
      if (success) {
        this.data = result;
      }
      told = new ArrayList<DataListener>(this.waiters);
      this.waiters.clear();
      for (DataListener listener : this.listeners) {
        if (!told.contains(listener)) {
          told.add(listener);
        }
      }
    }
    for (DataListener listener : told) {
      listener.onDataLoaded(success, result);
    }
  }

  public synchronized void addListener(DataListener listener)
  {
    if (!this.listeners.contains(listener)) {
      this.listeners.add(listener);
    }
  }

  public synchronized void removeListener(DataListener listener)
  {
    this.listeners.remove(listener);
    this.waiters.remove(listener);
  }
}
