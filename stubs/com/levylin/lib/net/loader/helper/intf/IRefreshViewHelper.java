// Stand-in for the levylin net-loader library: a pull-to-refresh view.
package com.levylin.lib.net.loader.helper.intf;

import com.levylin.lib.net.loader.helper.listener.OnRefreshListener;

public interface IRefreshViewHelper {
    void setOnRefreshListener(OnRefreshListener listener);

    void refreshComplete(boolean success);
}
