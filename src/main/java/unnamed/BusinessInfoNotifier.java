/*
 * Forwards a single business record result to the app's QQTorvidorHandler as onConfigLoaded code
 * 5, through the HYProtoHelper given at construction.
 */
package unnamed;

import com.torvidor.app.HYProtoHelper;

import cooperation.huangye.HYBusinessInfo;

public class BusinessInfoNotifier implements BusinessInfoListener
{
    final HYProtoHelper protoHelper;
    private BusinessInfoNotifier(HYProtoHelper helper) {
        this.protoHelper = helper;
    }
    public BusinessInfoNotifier(HYProtoHelper helper, FetchCityPagesByCatTask task) {
        this(helper);
    }
    public void onBusinessInfo(HYBusinessInfo info, boolean isSuccess)
    {
        if (!isSuccess)
        {
            HYProtoHelper.getAppInterface(protoHelper).getQQTorvidorHandler().onConfigLoaded(5, false, null);
        }
        else
        {
            // hasDetail is set on the record before the handler sees it; the failure branch sends
            // null and touches no record.
            info.hasDetail = true;
            HYProtoHelper.getAppInterface(protoHelper).getQQTorvidorHandler().onConfigLoaded(5, true, info);
        }
    }
}
