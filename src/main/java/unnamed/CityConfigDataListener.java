/*
 * Receives the asynchronously loaded city config text and, only while the helper's loadState is 1,
 * parses it. A successful parse starts the download thread, and a failed parse reports a failed
 * load.
 */
package unnamed;

import android.text.TextUtils;

import com.torvidor.utils.HYCityConfigFileHelper;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.utils.SingleAsyncDataHelper;

public class CityConfigDataListener implements SingleAsyncDataHelper.DataListener
{
  final HYCityConfigFileHelper helper;
  public CityConfigDataListener(HYCityConfigFileHelper helper)
  {
    this.helper = helper;
  }
  public void onDataLoaded(boolean paramBoolean, Object paramObject)
  {
    String str = (String)paramObject;
    // loadState is reset to 0 before parsing, so a second delivery for the same load is ignored.
    if (this.helper.loadState == 1)
    {
      this.helper.loadState = 0;
      // An empty or null result falls back to the data held by the file info config helper.
      if (TextUtils.isEmpty(str))
      {
        str = (String)this.helper.appInterface.getFileInfoConfigHelper().getData();
      }
      if (HYCityConfigFileHelper.callParseConfig(this.helper,str))
      {
        QLog.i("HYCityConfigFileHelper", 1, "praseContent successed.");
        HYCityConfigFileHelper.callLaunchDownloadThread(this.helper);
      }
      else
      {
        QLog.e("HYCityConfigFileHelper", 1, "praseContent error : " + str);
        this.helper.onLoadCompleted(false, null);
      }
    }
  }
}
