package com.torvidor.app;

import com.tencent.mobileqq.app.BusinessObserver;

public class TorvidorObserver  implements  BusinessObserver
{
    public static final int EVENT_TYPE_0 = 0;
    public static final int EVENT_TYPE_1 = 1;
    public static final int EVENT_TYPE_2 = 2;
    public static final int EVENT_TYPE_3 = 3;
    public static final int EVENT_TYPE_4 = 4;
    public static final int EVENT_TYPE_5 = 5;
    public static final int EVENT_TYPE_6 = 6;
    public static final int EVENT_TYPE_7 = 7;

    @Override
    public void onUpdate(int paramInt, boolean paramBoolean, Object paramObject)
    {
        switch (paramInt)
        {
        default:
            return;
        case 0:
            onEventType0(paramBoolean);
            return;
        case 1:
            onEventType1(paramBoolean, paramObject);
            return;
        case 2:
            onEventType2(paramBoolean, paramObject);
            return;
        case 3:
            onEventType3(paramBoolean, paramObject);
            return;
        case 4:
            onEventType4(paramBoolean, paramObject);
            return;
        case 5:
            onEventType5(paramBoolean, paramObject);
            return;
        case 6:
            onEventType6(paramBoolean, paramObject);
            return;
        case 7:
            onEventType7(paramBoolean, paramObject);
            return;
        }
    }
    public void onEventType0(boolean paramBoolean) {}
    public void onEventType1(boolean paramBoolean, Object paramObject) {}
    public void onEventType2(boolean paramBoolean, Object paramObject) {}
    public void onEventType3(boolean paramBoolean, Object paramObject) {}
    public void onEventType4(boolean paramBoolean, Object paramObject) {}
    public void onEventType5(boolean paramBoolean, Object paramObject) {}
    public void onEventType6(boolean paramBoolean, Object paramObject) {}
    public void onEventType7(boolean paramBoolean, Object paramObject) {}
}
