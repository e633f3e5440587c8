/*
 * Shows a load failure on a detail screen: it switches the state helper to ERROR, then picks the
 * status text and icon from the type of the exception. An ApiException shows the server's own
 * message and hides the reload button.
 */
package com.garribex.live.ui.community.view;

import android.view.View;

import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.levylin.lib.net.exception.ResponseException;
import com.levylin.lib.net.loader.helper.state.LoadState;

import java.net.ConnectException;

public class CommunityDetailStateHelper extends LoadStateHelper
{


    public CommunityDetailStateHelper(View view)
    {
        super(view);
    }

    @Override
    public void showError(boolean isLocalData, Throwable e)
    {
        // Index into LOAD_STATUS_STR and LOAD_STATUS_IV. It stays 2 for ConnectException, null and
        // any other throwable type; a ResponseException gives 1.
        int errorType = 2;
        String errorMsg = "";

        showState(LoadState.ERROR);

        if (e instanceof ResponseException)
        {
            ResponseException responseException = (ResponseException) e;
            errorType = 1;
        }
        else if (e instanceof ConnectException)
        {
            errorType = 2;
        }
        else if (e != null && e instanceof ApiException)
        {
            errorMsg = e.getMessage();
            errorType = -1;
        }

        // -1：直接显示接口返回的错误信息，不显示重新加载
        if (errorType == -1)
        {
            mStatusTv.setText(errorMsg);
            mStatusImv.setImageResource(LOAD_STATUS_IV[0]);
            // Only this branch changes reload visibility; the other branch leaves it as the base
            // helper set it.
            mReloadTv.setVisibility(View.GONE);
        }
        else
        {
            mStatusTv.setText(LOAD_STATUS_STR[errorType]);
            mStatusImv.setImageResource(LOAD_STATUS_IV[errorType]);
        }



    }
}
