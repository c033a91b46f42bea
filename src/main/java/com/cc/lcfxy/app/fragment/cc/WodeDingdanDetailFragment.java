/*
 * Shows one order's details. setData stores an OrderEntity before the fragment builds its view.
 * getContentView then sets the title, inflates the layout, looks up the text views and fills them
 * once from the stored order. The name, order number, formatted creation date, status name and
 * total money are written. If no order was set, the views keep their layout text.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.util.CommonUtil;

/**
 * 类描述：我的订单详情
 */
public class WodeDingdanDetailFragment extends BaseTitleFragment {
    /**
     * Root inflated in getContentView; initUI searches it for every text view.
     */
    private View view;
    private TextView tv_wodedingdan_shangpinmingcheng;
    private TextView tv_wodedingdan_dingdanhao;
    private TextView tv_wodedingdan_xiandanriqi;
    private TextView tv_wodedingdan_zhifuzhuangtai;
    private TextView tv_wodedingdan_zhifuzonge;
    private TextView tv_wodedingdan_dingdanzhuangtai;
    private TextView tv_wodedingdan_kechengleixing;
    private TextView tv_wodedingdan_kechengshijian;
    private TextView tv_wodedingdan_xueyuanxingming;
    private TextView tv_wodedingdan_xueyuanxingbie;
    private TextView tv_wodedingdan_lianxidianhua;
    private TextView tv_wodedingdan_changyongdizhi;
    private TextView tv_wodedingdan_hukou;
    private TextView tv_wodedingdan_shijizhifu;
    private TextView tv_wodedingdan_youhuiquan;
    private TextView tv_wodedingdan_gongjixiaofei;
    private TextView tv_wodedingdan_youhui;
    /**
     * Set through setData, before the view is built; initData shows it.
     */
    private OrderEntity orderEntity;
    /**
     * initUI must run before initData, because initData writes into the views that initUI looks
     * up; a call to setData after this point does not change the screen.
     */
    @Override
    protected View getContentView(LayoutInflater inflater) {
        setTitleText("订单详情");
        view = inflater
                .inflate(R.layout.activity_wodedingdan_detail, null);
        initUI();
        initData();
        return view;
    }


    private void initUI() {
        tv_wodedingdan_shangpinmingcheng = (TextView) view.findViewById(R.id.tv_wodedingdan_shangpinmingcheng);
        tv_wodedingdan_dingdanhao = (TextView) view.findViewById(R.id.tv_wodedingdan_dingdanhao);
        tv_wodedingdan_xiandanriqi = (TextView) view.findViewById(R.id.tv_wodedingdan_xiandanriqi);
        tv_wodedingdan_zhifuzhuangtai = (TextView) view.findViewById(R.id.tv_wodedingdan_zhifuzhuangtai);
        tv_wodedingdan_zhifuzonge = (TextView) view.findViewById(R.id.tv_wodedingdan_zhifuzonge);
        tv_wodedingdan_dingdanzhuangtai = (TextView) view.findViewById(R.id.tv_wodedingdan_dingdanzhuangtai);
        tv_wodedingdan_kechengleixing = (TextView) view.findViewById(R.id.tv_wodedingdan_kechengleixing);
        tv_wodedingdan_kechengshijian = (TextView) view.findViewById(R.id.tv_wodedingdan_kechengshijian);
        tv_wodedingdan_xueyuanxingming = (TextView) view.findViewById(R.id.tv_wodedingdan_xueyuanxingming);
        tv_wodedingdan_xueyuanxingbie = (TextView) view.findViewById(R.id.tv_wodedingdan_xueyuanxingbie);
        tv_wodedingdan_lianxidianhua = (TextView) view.findViewById(R.id.tv_wodedingdan_lianxidianhua);
        tv_wodedingdan_changyongdizhi = (TextView) view.findViewById(R.id.tv_wodedingdan_changyongdizhi);
        tv_wodedingdan_hukou = (TextView) view.findViewById(R.id.tv_wodedingdan_hukou);
        tv_wodedingdan_shijizhifu = (TextView) view.findViewById(R.id.tv_wodedingdan_shijizhifu);
        tv_wodedingdan_youhuiquan = (TextView) view.findViewById(R.id.tv_wodedingdan_youhuiquan);
        tv_wodedingdan_gongjixiaofei = (TextView) view.findViewById(R.id.tv_wodedingdan_gongjixiaofei);
        tv_wodedingdan_youhui = (TextView) view.findViewById(R.id.tv_wodedingdan_youhui);
    }

    /**
     * Returns early when setData was never called or was given null, so none of the views is
     * touched.
     */
    private void initData() {
        if (orderEntity == null) {
            return;
        }
        tv_wodedingdan_shangpinmingcheng.setText(orderEntity.getName());
        tv_wodedingdan_dingdanhao.setText(orderEntity.getOrderNo());
        // The raw creation date goes through CommonUtil.getRealDate before display.
        tv_wodedingdan_xiandanriqi.setText(CommonUtil.getRealDate(orderEntity.getCreateDate()));
        tv_wodedingdan_zhifuzhuangtai.setText(orderEntity.getStatusName());
        // The money is concatenated with 元, so a money value of 12.5 is shown as 12.5元.
        tv_wodedingdan_zhifuzonge.setText(orderEntity.getMoney() + "元");
    }

    /**
     * Stores the order; call it before the view is built, since initData fills the fields once.
     */
    public void setData(OrderEntity orderEntity) {
        this.orderEntity = orderEntity;
    }

}
