/*
 * Shows one coach's details. onCreate binds the layout, reads the coachId extra and asks CoachDao
 * for that coach while a loading indicator shows. On success the callback fills the text views,
 * makes the phone number open the dialer, and shows or hides the VIP and recommended badges. On
 * error it shows the server message and closes the screen once that message is cancelled.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.CoachDao;
import com.cc.lcfxy.app.entity.Coach;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

public class SafeCoachDetailActivity extends BaseTitleActivity
{
    private TextView tv_content, tv_name, tv_content1, tv_address, tv_juli, tv_jieshao, tv_phone;
    private String coachId;
    private ImageView img_pic, img_vip, img_tuijian;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_safe_coach_detail);
        init();
    }

    private void init()
    {
        setTitleText("教练详情");

        img_pic = (ImageView) findViewById(R.id.img_pic);
        img_vip = (ImageView) findViewById(R.id.img_vip);
        img_tuijian = (ImageView) findViewById(R.id.img_tuijian);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content1 = (TextView) findViewById(R.id.tv_content1);
        tv_jieshao = (TextView) findViewById(R.id.tv_jieshao);
        tv_juli = (TextView) findViewById(R.id.tv_juli);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);

        // The starting intent must carry extras with a "coachId" string; getExtras() returns null
        // when no extras were put, and this call then throws.
        coachId = getIntent().getExtras().getString("coachId");

        showLoading();

        CoachDao.getCoachDetail(coachId, new UIHandler<Coach>()
        {
            @Override
            public void onSuccess(Result<Coach> rs)
            {
                // Both callbacks dismiss loading first, so the indicator never stays up after the
                // request ends.
                cancelLoading();
                final Coach coach = rs.getData();
                // Age and brand are joined with no separator, e.g. age 5 and brand "X" give
                // "5年驾龄X".
                tv_content.setText(coach.getCoachAge() + "年驾龄" + coach.getVehicleBrand());
                tv_name.setText(coach.getName());
                tv_juli.setText("未知字段：距离");
                tv_address.setText(coach.getAddr());
                tv_content1.setText("未知");
                tv_jieshao.setText(coach.getRemarks());
                tv_phone.setText(coach.getPhone());
                tv_phone.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent();
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call. The number comes from the coach captured in onSuccess.
                        intent.setAction("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + coach.getPhone()));
                        startActivity(intent);
                    }
                });
                // Only 0 hides a badge; any other value shows it.
                img_vip.setVisibility(coach.getIsvip() == 0 ? View.GONE : View.VISIBLE);
                img_tuijian.setVisibility(coach.getIsrecommend() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Result<Coach> rs)
            {
                cancelLoading();
                showToast(rs.getMsg(), new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        // A failed load never leaves an empty detail screen open.
                        finish();
                    }
                });
                Log.i("wen", "error");
            }
        });
    }
}
