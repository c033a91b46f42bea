/*
 * Asks for the candidate's name before a mock exam. The subject from the intent and the entered
 * name go into static fields that ExamActivity reads, and a non-empty name opens
 * SimulationExamActivity and closes this screen.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;

public class ExamNameActivity extends BaseTitleActivity {
	private EditText et_name;
	private Button btn_exam_name_sure;
	/**
	 * Static so that later exam screens can read the values without intent extras; they keep
	 * whatever was last set.
	 */
	public static String name = "";
	public static int kemu = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_exam_name);
		init();
	}

	private void init() {

		kemu = getIntent().getIntExtra("kemu", 1);

		et_name = (EditText) findViewById(R.id.et_name);
		btn_exam_name_sure = (Button) findViewById(R.id.btn_exam_name_sure);
		btn_exam_name_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				name = et_name.getText().toString();

				// An empty name only shows a prompt, and the user stays on this screen.
				if (TextUtils.isEmpty(name)) {
					showToast("请输入一个名字");
				} else {
					Intent in = new Intent(ExamNameActivity.this, SimulationExamActivity.class);
					startActivity(in);
					finish();
				}
			}
		});
	}
}
