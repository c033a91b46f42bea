/*
 * Shows a simulated exam's details before it starts. The exam name and subject come from static
 * fields of ExamNameActivity. The start button opens the exam and closes this screen.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

public class SimulationExamActivity extends BaseTitleActivity {
    // 练习名称
    private TextView tv_simulation_exam_name;
    // 科目
    private TextView tv_simulation_exam_subject;
    // 题目个数
    private TextView tv_simulation_exam_number;
    // 时间
    private TextView tv_simulation_exam_time;
    // 及格分数
    private TextView tv_simulation_exam_pass;
    // 开始考试
    private Button btn_simulation_exam_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_simulation_exam);
        init();
    }

    private void init() {
        tv_simulation_exam_name = (TextView) findViewById(R.id.tv_simulation_exam_name);
        // Read from a static field, so it shows whatever ExamNameActivity last stored there.
        tv_simulation_exam_name.setText(ExamNameActivity.name);
        tv_simulation_exam_subject = (TextView) findViewById(R.id.tv_simulation_exam_subject);
        tv_simulation_exam_number = (TextView) findViewById(R.id.tv_simulation_exam_number);
        tv_simulation_exam_time = (TextView) findViewById(R.id.tv_simulation_exam_time);
        tv_simulation_exam_pass = (TextView) findViewById(R.id.tv_simulation_exam_pass);
        btn_simulation_exam_start = (Button) findViewById(R.id.btn_simulation_exam_start);

        // kemu 1 shows subject one with 100 questions. Any other value shows subject four with 50.
        if (ExamNameActivity.kemu == 1) {
            tv_simulation_exam_subject.setText("科目一小车");
            tv_simulation_exam_number.setText("100");
        } else {
            tv_simulation_exam_subject.setText("科目四小车");
            tv_simulation_exam_number.setText("50");
        }

        btn_simulation_exam_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(SimulationExamActivity.this, ExamActivity.class);
                startActivity(in);
                // Finishing here means that pressing back from the exam skips this intro screen.
                finish();
            }
        });
    }
}
