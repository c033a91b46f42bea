/*
 * Shows one order as a list row and lets the user cancel it. setData binds an OrderEntity to the
 * inflated child views and keeps it in mData. The operate button then runs cancelOrder, which
 * sends that order's id through OrderDao and reports back through the host activity's loading,
 * toast and refresh methods. The host must be a BaseActivity, and the success path also casts it
 * to AllOrderActivity. setData has to run before the button is tapped, because cancelOrder reads
 * mData.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.AllOrderActivity;
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AllOrderItemView extends LinearLayout {
    private Context mContext = null;
    private View rootView = null;
    private LayoutInflater inflater = null;

    private TextView tv_order_card_type = null;
    private TextView tv_order_card_state = null;
    private ImageView iv_order_card_type = null;
    private TextView tv_order_card_number = null;
    private TextView tv_order_card_no = null;
    private TextView tv_order_card_price = null;
    private TextView tv_order_card_date = null;
    private TextView btn_order_card_operate = null;

    /**
     * Order bound by the last setData call; it is null until then, and cancelOrder reads its id.
     */
    private OrderEntity mData = null;

    public AllOrderItemView(Context context) {
        super(context);
        init(context);
    }

    public AllOrderItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AllOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // Inflating with this as the root attaches the layout's children to this LinearLayout and
        // returns this, so the findViewById calls below search the row itself.
        rootView = inflater.inflate(R.layout.layout_all_order_item, this);
        tv_order_card_type = (TextView) rootView.findViewById(R.id.tv_order_card_type);
        tv_order_card_state = (TextView) rootView.findViewById(R.id.tv_order_card_state);
        iv_order_card_type = (ImageView) rootView.findViewById(R.id.iv_order_card_type);
        tv_order_card_number = (TextView) rootView.findViewById(R.id.tv_order_card_number);
        tv_order_card_no = (TextView) rootView.findViewById(R.id.tv_order_card_no);
        tv_order_card_price = (TextView) rootView.findViewById(R.id.tv_order_card_price);
        tv_order_card_date = (TextView) rootView.findViewById(R.id.tv_order_card_date);
        btn_order_card_operate = (TextView) rootView.findViewById(R.id.btn_order_card_operate);

        btn_order_card_operate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        });
    }

    private void cancelOrder() {
        // The context is cast to BaseActivity for its network check, loading indicator and toasts;
        // any other host fails here with a ClassCastException.
        final BaseActivity act = (BaseActivity) mContext;
        if (!act.isNetworkAvailable()) {
            return;
        }
        // The loading indicator opened here is closed in both onError and onSuccess, so either
        // request outcome dismisses it.
        act.showLoading();
        UIHandler<String> ui = new UIHandler<String>() {
            @Override
            public void onError(Result<String> rs) {
                act.cancelLoading();
                act.showToast(rs.getMsg());
            }

            @Override
            public void onSuccess(Result<String> rs) {
                act.cancelLoading();
                // The list refresh is attached as the toast's cancel listener, so
                // AllOrderActivity.refresh runs only after the success toast is dismissed, and the
                // cast needs the host to be an AllOrderActivity.
                act.showToast("删除成功", new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        ((AllOrderActivity) mContext).refresh();
                    }
                });
            }
        };

        OrderDao.cancelOrder(mData.getId(), ui);
    }

    public void setData(OrderEntity data) {
        mData = data;
        tv_order_card_type.setText(data.getName());
        // The status value is used directly as an index into statusNames, so a status outside that
        // array's range throws ArrayIndexOutOfBoundsException.
        tv_order_card_state.setText(OrderEntity.statusNames[data.getStatus()]);

        tv_order_card_no.setText(data.getOrderNo());
        tv_order_card_price.setText("￥" + data.getMoney() + "元");
        DateFormat df = new SimpleDateFormat("yy-MM-dd HH:mm");
        String str = df.format(new Date(data.getCreateDate()));
        tv_order_card_date.setText(str);

        // Appending an empty string turns the count into text so the CharSequence overload of
        // setText is used; passing the int itself would be read as a string resource id.
        tv_order_card_number.setText(data.getNum() + "");
    }}
