/*
 * Renders one information-center message row: a circular sender avatar loaded from the upload
 * server, the creation time as display text, a title and the message body. init inflates the
 * layout and looks up the views once. setData fills them, so it can run again for a recycled row.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.InfocenterItem;
import com.cc.lcfxy.app.util.CommonUtil;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rennevan.applib.view.CircularImageView;

public class InfoCenterView extends LinearLayout {
    private CircularImageView ci_info_picture;
    private TextView tv_info_type;
    private TextView tv_info_title;
    private TextView tv_info_hour;
    private TextView tv_info_context;

    public InfoCenterView(Context context) {
        super(context);
        init(context);
    }

    public InfoCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InfoCenterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_infocenter_item, this);
        ci_info_picture = (CircularImageView) view.findViewById(R.id.ci_info_picture);
        tv_info_title = (TextView) view.findViewById(R.id.tv_info_title);
        tv_info_hour = (TextView) view.findViewById(R.id.tv_info_hour);
        tv_info_context = (TextView) view.findViewById(R.id.tv_info_context);
    }

    public void setData(InfocenterItem infocenterItem) {
        // The sender image path is appended to the server's upload base URL. ImageUtil builds the
        // display options from the default head-portrait drawable.
        ImageLoader.getInstance().displayImage("http://www.drivingschool.example/upload/" + infocenterItem.getSenderImage(), ci_info_picture, ImageUtil.getDisplayImageOptions(R.drawable.icon_headportrait));
        // Long.valueOf turns the creation date into a Long for CommonUtil.getRealDate, which
        // produces the text shown as the message time.
        tv_info_hour.setText(CommonUtil.getRealDate(Long.valueOf(infocenterItem.getCreateDate())));
        tv_info_title.setText(infocenterItem.getTitle());
        tv_info_context.setText(infocenterItem.getMessage());
    }
}
