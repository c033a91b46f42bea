/*
 * Lists seven chapters of subject 4 practice, each as a tappable row with a question count beside
 * it, and opens PracticeActivity for the chosen chapter. onCreate sets the layout and title, looks
 * up every row and count label, attaches one shared click listener to all rows, then fills in the
 * counts. The listener builds an Intent carrying the subject number, a title and a chapter key
 * picked by the tapped row's view id.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.db.QuestionDBOpenHlper;

public class ZhangjiePractice4Activity extends BaseTitleActivity{
    private RelativeLayout rl_weifaxingwei=null;
    private RelativeLayout rl_anquanxingche=null;
    private RelativeLayout rl_biaozhixinhao=null;
    private RelativeLayout rl_daodewenming=null;
    private RelativeLayout rl_fuzadaolu=null;
    private RelativeLayout rl_bixianchagnshi=null;
    private RelativeLayout rl_weihuapin=null;

    private TextView tv_weifaxingwei_count=null;
    private TextView tv_anquanxingche_count=null;
    private TextView tv_biaozhixinhao_count=null;
    private TextView tv_daodewenming_count=null;
    private TextView tv_fuzadaolu_count=null;
    private TextView tv_bixianchagnshi_count=null;
    private TextView tv_weihuapin_count=null;
    /**
     * Subject number sent to PracticeActivity under the "kemu" extra; every row on this screen
     * sends the same value.
     */
    private int kemu=4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look the rows and labels up in this
        // layout; without it they would find nothing and the listener and text calls would fail.
        setContentLayout(R.layout.layout_zhangje_4);
        setTitleText("章节练习");
        rl_weifaxingwei=(RelativeLayout)findViewById(R.id.rl_weifaxingwei);
        rl_anquanxingche=(RelativeLayout)findViewById(R.id.rl_anquanxingche);
        rl_biaozhixinhao=(RelativeLayout)findViewById(R.id.rl_biaozhixinhao);
        rl_daodewenming=(RelativeLayout)findViewById(R.id.rl_daodewenming);
        rl_fuzadaolu=(RelativeLayout)findViewById(R.id.rl_fuzadaolu);
        rl_bixianchagnshi=(RelativeLayout)findViewById(R.id.rl_bixianchagnshi);
        rl_weihuapin=(RelativeLayout)findViewById(R.id.rl_weihuapin);

        tv_weifaxingwei_count=(TextView)findViewById(R.id.tv_weifaxingwei_count);
        tv_anquanxingche_count=(TextView)findViewById(R.id.tv_anquanxingche_count);
        tv_biaozhixinhao_count=(TextView)findViewById(R.id.tv_biaozhixinhao_count);
        tv_daodewenming_count=(TextView)findViewById(R.id.tv_daodewenming_count);
        tv_fuzadaolu_count=(TextView)findViewById(R.id.tv_fuzadaolu_count);
        tv_bixianchagnshi_count=(TextView)findViewById(R.id.tv_bixianchagnshi_count);
        tv_weihuapin_count=(TextView)findViewById(R.id.tv_weihuapin_count);

        // All seven rows share one listener, which tells them apart by view id; mClickListeer is
        // already set here because field initializers run before onCreate.
        rl_weifaxingwei.setOnClickListener(mClickListeer);
        rl_anquanxingche.setOnClickListener(mClickListeer);
        rl_biaozhixinhao.setOnClickListener(mClickListeer);
        rl_daodewenming.setOnClickListener(mClickListeer);
        rl_fuzadaolu.setOnClickListener(mClickListeer);
        rl_bixianchagnshi.setOnClickListener(mClickListeer);
        rl_weihuapin.setOnClickListener(mClickListeer);
        initCount();
    }
    private void initCount(){
        new QuestionDBOpenHlper();

        // Each label gets a fixed literal string rather than a value read at run time, so the
        // weifaxingwei row always shows 39 whatever the question data holds.
        tv_weifaxingwei_count.setText("39");
        tv_anquanxingche_count.setText("323");
        tv_biaozhixinhao_count.setText("215");
        tv_daodewenming_count.setText("168");
        tv_fuzadaolu_count.setText("202");
        tv_bixianchagnshi_count.setText("106");
        tv_weihuapin_count.setText("41");
    }
    private View.OnClickListener mClickListeer=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fresh Intent is built for each tap, so extras from an earlier tap never carry
            // over.
            Intent in=new Intent(ZhangjiePractice4Activity.this,PracticeActivity.class);
            in.putExtra("kemu",kemu);
            in.putExtra("title","章节练习");
            // Maps the row's id to the "zhangjie" extra key; an id outside these seven cases adds
            // no chapter extra, and PracticeActivity still starts with only kemu and title.
            switch (v.getId()){
                case R.id.rl_weifaxingwei:
                    in.putExtra("zhangjie","weifaxingwei");
                    break;
                case R.id.rl_anquanxingche:
                    in.putExtra("zhangjie","anquanxingche");
                    break;
                case R.id.rl_biaozhixinhao:
                    in.putExtra("zhangjie","biaozhixinhao");
                    break;
                case R.id.rl_daodewenming:
                    in.putExtra("zhangjie","daodewenming");
                    break;
                case R.id.rl_fuzadaolu:
                    in.putExtra("zhangjie","fuzadaolu");
                    break;
                case R.id.rl_bixianchagnshi:
                    in.putExtra("zhangjie","bixianchagnshi");
                    break;
                case R.id.rl_weihuapin:
                    in.putExtra("zhangjie","weihuapin");
                    break;
            }
            startActivity(in);
        }
    };
}
