/*
 * Callback delivering a success flag, type code, record list and the keyword searched.
 */
package com.torvidor.searchdata;

import java.util.List;

public interface QQYPBaseData$OnResultListener {
    void onResult(final boolean success, final int type, final List records, final String keyword);
}
