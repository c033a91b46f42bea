/*
 * Shows a member-card row: init inflates the layout and looks up its text views, and setData
 * writes the card number, with an account label in front, into the account view.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.MemberCard;

public class HuiyuankaItemLayout extends LinearLayout {
    private TextView tv_huiyuanka_zhanghu;
    private TextView tv_huiyuanka_conghzi;
    private TextView tv_huiyuanka_jihuo;
    private TextView tv_huiyuanka_yue;

    public HuiyuankaItemLayout(Context context) {
        super(context);
        init(context);
    }

    public HuiyuankaItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HuiyuankaItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_huiyuanka_item, this);
        tv_huiyuanka_zhanghu = (TextView) view.findViewById(R.id.tv_huiyuanka_zhanghu);
        tv_huiyuanka_conghzi = (TextView) view.findViewById(R.id.tv_huiyuanka_conghzi);
        tv_huiyuanka_conghzi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Can be called again to rebind a recycled row. A null card number becomes the text null
     * through string concatenation.
     */
    public void setData(MemberCard huiyuankaItem) {
        tv_huiyuanka_zhanghu.setText("账户：" + huiyuankaItem.getCardNo());
    }
}
