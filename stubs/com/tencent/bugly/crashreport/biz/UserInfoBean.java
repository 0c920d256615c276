// Stand-in for Bugly's UserInfoBean (com.tencent.bugly.crashreport.biz): the app uses it only as the type of a response it does not read.
package com.tencent.bugly.crashreport.biz;

public class UserInfoBean {}
