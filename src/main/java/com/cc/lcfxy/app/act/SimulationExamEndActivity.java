/*
 * Shows the result of a simulated exam, giving the score, the time taken and the exam name, from
 * intent extras and a static field. It also offers a retake and sharing. Sharing opens a popup of
 * platforms. Tapping a platform dismisses the popup and builds a ShareSDK OnekeyShare aimed at
 * that platform.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.view.sharepopw;

public class SimulationExamEndActivity extends BaseTitleActivity {
    // 名称
    private TextView tv_simulation_exam_end_name;
    // 结果
    private TextView tv_simulation_exam_end_result;
    // 用时
    private TextView tv_simulation_exam_end_time;
    // 分享
    private TextView tv_simulation_exam_end_share;
    private Button btn_simulation_exam_start;
    // 重考
    private Button btn_simulation_exam_repeat;
    // 科目
    private int kemu = 1;
    // 分享
    private PopupWindow menuWindow = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_simulation_exam_end);
        init();
    }

    private void init() {
        // Missing extras default to 1, so an absent score shows 1分 and an absent time shows 1
        // minute.
        int score = getIntent().getIntExtra("score", 1);
        // The division by 60 below and the minute label treat this value as seconds.
        int time = getIntent().getIntExtra("time", 1);
        kemu = getIntent().getIntExtra("kemu", 1);
        tv_simulation_exam_end_name = (TextView) findViewById(R.id.tv_simulation_exam_end_name);
        tv_simulation_exam_end_result = (TextView) findViewById(R.id.tv_simulation_exam_end_result);
        tv_simulation_exam_end_time = (TextView) findViewById(R.id.tv_simulation_exam_end_time);
        tv_simulation_exam_end_share = (TextView) findViewById(R.id.tv_simulation_exam_end_share);
        btn_simulation_exam_start = (Button) findViewById(R.id.btn_simulation_exam_start);
        btn_simulation_exam_repeat = (Button) findViewById(R.id.btn_simulation_exam_repeat);

        btn_simulation_exam_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(SimulationExamEndActivity.this, ExamNameActivity.class);
                // Passes the current subject to the exam selection screen. This result screen is
                // not finished, so it stays in the back stack.
                in.putExtra("kemu", kemu);
                startActivity(in);
            }
        });

        tv_simulation_exam_end_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });

        // Integer division rounds down, and zero is raised to one. For example, 150 seconds shows
        // 2 minutes and 45 seconds shows 1 minute.
        time = time / 60;
        if (time == 0) {
            time = 1;
        }

        tv_simulation_exam_end_result.setText(score + "分");
        tv_simulation_exam_end_time.setText(time + "分钟");
        tv_simulation_exam_end_name.setText(ExamNameActivity.name);
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Every tap dismisses the popup first, so the cancel case and any unmatched view id
            // only close it.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.bt_cancel:
                    menuWindow.dismiss();
                    break;
                case R.id.tv_pengyouquan:
                    share(WechatMoments.NAME);
                    break;
                case R.id.tv_wx:
                    share(Wechat.NAME);
                    break;
                case R.id.tv_qq:
                    share(QQ.NAME);
                    break;
                case R.id.tv_qzone:
                    share(QZone.NAME);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The shared title, text, image and links are fixed. Only the target platform changes with the
     * popup choice.
     */
    private void share(String type) {
        String url = "www.share-site.example";
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle("练车房");
        oks.setTitleUrl(url);
        oks.setText("练车游-避暑山庄、安驾素成、找安驾陪练、科目一驾照考试、练车卡");
        oks.setImageUrl("http://203.0.113.10:8080/upload/share/pic_guidelogo.png");
        oks.setUrl(url);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(url);
        oks.setPlatform(type);
        oks.show(this);
    }

    private void showShare() {
        // A new popup is created on each tap and kept in menuWindow so itemsOnClick can dismiss
        // it. That listener depends on this field being set before any item is tapped.
        menuWindow = new sharepopw(this, itemsOnClick);
        menuWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private String getTime(int time){
        int min = time / 60;
        int s = time % 60;

        return min + ":" + s;
    }
}
