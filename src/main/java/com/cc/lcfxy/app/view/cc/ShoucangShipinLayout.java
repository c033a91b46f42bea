/*
 * Renders one saved-video row: the video name, its remarks and a thumbnail loaded from the upload
 * server. The name goes into tv_anjiaxuexi_neirong and the remarks into tv_anjiaxuexi_kecheng, so
 * layout changes must keep that mapping. init looks up the views once, and setData refills them
 * for recycled rows.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.Video;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShoucangShipinLayout extends LinearLayout {
    private ImageView iv_anjiaxuexi_pic;
    private TextView tv_anjiaxuexi_kecheng;
    private TextView tv_anjiaxuexi_neirong;

    public ShoucangShipinLayout(Context context) {
        super(context);
        init(context);
    }

    public ShoucangShipinLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ShoucangShipinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_anjiakechengxuexi_item, this);
        iv_anjiaxuexi_pic = (ImageView) view.findViewById(R.id.iv_anjiaxuexi_pic);
        tv_anjiaxuexi_kecheng = (TextView) view.findViewById(R.id.tv_anjiaxuexi_kecheng);
        tv_anjiaxuexi_neirong = (TextView) view.findViewById(R.id.tv_anjiaxuexi_neirong);

    }

    /**
     * Can be called again on a recycled row. Each call overwrites both texts and starts a new
     * image load.
     */
    public void setData(Video video) {
        tv_anjiaxuexi_neirong.setText(video.getVideoName());
        tv_anjiaxuexi_kecheng.setText(video.getRemarks());
        // The picture path is appended to the server's upload base URL and shown with ImageUtil's
        // default options.
        ImageLoader.getInstance().displayImage("http://www.drivingschool.example/upload/" + video.getPicpath(), iv_anjiaxuexi_pic, ImageUtil.getDefaultImageOptions());
    }
}
