/*
 * Forwards a category list result to the app's QQTorvidorHandler as onConfigLoaded code 3, through
 * the HYProtoHelper given at construction.
 */
package unnamed;

import com.torvidor.app.HYProtoHelper;

import java.util.List;

public class CategoryListNotifier implements CategoryListListener
{
    final HYProtoHelper protoHelper;
    private CategoryListNotifier(HYProtoHelper helper) {
        this.protoHelper = helper;
    }
    public CategoryListNotifier(HYProtoHelper helper, FetchCityPagesByCatTask task) {
        this(helper);
    }
    public void onListResult(List infos, boolean isSuccess)
    {
        // On failure null replaces the list, so the handler gets no partial data.
        if (!isSuccess)
        {
            HYProtoHelper.getAppInterface(protoHelper).getQQTorvidorHandler().onConfigLoaded(3, false, null);
        }
        else
        {
            HYProtoHelper.getAppInterface(protoHelper).getQQTorvidorHandler().onConfigLoaded(3, true, infos);
        }
    }
}
