/*
 * Loads yellow-page data for a city into the app's data manager, downloading only the files whose
 * configured hash differs from the hash last stored in HYSharedPref. loadCity is the entry point:
 * it queues HttpTask entries with addTask and runs them through the shared HttpDownloadData.
 * processTasks then checks each payload's MD5, decrypts and uncompresses it, and passes the text
 * to a parse method that stores its result in this loader's fields. loadCity saves new records,
 * stores the file1, file2 and city hashes only after that content parsed, falls back to stored
 * records when nothing was downloaded, and publishes the results to the data manager. needReload
 * and loadFailed are only ever set to true here.
 */
package com.torvidor.data;

import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.http.HttpDownloadData;
import com.torvidor.http.HttpTask;
import com.torvidor.utils.YellowPagesEncryption;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.utils.ChnToSpell;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYSharedPref;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;

import org.json.JSONException;
import org.json.JSONObject;

public class HYDataLoader {

	private static final String TAG = "HYDataLoader";

	/**
	 * Set when home page data fails to explain or a stored city record has no categories. The bad
	 * tables or record are deleted first, so the next load has to download again.
	 */
	private boolean needReload = false;
	/**
	 * Set only on the non-zero-city path when the shared home page or business records cannot be
	 * read; loadCity still returns true in that case.
	 */
	private boolean loadFailed = false;
	private HYDataConfig config;
	private TorviDorAppInterface app;
	private HttpDownloadData downloader;
	/**
	 * The parse methods fill these during processTasks, or they are read back from storage.
	 * loadCity clears all four first, so nothing from an earlier city carries over.
	 */
	private HYVersionRecord versionRecord;
	private HYBusinessRecord[] businessRecords;
	private HYHomePageRecord homePageRecord;
	private HYHomePageRecordSe homePageRecordSe;

	public HYDataLoader(TorviDorAppInterface app, HYDataConfig config) {
		this.app = app;
		this.config = config;
		this.downloader = new HttpDownloadData();
	}

	private boolean isNetworkAvailable() {
		return NetworkUtil.isNetworkAvailable(this.app.getApplication()
				.getApplicationContext());
	}

	public boolean isNeedReload() {
		return needReload;
	}

	public boolean isLoadFailed() {
		return loadFailed;
	}
	
	/**
	 * HttpTask fields carry other meanings here: md5 holds the version, ip the content hash
	 * checked in processTasks, and host the decryption key.
	 */
	private void addTask(List tasks, String filePath, HYDataConfig$DataFile file){
		HttpTask task = new HttpTask();
	    task.url = this.config.cdnSite;
	    // processTasks matches filePath to choose the parser, so it must be "file1", "file2", the
	    // menu key, or a city or file3 path.
	    task.filePath = filePath;
	    task.fileName = file.name;
	    task.md5 = file.version;
	    task.ip = file.hash;
	    task.host = file.key;
	    task.xor = file.xor;
	    tasks.add(task);
	}
	
	/**
	 * Returns true only when every task passed, and stops at the first failure. A task whose
	 * cancelled flag is false fails at once. Otherwise its bytes in postData are checked,
	 * decrypted and parsed, and the parse result then replaces cancelled.
	 */
	private boolean processTasks(List tasks){
		boolean result = true;
		for (Iterator it = tasks.iterator(); it.hasNext();) {
			HttpTask task = (HttpTask) it.next();
	    	if(task.cancelled){
	        	// ip carries the expected hash from addTask; the MD5 of postData must match it.
	        	if(!checkMd5(task.postData, task.ip)){
	        		if(QLog.isColorLevel()){
	        			QLog.d(TAG, 2, "proccessTasks " + task.fileName + " check md5 error");
	        		}
	        		result = false;
	        		task.cancelled = false;
	        		break;
	        	}
	        	else{
	        		// referer is reused to hold the decrypted text. It stays null when decrypt or
	        		// uncompress throws one of the two caught exceptions, which is how the check
	        		// below detects that failure.
	        		task.referer = null;
	        		try {
	        			// decrypt with the file key, then uncompress
						task.referer = new String(YellowPagesEncryption.uncompress(YellowPagesEncryption.decrypt(task.postData, task.host.getBytes())), "UTF-8");
					} catch (DataFormatException e) {
						e.printStackTrace();
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
	        		if(task.referer == null){
	        			if(QLog.isColorLevel()){
		        			QLog.d(TAG, 2, "proccessTasks " + task.fileName + " decrypt or uncompress error");
	        			}
	        			result = false;
		        		task.cancelled = false;
	        			break;
	        		}
	        		else{
	        			if(task.cancelled){
	        				// filePath picks the parser: "file1" the home page, "file2" the
	        				// business list, the menu key the uin map, and every other path (city
	        				// and file3) the per-city home page. Each parser stores its result in
	        				// a loader field.
	        				if(task.filePath.equals("file1")) {
	        					task.cancelled = parseHomePage(task.referer);
	        				} else if(task.filePath.equals("file2")) {
	        					task.cancelled = parseBusinessRecords(task.referer);
	        				} else if(task.filePath.equals(HYDataConfig.businessMenuKey)){
	        					task.cancelled = parseBusinessMenu(task.referer);
	        				} else {
	        					task.cancelled = parseHomePageSe(task.referer);
	        				}
	        				if(!task.cancelled){
	        					result = false;
	        					break;
	        				}
	        			}
	        		}
	        	}
	    	}
	    	else{
	    		// A task still marked false after the download counts as a failure.
	    		result = false;
	    		break;
	    	}
	    }
		return result;
	}
	
	/**
	 * Returns false when a download fails its checks or parsing, or when required stored data
	 * cannot be read or explained; callers can then check needReload. Example: cityID 0 with
	 * matching file1, file2 and menu hashes queues nothing, so it only reads and publishes the
	 * stored records.
	 */
	public boolean loadCity(int cityID){
		// Cleared first so the null checks below can tell freshly parsed data from data that still
		// has to be read from storage.
		this.versionRecord =  null;
	    this.homePageRecord = null;
	    this.businessRecords = null;
	    this.homePageRecordSe = null;
	    String cityIDStr;
	    HYDataConfig$DataFile file;
	    List tasks = new ArrayList();
	    HYHomePageRecordSe homeSERecord = null;
	    // The business menu is shared by all cities. It is queued when no hash is stored or the
	    // config hash differs. Otherwise it is rebuilt from the stored text, and only when the
	    // data manager has no uin map yet.
	    if(this.config.businessMenuFile != null) {
	    	String businessMenuHash = HYSharedPref.getInstance().getString("torvidor_business_menu_hash", "");
	    	if(businessMenuHash.length() == 0 || !(businessMenuHash.equals(this.config.businessMenuFile.hash))){
	    		addTask(tasks, HYDataConfig.businessMenuKey, this.config.businessMenuFile);
	    	} else {
	    		if(this.app.getDataManager().getUinMap() == null){
	    			parseBusinessMenu(HYSharedPref.getInstance().getString("torvidor_business_menu_txt", ""));
	    		}
	    	}
	    }
	    // City 0 uses file1, the home page, and file2, the business records; a null stored hash
	    // always counts as changed.
	    if (cityID == 0) {
	        String sharedPrefFile1Hash = HYSharedPref.getInstance().getString("yellowpage_data_file1_hash", null);
	        String sharedPrefFile2Hash = HYSharedPref.getInstance().getString("yellowpage_data_file2_hash", null);
	        boolean updateFile1 = sharedPrefFile1Hash == null || !(sharedPrefFile1Hash.equals(this.config.file1.hash));
	        boolean updateFile2 = sharedPrefFile2Hash == null || !(sharedPrefFile2Hash.equals(this.config.file2.hash));
	        // A missing version record is rebuilt from the config versions. The version of each
	        // queued file is set to its config value before the download.
	        this.versionRecord = this.app.getDataManager().readVersionRecord();
	        if (this.versionRecord == null) {
	            this.versionRecord = new HYVersionRecord();
	            this.versionRecord.version1 = this.config.file1.version;
	            this.versionRecord.version2 = this.config.file2.version;
	            if (QLog.isColorLevel()) {
					QLog.d(TAG, 2, "City:" + cityID + "version read is null");
				}
	        }
	        if (updateFile1) {
	        	addTask(tasks, "file1", this.config.file1);
	        	this.versionRecord.version1 = this.config.file1.version;
	        	if (QLog.isColorLevel()) {
					QLog.d(TAG, 2, "FILE1 hash is not equal,need update");
				}
	        }
	        if (updateFile2) {
	        	addTask(tasks, "file2", this.config.file2);
	        	this.versionRecord.version2 = this.config.file2.version;
	        	if (QLog.isColorLevel()) {
					QLog.d(TAG, 2, "FILE2 hash is not equal,need update");
				}
	        }
	        // The task list may hold only the menu task, which still triggers a download. Offline,
	        // nothing is fetched and the stored records below are used, even when a hash differed.
	        if (tasks.size() > 0 && this.isNetworkAvailable()) {
	        	if (QLog.isColorLevel()) {
					QLog.d(TAG, 2, "City:" + cityID + " begin download");
				}
	            this.reportDownload();
	            this.downloader.download(tasks);
	            // No table has been touched yet, so a failed task leaves the stored data in place.
	            if (!this.processTasks(tasks)) {
	            	if (QLog.isColorLevel()) {
						QLog.d(TAG, 2, "City:" + cityID + "proccessTasks failed");
					}
		            return false;
		        }
	        	// Only the version table and the tables whose data was freshly parsed are cleared
	        	// before saveRecords. For example, a new file2 alone clears the version and
	        	// business tables and keeps the stored home page.
	        	this.clearTables(true, this.homePageRecord != null, this.businessRecords != null);
	            this.app.getDataManager().saveRecords(this.versionRecord, this.homePageRecord, this.businessRecords);
	            if (this.homePageRecord != null) {
	                // If the new home page cannot be explained, all three tables are cleared and
	                // needReload is set. The file1 hash is not stored, so the next call still sees
	                // a mismatch and downloads again.
	                if (!this.app.getDataManager().explainHomePageRecord(this.homePageRecord)) {
	                    this.clearTables(true, true, true);
	                    this.needReload = true;
	                    if (QLog.isColorLevel()) {
							QLog.d(TAG, 2, "City:" + cityID + "explainHomePageRecord1 failed");
						}
	                    return false;
	                }
	                if(updateFile1) {
	                	HYSharedPref.getInstance().putString("yellowpage_data_file1_hash", this.config.file1.hash);
	                }
	            }
	            if (this.businessRecords != null) {
	            	if(updateFile2) {
	            		HYSharedPref.getInstance().putString("yellowpage_data_file2_hash", this.config.file2.hash);
	            	}
	            }
	        }
	        // When file1 was not freshly parsed, the stored home page is read and explained. On
	        // failure the stored file1 hash is blanked, so this data is no longer treated as
	        // current by the hash check.
	        if (this.homePageRecord == null) {
	            this.homePageRecord = this.app.getDataManager().readHomePageRecord();
	            if (this.homePageRecord == null) {
	            	if (QLog.isColorLevel()) {
						QLog.d(TAG, 2, "City:" + cityID + "mHomePageRecord read failed");
					}
	            	HYSharedPref.getInstance().putString("yellowpage_data_file1_hash", "");
	                return false;
	            } else if(!this.app.getDataManager().explainHomePageRecord(this.homePageRecord)) {
	                this.clearTables(true, true, true);
	                this.needReload = true;
	                if (QLog.isColorLevel()) {
						QLog.d(TAG, 2, "City:" + cityID + "explainHomePageRecord2 failed");
					}
	                HYSharedPref.getInstance().putString("yellowpage_data_file1_hash", "");
	                return false;
	            }
	        }
	        if (this.businessRecords == null) {
	        	this.businessRecords = this.app.getDataManager().readBusinessRecords();
	        	if (this.businessRecords == null)
		        {
		        	if (QLog.isColorLevel()) {
						QLog.d(TAG, 2, "City:" + cityID + "readBusinessRecords failed");
					}
		        	HYSharedPref.getInstance().putString("yellowpage_data_file2_hash", "");
		            return false;
		        }
	        }

	        // Reached only when version, home page and business records are all present; the three
	        // are published together.
	        this.app.getDataManager().setVersionRecord(this.versionRecord);
	        this.app.getDataManager().setHomePageRecord(this.homePageRecord);
	        this.app.getDataManager().setBusinessRecords(this.businessRecords);
	        return true;
	    }
	    
	    cityIDStr = String.valueOf(cityID);
	    String filePath;
	    // cities without their own config fall back to file3 stored as city 0
	    int dataCityID;
	    // A city listed in cityFiles uses its own file and path, and its data is stored under its
	    // own id.
	    if(this.config.cityFiles.containsKey(cityIDStr)){
	        file = (HYDataConfig$DataFile)this.config.cityFiles.get(cityIDStr);
	        if(this.homePageRecordSe != null && this.homePageRecordSe.cityId == cityID){
	        	homeSERecord = this.homePageRecordSe;
	    	} else {
	    		homeSERecord = this.app.getDataManager().readHomePageSe(cityID);
	    	}
	        filePath = HYDataConfig.cityConfigsKey+"/"+cityIDStr;
	        dataCityID = cityID;
	    }
	    else{
	    	file = this.config.file3;
	    	if(this.homePageRecordSe != null && this.homePageRecordSe.cityId == cityID){
	    		homeSERecord = this.homePageRecordSe;
			} else {
				homeSERecord = this.app.getDataManager().readHomePageSe(0);
			}
	    	filePath = HYDataConfig.file3Key;
	    	dataCityID = 0;
	    }
	    
	    boolean updateFile3 = false;
	    String sharedPrefFile3Hash = null;
	    // Fallback data keeps its hash under one shared key, and city data under a key ending in
	    // the city id; city 12, for example, uses "yellowpage_citydata_hash_city12". A missing
	    // stored record forces an update even when the hash matches.
	    if(dataCityID == 0) {
	    	sharedPrefFile3Hash = HYSharedPref.getInstance().getString("yellowpage_data_file3_hash", null);
	    	updateFile3 = homeSERecord == null || sharedPrefFile3Hash == null || !(sharedPrefFile3Hash.equals(file.hash));
	    } else {
	    	sharedPrefFile3Hash = HYSharedPref.getInstance().getString("yellowpage_citydata_hash_city" + cityID, null);
		    updateFile3 = homeSERecord == null || sharedPrefFile3Hash == null || !(sharedPrefFile3Hash.equals(file.hash));
	    }
	    
	    // version3 keeps the stored record's version unless a download is queued. In that case it
	    // becomes the config version, which is written with the new record.
	    String version3 = homeSERecord == null ? null : homeSERecord.version;
	    if(updateFile3) {
	    	if (QLog.isColorLevel()) {
				QLog.d(TAG, 2, "City:" + cityID + " hash is not equal ,need update");
			}
	    	addTask(tasks, filePath, file);
		    version3 = file.version;
	    }
	    else{
	    	// No update is needed, so homeSERecord is non-null here and is used as is.
	    	this.homePageRecordSe = homeSERecord;
	    }
	    // The task list may also hold the menu task, so a menu change alone triggers a download.
	    // Offline, the queued work is skipped and the stored record is read below.
	    if (tasks.size() > 0 && this.isNetworkAvailable()) {
	    	if (QLog.isColorLevel()) {
				QLog.d(TAG, 2, "City:" + cityID + " begin download");
			}
	        this.reportDownload();
	        this.downloader.download(tasks);
	        if(!this.processTasks(tasks)){
	        	if (QLog.isColorLevel()) {
					QLog.d(TAG, 2, "City:" + cityID + "proccessTasks failed");
				}
	            return false;
	        }
	        // Non-null here only if the city file was parsed. The stored record's id and status
	        // are copied onto it before saving.
	        if(this.homePageRecordSe != null) {
	        	if(homeSERecord != null){
	        		this.homePageRecordSe.setId(homeSERecord.getId());
	                this.homePageRecordSe.setStatus(homeSERecord.getStatus());
	        	}
	            this.homePageRecordSe.version = version3;
	            // Fallback cities are saved as city 0, matching the readHomePageSe(0) lookup used
	            // for them.
	            this.homePageRecordSe.cityId = dataCityID;
	            this.app.getDataManager().saveHomePageSe(this.homePageRecordSe);
	            
	            // The hash is recorded only after the parsed record has been saved.
	            if(updateFile3) {
	            	if(dataCityID == 0) {
	                	HYSharedPref.getInstance().putString("yellowpage_data_file3_hash", file.hash);
	                } else {
	                	HYSharedPref.getInstance().putString("yellowpage_citydata_hash_city" + cityID, file.hash);
	                }
	            }
	        }
	    }
	    
	    // Null here only when the city file was queued but the network was unavailable, so the
	    // stored record for dataCityID is used instead.
	    if (this.homePageRecordSe == null) {
	    	this.homePageRecordSe = this.app.getDataManager().readHomePageSe(dataCityID);
	    	if (this.homePageRecordSe == null)
	        {
	        	if (QLog.isColorLevel()) {
					QLog.d(TAG, 2, "City:" + cityID + " readHomePageSe failed");
				}
	            return false;
	        }
	    	// A stored record without parsed categories is deleted and needReload is set. The next
	    	// call then finds no record and queues the file again.
	    	if (this.homePageRecordSe.mCategorys == null) {
	            this.app.getDataManager().deleteHomePageSe(this.homePageRecordSe);
	            this.needReload = true;
	            if (QLog.isColorLevel()) {
	            	QLog.d(TAG, 2, "City:" + cityID + " readHomePageSe prase failed");
	            }
	            return false;
	        }
	    }
	    
	    // The shared home page and business records are read only when the data manager lacks
	    // them. A failed read sets loadFailed but does not stop the city from loading.
	    if(this.app.getDataManager().getHomePageRecord() == null) {
	        this.homePageRecord = this.app.getDataManager().readHomePageRecord();
	        if (this.homePageRecord == null) {
	        	if (QLog.isColorLevel()) {
					QLog.d(TAG, 2, "City:" + cityID + " readHomePage failed");
				}
	            this.loadFailed = true;
	        } else {
	        	this.app.getDataManager().setHomePageRecord(this.homePageRecord);
	        }
	    }
	    
	    if(this.app.getDataManager().getBusinessRecords() == null){
	    	this.businessRecords = this.app.getDataManager().readBusinessRecords();
	    	if (this.businessRecords == null) {
	    		if (QLog.isColorLevel()) {
					QLog.d(TAG, 2, "City:" + cityID + " readBusinessRecords failed");
				}
	            this.loadFailed = true;
	        } else {
	        	this.app.getDataManager().setBusinessRecords(this.businessRecords);
	        }
	    }
	    this.app.getDataManager().setHomePageSe(this.homePageRecordSe);
	    return true;
	}
	
	/**
	 * Each flag clears one table, found through its entity's tableName().
	 */
	private void clearTables(boolean clearVersion, boolean clearHome, boolean clearBusiness) {
	    if (clearVersion) {
	        this.app.getDataManager().clearTable(HYVersionRecord.tableName());
	    }
	    if (clearHome) {
	    	this.app.getDataManager().clearTable(HYHomePageRecord.tableName());
	    }
	    if (clearBusiness) {
	        this.app.getDataManager().clearTable(HYBusinessRecord.tableName());
	    }
	}

	/**
	 * Reports one of two click events before each download, chosen by whether NetworkUtil reports
	 * network type 1.
	 */
	private void reportDownload() {
	    if (NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1) {
	        ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005221", "0X8005221", 0, 0, "",
	                "", "", "");
	    } else {
	        ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005220", "0X8005220", 0, 0, "",
	                "", "", "");
	    }
	}

	/**
	 * Replaces homePageRecord only on success, keeping the raw text in strContent. A failed parse
	 * leaves the field null, as loadCity set it.
	 */
	private boolean parseHomePage(String strContent) {
	    HYHomePageRecord record = new HYHomePageRecord();
	    boolean result = false;
	    if (record.praseJson(strContent)) {
	        result = true;
	        if (QLog.isColorLevel()) {
				QLog.d(TAG, 2, "praseData1 : record praseJson success");
			}
	        record.strContent = strContent;
	        HYDataLoader.this.homePageRecord = record;
	    } else {
	        if (QLog.isColorLevel()) {
				QLog.d(TAG, 2, "praseData1 : record praseJson failed");
			}
	    }
	    return result;
	}

	/**
	 * Returns false only when praseJson returned null. ChnToSpell is initialised before any
	 * spelling, and pinyinAll gets the mode 1 spelling of each name.
	 */
	private boolean parseBusinessRecords(String strContent) {
	    boolean result = true;
	    HYBusinessRecord[] records = HYBusinessRecord.praseJson(strContent);
	    if (records != null) {
	        if (QLog.isColorLevel()) {
				QLog.d(TAG, 2, "praseData2 : record praseJson success");
			}
	        ChnToSpell.init(HYDataLoader.this.app.getApplication()
	                .getApplicationContext());
	        for (int i = 0; i < records.length; i++) {
	            HYBusinessRecord mItem = records[i];
	            mItem.pinyinAll = ChnToSpell.toSpell(mItem.name, 1);
	            // pinyinFirst is the first character of the upper-cased mode 2 spelling ("#" for an
	            // empty name).
	            mItem.pinyinFirst = (ChnToSpell.toSpell(mItem.name, 2) + "#").toUpperCase()
	                    .substring(0, 1);
	        }
	        HYDataLoader.this.businessRecords = records;
	    } else {
	    	result = false;
	    	if (QLog.isColorLevel()) {
					QLog.d(TAG, 2, "praseData2 : record praseJson failed");
			}
	    }
	    return result;
	}

	/**
	 * Follows the same pattern as parseHomePage for the per-city record; loadCity sets its cityId
	 * and version afterwards.
	 */
	private boolean parseHomePageSe(String strContent) {
	    boolean result = false;
	    HYHomePageRecordSe recordSe = new HYHomePageRecordSe();
	    if (recordSe.praseJson(strContent)) {
	        result = true;
	        if (QLog.isColorLevel()) {
				QLog.d(TAG, 2, "praseData3 : record praseJson success");
			}
	        recordSe.strContent = strContent;
	        this.homePageRecordSe = recordSe;
	    } else {
	        if (QLog.isColorLevel()) {
				QLog.d(TAG, 2, "praseData3 : record praseJson failed");
			}
	    }
	    return result;
	}
	
	/**
	 * Stores the raw text and the config menu hash before parsing, whatever the parse outcome.
	 * Each key of "uin_map" becomes a map entry with its string value. A JSONException is printed
	 * and leaves the uin map unset, and the method returns true in every case.
	 */
	private boolean parseBusinessMenu(String strContent) {
		HYSharedPref.getInstance().putString("torvidor_business_menu_txt", strContent);
		HYSharedPref.getInstance().putString("torvidor_business_menu_hash", this.config.businessMenuFile.hash);
		Map map = new HashMap();
		try {
		    JSONObject json = new JSONObject(strContent);
		    JSONObject arrMap = json.getJSONObject("uin_map");
		    Iterator<String> iter = arrMap.keys();
		    String key = "";
		    while (iter.hasNext()) {
		    	key = iter.next();
		    	map.put(key, arrMap.getString(key));
		    }
		    this.app.getDataManager().setUinMap(map);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	    return true;
	}

	/**
	 * Returns false when MD5 is unavailable. Otherwise the digest is hex-encoded and compared with
	 * hash ignoring case, so "AB12…" matches "ab12…".
	 */
	private boolean checkMd5(byte[] value, String hash) {
	    boolean ret = false;
	    byte[] md5Byte = md5(value);
	    if (md5Byte != null) {
	        String hexString = toHex(md5Byte);
	        if (hexString.compareToIgnoreCase(hash) == 0) {
	            ret = true;
	        }
	    }
	    return ret;
	}

	private byte[] md5(byte[] value) {
	    byte[] retByte;
	    try {
	        MessageDigest mDigest = MessageDigest.getInstance("MD5");
	        mDigest.update(value, 0, value.length);
	        retByte = mDigest.digest();
	        return retByte;
	    } catch (NoSuchAlgorithmException ex) {
	        ex.printStackTrace();
	        return null;
	    }
	}

	/**
	 * Each byte is masked with 255 to get 0-255, then padded to two digits: 10 gives "0a" and -1
	 * gives "ff". A 16-byte MD5 therefore yields 32 characters.
	 */
	private String toHex(byte[] value) {
	    StringBuilder retBuilder = new StringBuilder("");
	    int length = value.length;
	    for (int i = 0; i < length; i++) {
	        String tmpStr = Integer.toHexString(value[i] & 255);
	        if (tmpStr.length() < 2) {
				retBuilder.append(0);
			}
	        retBuilder.append(tmpStr);
	    }
	    return retBuilder.toString();
	}
}
