/*
 * Shows topic rows for subject 4 practice and opens PracticeActivity for the tapped one. onCreate
 * sets the layout and calls init, which sets the title, looks up eleven rows and attaches one
 * shared click listener to each. The listener builds an Intent with the subject number 4, a title
 * and a topic key picked from the tapped row's view id.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.cc.lcfxy.app.R;

public class ZhuanXiang4Activity extends BaseTitleActivity{
    private RelativeLayout rl_juli=null;
    private RelativeLayout rl_shijian=null;
    private RelativeLayout rl_sudu=null;
    private RelativeLayout rl_biaoxian=null;
    private RelativeLayout rl_biaozhi=null;
    private RelativeLayout rl_shoushi=null;
    private RelativeLayout rl_xinhaodeng=null;
    private RelativeLayout rl_jiujia=null;
    private RelativeLayout rl_dengguang=null;
    private RelativeLayout rl_zhuangzhi =null;
    private RelativeLayout rl_lukuang=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses its own layout, layout_zhuanxiang4, whose ids the lookups in init must match.
        setContentLayout(R.layout.layout_zhuanxiang4);
        init();
    }

    private void init() {
        setTitleText("专项练习");
        // Eleven rows are looked up here; a lookup that returns null would make the matching
        // setOnClickListener call below throw.
        rl_shijian = (RelativeLayout) findViewById(R.id.rl_shijian);
        rl_juli=(RelativeLayout)findViewById(R.id.rl_juli);
        rl_sudu=(RelativeLayout)findViewById(R.id.rl_sudu);
        rl_biaoxian=(RelativeLayout)findViewById(R.id.rl_biaoxian);
        rl_biaozhi=(RelativeLayout)findViewById(R.id.rl_biaozhi);
        rl_shoushi=(RelativeLayout)findViewById(R.id.rl_shoushi);
        rl_xinhaodeng=(RelativeLayout)findViewById(R.id.rl_xinhaodeng);
        rl_jiujia =  (RelativeLayout)findViewById(R.id.rl_jiujia);
        rl_dengguang=(RelativeLayout)findViewById(R.id.rl_dengguang);
        rl_zhuangzhi =(RelativeLayout)findViewById(R.id.rl_zhuangzhi);
        rl_lukuang=(RelativeLayout)findViewById(R.id.rl_lukuang);

        // One listener is shared by all rows; it tells them apart by view id, so registration
        // order has no effect.
        rl_shijian.setOnClickListener(mClickListener);
        rl_zhuangzhi.setOnClickListener(mClickListener);
        rl_xinhaodeng.setOnClickListener(mClickListener);
        rl_dengguang.setOnClickListener(mClickListener);
        rl_lukuang.setOnClickListener(mClickListener);
        rl_jiujia.setOnClickListener(mClickListener);
        rl_sudu.setOnClickListener(mClickListener);
        rl_biaoxian.setOnClickListener(mClickListener);
        rl_biaozhi.setOnClickListener(mClickListener);
        rl_shoushi.setOnClickListener(mClickListener);
        rl_juli.setOnClickListener(mClickListener);
    }
    /**
     * Initialized with the instance, before onCreate, so init never registers a null listener.
     */
    private View.OnClickListener mClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in=new Intent(ZhuanXiang4Activity.this,PracticeActivity.class);
            // The subject number is fixed at 4 for every topic on this screen.
            in.putExtra("kemu",4);
            in.putExtra("title","专项练习");
            // Copies the tapped row's topic into the "zhuanxiang" extra, e.g. rl_shijian yields
            // zhuanxiang=shijian with kemu=4; with no matching case the Intent goes out with only
            // kemu and title.
            switch (v.getId()){
                case R.id.rl_juli:
                    in.putExtra("zhuanxiang","juli");
                    break;
                case R.id.rl_shijian:
                    in.putExtra("zhuanxiang","shijian");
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
            // Starts the practice screen on every tap, whether or not a topic extra was added.
            startActivity(in);
        }
    };
}
