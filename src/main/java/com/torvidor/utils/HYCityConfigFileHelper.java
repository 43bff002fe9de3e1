/*
 * Loads the home page record for one city and answers URL and category queries from it. A request
 * first needs a parsed data config, which holds the cdn site and file table. When that config is
 * missing, it is fetched through the file info helper. With a config, a loader thread downloads
 * the city's file, checks its md5, decrypts, uncompresses and parses it into homePageRecord. That
 * record is cached in the record store, with its hash kept in shared preferences. dataConfig and
 * homePageRecord are shared by the loader thread and the query methods, and completion is reported
 * under the cityId last stored by requestRecord.
 */
package com.torvidor.utils;

import android.graphics.Color;
import android.util.DisplayMetrics;

import com.torvidor.app.QQYPConstants;
import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.data.HYDataConfig;
import com.torvidor.data.HYDataConfig$DataFile;
import com.torvidor.data.HYHomePageRecordSe;
import com.torvidor.data.HYHomePageRecordSe$CategoryType;
import com.torvidor.http.HttpDownloadData;
import com.torvidor.http.HttpTask;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYSharedPref;
import cooperation.huangye.utils.MultiAsyncDataHelper;
import cooperation.huangye.utils.SingleAsyncDataHelper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;

import unnamed.CityConfigDataListener;
import unnamed.CityConfigLoadThread;

public class HYCityConfigFileHelper extends MultiAsyncDataHelper
{
  public TorviDorAppInterface appInterface;
  public int cityId;
  HYDataConfig dataConfig;
  /**
   * Receives the answer to the file info request sent in startLoad.
   */
  SingleAsyncDataHelper.DataListener fileListener = new CityConfigDataListener(this);
  HYHomePageRecordSe homePageRecord;
  boolean isHighRes;
  /**
   * Set to 1 when a file info request is sent; startLoad checks it, so repeated calls while it is
   * 1 send only one request.
   */
  public int loadState = 0;

  private HttpDownloadData downloader = new HttpDownloadData();

  // Entry points for the listener and loader thread classes.
  public static void callLaunchDownloadThread(HYCityConfigFileHelper helper)
  {
    helper.launchDownloadThread();
  }

  public static boolean callLoadCityConfig(HYCityConfigFileHelper helper, int cityId)
  {
    return helper.loadCityConfig(cityId);
  }

  public static boolean callParseConfig(HYCityConfigFileHelper helper, String config)
  {
    return helper.parseConfig(config);
  }
 
  public HYCityConfigFileHelper(TorviDorAppInterface appInterface)
  {
	DisplayMetrics dm = appInterface.getApp().getResources().getDisplayMetrics();
	// Screens at least 1080 pixels wide get the @3x image variants: a width of 1080 gives true,
	// 720 gives false.
	if(dm.widthPixels >= 1080)
	{
		isHighRes = true;
	}
	else
	{
		isHighRes = false;
	}
	  
	this.appInterface = appInterface;
  }

  protected void onRequest(Object paramObject)
  {
    QLog.d("HYCityConfigFileHelper", 1, "get home page record begin.");
    // Without a parsed config there is no cdn site or city file table to download from, so the
    // file info request is started instead of the loader thread.
    if (this.dataConfig == null)
    {
      startLoad();
      return;
    }
    launchDownloadThread();
  }

  protected boolean isCityChanged(Object paramObject)
  {
    // True when no record is held or it belongs to another city: a record for city 2 with request
    // key 5 returns true. The key is the boxed Integer given to request, so equals compares
    // values.
    return (this.homePageRecord == null) || (!Integer.valueOf(this.homePageRecord.cityId).equals(paramObject));
  }

  protected Object loadRecord(Object paramObject)
  {
    return getHomePageRecord();
  }

  public void onLoadCompleted(boolean bSuccess, Object data)
  {
	  QLog.d("HYCityConfigFileHelper", 2, "get home page record completed. bSuccess" +bSuccess);
	  // Reports the result under the cityId last set by requestRecord.
	  super.notifyCompleted(bSuccess, Integer.valueOf(this.cityId), data);
  }

  public HYHomePageRecordSe getHomePageRecord()
  {
    return this.homePageRecord;
  }

  public void requestRecord(int cityId, MultiAsyncDataHelper.DataListener listener)
  {
    QLog.d("HYCityConfigFileHelper", 2, "get home page record entry. cityId=" + cityId);
    // Stored before request so that onLoadCompleted reports under this city.
    this.cityId = cityId;
    request(Integer.valueOf(cityId), listener, 30000L);
  }

  public String getImageUrl(String fileName)
  {
    if (this.dataConfig == null)
      return null;
    String imageName = fileName;
    if(this.isHighRes)
    {
    	imageName = appendRetinaSuffix(fileName);
    }
    return String.format("%s/%s/%s/%s/%s", new Object[] { this.dataConfig.cdnSite, HYDataConfig.FILE3_KEY, this.dataConfig.file3.version, "image", imageName });
  }

  public String getFeedbackUrl()
  {
    return this.dataConfig == null ? null : this.dataConfig.feedbackUrl;
  }

  public int getCategoryColor(int subCategoryId)
  {
    // homePageRecord must be loaded first, as it is dereferenced without a check; a subCategoryId
    // that yields no category falls back to black.
    HYHomePageRecordSe$CategoryType category = this.homePageRecord.getCategoryByPosition(this.homePageRecord.findPosition(subCategoryId));
    return category == null ? Color.parseColor("#000000") : Color.parseColor(category.color);
  }

  public String getCategoryName(int subCategoryId)
  {
    HYHomePageRecordSe$CategoryType category = this.homePageRecord.getCategoryByPosition(this.homePageRecord.findPosition(subCategoryId));
    return category == null ? null : category.name;
  }

  public String getCategoryIcon(int subCategoryId)
  {
    HYHomePageRecordSe$CategoryType category = this.homePageRecord.getCategoryByPosition(this.homePageRecord.findPosition(subCategoryId));
    return category == null ? null : category.logo;
  }
  
  private static String appendRetinaSuffix(String fileName)
  {
      if (fileName != null && fileName.length() != 0)
      {
          int extPost = fileName.indexOf('.');
          if (extPost != -1)
          {
              fileName = fileName.substring(0, extPost) + "@3x" + fileName.substring(extPost);
          }
      }
      return fileName;
  }

  public void startLoad()
  {
    if (this.loadState != 1)
    {
      this.loadState = 1;
      this.appInterface.getFileInfoConfigHelper().requestFileInfo(this.fileListener);
    }
  }

  private void launchDownloadThread()
  {
	  Thread downloadThread = new CityConfigLoadThread(this);
    downloadThread.start();
  }

  private boolean parseConfig(String config) {
    boolean res = false;
    // Parsed into a fresh object and swapped in only on success, so a config that fails to parse
    // leaves the previous dataConfig in place.
    HYDataConfig dataConfig = new HYDataConfig();
    if (dataConfig.parseConfig(config)) {
      this.dataConfig = dataConfig;
      res = true;
    }
    return res;
  }

  private boolean isNetworkAvailable() {
    return NetworkUtil.isNetworkAvailable(this.appInterface.getApplication().getApplicationContext());
  }

  private void addDownloadTask(List<HttpTask> tasks, String subDir, HYDataConfig$DataFile dataFile) {
    HttpTask task = new HttpTask();
    task.baseUrl = this.dataConfig.cdnSite;
    task.subDir = subDir;
    task.fileName = dataFile.name;
    task.version = dataFile.version;
    task.md5 = dataFile.hash;
    task.key = dataFile.key;
    task.xor = dataFile.xor;
    tasks.add(task);
  }

  /**
   * A task that did not download fails the call. The first task decides the result: md5,
   * decrypt, uncompress, UTF-8 decode, then parse. An empty list gives true.
   */
  private boolean processTasks(List<HttpTask> tasks) {
    for (HttpTask task : tasks) {
      if (!task.success)
        return false;
      
        // The md5 covers the raw downloaded bytes, so it is checked before decrypting.
        if (!verifyMd5(task.data, task.md5)) {
          if (QLog.isColorLevel())
          {
            QLog.d("HYCityConfigFileHelper", 1, "proccessTasks " + task.fileName + " check md5 error");
          }
          return  false;
        }
        task.content = null;
        try {
          // The key string's bytes use the platform default charset. A null decrypt result, a
          // DataFormatException or an encoding error leaves content null, and the check below then
          // fails.
          byte[] decrypted = YellowPagesEncryption.decrypt(task.data, task.key.getBytes());
          if (decrypted != null) {
            byte[] uncompressedWithNoWrap = YellowPagesEncryption.uncompress(decrypted);
            task.content =new String(uncompressedWithNoWrap, "UTF-8");
          }
        } catch (DataFormatException e) {
          e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
        if (task.content == null) {
          if (QLog.isColorLevel()) {
            QLog.d("HYCityConfigFileHelper", 1, "proccessTasks " + task.fileName + " decrypt or uncompress error");
          }
          return false;
        }
        // parseRecord replaces homePageRecord only when the JSON parses.
        task.success = parseRecord(task.content);
        return task.success;
  
    }
    return true;
  }

  /**
   * Runs the whole city load on the calling thread, including the network download; returns true
   * when homePageRecord holds the requested city's record.
   */
  private boolean loadCityConfig(int cityId)
  {
	QLog.i("HYCityConfigFileHelper", 1, "begin download city config file. cityId=" + cityId);  
    List<HttpTask> tasks = new ArrayList<HttpTask>();
    HYHomePageRecordSe record = null;
    
    String cityFileName = String.valueOf(cityId);
    // Cities without their own file use the default config "0"; hash and record stay keyed by
    // cityId.
    if (!this.dataConfig.cityFiles.containsKey(cityFileName)) {
      cityFileName = "0";
    }
    
    HYDataConfig$DataFile dataFile = dataConfig.cityFiles.get(cityFileName);
    // A config without city files (not even "0") has none for this city.
    if (dataFile == null) {
      return false;
    }
    HYSharedPref sp = HYSharedPref.getInstance();
    // The stored hash is keyed by the requested cityId, so two cities sharing file "0" each keep
    // their own cache entry; a cached record is used only when that hash equals the config's
    // current one.
    String hash = sp.getString(QQYPConstants.CITY_FILE_HASH_KEY + cityId, null);
    if ((hash != null) && (hash.equals(dataFile.hash)))
    {
      record = this.appInterface.getHYRecordProxy().queryHomePageRecord(cityId);
    }
    else
    {
      QLog.i("HYCityConfigFileHelper", 1, "hash is out of date. local=" + hash + ", new=" + dataFile.hash);
    }
    
    // A matching hash with no stored record still falls through to a download.
    if (record != null)
    {
      this.homePageRecord = record;
      return true;
    }
    
    QLog.i("HYCityConfigFileHelper", 1, "data is not available, begin to load from network.");
    // Example: cityId 5 without its own file downloads from <CITY_CONFIGS_KEY>/0, using file "0"'s
    // name, version, hash, key and xor.
    addDownloadTask(tasks, HYDataConfig.CITY_CONFIGS_KEY + "/" + cityFileName, dataFile);
    
    
    if (!isNetworkAvailable()) {
        if (QLog.isColorLevel()) {
          QLog.d("HYCityConfigFileHelper", 1, "network is not available.");
        }
        return false;
      }
    
    if (tasks.size() > 0)
    {
      reportDownloadStat();

      // processTasks reads each task's success flag and data, so download must have filled them by
      // the time it returns.
      this.downloader.download(tasks);

      if (!processTasks(tasks)) {
    	  
        QLog.e("HYCityConfigFileHelper", 1, "proccessTasks failed.");
        return false;
      }
      
      if (this.homePageRecord != null)
      {
        // The record is stamped with status 1000 and the file version before it is saved. The hash
        // is written after the save call, so the next call with an unchanged config takes the
        // cached path.
        this.homePageRecord.setStatus(1000);
        this.homePageRecord.version = dataFile.version;
        // Tagged with the requested city, not the file's, so isCityChanged matches what the
        // caller asked for.
        this.homePageRecord.cityId = cityId;
        this.appInterface.getHYRecordProxy().saveHomePageRecord(this.homePageRecord);
        sp.putString(QQYPConstants.CITY_FILE_HASH_KEY + cityId, dataFile.hash);
        QLog.i("HYCityConfigFileHelper", 1, "proccessTasks sucessed.");
      }
      else
      {
        QLog.e("HYCityConfigFileHelper", 1, "proccessTasks failed.");
        return false;
      }
    }
    
    
    return true;
  }

  private void reportDownloadStat() {
    // Before each download, reports one of two click events depending on whether the network type
    // is 1.
    if (NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1)
      ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005221", "0X8005221", 0, 0, "", "", "", "");
    else
      ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005220", "0X8005220", 0, 0, "", "", "", "");
  }

  private boolean parseRecord(String jsonStr)
  {
    ArrayList listShop = new ArrayList();
    HYHomePageRecordSe record = new HYHomePageRecordSe();
    
    // praseJson fills listShop as it parses. Those business infos go to the record proxy, and the
    // raw JSON is kept in strContent.
    if (record.praseJson(jsonStr, listShop)) {
      if (QLog.isColorLevel()) {
        QLog.d("HYCityConfigFileHelper", 2, "praseData3 : record praseJson success");
      }

      record.strContent = jsonStr;
      this.homePageRecord = record;
      this.appInterface.getHYRecordProxy().updateBusinessInfos(listShop);
      return true;
    }
    if (QLog.isColorLevel()) {
      QLog.d("HYCityConfigFileHelper", 2, "praseData3 : record praseJson failed");
    }
    return false;
  }

  private boolean verifyMd5(byte[] stream, String md5)
  {
    byte[] hashBytes = md5(stream);
    if (hashBytes != null) {
      String strEncode = toHexString(hashBytes);
      // The comparison ignores case, so an uppercase hash in the config still matches; a null
      // digest returns false.
      return strEncode.compareToIgnoreCase(md5) == 0;
    }
    return false;
  }

  private byte[] md5(byte[] stream) {
    MessageDigest algorithm = null;
    byte[] hashBytes = null;
    try {
      algorithm = MessageDigest.getInstance("MD5");
      algorithm.update(stream, 0, stream.length);
      hashBytes = algorithm.digest();
    } catch (NoSuchAlgorithmException nsae) {
      nsae.printStackTrace();
    }
    return hashBytes;
  }

  private String toHexString(byte[] buf) {
    StringBuilder sb = new StringBuilder("");
    for (int i = 0; i < buf.length; i++) {
      String hexString = Integer.toHexString(buf[i] & 0xFF);
      // Pads values below 16 to two digits, so byte 0x0A gives "0a" and a 16-byte digest gives 32
      // characters.
      if (hexString.length() < 2) {
        sb.append(0);
      }
      sb.append(hexString);
    }
    return sb.toString();
  }

  
}
