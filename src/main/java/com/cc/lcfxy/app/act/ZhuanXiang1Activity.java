/*
 * Shows thirteen topic rows for subject 1 practice and opens PracticeActivity for the tapped
 * topic. onCreate sets the layout and delegates to init, which sets the title, looks up each row
 * and registers one shared click listener on all of them. The listener fills an Intent with the
 * subject number 1, a title and a topic key chosen by the tapped row's view id, then starts the
 * practice screen.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.cc.lcfxy.app.R;

public class ZhuanXiang1Activity extends BaseTitleActivity{
    private RelativeLayout rl_juli=null;
    private RelativeLayout rl_fakuan=null;
    private RelativeLayout rl_sudu=null;
    private RelativeLayout rl_biaoxian=null;
    private RelativeLayout rl_biaozhi=null;
    private RelativeLayout rl_shoushi=null;
    private RelativeLayout rl_xinhaodeng=null;
    private RelativeLayout rl_jifen=null;
    private RelativeLayout rl_jiujia=null;
    private RelativeLayout rl_dengguang=null;
    private RelativeLayout rl_yibiao=null;
    private RelativeLayout rl_zhuangzhi =null;
    private RelativeLayout rl_lukuang=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init runs, since init's findViewById lookups search this layout
        // for the rows.
        setContentLayout(R.layout.layout_zhuanxiang);
        init();
    }

    private void init() {
        setTitleText("专项练习");
        // Each lookup must succeed: a missing id would leave the field null and the matching
        // setOnClickListener call below would throw a NullPointerException.
        rl_fakuan = (RelativeLayout) findViewById(R.id.rl_fakuan);
        rl_juli=(RelativeLayout)findViewById(R.id.rl_juli);
        rl_sudu=(RelativeLayout)findViewById(R.id.rl_sudu);
        rl_biaoxian=(RelativeLayout)findViewById(R.id.rl_biaoxian);
        rl_biaozhi=(RelativeLayout)findViewById(R.id.rl_biaozhi);
        rl_shoushi=(RelativeLayout)findViewById(R.id.rl_shoushi);
        rl_xinhaodeng=(RelativeLayout)findViewById(R.id.rl_xinhaodeng);
        rl_jifen=(RelativeLayout)findViewById(R.id.rl_jifen);
        rl_jiujia =  (RelativeLayout)findViewById(R.id.rl_jiujia);
        rl_dengguang=(RelativeLayout)findViewById(R.id.rl_dengguang);
        rl_yibiao =(RelativeLayout)findViewById(R.id.rl_yibiao);
        rl_zhuangzhi =(RelativeLayout)findViewById(R.id.rl_zhuangzhi);
        rl_lukuang=(RelativeLayout)findViewById(R.id.rl_lukuang);

        // Registration order does not matter, because the listener decides by view id. All
        // thirteen rows are registered, so each switch case below can be reached.
        rl_fakuan.setOnClickListener(mClickListener);
        rl_zhuangzhi.setOnClickListener(mClickListener);
        rl_xinhaodeng.setOnClickListener(mClickListener);
        rl_dengguang.setOnClickListener(mClickListener);
        rl_lukuang.setOnClickListener(mClickListener);
        rl_jiujia.setOnClickListener(mClickListener);
        rl_sudu.setOnClickListener(mClickListener);
        rl_biaoxian.setOnClickListener(mClickListener);
        rl_biaozhi.setOnClickListener(mClickListener);
        rl_shoushi.setOnClickListener(mClickListener);
        rl_yibiao.setOnClickListener(mClickListener);
        rl_jifen.setOnClickListener(mClickListener);
        rl_juli.setOnClickListener(mClickListener);
    }
    /**
     * Created during construction, before onCreate, so it is non-null by the time init registers
     * it.
     */
    private View.OnClickListener mClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in=new Intent(ZhuanXiang1Activity.this,PracticeActivity.class);
            // The subject number is written inline here rather than kept in a field; this screen
            // always sends 1.
            in.putExtra("kemu",1);
            in.putExtra("title","专项练习");
            // Turns the row id into the "zhuanxiang" extra, e.g. tapping rl_jifen sends
            // zhuanxiang=jifen with kemu=1; an unmatched id adds no topic extra but the activity
            // still starts.
            switch (v.getId()){
                case R.id.rl_juli:
                    in.putExtra("zhuanxiang","juli");
                    break;
                case R.id.rl_fakuan:
                    in.putExtra("zhuanxiang","fakuan");
                    break;
                case R.id.rl_sudu:
                    in.putExtra("zhuanxiang","sudu");
                    break;
                case R.id.rl_biaoxian:
                    in.putExtra("zhuanxiang","biaoxian");
                    break;
                case R.id.rl_biaozhi:
                    in.putExtra("zhuanxiang","biaozhi");
                    break;
                case R.id.rl_shoushi:
                    in.putExtra("zhuanxiang","shoushi");
                    break;
                case R.id.rl_xinhaodeng:
                    in.putExtra("zhuanxiang","xinhaodeng");
                    break;
                case R.id.rl_jifen:
                    in.putExtra("zhuanxiang","jifen");
                    break;
                case R.id.rl_jiujia:
                    in.putExtra("zhuanxiang","jiujia");
                    break;
                case R.id.rl_dengguang:
                    in.putExtra("zhuanxiang","dengguang");
                    break;
                case R.id.rl_yibiao:
                    in.putExtra("zhuanxiang","yibiao");
                    break;
                case R.id.rl_zhuangzhi:
                    in.putExtra("zhuanxiang","zhuangzhi");
                    break;
                case R.id.rl_lukuang:
                    in.putExtra("zhuanxiang","lukuang");
                    break;
            }
            startActivity(in);
        }
    };
}
