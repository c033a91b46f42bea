/*
 * Shows a single card number: init inflates the row layout and finds its one text view, and
 * setData copies the card number from a MemberAnjiaServer into it.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServer;

public class KahaoItemView extends LinearLayout {
    private View view;
    private TextView tv_kahao;

    public KahaoItemView(Context context) {
        super(context);
        init(context);
    }

    public KahaoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KahaoItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_kahao_item, this);
        tv_kahao = (TextView) view.findViewById(R.id.tv_kahao);

    }

    /**
     * Can be called again to rebind a recycled row. The view holds no other item state.
     */
    public void setData(MemberAnjiaServer memberAnjiaServer) {
        tv_kahao.setText(memberAnjiaServer.getCardNo());
    }
}
