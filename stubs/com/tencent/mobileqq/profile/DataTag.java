// Stand-in for the host app's DataTag: a view's tag, a type with its data.
package com.tencent.mobileqq.profile;

public class DataTag {

    public int type;
    public Object data;

    public DataTag(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
