/*
 * A list row for a DictValue that shows its name and remarks and loads its picture from the
 * server's upload folder. The three constructors all call init, which inflates the layout into
 * this view and caches the image view and two text views. setData fills them, and the image is
 * loaded asynchronously by the Universal Image Loader singleton with the app's default options.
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
import com.cc.lcfxy.app.entity.cc.DictValue;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AnjiaKechengxuexiItemLayout extends LinearLayout {

    private TextView tv_anjiaxuexi_kecheng, tv_anjiaxuexi_neirong;
    private ImageView iv_anjiaxuexi_pic;

    /**
     * Eight local drawables; setData loads the picture from the server and does not read this
     * array.
     */
    private int[] res = new int[]{R.drawable.dibadanyuan, R.drawable.dierdanyuan, R.drawable.diliudanyuan,
            R.drawable.diqidanyuan, R.drawable.disandanyuan, R.drawable.disidanyuan, R.drawable.diwudanyuan, R.drawable.diwudanyuan_43};

    public AnjiaKechengxuexiItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AnjiaKechengxuexiItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnjiaKechengxuexiItemLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_anjiakechengxuexi_item, this);
        iv_anjiaxuexi_pic = (ImageView) view.findViewById(R.id.iv_anjiaxuexi_pic);
        tv_anjiaxuexi_kecheng = (TextView) view.findViewById(R.id.tv_anjiaxuexi_kecheng);
        tv_anjiaxuexi_neirong = (TextView) view.findViewById(R.id.tv_anjiaxuexi_neirong);
    }

    /**
     * The position argument is accepted but not read.
     */
    public void setData(DictValue kemuItem, int position) {
        tv_anjiaxuexi_kecheng.setText(kemuItem.getValuename());
        tv_anjiaxuexi_neirong.setText(kemuItem.getRemarks());
        // The image path is the upload base plus getValueImages(); the loader fetches it in the
        // background and shows the default options' placeholder until it arrives.
        ImageLoader.getInstance().displayImage("http://www.appserver.example/upload/" + kemuItem.getValueImages(), iv_anjiaxuexi_pic, ImageUtil.getDefaultImageOptions());

    }
}
