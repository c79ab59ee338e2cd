/*
 * Sends a picture or a web page to WeChat through its open SDK. A single manager registers the app
 * once on the application context. Callers build content with one of two factory methods and pass
 * it to shareByWebchat, which picks the sender by the content's share-way tag. Both senders build
 * a media message with a 150-pixel JPEG thumbnail and hand it to sendReq, which stamps a
 * transaction tag and the target scene.
 */
package com.ixleno.rulh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a picture or a web page to WeChat: scene 0 a chat, 1 the moments.
 */
public class WechatShareManager {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Thumbnails are scaled to 150 by 150 pixels whatever the source shape, so a 300 by 150 image
     * is squeezed into a square.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Internal tags that shareByWebchat switches on to choose the cast; they are not scene values.
     */
    public static final int WECHAT_SHARE_WAY_PICTURE = 2;
    public static final int WECHAT_SHARE_WAY_WEBPAGE = 3;

    private static WechatShareManager mInstance;
    private final Context mContext;
    private final IWXAPI mWXApi;

    private WechatShareManager(Context context) {
        // The application context lets the singleton outlive the screen that first asked for it.
        mContext = context.getApplicationContext();
        mWXApi = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
        mWXApi.registerApp(APP_ID);
    }

    /**
     * The first call's context creates the instance; later calls ignore their argument.
     */
    public static WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WechatShareManager(context);
        }
        return mInstance;
    }

    /** What is shared. */
    public abstract static class ShareContent {
        /**
         * Each subclass returns one of the share-way tags, which shareByWebchat uses to choose the
         * cast.
         */
        protected abstract int getShareWay();
    }

    /** A picture: the bitmap, with the resource as fallback. */
    public static class ShareContentPicture extends ShareContent {
        private final int pictureResource;
        private final Bitmap bitmap;

        public ShareContentPicture(int pictureResource, Bitmap bitmap) {
            this.pictureResource = pictureResource;
            this.bitmap = bitmap;
        }

        @Override
        protected int getShareWay() {
            return WECHAT_SHARE_WAY_PICTURE;
        }

        public int getPictureResource() {
            return pictureResource;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    /** A link with title, description and a thumbnail resource. */
    public static class ShareContentWebpage extends ShareContent {
        private final String title;
        private final String content;
        private final String url;
        private final int pictureResource;

        public ShareContentWebpage(String title, String content, String url, int pictureResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
        }

        @Override
        protected int getShareWay() {
            return WECHAT_SHARE_WAY_WEBPAGE;
        }
    }

    public ShareContent getShareContentPicture(int pictureResource, Bitmap bitmap) {
        return new ShareContentPicture(pictureResource, bitmap);
    }

    public ShareContent getShareContentWebpag(String title, String content, String url, int pictureResource) {
        return new ShareContentWebpage(title, content, url, pictureResource);
    }

    /**
     * @param shareType SendMessageToWX.Req.WXSceneSession (0) or WXSceneTimeline (1)
     */
    public void shareByWebchat(ShareContent shareContent, int shareType) {
        // A share way that matches neither tag falls through, and nothing is sent.
        switch (shareContent.getShareWay()) {
            case WECHAT_SHARE_WAY_PICTURE:
                sharePicture(shareType, (ShareContentPicture) shareContent);
                break;
            case WECHAT_SHARE_WAY_WEBPAGE:
                shareWebPage(shareType, (ShareContentWebpage) shareContent);
                break;
        }
    }

    private void sharePicture(int shareType, ShareContentPicture shareContent) {
        Bitmap bmp = shareContent.getBitmap();
        // With no bitmap, the resource is decoded instead; the full image and its thumbnail both
        // come from that bitmap.
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(mContext.getResources(), shareContent.getPictureResource());
        }
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = bmpToByteArray(thumbBitmap);
        sendReq("img", msg, shareType);
    }

    private void shareWebPage(int shareType, ShareContentWebpage shareContent) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.title;
        msg.description = shareContent.content;
        // The thumbnail is optional here: when the resource does not decode, the message goes out
        // without thumbData.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), shareContent.pictureResource);
        if (thumb != null) {
            msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        sendReq("webpage", msg, shareType);
    }

    private void sendReq(String type, WXMediaMessage msg, int shareType) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixing the type gives tags such as "img" followed by the current millisecond clock.
        // Each request gets a distinct tag unless two fall in the same millisecond.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = shareType;
        mWXApi.sendReq(req);
    }

    /**
     * Compresses to JPEG at quality 85 and returns every byte written.
     */
    private static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }
}
