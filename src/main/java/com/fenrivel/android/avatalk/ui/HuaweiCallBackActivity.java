package com.fenrivel.android.avatalk.ui;

import android.app.Activity;

/**
 * 华为推送回调用的空Activity
 */
public class HuaweiCallBackActivity extends Activity {
}
