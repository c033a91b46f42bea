/*
 * Renders one appointment row. setData copies the project name, remark and address, a type label
 * and a formatted appointment time into the inflated layout. It then uses the item's status to
 * decide whether the single action button shows and what it says. A click on that button tags the
 * button with the currently bound item and forwards it to the listener supplied at construction,
 * so one shared listener can tell through getTag which appointment was clicked. Views are looked
 * up once in init, and setData can run repeatedly as the row is recycled.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.MyAppointmentItem;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DaiLiancheItemLayout extends LinearLayout {
    private Button iv_pingjia;
    private TextView tv_yuyuetitle;
    private TextView tv_yuyuecourse;
    private TextView tv_yuyuetime;
    private TextView tv_yuyuetype;
    private TextView tv_yuyueaddress;
    private TextView tv_yuyuephoto;
    /**
     * Item bound last. The button's click handler reads it at click time.
     */
    private MyAppointmentItem mData = null;
    private View.OnClickListener mlistener = null;

    private int status;

    public DaiLiancheItemLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * mlistener is assigned before init. Rows built with the other constructors keep a null
     * listener and ignore button clicks.
     */
    public DaiLiancheItemLayout(Context context, View.OnClickListener listener, int status) {
        super(context);
        mlistener = listener;
        init(context);
        this.status = status;
    }

    public DaiLiancheItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public DaiLiancheItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_myappointment_item, this);
        iv_pingjia = (Button) view.findViewById(R.id.iv_pingjia);
        tv_yuyuetitle = (TextView) view.findViewById(R.id.tv_yuyuetitle);
        tv_yuyuecourse = (TextView) view.findViewById(R.id.tv_yuyuecourse);
        tv_yuyuetime = (TextView) view.findViewById(R.id.tv_yuyuetime);
        tv_yuyuetype = (TextView) view.findViewById(R.id.tv_yuyuetype);
        tv_yuyueaddress = (TextView) view.findViewById(R.id.tv_yuyueaddress);
        tv_yuyuephoto = (TextView) view.findViewById(R.id.tv_yuyuephoto);

    }

    public void setData(MyAppointmentItem myAppointmentItem) {
        mData = myAppointmentItem;
        tv_yuyuetitle.setText(myAppointmentItem.getProjectName());
        tv_yuyuecourse.setText(myAppointmentItem.getProjectReamrk());
        // appointType 1 shows the simulated-practice label, and every other value shows the
        // real-car-training label.
        tv_yuyuetype.setText(myAppointmentItem.getAppointType() == 1 ? "模拟练车" : "实车训练");
        tv_yuyueaddress.setText(myAppointmentItem.getAppointAddress());
        // getAppointDate is treated as milliseconds since the epoch and formatted with seconds in
        // the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date(myAppointmentItem.getAppointDate());
        tv_yuyuetime.setText("" + sdf.format(d1));
        // Reset to visible first, because a recycled row may have been hidden by the previous
        // item's status.
        iv_pingjia.setVisibility(View.VISIBLE);
        // Status 1 shows a cancel-appointment button. Status 4 shows an evaluate button only while
        // no evaluation level is set. Status 3 and every other value hide the button.
        switch (myAppointmentItem.getStatus()) {
            case 1:

                iv_pingjia.setText("取消预约");
                break;
            case 3:
                iv_pingjia.setVisibility(View.GONE);
                break;
            case 4:
                // The null check comes first so the comparison with 0 never unboxes a null level.
                // A level of null or 0 counts as not yet evaluated.
                if (myAppointmentItem.getEvalLevel() == null || myAppointmentItem.getEvalLevel() == 0) {
                    iv_pingjia.setText("去评价");
                } else {
                    iv_pingjia.setVisibility(View.GONE);
                }
                break;
            default:
                iv_pingjia.setVisibility(View.GONE);

        }
        // A new listener is installed on every bind. It reads mData when clicked rather than the
        // setData argument, so it always reports the item bound last.
        iv_pingjia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is how the outer listener receives the appointment. Without a listener
                // the click does nothing further.
                v.setTag(mData);
                if (mlistener != null) {
                    mlistener.onClick(v);
                }
            }
        });

    }
}
