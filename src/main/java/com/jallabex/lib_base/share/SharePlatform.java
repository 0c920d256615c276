package com.jallabex.lib_base.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mob.MobSDK;

import java.util.HashMap;

/**
 * Share helper that is also the ShareSDK action listener. Results are handed to a Handler so the
 * toasts and the listener run on that handler's thread.
 */
public class SharePlatform extends Activity implements PlatformActionListener {





    //分享结果回调后调用的方法
    private ShareImageListener shareImageListener;
    /**
     * Called once for every result message, before the toast, whether the share succeeded, failed
     * or was cancelled.
     */
    public interface ShareImageListener{
        public void setShareImageListener();
    }

    public void setShareImageListener(ShareImageListener shareImageListener){
        this.shareImageListener = shareImageListener;

    }

    /**
     * Cancellation is forwarded as a CANCEL message; the platform argument is not checked.
     */
    @Override
    public void onCancel(Platform arg0, int arg1) {
        LogUtils.d("onCancel");
        handler.sendEmptyMessage(CANCEL);
    }

    /**
     * Only WeChat and WeChat Moments completions post a message. A completion from any other
     * platform, QQ included, posts nothing, so no toast is shown and the listener is not called.
     */
    @Override
    public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
        LogUtils.d("onComplete");
        if(platform.getName().equals(Wechat.NAME)){
            handler.sendEmptyMessage(WECHAT);
        }else if(platform.getName().equals(WechatMoments.NAME)){
            handler.sendEmptyMessage(FRIENDS);
        }
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
        LogUtils.d("onError",arg2.getMessage());
        arg2.printStackTrace();
        Message msg=new Message();
        msg.what=FAILED;
        msg.obj=arg2.getMessage();
        handler.sendMessage(msg);
    }

    /**
     * 分享链接
     * platfromIds为平台的ID
     * 微信好友：WeChatShare
     * 微信朋友圈：WeChatMomentsShare
     * QQ好友：QQShare
     * QQ空间：QQZone
     */

    public void share(String platformId ,String titleName,String text ,String imagUrl,String shareUrl){

        // Records the privacy-policy grant as accepted before any ShareSDK call; shareImag and
        // shareText do the same.
        MobSDK.submitPolicyGrantResult(true, null);

        Platform.ShareParams sp = new Platform.ShareParams();
        // A URL without an http or https scheme is given "https:" in front, so a link beginning
        // with // becomes a full https URL.
        if(!imagUrl.startsWith("http")){
           imagUrl="https:"+imagUrl;
        }
        Platform  platform = null;
        // Platform ids are matched case-insensitively, and an id that matches no branch does
        // nothing.
        if(platformId.equalsIgnoreCase("WeChatMomentsShare")){
            LogUtils.d( "微信朋友圈分享");
            sp.setShareType(4);
            setSharePlatform(sp,titleName,text,imagUrl);

            if(shareUrl!=null&&!shareUrl.equalsIgnoreCase("")) {
                sp.setUrl(shareUrl);
                LogUtils.d( "微信朋友圈分享"+"shareUrl"+shareUrl);
            }
            platform = ShareSDK.getPlatform( WechatMoments.NAME);
            platform.setPlatformActionListener(this);
            platform.share(sp);

        }else if(platformId.equalsIgnoreCase("WeChatShare")){
            LogUtils.d( "微信分享");
            if(shareUrl!=null&&!shareUrl.equalsIgnoreCase("")) {
                sp.setUrl(shareUrl);
                LogUtils.d( "微信分享"+"shareUrl"+shareUrl);
            }
            sp.setShareType(4);
            setSharePlatform(sp,titleName,text,imagUrl);
            platform = ShareSDK.getPlatform( Wechat.NAME);
            platform.setPlatformActionListener(this);
            platform.share(sp);

        }else if(platformId.equalsIgnoreCase("QQZone")){
            // This branch fills the share parameters but never gets a platform or calls share, so
            // no callback follows.
            sp.setShareType(4);
            LogUtils.d("QQ空间分享");
            setSharePlatform(sp,titleName,text,imagUrl);
            if(shareUrl!=null&&!shareUrl.equalsIgnoreCase("")) {
                sp.setUrl(shareUrl);
                sp.setTitleUrl(shareUrl);
                LogUtils.d("QQ分享"+"shareUrl"+shareUrl);
            }

        }else if(platformId.equalsIgnoreCase("QQShare")){
            sp.setShareType(4);
            LogUtils.d("QQ分享");
            setSharePlatform(sp,titleName,text,imagUrl);

            if(shareUrl!=null&&!shareUrl.equalsIgnoreCase("")) {
                sp.setUrl(shareUrl);
                LogUtils.d("QQ分享"+"shareUrl"+shareUrl);
            }
            // The title URL is set even when shareUrl is null or empty, unlike the setUrl call
            // above it.
            sp.setTitleUrl(shareUrl);
            platform = ShareSDK.getPlatform(QQ.NAME);
            platform.setPlatformActionListener(this);
            platform.share(sp);
        }
    }
    /**
     * 分享图片
     * platfromIds为平台的ID
     * 微信好友：WeChatShare
     * 微信朋友圈：WeChatMomentsShare
     * 微信收藏：WechatFavorite
     * QQ好友：QQShare
     * QQ空间：QQZone
     */

    public void shareImag(String platformId,String localPath,final Bitmap imagUrl){

        MobSDK.submitPolicyGrantResult(true, null);

        Platform.ShareParams sp = new Platform.ShareParams();
        Platform  platform = null;
        // Each branch sets share type 2 and then fills the bitmap or the local path, depending on
        // the platform.
        if(platformId.equalsIgnoreCase("WeChatMomentsShare")){
            sp.setShareType(2);
            setShareImag(sp,imagUrl);
            platform = ShareSDK.getPlatform( WechatMoments.NAME);
            platform.setPlatformActionListener(this);
            platform.share(sp);
        }else if(platformId.equalsIgnoreCase("WeChatShare")){
            sp.setShareType(2);
            setShareImag(sp,imagUrl);
            platform = ShareSDK.getPlatform( Wechat.NAME);
            platform.setPlatformActionListener(this);
            platform.share(sp);
        }else if(platformId.equalsIgnoreCase("WechatFavorite")){
            // Fills parameters only; no platform is fetched here, so nothing is sent.
            sp.setShareType(2);
            setShareImag(sp,imagUrl);
        }else if(platformId.equalsIgnoreCase("QQShare")){
            sp.setShareType(2);
            // QQ receives the file path, not the bitmap, so localPath must point to a readable
            // image file.
            sp.setImagePath(localPath);
            sp.setSiteUrl("http://share.example/api/");
            platform = ShareSDK.getPlatform(QQ.NAME);
            platform.setPlatformActionListener(this);
            platform.share(sp);

        }else if(platformId.equalsIgnoreCase("QQZone")){
            sp.setShareType(2);
            LogUtils.d("QQ空间分享");
            sp.setImagePath(localPath);
        }
    }

    /**
     * 分享文字
     * platfromIds为平台的ID
     * 微信好友：WeChatShare
     * 微信朋友圈：WeChatMomentsShare
     * QQ好友：QQShare
     * QQ空间：QQZone
     */

    public void shareText(String platformId,String text){
        MobSDK.submitPolicyGrantResult(true, null);
        Platform.ShareParams sp = new Platform.ShareParams();
        Platform  platform = null;
        if(platformId.equalsIgnoreCase("WeChatMomentsShare")){
            sp.setShareType(1);
            setShareText(sp,text);
            platform = ShareSDK.getPlatform( WechatMoments.NAME);
            platform.setPlatformActionListener(this);
            platform.share(sp);
        }else if(platformId.equalsIgnoreCase("WeChatShare")){
            sp.setShareType(1);
            setShareText(sp,text);
            platform = ShareSDK.getPlatform( Wechat.NAME);
            platform.setPlatformActionListener(this);
            platform.share(sp);
        }else if(platformId.equalsIgnoreCase("QQShare")){
            // QQ gets the text directly and skips setShareText, so its title is not set to the
            // empty string.
            sp.setShareType(1);

            sp.setText(text);
            sp.setSiteUrl("http://share.example/api/");
            platform = ShareSDK.getPlatform(QQ.NAME);
            platform.setPlatformActionListener(this);
            platform.share(sp);

        }else if(platformId.equalsIgnoreCase("QQZone")){
            sp.setShareType(1);
            LogUtils.d("QQ空间分享");
            sp.setText(text);
        }
    }

    /**
     * Text and image are applied only when non-null and non-empty; the title is always set, even
     * to null.
     */
    private void setSharePlatform(Platform.ShareParams sp,String titleName,String text ,String imagUrl){
        sp.setTitle(titleName);
           if(text!=null&&!text.equalsIgnoreCase("")) {
               sp.setText(text);
           }
        if(imagUrl!=null&&!imagUrl.equalsIgnoreCase("")) {
            sp.setImageUrl(imagUrl);
            sp.setSiteUrl("http://share.example/api/");
        }
    }

    /**
     * The title is always the empty string; with a null bitmap, neither the image data nor the
     * site URL is set.
     */
    private void setShareImag(Platform.ShareParams sp,Bitmap imagUrl){
        sp.setTitle("");
        if(imagUrl!=null) {
            sp.setImageData(imagUrl);
            sp.setSiteUrl("http://share.example/api/");
        }
    }

    private void setShareText(Platform.ShareParams sp,String text){
        sp.setTitle("");
        if(text!=null) {
            sp.setText(text);
            sp.setSiteUrl("http://share.example/api/");
        }
    }



    /**
     * Message codes for the handler; the value in msg.what chooses the toast.
     */
    private static final int CANCEL=6;
    private static final int FAILED=7;
    private static final int WECHAT=1;
    private static final int FRIENDS=2;
    private static final int FAVORITE=3;
    private static final int SHARE_QQ=4;
    private static final int SHARE_WEIBO=5;

    /**
     * Created with the no-argument Handler, so it uses the looper of the thread that builds this
     * object; ShareSDK callbacks reach the UI through it.
     */
    Handler handler = new Handler(){

        public void handleMessage(Message msg) {

            if(shareImageListener !=null){
                shareImageListener.setShareImageListener();
            }
            // Codes without a case fall to default and show no toast, although the listener above
            // has already been called.
            switch (msg.what) {
                case WECHAT:
                    ToastUtils.showShort("微信分享成功");

                    break;
                case FRIENDS:
                    ToastUtils.showShort("朋友圈分享成功");
                    break;
                case FAVORITE:
                    ToastUtils.showShort("微信收藏分享成功");
                    break;
                case FAILED:
                    ToastUtils.showShort("分享失败");
                    break;
                case CANCEL:
                    ToastUtils.showShort("分享成功");
                    break;
                case SHARE_QQ:
                    ToastUtils.showShort("QQ分享成功");
                    break;
                case SHARE_WEIBO:
                    ToastUtils.showShort("微博分享成功");
                    break;
                default:
                    break;
            }
        }
    };

}
