/*
 * Forwards a list result to the app's QQTorvidorHandler as onConfigLoaded code 4, reaching the
 * handler through the HYProtoHelper given at construction.
 */
package unnamed;

import com.torvidor.app.HYProtoHelper;

import java.util.List;

public class AltListNotifier implements AltListListener
{
    final HYProtoHelper protoHelper;
    private AltListNotifier(HYProtoHelper helper) {
        this.protoHelper = helper;
    }
    public AltListNotifier(HYProtoHelper helper, FetchCityPagesByCatTask task) {
        this(helper);
    }
    public void onListResult(List infos, boolean isSuccess)
    {
        // On failure null is sent in place of the list, so the handler cannot rely on a list when
        // the flag is false.
        if (!isSuccess)
        {
            HYProtoHelper.getAppInterface(protoHelper).getQQTorvidorHandler().onConfigLoaded(4, false, null);
        }
        else
        {
            HYProtoHelper.getAppInterface(protoHelper).getQQTorvidorHandler().onConfigLoaded(4, true, infos);
        }
    }
}
