// Stand-in for the host app's StateTag: a tag with a name.
package com.tencent.mobileqq.richstatus;

public class StateTag {

    public String name;
}
