// Stand-in for Aliyun Tea util (com.aliyun.teautil.models.RuntimeOptions): per-call options; none are set by the app.
package com.aliyun.teautil.models;

public class RuntimeOptions {
}
