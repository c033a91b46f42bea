/*
 * Inflates this list item's row layout and keeps references to its image view, rating bar and
 * three text views (tv_name, tv_jialing, tv_price) so that a binding method can fill them later.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.TuYouItem;

public class JiaoLianListItemView extends LinearLayout {

    private ImageView civ_headimage;
    private RatingBar rb_pingfen;
    private TextView tv_name;
    private TextView tv_jialing;
    private TextView tv_price;

    private Context mContext = null;
    public JiaoLianListItemView(Context context) {
        super(context);
        init(context);
    }

    public JiaoLianListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JiaoLianListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs init, so the view references are set whether the view is built from
     * code or inflated from XML.
     */
    private void init(Context context) {
        // The context is kept alongside the views for later use by the row.
        mContext = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_xuanzejiaolian_item, this);
        civ_headimage = (ImageView) layout.findViewById(R.id.civ_headimage);
        tv_name = (TextView) layout.findViewById(R.id.tv_name);
        tv_jialing = (TextView) layout.findViewById(R.id.tv_jialing);
        tv_price = (TextView) layout.findViewById(R.id.tv_price);
        rb_pingfen = (RatingBar) layout.findViewById(R.id.rb_pingfen);
    }

    public void setData(TuYouItem tuYouItem){

    }
}
