/*
 * Displays remote images through Universal Image Loader using a single shared instance and one
 * options object that is built lazily.
 */
package com.cc.lcfxy.app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 网络图片显示
 * 依赖universalimageloader
 * 
 */
public class NetImageUtil {
	private static ImageLoader imageLoader;
	private DisplayImageOptions options;
	private static NetImageUtil item;

	//单例
	public static NetImageUtil instance() {
        if (item==null) {
            item=new NetImageUtil();
           
        }
       return item;
   }
	
    /**
     * The constructor stores the global ImageLoader in a static field.
     */
    public NetImageUtil(){
    
        imageLoader = ImageLoader.getInstance();
    }
    
    /**
     * The method is synchronized, so the options can be built only once even when several threads
     * call it.
     */
    public synchronized void loadImage(String url, ImageView iv, int imgErr){
        // The options are built on the first call only, so the imgErr from that first call becomes
        // the placeholder and error image for every later call. RGB_565 uses half the memory per
        // pixel of ARGB_8888.
        if(options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(imgErr)   //缺省图片
                    .showImageOnFail(imgErr)  //错误图片
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true)
                    .displayer(new RoundedBitmapDisplayer(20))//圆角20px
                    .displayer(new FadeInBitmapDisplayer(100))//渐显动画0.1秒
                    .build();
        }
        imageLoader.displayImage(url, iv, options);
    }
}
