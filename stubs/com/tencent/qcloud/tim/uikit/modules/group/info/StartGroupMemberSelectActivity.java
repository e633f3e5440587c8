// Stand-in for Tencent IM UI kit's group member picker (the stand-in has no groups, so nothing opens it).
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;

public class StartGroupMemberSelectActivity extends Activity {
}
