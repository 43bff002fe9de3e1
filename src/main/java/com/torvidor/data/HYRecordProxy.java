/*
 * Stores and reads data for the current account through EntityManager: recent call and search
 * records, cache records, home page records and business info. Reads go to the database on the
 * calling thread. Inserts, deletes and clears are synchronized on this proxy. Cache, home page and
 * business info saves go through saveEntityOnMainThread, which saves at once on the main thread
 * and otherwise posts the save to it. Business info is also kept in an in-memory map filled on
 * lookup and save, and the uin map given to setBusinessUins decides whether a call can go C2B.
 */
package com.torvidor.data;

import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.Looper;

import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.cachedata.HYCacheInfoRecord;
import com.torvidor.cachedata.HYCacheRecord;
import com.tencent.mobileqq.persistence.Entity;
import com.tencent.mobileqq.persistence.EntityManager;
import com.tencent.mobileqq.utils.ChnToSpell;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.C2BUtils;
import cooperation.huangye.HYBusinessInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EntitySaveTask;

public class HYRecordProxy
{
    private TorviDorAppInterface appInterface;
    /**
     * Keyed by bId and holding rows found in the database or saved; misses are not stored, so an
     * unknown id queries the database each time.
     */
    private Map<String, HYBusinessInfo> businessCache;
    /**
     * Null until setBusinessUins is called; the map passed in is kept as it is, not copied.
     */
    private Map<String, String> businessUins;
    
    public HYRecordProxy(TorviDorAppInterface appInterface)
    {
        // Looked up and updated from the main thread and from worker threads.
        this.businessCache = Collections.synchronizedMap(new HashMap<String, HYBusinessInfo>());
        this.appInterface = appInterface;
    }
    
    public void init()
    {
        
    }
    
    public void insertCallRecord(HYRecentCallRecord record)
    {
        if (record != null)
        {
            // The account and time are stamped here, so callers need not set them; a null record
            // is ignored.
            record.uin = appInterface.getCurrentAccountUin();
            record.callTime = System.currentTimeMillis();
            EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
            synchronized (this)
            {
                em.insert(record);
            }
            // Logging the name may itself read the database through getBusinessName.
            QLog.d("HYRecordProxy", 1, String.format("insert recent call record. uin=%s, name=%s, tel=%s", record.uin, getBusinessName(record.bId), record.tel));
        }
    }
    
    public List<HYRecentCallRecord> queryCallRecords()
    {
        String uin = appInterface.getCurrentAccountUin();
        EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
        // Only the current account's rows are returned, with the newest call first.
        List<HYRecentCallRecord> list = em.query(HYRecentCallRecord.class, true, "uin=?", new String[] { uin }, null, null, "callTime desc", null);
        return list;
    }
    
    public void deleteCallRecord(HYRecentCallRecord record)
    {
        String uin = appInterface.getCurrentAccountUin();
        EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
        boolean bSuccessed = false;
        synchronized (this)
        {
            // The condition names only the account and the bId, not the call time.
            bSuccessed = em.remove(record, "uin=? and bId=?", new String[] { uin, record.bId });
        }
        QLog.d("HYRecordProxy", 1, String.format("delete recent call record. uin=%s, name=%s, tel=%s, bsuccessed=%s", uin, getBusinessName(record.bId), record.tel, bSuccessed));
    }
    
    public void insertSearchRecord(HYRecentSearchRecord record)
    {
        if (record != null)
        {
            record.uin = appInterface.getCurrentAccountUin();
            record.searchTime = System.currentTimeMillis();
            EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
            synchronized (this)
            {
                em.insert(record);
            }
            QLog.d("HYRecordProxy", 1, String.format("insert recent search record. uin=%s, name=%s, key=%s", record.uin, getBusinessName(record.bId), record.key));
        }
    }
    
    public List<HYRecentSearchRecord> querySearchRecords(String category)
    {
        String uin = appInterface.getCurrentAccountUin();
        EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
        // A null category returns searches from every category; either list is newest first.
        List<HYRecentSearchRecord> list = category == null ?
                em.query(HYRecentSearchRecord.class, true, "uin=?", new String[] { uin }, null, null, "searchTime desc", null):
                    em.query(HYRecentSearchRecord.class, true, "uin=? and category=?", new String[] { uin, category }, null, null, "searchTime desc", null);
        return list;
    }
    
    public void clearSearchRecords(String category)
    {
        String uin = appInterface.getCurrentAccountUin();
        EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
        boolean bSuccessed = false;
        // The category is quoted by sqlEscapeString, so food becomes 'food'; the uin is inserted
        // as it is.
        String sql = category == null ?
                String.format("delete from %s where uin=%s", HYRecentSearchRecord.tableName(), uin) :
                    String.format("delete from %s where uin=%s and category=%s", HYRecentSearchRecord.tableName(), uin, DatabaseUtils.sqlEscapeString(category));
        synchronized (this)
        {
            bSuccessed = em.execSQL(sql);
        }
        QLog.d("HYRecordProxy", 1, String.format("clear recent search records. uin=%s, category=%s,bSucessed=%s", uin, category, bSuccessed));
    }
    
    public void saveEntities(List<? extends Entity> entities)
    {
        // Null or empty lists are ignored; each entity is inserted, not saved, and the whole loop
        // runs under one lock.
        if (entities != null && entities.size() != 0)
        {
            EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
            synchronized (this)
            {
                for (Entity entity : entities)
                {
                    em.insert(entity);
                }
            }
        }
    }
    
    public void saveCacheRecord(HYCacheRecord record)
    {
        // When a row with the same key exists, the new values are copied into that stored object,
        // and that object is the one saved.
        HYCacheRecord currRecord = queryCacheRecord(record.cache_type, record.cache_city_id, record.cache_sub_cat_id);
        if (currRecord != null)
        {
            currRecord.copyFrom(record);
            record = currRecord;
        }
        saveEntityOnMainThread(record);
    }
    
    public void saveCacheInfoRecord(HYCacheInfoRecord record)
    {
        HYCacheInfoRecord currRecord = queryCacheInfoRecord(record.businessId);
        if (currRecord != null)
        {
            currRecord.copyFrom(record);
            record = currRecord;
        }
        saveEntityOnMainThread(record);
    }

    public void saveHomePageRecord(HYHomePageRecordSe record)
    {
        saveEntityOnMainThread(record);
    }
    
    public HYCacheRecord queryCacheRecord(int cache_type, int cache_city_id, String cache_sub_cat_id)
    {
        HYCacheRecord record = null;
        EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
        String sqlWhere = null;
        String[] sqlParams = null;
        // Type 0 matches on type alone, so (0, 5, "x") queries only cache_type=0; any other type
        // also needs the city and sub category to match.
        if (cache_type == 0)
        {
            sqlWhere = "cache_type=?";
            sqlParams = new String[] { "" + cache_type };
        } else
        {
            sqlWhere = "cache_type=? AND cache_city_id=? AND cache_sub_cat_id=?";
            sqlParams = new String[] { "" + cache_type, "" + cache_city_id, "" + cache_sub_cat_id };
        }
        List<HYCacheRecord> list = em.query(HYCacheRecord.class, true, sqlWhere, sqlParams, null, null, null, null);
        if (list != null && list.size() > 0)
        {
            // Only the first match is returned, or null when there is none.
            record = list.get(0);
        }
        return record;
    }

    public HYCacheInfoRecord queryCacheInfoRecord(String businessId)
    {
        HYCacheInfoRecord record = null;
        EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
        List<HYCacheInfoRecord> list = em.query(HYCacheInfoRecord.class, true, "businessId=?", new String[] { businessId }, null, null, null, null);
        if (list != null && list.size() > 0)
        {
            record = list.get(0);
        }
        return record;
    }

    public HYHomePageRecordSe queryHomePageRecord(int cityid)
    {
        HYHomePageRecordSe record = null;
        EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
        List<HYHomePageRecordSe> list = em.query(HYHomePageRecordSe.class, true, "cityId=?", new String[] { ""+ cityid }, null, null, null, null);
        if (list != null && list.size() > 0)
        {
            if(QLog.isColorLevel()){
            	QLog.d("HYRecordProxy", 2, "readHomePageSe list.size = ", list.size());
            }
            record = list.get(0);
        }
        return record;
    }

    public void setBusinessUins(Map<String, String> businessUins)
    {
        this.businessUins = businessUins;
    }
    
    public String getBusinessUin(String bId)
    {
        // Returns null when C2B is disabled or no uins have been set yet; callers then take no
        // c2b path.
        if (businessUins != null && C2BUtils.isC2BEnabled())
            return businessUins.get(bId);
        else
            return null;
    }
    
    public HYBusinessInfo getBusinessInfo(String bid)
    {
        HYBusinessInfo record = null;
        // The cache is checked first; on a database hit the first row is cached and returned.
        if (businessCache.containsKey(bid))
            return businessCache.get(bid);
        
        EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
        String sqlWhere = "bId=?";
        String[] sqlArgs = { bid };
        List<HYBusinessInfo> list = em.query(HYBusinessInfo.class, true, sqlWhere, sqlArgs, null, null, null, null);
        
        if (list != null && list.size() > 0)
        {
            businessCache.put(bid, list.get(0));
            record = list.get(0);
        }
        
        return record;
    }
    
    public void saveBusinessInfo(HYBusinessInfo record)
    {
        // A null or empty bId is ignored. The cache is updated before the pinyin fields are filled
        // from the name: the full spelling and the first letter of the second spelling in upper
        // case ("#" when the name is empty).
        if (record == null || record.bId == null || record.bId.equals(""))
            return;
        
        businessCache.put(record.bId, record);
        record.pinyinAll = ChnToSpell.toSpell(record.name, 1);
        record.pinyinFirst = (ChnToSpell.toSpell(record.name, 2) + "#").toUpperCase().substring(0, 1);
        saveEntityOnMainThread(record);
    }
    
    /**
     * The record (e.g. a fresh server answer) takes over the follow flag of the stored row of its
     * bId and replaces that row.
     */
    public void loadFollowState(HYBusinessInfo record)
    {
        HYBusinessInfo stored = record == null ? null : getBusinessInfo(record.bId);
        // When the cache hands back the same object, nothing is saved, since its flag is already
        // its own.
        if (stored != null && stored != record)
        {
            record.setFollow(stored.isFollow());
            saveBusinessInfo(record);
        }
    }
    
    public void updateBusinessInfos(List<HYBusinessInfo> list)
    {
        if (list != null && list.size() != 0)
        {
            long begin = System.currentTimeMillis();
            for (HYBusinessInfo info : list)
            {
                info.pinyinAll = ChnToSpell.toSpell(info.name, 1);
                info.pinyinFirst = (ChnToSpell.toSpell(info.name, 2) + "#").toUpperCase().substring(0, 1);
                // Only entries already cached whose cached copy has no detail are replaced;
                // detailed copies stay, and ids not yet cached are not added.
                if (businessCache.containsKey(info.bId) && !businessCache.get(info.bId).hasDetail)
                {
                    businessCache.put(info.bId, info);
                }
            }
            long startupdb = System.currentTimeMillis();
            QLog.d("HYRecordProxy", 2, "updateBusinessInfos preprocess cost = " + (startupdb - begin));
            EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
            synchronized (this)
            {
                for (Entity info : list)
                {
                    // Unlike saveEntityOnMainThread, these saves run on the calling thread, all
                    // under one lock.
                    info.setStatus(1000);
                    em.save(info);
                }
            }
            QLog.d("HYRecordProxy", 2, "updateBusinessInfos insert to database cost =" + (System.currentTimeMillis() -startupdb));
        }
    }
    
    private void saveEntityOnMainThread(final Entity data)
    {
        final EntityManager em = appInterface.getEntityManagerFactory().createEntityManager();
        // Status 1000 is set before either path, the same value updateBusinessInfos sets before
        // em.save.
        data.setStatus(1000);
        
        Looper looper = Looper.getMainLooper();
        
        // On the main thread the save happens at once; on any other thread it is posted, so it may
        // not have happened when the caller returns.
        if (Thread.currentThread() == looper.getThread())
        {
            em.save(data);
        } else
        {
            // The EntityManager made on this thread is handed to the task along with the entity.
            new Handler(looper).post(new EntitySaveTask(this, em, data));
        }
    }

    String getBusinessName(String bid)
    {
        HYBusinessInfo info = getBusinessInfo(bid);
        // Falls back to the id itself when no business info is found.
        return info != null ? info.name : bid;
    }
}
