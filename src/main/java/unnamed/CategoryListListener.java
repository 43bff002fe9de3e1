/*
 * Callback contract that receives a list of category results and a success flag.
 */
package unnamed;

import java.util.List;

public abstract interface CategoryListListener
{
    public abstract void onListResult(List businessInfo, boolean isSuccess);
}
