/*
 * Collects a profile form plus two images, a personal photo and a driving-licence photo, and sends
 * them to the server. Tapping an image row records the active slot in isPhoto and shows the
 * Picpopw chooser. A camera or gallery choice returns through onActivityResult with request code 3
 * or 1, and the image is stored in file1 or file2 and uploaded at once by uploadImg. The confirm
 * button needs both files, then updateUserInfp validates three text fields, posts them as JSON and
 * returns home after the success message is dismissed.
 */
package com.cc.lcfxy.app.act;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.ActivityManager;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.cc.lcfxy.app.util.BitmapUtil;
import com.cc.lcfxy.app.view.Picpopw;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 完善信息
 *
 */
public class PerfectInfoActivity extends BaseTitleActivity {
	private RelativeLayout rl_pic, rl_jiazhao;
	private EditText et_user_name, et_name, et_id;
	private Button bt_ok;
	/**
	 * Camera shots are written into this folder under the external storage root; it is created on
	 * demand before each capture or pick.
	 */
	private static final File PHOTO_DIR = new File(
			Environment.getExternalStorageDirectory() + "/cc_photo");// 在存储卡创建了cc_photo文件夹来存放相片
	private Uri tempuri;
	private File tempFile;
	private String name, fileName1, fileName2;

	/**
	 * Slot the next returned image fills: 0 before any row is tapped, 1 for the personal photo, 2
	 * for the licence. While it is 0, returned images are neither stored nor uploaded.
	 */
	private int isPhoto = 0;// 0,1,2

	/**
	 * Set as soon as an image comes back and before its upload finishes, so the confirm check sees
	 * a file even if that upload failed.
	 */
	private File file1, file2;

	private Picpopw picPow;

	/**
	 * A new Picpopw is made on each tap and kept in picPow so that itemsOnClick can dismiss it.
	 */
	private View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.rl_pic:
				isPhoto = 1;
				picPow = new Picpopw(PerfectInfoActivity.this, itemsOnClick);
				picPow.showAtLocation(
						PerfectInfoActivity.this.getWindow().getDecorView(),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			case R.id.rl_jiazhao:
				isPhoto = 2;
				picPow = new Picpopw(PerfectInfoActivity.this, itemsOnClick);
				picPow.showAtLocation(
						PerfectInfoActivity.this.getWindow().getDecorView(),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			}

		}
	};

	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		@Override
		@SuppressLint("SimpleDateFormat")
		public void onClick(View v) {
			// The popup closes first for every choice, so the cancel branch's second dismiss is a
			// repeat.
			picPow.dismiss();
			switch (v.getId()) {
			case R.id.btn_take_photo:
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				if (!PHOTO_DIR.exists()) {
					PHOTO_DIR.mkdirs();// 创建照片的存储目录
				}

				// The file name has one-second precision, so two captures within the same second
				// would get the same name.
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH-mm-ss");
				name = sdf.format(new Date()) + ".jpg";

				tempFile = new File(PHOTO_DIR, name);
				tempuri = Uri.fromFile(tempFile);
				// With EXTRA_OUTPUT the camera writes into tempFile, which setPicToView then uses
				// instead of the result intent.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, tempuri);

				startActivityForResult(intent, 3);
				break;
			case R.id.btn_pick_photo:
				if (!PHOTO_DIR.exists()) {
					PHOTO_DIR.mkdirs();// 创建照片的存储目录
				}
				// Gallery pick: the chosen image's Uri comes back in the result intent, and
				// onActivityResult turns it into a file path.
				Intent intent1 = new Intent(
						Intent.ACTION_PICK,
						null);
				intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent1, 1);
				break;
			case R.id.btn_quxiao:
				picPow.dismiss();
				break;

			default:
				break;
			}

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_perfectinfo);
		init();
	}

	private void init() {
		setTitleText("完善信息");
		rl_pic = (RelativeLayout) findViewById(R.id.rl_pic);
		rl_jiazhao = (RelativeLayout) findViewById(R.id.rl_jiazhao);
		et_user_name = (EditText) findViewById(R.id.et_user_name);
		bt_ok = (Button) findViewById(R.id.bt_ok);
		et_name = (EditText) findViewById(R.id.et_name);
		et_id = (EditText) findViewById(R.id.et_id);

		rl_pic.setOnClickListener(click);
		rl_jiazhao.setOnClickListener(click);

		bt_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only checks that both images were chosen, not that their uploads succeeded.
				if (file1 == null) {
					showToast("请上传照片");
				} else if (file2 == null) {
					showToast("请上传驾照");
				} else {
					updateUserInfp();
				}
			}
		});

	}

	/**
	 * Sends one image as the multipart field "attachFile" along with "type" and "fileName". Both
	 * slots send type 1 and differ only in fileName, "1.jpg" or "2.jpg". If the file cannot be
	 * opened, the exception is printed and the request is still sent without the attachment.
	 */
	private void uploadImg(int type, String fileName, File file) {
		RequestParams params = new RequestParams();
		params.put("type", type + "");
		params.put("fileName", fileName);
		try {
			params.put("attachFile", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		showLoading();
		UserDao.updateImg(params, new UIHandler<String>() {

			@Override
			public void onError(Result<String> rs) {
				cancelLoading();
				showToast(rs.getMsg());
			}

			@Override
			public void onSuccess(Result<String> rs) {
				// Success only hides the loading indicator; file1 and file2 were already set
				// before the call.
				cancelLoading();

			}
		});

	}

	/**
	 * 修改用户信息
	 */
	private void updateUserInfp() {
		UserInfo userInfo = new UserInfo();
		// The fields map crosswise: et_name feeds userName and et_user_name feeds name, and the
		// prompts follow that mapping.
		if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
			showToast("请输入用户名");
		} else if (TextUtils.isEmpty(et_user_name.getText().toString().trim())) {
			showToast("请输入姓名");
		} else if (TextUtils.isEmpty(et_id.getText().toString().trim())) {
			showToast("请输入身份证号");
		} else {
			// The id comes from the logged-in user held by LoginManager. Text is sent untrimmed,
			// although emptiness is tested on the trimmed text.
			userInfo.setId(LoginManager.getInstance().getUserInfo().getId());
			userInfo.setUserName(et_name.getText().toString());
			userInfo.setName(et_user_name.getText().toString());
			userInfo.setCard(et_id.getText().toString());

			// The whole UserInfo is serialized by fastjson and sent as one "json" form field.
			String json = JSON.toJSONString(userInfo);
			RequestParams res = new RequestParams();
			res.put("json", json);

			showLoading();
			UserDao.updateUserInfo(res, new UIHandler<String>() {

				@Override
				public void onError(Result<String> rs) {
					showToast(rs.getMsg());
					cancelLoading();
				}

				@Override
				public void onSuccess(Result<String> rs) {
					cancelLoading();
					// Going back home happens only when this message is cancelled, through the
					// OnCancelListener given to showToast.
					showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							ActivityManager.getInstance().goBackToHomeCloseOther();
						}
					});
				}
			});


		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled camera or pick, are ignored and leave
		// file1 and file2 as they were.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			// 如果是调用相机拍照时
			case 3:
				setPicToView(data);
				break;
			case 1:
				// Gallery result: BitmapUtil.getPath resolves the returned content Uri to a file
				// path, which fills the slot chosen by isPhoto.
				Uri uri = data.getData();
				String path = BitmapUtil.getPath(this, uri);
				if (isPhoto == 1) {
					file1 = new File(path);
					uploadImg(1, "1.jpg", new File(path));
				} else if (isPhoto == 2) {
					file2 = new File(path);
					uploadImg(1, "2.jpg", new File(path));
				}

				break;
			}
		}
	}

	/**
	 * Camera result: the intent is not read because the image is already in tempFile, set when the
	 * capture began.
	 */
	private void setPicToView(Intent picdata) {
		if (isPhoto == 1) {
			file1 = tempFile;
			uploadImg(1, "1.jpg", tempFile);
		} else if (isPhoto == 2) {
			file2 = tempFile;
			uploadImg(1, "2.jpg", tempFile);
		}
	}

	// 使用系统当前日期加以调整作为照片的名称
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		return CommonUtil.getFormatDate(date) + ".jpg";
	}

}
