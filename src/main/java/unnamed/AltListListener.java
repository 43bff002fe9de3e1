/*
 * Callback contract that receives a list of results and a success flag.
 */
package unnamed;

import java.util.List;

public abstract interface AltListListener
{
    public abstract void onListResult(List businessInfo, boolean isSuccess);
}
