// Stand-in for the host app's Entity: base of the rows its small SQLite ORM (EntityManager) stores, one table per class.
package com.tencent.mobileqq.persistence;

public abstract class Entity {

    // the row id (_id column); -1 = not stored yet
    private long _id = -1;
    // 1000 = new, 1001 = managed (stored or loaded by an EntityManager)
    private int _status = 1000;

    public long getId() {
        return _id;
    }

    public void setId(long id) {
        _id = id;
    }

    public int getStatus() {
        return _status;
    }

    public void setStatus(int status) {
        _status = status;
    }

    public String getTableName() {
        return getClass().getSimpleName();
    }

    // the class whose public fields are the table's columns
    protected Class getClassForTable() {
        return getClass();
    }

    // called after the fields were filled from a row
    protected void postRead() {
    }
}
