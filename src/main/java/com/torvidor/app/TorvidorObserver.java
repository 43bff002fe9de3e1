/*
 * Routes business update callbacks to per-event hooks: onUpdate receives an event code, a success
 * flag and a payload, and calls the matching empty method, which a subclass overrides to react.
 * Codes 0 to 7 each map to exactly one hook; any other code is ignored.
 */
package com.torvidor.app;

import com.tencent.mobileqq.app.BusinessObserver;

public class TorvidorObserver  implements  BusinessObserver
{
    /**
     * These constants equal the case labels in onUpdate, but the switch uses literals, so changing
     * a constant's value does not change dispatch.
     */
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
        // Unknown codes return without calling anything, so a new event code needs its own case
        // here.
        default:
            return;
        // Code 0 drops the payload; only the success flag reaches onConfigResult.
        case 0:
            onConfigResult(paramBoolean);
            return;
        case 1:
            onEventType1(paramBoolean, paramObject);
            return;
        case 2:
            onEventType2(paramBoolean, paramObject);
            return;
        case 3:
            onCategoryList(paramBoolean, paramObject);
            return;
        case 4:
            onSearchResult(paramBoolean, paramObject);
            return;
        case 5:
            onBusinessInfoLoaded(paramBoolean, paramObject);
            return;
        case 6:
            onNearbyList(paramBoolean, paramObject);
            return;
        case 7:
            onPublicAccountChanged(paramBoolean, paramObject);
            return;
        }
    }
    /**
     * Each hook is empty, so a subclass overrides only the events it needs, and events it leaves
     * alone are silently discarded.
     */
    public void onConfigResult(boolean paramBoolean) {}
    public void onEventType1(boolean paramBoolean, Object paramObject) {}
    public void onEventType2(boolean paramBoolean, Object paramObject) {}
    public void onCategoryList(boolean paramBoolean, Object paramObject) {}
    public void onSearchResult(boolean paramBoolean, Object paramObject) {}
    public void onBusinessInfoLoaded(boolean paramBoolean, Object paramObject) {}
    public void onNearbyList(boolean paramBoolean, Object paramObject) {}
    public void onPublicAccountChanged(boolean paramBoolean, Object paramObject) {}
}
