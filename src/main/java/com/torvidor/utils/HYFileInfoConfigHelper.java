package com.torvidor.utils;

import com.torvidor.app.TorviDorAppInterface;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYSharedPref;
import cooperation.huangye.utils.SingleAsyncDataHelper;

/**
 * Keeps the file info config (JSON text) that the host sends. A request asks the host for it when
 * none has arrived yet.
 */
public class HYFileInfoConfigHelper extends SingleAsyncDataHelper
{
  private TorviDorAppInterface appInterface;

  public HYFileInfoConfigHelper(TorviDorAppInterface appInterface)
  {
    this.appInterface = appInterface;
  }

  protected void onRequest()
  {
    // The answer arrives later through handleConfig.
    this.appInterface.getQQTorvidorHandler().loadConfig();
  }

  public boolean needsRefresh()
  {
    return getData() == null;
  }

  public void requestFileInfo(SingleAsyncDataHelper.DataListener listener)
  {
    requestData(listener, 30000L);
  }

  public void handleConfig(String config)
  {
    QLog.d("HYFileInfoConfigHelper", 1, "file info config arrived.");
    // Kept for loadConfig's offline path.
    HYSharedPref.getInstance().putString("FileConfigure", config);
    onLoadCompleted(true, config);
  }
}
