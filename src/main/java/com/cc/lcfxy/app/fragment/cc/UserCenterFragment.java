/*
 * Shows the user centre screen: it inflates the layout, puts the logged-in user's name and avatar
 * on it, and sends taps on its entries to other fragments, or to an activity for the feed entry.
 * Tapping the avatar opens a bottom popup. Choosing the gallery or the camera starts an activity
 * for a result, and onActivityResult sends both paths into a square 150-pixel crop request. The
 * cropped bitmap that comes back is written to a new timestamped PNG and uploaded. The picture
 * name the server returns is then saved to the user profile with a second request, and the avatar
 * is reloaded. mCurrentPhotoPath and imageFileName carry the camera file from takePhoto to
 * onActivityResult.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.LoginActivity;
import com.cc.lcfxy.app.act.cc.WoDeDongTaiActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.util.ImageUtil;
import com.cc.lcfxy.app.util.PictureUtil;
import com.cc.lcfxy.app.view.cc.ComonPopupWin;
import com.cc.lcfxy.app.view.cc.TuichuDialog;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.login.LoginListener;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;
import com.rennevan.applib.view.CircularImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：个人中心
 */
public class UserCenterFragment extends BaseTitleFragment implements View.OnClickListener {
    private View view;

    private TextView tv_usercenter_dingdanshu;
    private TextView tv_usercenter_yonghuming;

    private View tv_usercenter_erweima;
    private View tv_usercenter_xinxizhongxin;
    private View tv_usercenter_wodekecheng;
    private View tv_usercenter_wodedingdan;
    private View tv_usercenter_huiyuanka;
    private View tv_usercenter_wodedongtai;
    private View tv_usercenter_wodeyuyue;
    private View tv_usercenter_youhuiquan;
    private View tv_usercenter_tuichu;
    private CircularImageView ci_usercenter_img;// 用户头像


    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so the three
     * values must stay distinct.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果

    private Map<Integer, String> files = new HashMap<Integer, String>();
    /**
     * Absolute path of the file last built by createImageFile; after the camera returns it is
     * passed to PictureUtil, to register the photo or to delete it.
     */
    private String mCurrentPhotoPath;
    /**
     * Name of that file. onActivityResult rebuilds the camera file from the album directory and
     * this name. saveBitmap also calls createImageFile, which replaces both this name and the path
     * above.
     */
    private String imageFileName;

    /**
     * Popup built by showDialog; every branch of the choosePhoto listener dismisses it before
     * acting.
     */
    private ComonPopupWin choosePhotoPW;

    /**
     * Order matters: inflating sets the view field that initUI searches, and initUI must fill the
     * view fields before bindClick attaches listeners to them.
     */
    @Override
    protected View getContentView(LayoutInflater inflater) {
        view = inflater
                .inflate(R.layout.activity_usercenter, null);
        setTitleText("用户中心");
        initUI();
        bindClick();
        initData();
        return view;
    }

    /**
     * Handles the entries registered with this listener in bindClick. Each case swaps in a new
     * fragment instance, except tuichu, which asks to log out. The feed entry and the avatar have
     * their own listeners, so their taps never reach this switch.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_usercenter_erweima://我的二维码
                replaceFragment(new WodeErweimaFragment());
                break;
            case R.id.tv_usercenter_xinxizhongxin://信息中心
                replaceFragment(new InfoCenterFragment());
                break;
            case R.id.tv_usercenter_wodekecheng://我的课程
                replaceFragment(new MyCourseFragment());
                break;
            case R.id.tv_usercenter_wodedingdan://我的订单
                replaceFragment(new WodeDingdanFragment());
                break;
            case R.id.tv_usercenter_huiyuanka://会员卡
                replaceFragment(new HuiyuankaFragment());
                break;
            case R.id.tv_usercenter_wodeyuyue://我的预约
                replaceFragment(new MyAppointmentFragment());
                break;
            case R.id.tv_usercenter_youhuiquan://优惠券
                replaceFragment(new WodeYouhuiquanFragment());
                break;
            case R.id.tv_usercenter_shoucang://我的收藏
                replaceFragment(new ShouChangFragment());
                break;
            case R.id.tv_usercenter_tuichu:
                LoginOut();
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the views and shows the user's name and avatar from LoginManager's cached user. The
     * avatar URL is a fixed upload prefix plus the stored head picture name, with
     * icon_headportrait as the placeholder image.
     */
    private void initUI() {
        ci_usercenter_img = (CircularImageView) view.findViewById(R.id.ci_usercenter_img);
        tv_usercenter_erweima = view.findViewById(R.id.tv_usercenter_erweima);
        tv_usercenter_xinxizhongxin = view.findViewById(R.id.tv_usercenter_xinxizhongxin);
        tv_usercenter_wodekecheng = view.findViewById(R.id.tv_usercenter_wodekecheng);
        tv_usercenter_wodedingdan = view.findViewById(R.id.tv_usercenter_wodedingdan);
        tv_usercenter_huiyuanka = view.findViewById(R.id.tv_usercenter_huiyuanka);
        tv_usercenter_wodedongtai = view.findViewById(R.id.tv_usercenter_wodedongtai);
        tv_usercenter_wodeyuyue = view.findViewById(R.id.tv_usercenter_wodeyuyue);
        tv_usercenter_youhuiquan = view.findViewById(R.id.tv_usercenter_youhuiquan);

        tv_usercenter_dingdanshu = (TextView) view.findViewById(R.id.tv_usercenter_dingdanshu);
        tv_usercenter_yonghuming = (TextView) view.findViewById(R.id.tv_usercenter_yonghuming);
        tv_usercenter_tuichu = view.findViewById(R.id.tv_usercenter_tuichu);
        tv_usercenter_yonghuming.setText(LoginManager.getInstance().getUserInfo().getUserName());
        ImageLoader.getInstance().displayImage("http://www.school-portal.example/upload/" + LoginManager.getInstance().getUserInfo().getHeadPic(), ci_usercenter_img, ImageUtil.getDisplayImageOptions(R.drawable.icon_headportrait));

    }

    private void bindClick() {
        tv_usercenter_erweima.setOnClickListener(this);
        tv_usercenter_xinxizhongxin.setOnClickListener(this);
        tv_usercenter_wodekecheng.setOnClickListener(this);
        tv_usercenter_wodedingdan.setOnClickListener(this);
        tv_usercenter_huiyuanka.setOnClickListener(this);
        tv_usercenter_wodeyuyue.setOnClickListener(this);
        tv_usercenter_youhuiquan.setOnClickListener(this);
        // The shoucang entry has no field; its view is looked up here only to attach the listener.
        view.findViewById(R.id.tv_usercenter_shoucang).setOnClickListener(this);
        tv_usercenter_tuichu.setOnClickListener(this);
        // The SDK listener calls doAfterLogin, which opens WoDeDongTaiActivity.
        tv_usercenter_wodedongtai.setOnClickListener(new Listeners.LoginOnViewClickListener() {
            @Override
            protected void doAfterLogin(View v) {
                Intent postFeedIntent = new Intent(getActivity(), WoDeDongTaiActivity.class);
                startActivity(postFeedIntent);
            }
        });
        ci_usercenter_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto();
            }
        });

    }

    private void initData() {

    }

    /**
     * After the dialog's queren confirmation, it logs out of the community SDK, clears the local
     * login, opens LoginActivity and finishes the host activity. The SDK callbacks are empty, so
     * the local logout does not wait for the SDK logout to complete.
     */
    private void LoginOut() {
        TuichuDialog dialog = new TuichuDialog(getActivity(), new TuichuDialog.TuichuCallback() {

            @Override
            public void queren() {
                CommunitySDK sdk = CommunityFactory.getCommSDK(getActivity());
                sdk.logout(getActivity(), new LoginListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(int code, CommUser commUser) {
                    }
                });
                LoginManager.getInstance().loginOut();
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                startActivity(loginIntent);
                getActivity().finish();
            }
        }, "确定退出登录吗", "确认");
        dialog.show();
    }
    /**
     * Shows the dialog_chooseimage popup. camera_bt starts the gallery picker with
     * PHOTO_REQUEST_GALLERY, takephoto_bt goes to takePhoto, and cancel_bt only closes the popup.
     */
    private void choosePhoto() {
        showDialog(R.layout.dialog_chooseimage, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // 从相册中选择
                    case R.id.camera_bt:
                        choosePhotoPW.dismiss();
                        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);

                        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intentFromGallery, PHOTO_REQUEST_GALLERY);

                        break;
                    // 拍照
                    case R.id.takephoto_bt:
                        choosePhotoPW.dismiss();
                        takePhoto();
                        break;
                    case R.id.cancel_bt:
                        choosePhotoPW.dismiss();
                        break;

                }
            }
        }, 1);
    }


    /**
     * 显示 dialog
     *
     * @param layoutId layoutId
     * @param listener listener
     */
    private void showDialog(int layoutId, android.view.View.OnClickListener listener, int type) {
        // Builds a new popup on each call, replacing choosePhotoPW, and shows it at the bottom of
        // whole_layout; type is passed on to ComonPopupWin unchanged.
        choosePhotoPW = new ComonPopupWin(getActivity(), layoutId, listener, type);
        choosePhotoPW.showAtLocation((View) view.findViewById(R.id.whole_layout),
                Gravity.BOTTOM, 0, 0);
        choosePhotoPW.setOutsideTouchable(false);
    }

    /**
     * The target file is named first, so that EXTRA_OUTPUT makes the camera write the full picture
     * there. If createImageFile throws an IOException, the stack trace is printed and no camera is
     * started.
     */
    private void takePhoto() {
        // 指定开启系统相机的Action
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 根据文件地址创建文件
        try {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createImageFile()));
            startActivityForResult(takePictureIntent, PHOTO_REQUEST_TAKEPHOTO);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only builds a File path in the album directory and records its path and name in the fields.
     * The name uses the pattern yyyyMMdd_HHmmss plus .png, so two calls within the same second
     * give the same name.
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // Create an image file name
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = dateFormat.format(new Date(System.currentTimeMillis()));
        imageFileName = timeStamp + ".png";
        File image = new File(PictureUtil.getAlbumDir(), imageFileName);

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }


    /**
     * Asks the crop activity to cut the image at uri into a size-by-size square (aspectX and
     * aspectY are both 1). With return-data set to true, the bitmap comes back in the result
     * extras under data, which is where setPicToView reads it. With size 150 as passed here, the
     * result is 150 by 150 pixels.
     */
    private void startPhotoZoom(Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }


    // 保存剪裁后的图片并上传
    private void setPicToView(Intent picdata) {
        // A crop result without extras is ignored, and nothing is saved or uploaded.
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            Bitmap photo = bundle.getParcelable("data");

            // 保存在SD卡中
            saveBitmap(photo);
        }
    }

    /**
     * 保存图片
     */
    public void saveBitmap(Bitmap photo) {
        File file;
        try {

            // Gets a fresh timestamped name, overwriting mCurrentPhotoPath and imageFileName. An
            // existing file with that name is deleted before writing.
            file = createImageFile();

            if (file.exists()) {
                file.delete();

            }
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 does not change the output.
            photo.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();

            // The upload starts only after the stream is flushed and closed, so the whole bitmap
            // is on disk first. An IOException before this point skips the upload.
            uploadImg(1, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs two chained requests. updateImg sends the file as attachFile, and its result data is
     * taken as the stored picture name. Its onSuccess then calls updateUserInfo. Only when that
     * second call succeeds is the name copied into the cached user, saved and shown. cancelLoading
     * runs in the first onSuccess before updateUserInfo starts, so no indicator shows during the
     * second request.
     */
    private void uploadImg(int type, File file) throws FileNotFoundException {

        RequestParams params = new RequestParams();
        params.put("userId", "");
        params.put("type", type + "");
        params.put("fileName", "");
        params.put("attachFile", file);
        Log.d("CCRequest", params.toString());
        showLoading();
        UserDao.updateImg(params, new UIHandler<String>() {
            @Override
            public void onError(Result<String> rs) {
                showToast(rs.getMsg());
                cancelLoading();
            }

            @Override
            public void onSuccess(Result<String> rs){
                cancelLoading();
                final UserInfo userInfo = LoginManager.getInstance().getUserInfo();
                // A new UserInfo holding only the head picture and the current user's id is what
                // updateUserInfo receives.
                final UserInfo user = new UserInfo();
                user.setHeadPic(rs.getData());
                user.setId(userInfo.getId());

                UserDao.updateUserInfo(user,new UIHandler<String>() {
                    @Override
                    public void onError(Result<String> rs){

                        showToast(rs.getMsg());
                        cancelLoading();
                    }

                    @Override
                    public void onSuccess(Result<String> rs){
                        // The cached user is changed only after the server accepts the update,
                        // then persisted by saveUserInfo, so the URL built next uses the new name.
                        LoginManager.getInstance().getUserInfo().setHeadPic(user.getHeadPic());
                        LoginManager.getInstance().saveUserInfo();
                        ImageLoader.getInstance().displayImage("http://www.school-portal.example/upload/" + LoginManager.getInstance().getUserInfo().getHeadPic(), ci_usercenter_img, ImageUtil.getDisplayImageOptions(R.drawable.icon_headportrait));
                        cancelLoading();
                    }

                });
            }

        });

    }

    /**
     * Camera results with RESULT_OK register the photo with the gallery and crop the file rebuilt
     * from imageFileName; any other camera result deletes the file at mCurrentPhotoPath. Gallery
     * and crop results check only that data is non-null, not resultCode. The super call runs for
     * every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // 拍照
            case PHOTO_REQUEST_TAKEPHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    PictureUtil.galleryAddPic(getActivity(), mCurrentPhotoPath);

                    File image = new File(PictureUtil.getAlbumDir(), imageFileName);

                    startPhotoZoom(Uri.fromFile(image), 150);
                } else {
                    PictureUtil.deleteTempFile(mCurrentPhotoPath);
                }
                break;
            case PHOTO_REQUEST_GALLERY:
                if (data != null)
                    startPhotoZoom(data.getData(), 150);
                break;
            case PHOTO_REQUEST_CUT:
                if (data != null)
                    setPicToView(data);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
