/*
 * A list row for a course offer that shows its name, remarks and price and picks a local picture
 * by the row's position. The three constructors all call init, which inflates the layout into this
 * view and caches the image view and three text views. setData then fills them from an
 * AnjiaServer; the picture comes from a fixed set of four drawables, not from the data.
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
import com.cc.lcfxy.app.entity.cc.AnjiaServer;

public class AnjiaKechengLianxiItemLayout extends LinearLayout {

    private TextView tv_anjiakechengxuexi_kecheng, tv_anjiakechengxuexi_neirong, tv_anjiakechengxuexi_price;
    private ImageView iv_anjiakecheng_pic;

    /**
     * Four local pictures cycled by row position; setData indexes this with position % 4, so the
     * array must keep at least four entries.
     */
    private int[] res = new int[]{R.drawable.anjiasuchenggaojikecheng, R.drawable.kaoqianfudaokemuer,
            R.drawable.kaoqianfudaokemusan, R.drawable.kaoqianfudaoquanke};

    public AnjiaKechengLianxiItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AnjiaKechengLianxiItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnjiaKechengLianxiItemLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_anjiakechenglianxi_item, this);
        iv_anjiakecheng_pic = (ImageView) view.findViewById(R.id.iv_anjiakecheng_pic);
        tv_anjiakechengxuexi_kecheng = (TextView) view.findViewById(R.id.tv_anjiakechengxuexi_kecheng);
        tv_anjiakechengxuexi_neirong = (TextView) view.findViewById(R.id.tv_anjiakechengxuexi_neirong);
        tv_anjiakechengxuexi_price = (TextView) view.findViewById(R.id.tv_anjiakechengxuexi_price);
    }

    /**
     * The position only selects the picture: for example, position 6 gives 6 % 4 = 2, the third
     * drawable, so rows 2, 6 and 10 share an image.
     */
    public void setData(AnjiaServer anjiaxuexiItem, int position) {
        tv_anjiakechengxuexi_kecheng.setText(anjiaxuexiItem.getName());
        tv_anjiakechengxuexi_neirong.setText(anjiaxuexiItem.getRemarks());
        // String concatenation turns the amount into text and appends the 元 unit, so a null amount
        // shows as null元.
        tv_anjiakechengxuexi_price.setText(anjiaxuexiItem.getMeny() + "元");
        iv_anjiakecheng_pic.setImageResource(res[position % 4]);
    }
}
