/*
 * Shows a home screen with an advert banner and tiles that open practice screens, web pages, a
 * course activity or sign-up, and manages the download of a pic.zip question bank into the cc
 * folder of external storage. The banner reloads on every resume through BannerDao, and each
 * Advert becomes a BannerData. Tiles for subjects 1 and 4 open only once the zip exists and
 * AppShare holds download state 1; otherwise a DownLoadDialog appears. DownloadTask callbacks and
 * the unzip thread post numbered messages to one Handler, which updates the dialog, clears the
 * shared CCApplication.isDownLoading flag and records the state.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.act.cc.LCFKeChengLianXiActivity;
import com.cc.lcfxy.app.act.cc.XueCheBaomingActivity;
import com.cc.lcfxy.app.app.AppShare;
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.BannerDao;
import com.cc.lcfxy.app.dialog.DownLoadDialog;
import com.cc.lcfxy.app.download.DownloadTask;
import com.cc.lcfxy.app.entity.cc.Advert;
import com.cc.lcfxy.app.entity.cc.BannerData;
import com.cc.lcfxy.app.fragment.BaseFragment;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.cc.BannerLayout;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 联车坊
 *
 */
public class LianCheFangFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Root view from getContentView; init looks up every tile and the banner inside it, so it must
     * be set before init runs.
     */
    private View mLayout = null;
    private TextView tv_title = null;
    private RelativeLayout rl_kemu_1 = null;
    private RelativeLayout rl_kemu_2 = null;
    private RelativeLayout rl_kemu_3 = null;
    private RelativeLayout rl_kemu_4 = null;
    private BannerLayout bl_viewpager = null;
    private RelativeLayout rl_xinshou = null;
    private RelativeLayout rl_kaoshibaodian = null;
    private RelativeLayout rl_baoming = null;
    private RelativeLayout rl_kechenglianxi = null;

    /**
     * Inflates with a null parent, then wires all clicks through init before returning, so the
     * tiles and banner exist before onResume starts loading.
     */
    @Override
    protected View getContentView(LayoutInflater inflater) {
        mLayout = inflater.inflate(R.layout.fragment_lianchefang, null);
        init();
        return mLayout;
    }

    private void init() {
        rl_kemu_1 = (RelativeLayout) mLayout.findViewById(R.id.rl_kemu_1);
        rl_kemu_2 = (RelativeLayout) mLayout.findViewById(R.id.rl_kemu_2);
        rl_kemu_3 = (RelativeLayout) mLayout.findViewById(R.id.rl_kemu_3);
        rl_kemu_4 = (RelativeLayout) mLayout.findViewById(R.id.rl_kemu_4);
        rl_kaoshibaodian = (RelativeLayout) mLayout
                .findViewById(R.id.rl_kaoshibaodian);
        rl_xinshou = (RelativeLayout) mLayout.findViewById(R.id.rl_xinshou);
        rl_baoming = (RelativeLayout) mLayout.findViewById(R.id.rl_baoming);
        rl_kechenglianxi = (RelativeLayout) mLayout
                .findViewById(R.id.rl_kechenglianxi);
        bl_viewpager = (BannerLayout) mLayout.findViewById(R.id.bl_viewpager);
        rl_kemu_1.setOnClickListener(this);
        rl_kemu_2.setOnClickListener(this);
        rl_kemu_3.setOnClickListener(this);
        rl_kemu_4.setOnClickListener(this);
        rl_kaoshibaodian.setOnClickListener(this);
        rl_xinshou.setOnClickListener(this);
        rl_baoming.setOnClickListener(this);
        rl_kechenglianxi.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than once at creation refetches the banner each time the fragment
        // comes back to the foreground.
        initData();
    }

    /**
     * Shows the loading indicator, then asks BannerDao for adverts; both callbacks cancel the
     * indicator, and errors only show the server message as a toast.
     */
    public void initData() {
        showLoading();
        BannerDao.getBanner(new UIHandler<List<Advert>>() {

            @Override
            public void onError(Result<List<Advert>> rs) {
                showToast(rs.getMsg());
                cancelLoading();
            }

            @Override
            public void onSuccess(Result<List<Advert>> rs) {
                cancelLoading();
                List<Advert> al = rs.getData();

                // Each Advert's picture path and link become one BannerData in the same order, so
                // an empty result gives the banner an empty list.
                ArrayList<BannerData> bannerDataArrayList = new ArrayList<>();
                for (Advert advert : al) {
                    BannerData bannerData = new BannerData(advert.getPicPath(),
                            advert.getPicUrl());
                    bannerDataArrayList.add(bannerData);
                }
                bl_viewpager.setData(bannerDataArrayList, true);
            }
        }, 2);
    }

    @Override
    public void onClick(View v) {
        // Same folder that downLoadPic writes to and the unzip step extracts into; the tiles check
        // for pic.zip here.
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/cc/";
        switch (v.getId()) {
            case R.id.rl_kemu_1:
                // While a download is running the shared flag is true and this tap does nothing,
                // which stops a second dialog or task from starting.
                if (!CCApplication.isDownLoading) {
                    File fi = new File(path + "pic.zip");
                    AppShare as = new AppShare();
                    int state = as.getPicDownLoadState();
                    // Both tests are needed: state 1 is saved only after a successful unzip, so a
                    // zip that downloaded but failed to extract still leads to the dialog.
                    if (fi.exists() && state == 1) {
                        IntentUtil.startKemuActivity(getActivity(), 1);
                    } else {
                        // The dialog cannot be dismissed by back or outside taps, and gets this
                        // fragment as its callback; setType runs after show.
                        mDialog = new DownLoadDialog(getActivity());
                        mDialog.setCancelable(false);
                        mDialog.setCallback(this);
                        mDialog.show();
                        mDialog.setType(0);
                    }

                }

                break;
            case R.id.rl_kemu_2:
                // Subjects 2 and 3 open straight away, without the question-bank check.
                IntentUtil.startKemuActivity(getActivity(), 2);
                break;
            case R.id.rl_kemu_3:
                IntentUtil.startKemuActivity(getActivity(), 3);
                break;
            case R.id.rl_kemu_4:
                if (!CCApplication.isDownLoading) {
                    File fi = new File(path + "pic.zip");
                    AppShare as = new AppShare();
                    int state = as.getPicDownLoadState();
                    if (fi.exists() && state == 1) {
                        IntentUtil.startKemuActivity(getActivity(), 4);
                    } else {
                        mDialog = new DownLoadDialog(getActivity());
                        mDialog.setCancelable(false);
                        mDialog.setCallback(this);
                        mDialog.show();
                        mDialog.setType(0);
                    }

                }

                break;
            case R.id.rl_xinshou:
                // Opens an in-app web page through the host activity, which must be a BaseActivity
                // for the cast to hold.
                IntentUtil.startWebViewActivity((BaseActivity) getActivity(),
                        "http://www.school.example//pages/app/xinshouzhiyin/xinshouzhiyin.jsp",
                        "新手指引");
                break;
            case R.id.rl_kaoshibaodian:
                IntentUtil.startWebViewActivity((BaseActivity) getActivity(),
                        "http://www.school.example/pages/app/kaoshibaodian.jsp",
                        "考试宝典");
                break;
            case R.id.rl_kechenglianxi:
                getActivity().startActivity(
                        new Intent(getActivity(), LCFKeChengLianXiActivity.class));
                break;
            case R.id.rl_baoming:
                // Sign-up requires a logged-in user; otherwise the login screen opens instead.
                if (!LoginManager.getInstance().isLogin()) {

                    IntentUtil.startLogin(getBaseActivity());
                } else {
                    getActivity().startActivity(
                            new Intent(getActivity(), XueCheBaomingActivity.class));
                }
                break;
            default:
                break;
        }
    }

    //////////////////////////////// 题库下载
    private DownLoadDialog mDialog = null;
    /**
     * Current download task, kept so cancelDownLoad can mark it cancelled; null until the first
     * download starts.
     */
    private DownloadTask mDownloadTask = null;
    /**
     * Last percentage from DownloadTask, written by the callback and read by message 0, so the
     * message carries no payload of its own.
     */
    private int mProgress = 0;
    /**
     * Created with the no-argument constructor, so it runs on the creating thread's Looper;
     * DownloadTask callbacks and the unzip thread send message numbers here so dialog changes
     * happen on that thread. 3 has no case and falls to default.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mDialog.setText("题库更新中..." + mProgress + "%");
                    break;
                // Sent after the download finishes and before extraction starts.
                case 1:
                    mDialog.setText("题库应用中...");
                    break;
                // Download failure: clears the busy flag and tells the dialog through onFialed.
                case 2:
                    CCApplication.isDownLoading = false;
                    mDialog.setText("题库更新失败...");
                    mDialog.onFialed();
                    break;
                // Extraction succeeded: the flag clears, state 1 is saved so the tiles open next
                // time, and the dialog closes 500 ms later through message 6.
                case 4:
                    CCApplication.isDownLoading = false;
                    new AppShare().savePicDownLoadState(1);
                    mDialog.setText("题库更新成功...");
                    handler.sendEmptyMessageDelayed(6, 500);
                    break;
                // Extraction failed: the flag clears and no state is saved, but the dialog stays
                // open.
                case 5:
                    CCApplication.isDownLoading = false;
                    mDialog.setText("题库更新失败...");
                    break;
                case 6:
                    mDialog.dismiss();
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * 取消下载
     */
    public void cancelDownLoad() {
        // Only acts once a task exists; it sets the task's isCancel field and clears the shared
        // flag, and what the task does with isCancel is up to DownloadTask.
        if (mDownloadTask != null) {
            mDownloadTask.isCancel = true;
            CCApplication.getInstance().isDownLoading = false;
        }
    }

    /**
     * 下载题库
     */
    public void downLoadPic() {
        // Sets the busy flag before starting, so the subject tiles ignore taps until a handler
        // case clears it.
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/cc/";
        File fi = new File(path + "pic.zip");
        CCApplication.isDownLoading = true;
        mDownloadTask = new DownloadTask(getActivity(),
                "http://www.school.example/upload/pic.zip", path, "pic.zip",
                new DownLoadCallBack());
        mDownloadTask.start();
    }

    /**
     * Bridges DownloadTask events to the handler; it keeps no state of its own and uses the outer
     * fragment's fields.
     */
    private class DownLoadCallBack implements DownloadTask.CallBack {

        public DownLoadCallBack() {
        }

        @Override
        public void onProgreeChanage(int progress) {
            Log.d("PicZipDownLoad", "the progress is" + progress);
            mProgress = progress;
            handler.sendEmptyMessage(0);
        }

        @Override
        public void onError(String msg) {
            Log.d("PicZipDownLoad", "download pic onError " + msg);
            handler.sendEmptyMessage(2);
        }

        @Override
        public void onSuccess() {
            // Message 1 goes out first so the dialog shows the applying text while extraction
            // runs.
            handler.sendEmptyMessage(1);
            Log.d("PicZipDownLoad", "download pic onSuccess ");
            // Extraction runs on its own thread, and its result reaches the UI only through
            // messages 4 or 5.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File file = new File(Environment
                            .getExternalStorageDirectory().getAbsolutePath()
                            + "/cc/pic.zip");
                    try {
                        CommonUtil.upZipFile(
                                file,
                                Environment.getExternalStorageDirectory()
                                        .getAbsolutePath() + "/cc/");
                        handler.sendEmptyMessage(4);
                        Log.d("PicZipDownLoad", "upzip pic succeed ");
                    } catch (Exception e) {
                        handler.sendEmptyMessage(5);
                        Log.d("PicZipDownLoad", "upzip pic failed " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

}
