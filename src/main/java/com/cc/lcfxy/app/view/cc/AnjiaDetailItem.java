/*
 * A list row that inflates a title-and-content layout into itself and, through setData, shows an
 * AnjiaServerChild's name as the title and its content as the body text.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.AnjiaServerChild;

public class AnjiaDetailItem extends LinearLayout {

    private TextView tv_anjiaxuexiitem_biaoti, tv_anjiaxuexiitem_neirong;
    /**
     * Holds the inflated root; because inflate is given this as parent, the layout is attached to
     * this view and the returned view is this layout itself.
     */
    private View view;

    public AnjiaDetailItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AnjiaDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnjiaDetailItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Each of the three constructors calls this, so the text views are ready before setData can be
     * called.
     */
    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_anjiaxuexidetail_item, this);
        tv_anjiaxuexiitem_biaoti = (TextView) view.findViewById(R.id.tv_anjiaxuexiitem_biaoti);
        tv_anjiaxuexiitem_neirong = (TextView) view.findViewById(R.id.tv_anjiaxuexiitem_neirong);
    }

    /**
     * Overwrites both texts on each call, so a recycled row never shows stale values.
     */
    public void setData(AnjiaServerChild data) {
        tv_anjiaxuexiitem_biaoti.setText(data.getName());
        tv_anjiaxuexiitem_neirong.setText(data.getContent());
    }

}
