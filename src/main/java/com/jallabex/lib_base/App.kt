/*
 * Sets up the application process. On creation it records itself as the shared instance, then
 * initialises routing, audio playback, the local database, user data, the default pull-to-refresh
 * header and footer, an HTTP response cache, the image picker and the image loader, in that order.
 * The companion object holds process-wide mutable state that any code in the process can read or
 * overwrite, such as the joined room activity, the guild id, the coordinates and the global
 * configuration. Update checking and crash-handler setup sit in separate methods that onCreate
 * does not call.
 */
package com.jallabex.lib_base

import android.app.Application
import android.content.Context
import android.net.http.HttpResponseCache
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.lzx.starrysky.StarrySky
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.loader.ImageLoader
import com.lzy.imagepicker.view.CropImageView
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.cockroach.Cockroach
import com.jallabex.lib_base.cockroach.CrashLog
import com.jallabex.lib_base.cockroach.ExceptionHandler
import com.jallabex.lib_base.model.ConfigBean
import com.jallabex.lib_base.util.ImageLoaderUtils
import com.jallabex.lib_base.util.UpdateAppHttpUtil
import com.jallabex.lib_base.view.ImgPikerGlideImageLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.xuexiang.xupdate.XUpdate
import java.io.IOException
import org.litepal.LitePal

class App : Application() {

    companion object {

        /**
         * Null until onCreate runs. The private setter means only this class assigns it.
         */
        var instance: App? = null
            private set

        var isFirst = false

        var isTop = false
        var isStart = false

        var latitude: Double = 0.0
        var longitude: Double = 0.0

        /**
         * 当前已加入的房间
         */
        var roomActivity: AppCompatActivity? =null


        /**
         * 是否有私聊对象
         */
        var is_private_chat: Int =2


        /**
         * 公会id
         */
        var guild_id: String =""

        /**
         * 全局配置信息
         */
        var configBean: ConfigBean = ConfigBean()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Logging and debug mode are switched on before ARouter.init so that they already apply
        // while the router initialises.
        ARouter.openLog()             //实际生产环境不用打开
        ARouter.openDebug()           //实际生产环境不用打开
        ARouter.init(this)
        StarrySky.init(this)
                .setDebug(false)
                .apply()

        // The database layer is initialised before UserManager.initData runs, so it is ready by
        // the time user data is set up.
        LitePal.initialize(this)
        //初始化UserManager
        UserManager.initData()

        //初始化刷新SmartRefreshLayout
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            ClassicsHeader(context)
        }
        // These creators are static defaults. Setting them here, before any activity inflates a
        // SmartRefreshLayout, gives every such layout a classic header and footer unless it sets
        // its own.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context)
        }

        try {
            // 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB), which still fits in an Int before
            // toLong. An IOException is only printed, so startup goes on without the cache.
            HttpResponseCache.install(this.cacheDir, (1024 * 1024 * 1024).toLong())
        } catch (e: IOException) {
            e.printStackTrace()
        }
        initImagePicker()

        ImageLoaderUtils.initConfiguration(this)
    }


    /**
     * ImagePicker is a single shared instance, so these settings apply to every later pick in the
     * process.
     */
    private fun initImagePicker() {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = ImgPikerGlideImageLoader()   //设置图片加载器
        imagePicker.isShowCamera = true  //显示拍照按钮
        imagePicker.isCrop = true        //允许裁剪（单选才有效）
        imagePicker.isSaveRectangle = true  //是否按矩形区域保存
        imagePicker.style = CropImageView.Style.RECTANGLE  //裁剪框的形状
        imagePicker.focusWidth = 800      //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.focusHeight = 800         //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        // The crop frame is 800 by 800 pixels but the output is 1000 by 1000, so the cropped area
        // is saved at 1000 pixels per side.
        imagePicker.outPutX = 1000           //保存文件的宽度。单位像素
        imagePicker.outPutY = 1000           //保存文件的高度。单位像素
    }



    /**
     * 初始化App更新
     * */
    fun initUpdate() {
        // Turns off debug output and silent install, and sends the updater's network requests
        // through UpdateAppHttpUtil.
        XUpdate.get()
                .debug(false)
                .supportSilentInstall(false)
                .setIUpdateHttpService(UpdateAppHttpUtil())
                .init(this)
    }

    private fun install() {
        // Read before Cockroach.install runs, so it is the handler that was in place at that
        // moment. onMayBeBlackScreen forwards to it later.
        val sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler()
        Cockroach.install(this, object : ExceptionHandler() {

            override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable) {
                LogUtils.e(
                        "AndroidRuntime",
                        "--->onUncaughtExceptionHappened:" + thread + "<---",
                        throwable
                )
                // Writes the throwable to the crash log through the application context, after
                // logging it with the thread that threw it.
                CrashLog.saveCrashLog(applicationContext, throwable)
            }

            override fun onBandageExceptionHappened(throwable: Throwable) {
                throwable.printStackTrace()
                LogUtils.e(throwable.message)
            }

            override fun onEnterSafeMode() {

            }

            override fun onMayBeBlackScreen(e: Throwable) {
                val thread = Looper.getMainLooper().thread
                LogUtils.e("AndroidRuntime","--->onUncaughtExceptionHappened:" + thread + "<---",e );
                // Passes the main thread and a new "black screen" RuntimeException to the handler
                // saved before install. This makes the case go through that earlier handler
                // instead of ending in Cockroach's callbacks.
                sysExcepHandler.uncaughtException(thread, RuntimeException("black screen"));
            }


        })

    }

}
