/*
 * Holds only a root user API reference, taken from ApiManager when an instance is created.
 */
package com.garribex.live.ui.user.model;

import com.garribex.live.api.ApiManager;
import com.garribex.live.api.LiveUserApi;

public class UserServiceHolder {
    LiveUserApi api = ApiManager.getInstance().getRootApi();

}
