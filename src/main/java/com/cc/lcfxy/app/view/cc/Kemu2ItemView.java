/*
 * Renders one course entry from a dictionary value: its value name as the title, its remarks after
 * a course-introduction label, and an image loaded from the upload server. Views are looked up
 * once in init and refilled by each setData call.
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

public class Kemu2ItemView extends LinearLayout {
    private View view = null;
    private TextView tv_title = null;
    private TextView tv_detail = null;
    private ImageView iv_img = null;

    public Kemu2ItemView(Context context) {
        super(context);
        init(context);
    }

    public Kemu2ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Kemu2ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_kemu2_item, this);
        // inflate with this as root attaches the layout to this view and returns it, so searching
        // this finds the same children as searching view.
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_detail = (TextView) findViewById(R.id.iv_detail);
        iv_img = (ImageView) findViewById(R.id.iv_img);
    }

    public void setData(DictValue data) {
        tv_title.setText(data.getValuename());
        // The remarks follow a fixed course-introduction label, and a null remark shows as the
        // text null.
        tv_detail.setText("课程简介:" + data.getRemarks());
        // The image path is appended to the server's upload base URL and shown with ImageUtil's
        // default options.
        ImageLoader.getInstance().displayImage("http://www.drivingschool.example/upload/" + data.getValueImages(), iv_img, ImageUtil.getDefaultImageOptions());
    }
}
