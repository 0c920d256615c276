/*
 * Shows an invite screen: a QR code is rendered from the "reg_url" intent extra and the "reg_code"
 * extra is shown as text, and the code typed into etCode is sent to YaoQingViewModel. The screen
 * observes bindCode and closes as soon as the view model posts a bind result. The save button
 * snapshots the constraint layout with getViewBitmap and hands the bitmap to saveMediaToStorage.
 * That method writes it as a JPEG into the public DCIM folder, through MediaStore on Android 10
 * and later or as a direct file on older versions.
 */
package com.jallabex.guaimeng.module_my

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityYaoqingBinding
import com.jallabex.guaimeng.view.ZXingUtils
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.util.showToast

import java.io.File
import java.io.OutputStream

class YaoQingActivity : BaseDataBindingActivity<YaoQingViewModel, ActivityYaoqingBinding>() {
    override fun startObserve() {
        // Any emission closes the screen, whatever the posted data is, even null.
        viewModel.bindCode.observe(this) {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_yaoqing
    }

    override fun initView() {
        mDataBinding.tvSure.setOnClickListener {
            // The text is sent exactly as typed, with no trimming, so an empty field still
            // triggers a request.
            viewModel.bind_reg_code(mDataBinding.etCode.text.toString())
        }
    }

    override fun initData() {
        // Both branches build the same 400×400 QR bitmap from reg_url and put reg_code after the
        // label prefix, so only the punctuation between prefix and code depends on whether
        // reg_code is empty.
        if (TextUtils.isEmpty(intent.getStringExtra("reg_code"))) {
            var qrImage = ZXingUtils.createQRImage(intent.getStringExtra("reg_url"), 400, 400)
            mDataBinding.ivQR.setImageBitmap(qrImage)
            mDataBinding.tvYQM.text = "邀请码：${intent.getStringExtra("reg_code")}"
        } else {
            var qrImage = ZXingUtils.createQRImage(intent.getStringExtra("reg_url"), 400, 400)
            mDataBinding.ivQR.setImageBitmap(qrImage)
            mDataBinding.tvYQM.text = "邀请码: ${intent.getStringExtra("reg_code")}"
        }
    }

    override fun initEvent() {
        mDataBinding.ivClose.setOnClickListener {

        }
        // The snapshot is saved and the toast is shown in the same tap.
        mDataBinding.fuZhi.setOnClickListener {
            saveMediaToStorage(
                this,
                getViewBitmap(mDataBinding.constraint)!!
            )
            showToast("保存图片成功")
        }
    }

    /**
     * Puts the content on the system clipboard as a plain-text clip labelled "Label", replacing
     * the current primary clip.
     */
    fun copyContentToClipboard(content: String?, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", content)
        clipboard.setPrimaryClip(clipData)
    }


    /**
     * 获取View的Bitmap
     *
     * @param v 要截取的View
     * @return v为null时返回null
     */
    fun getViewBitmap(v: View?): Bitmap? {
        // A null view gives a null bitmap, so callers must handle that case.
        if (null == v) {
            return null
        }
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache()
        val bitmap: Bitmap
        // On API 11 and later the view is measured to exactly its current width and height and
        // laid out at its current x/y, so the snapshot matches its on-screen size; a 720×1000 view
        // gives a 720×1000 bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.measure(
                View.MeasureSpec.makeMeasureSpec(
                    v.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    v.height,
                    View.MeasureSpec.EXACTLY
                )
            )
            v.layout(
                v.x.toInt(),
                v.y.toInt(),
                v.x.toInt() + v.measuredWidth,
                v.y.toInt() + v.measuredHeight
            )
        } else {
            // Older versions measure with UNSPECIFIED, so the view takes its own preferred size
            // and is laid out from the origin.
            v.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        }
        // The bitmap covers the drawing cache from (0,0) out to the measured size.
        bitmap = Bitmap.createBitmap(
            v.drawingCache,
            0,
            0,
            v.measuredWidth,
            v.measuredHeight
        )
        // The cache is switched off and released only after the bitmap has been created from it.
        v.isDrawingCacheEnabled = false
        v.destroyDrawingCache()
        return bitmap
    }


    /**
     * 将图片以JPEG格式保存到相册
     * @param context 上下文
     */
    private fun saveMediaToStorage(context: Context?, bmp: Bitmap) {
        //文件名为时间戳
        var fileName: String = System.currentTimeMillis().toString() + ".jpg"

        // The stream stays null if the context or resolver is null or the MediaStore insert gives
        // no Uri, and then nothing is written.
        var outputStream: OutputStream? = null
        //Android 10 图片保存API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (context != null) {
                context.contentResolver?.also { resolver ->
                    val contentValues = ContentValues().apply {
                        // The display name is the millisecond timestamp plus ".jpg", for example
                        // 1234567890123.jpg.
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(
                            MediaStore.MediaColumns.MIME_TYPE,
                            "image/jpg"
                        )
                        // The relative path places the entry at the top of the DCIM collection.
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                    }
                        val imageUri: Uri? = resolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                        )
                        outputStream = imageUri?.let { resolver.openOutputStream(it) }
                }
            }
        } else {
            // Before Android 10 the file is created directly in the public DCIM directory under
            // the same timestamp name.
            val imageFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                fileName
            )
            outputStream = imageFile.outputStream()
        }
        // use closes the stream when the block ends, even if compression throws.
        outputStream?.use {
            // Quality 100 means maximum JPEG quality.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)
            ToastUtils.showShort(context?.getString(R.string.save_success))
            // The scan broadcast points at the DCIM path built from the same file name, so the
            // media scanner can index the new image.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(
                File(
                    
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                        ), fileName
                    )
            )
            
        sendBroadcast(intent)
          
        }
    }

}
