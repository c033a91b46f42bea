/*
 * Shows one driving-school class (its name, its car types and upcars values, and its price in
 * yuan) plus a sign-up button. The button's click handler is wired in init but reads mData and
 * mCallback only when clicked. setData and setCallback may therefore come in any order after
 * construction. A click before setCallback does nothing, and a click before setData passes null to
 * the callback.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.DrivingClas;

public class JiaXiaoXiangqingItem extends LinearLayout {
    private TextView tv_kechengjiashao_money;
    private TextView tv_kechengjiashao_mingcheng;
    private TextView tv_kechengjiashao_neirong;
    private TextView tv_xiangqingitem_baoming;

    private View view;
    private DrivingClas mData = null;
    private Context mContext = null;
    public JiaXiaoXiangqingItem(Context context) {
        super(context);
        init(context);
    }

    public JiaXiaoXiangqingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JiaXiaoXiangqingItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setData(DrivingClas clas){
        mData = clas;
        tv_kechengjiashao_mingcheng.setText(clas.getName());
        // The car types and upcars values are joined by one space, and a null value appears as the
        // text null.
        tv_kechengjiashao_neirong.setText(clas.getCartyps()+" " + clas.getUpcars());
        // The price is followed by the yuan unit character, for example 3000 becomes 3000元.
        tv_kechengjiashao_money.setText(clas.getPrice() + "元");
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_jiaxiaoxiangqing, this);
        tv_xiangqingitem_baoming = (TextView) view.findViewById(R.id.tv_xiangqingitem_baoming);

        // Registered before the other views are looked up. That order is harmless because the
        // handler uses only fields read at click time.
        tv_xiangqingitem_baoming.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null){
                    mCallback.onSignUpClick(mData);
                }
            }
        });
        tv_kechengjiashao_mingcheng = (TextView) view.findViewById(R.id.tv_kechengjiashao_mingcheng);
        tv_kechengjiashao_neirong = (TextView) view.findViewById(R.id.tv_kechengjiashao_neirong);
        tv_kechengjiashao_money = (TextView) view.findViewById(R.id.tv_kechengjiashao_money);
    }

    /**
     * Receiver of sign-up clicks. While it is null, clicks are ignored.
     */
    private Callback mCallback = null;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Lets the hosting screen act on sign-up for whichever class is currently bound to the row.
     */
    public interface Callback {
        public void onSignUpClick(DrivingClas clas);
    }
}
