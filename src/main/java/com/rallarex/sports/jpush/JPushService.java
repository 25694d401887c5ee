/*
 * An empty subclass of JPush's JCommonService; all of its behavior is inherited.
 */
package com.rallarex.sports.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
