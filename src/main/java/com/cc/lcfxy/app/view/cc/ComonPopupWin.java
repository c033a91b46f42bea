/*
 * A popup with three buttons that all report to one click listener and an int state supplied by
 * the caller. The constructor hands its arguments to BasePopupWindow, which then calls the
 * overridden initParam, initView and bindComponentEvent hooks. initParam stores the listener and
 * state, initView finds the buttons in the inflated view, and bindComponentEvent attaches the
 * listener to each button.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.cc.lcfxy.app.R;

public class ComonPopupWin extends BasePopupWindow implements
        View.OnClickListener {
    private Button cameraBT;
    private Button photoBT;
    private Button CancelBT;
    private int state;
    /**
     * The listener the caller passes in; it receives clicks from all three buttons, so it must
     * tell them apart by view id.
     */
    private View.OnClickListener clickListener;

    public ComonPopupWin(Context mContext, int layoutId,
                         View.OnClickListener clickListener, int state) {
        super(mContext, layoutId, clickListener, state);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Casts param[0] to a click listener and param[1] to Integer; fewer than two entries or other
     * types throw at runtime.
     */
    @Override
    protected void initParam(Object... param) {
        // 获取依赖
        this.clickListener = (View.OnClickListener) param[0];
        this.state = (Integer) param[1];
    }

    @Override
    protected void initView(View convertView) {
        cameraBT = (Button) convertView.findViewById(R.id.camera_bt);
        photoBT = (Button) convertView.findViewById(R.id.takephoto_bt);
        CancelBT = (Button) convertView.findViewById(R.id.cancel_bt);
    }

    /**
     * Needs initView to have set the button fields and initParam to have set the listener first,
     * otherwise the buttons are null or get a null listener.
     */
    @Override
    protected void bindComponentEvent() {
        cameraBT.setOnClickListener(clickListener);
        photoBT.setOnClickListener(clickListener);
        CancelBT.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {

    }
}
