/*
 * Gathers the choices needed to book driving practice into a YuyueInfo: membership card, training
 * type, course and practice garage. It then opens either the simulator or the real-car booking
 * screen. Card and garage are picked in CommonFragmentActivity and come back through
 * onActivityResult, while type and course come from wheel pickers. The order of choices matters.
 * Choosing a card clears type and course and fetches the card detail in the background, and the
 * course picker needs that detail. Choosing a type clears the course. nextStep uses the four text
 * views as the record of what has been chosen.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.cc.CommonFragmentActivity;
import com.cc.lcfxy.app.act.cc.YuYueMoNiActivity;
import com.cc.lcfxy.app.act.cc.YuYueShiCheActivity;
import com.cc.lcfxy.app.dao.HuiyuankaDao;
import com.cc.lcfxy.app.dialog.WheelCoursePicker;
import com.cc.lcfxy.app.dialog.WheelTrainTypePicker;
import com.cc.lcfxy.app.entity.TrainGarage;
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServerChild;
import com.cc.lcfxy.app.entity.cc.MemberCard;
import com.cc.lcfxy.app.entity.cc.YuyueInfo;
import com.cc.lcfxy.app.fragment.BaseFragment;
import com.cc.lcfxy.app.util.CommonUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.List;

/**
 * @描述 预约练车首页-fragment
 */
public class YuYueLianCheFragment extends BaseFragment implements View.OnClickListener {
    private View mLayout = null;
    private TextView tv_huiyuanka;
    private TextView tv_xunlianneirong;
    private TextView tv_kecheng;
    private TextView tv_lianchefang;
    private Button bt_nextstep;

    /**
     * Request code for the card and garage pickers; their results are told apart by resultCode.
     */
    public final static int REQUESTCODE = 10;
    /**
     * Booking details filled in step by step by the pickers and handed to the next screen as the
     * "info" extra.
     */
    public YuyueInfo YYInfo;

    private WheelTrainTypePicker mTrainTypePicker = null;
    private WheelCoursePicker mCoursePicker = null;
    /**
     * Chosen training type: 0 until one is picked, then position + 1 in trainTypes, so 1 for the
     * first entry and 2 for the second.
     */
    private int types;
    private int course;
    /**
     * Card detail from the server, set only in getCardDetail's success callback. chooseKecheng
     * refuses to open while it is null.
     */
    private MemberCard memberCard;
    private String[] trainTypes = {"模拟训练", "实车训练",};
    /**
     * Course list for the current type. The course picker's callback indexes into it when a course
     * is picked.
     */
    public List<MemberAnjiaServerChild> list = null;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        mLayout = inflater.inflate(R.layout.fragment_yuyuelianche, null);
        init();
        return mLayout;
    }

    private void init() {
        tv_huiyuanka = (TextView) mLayout.findViewById(R.id.tv_huiyuanka);
        tv_xunlianneirong = (TextView) mLayout.findViewById(R.id.tv_xunlianneirong);
        tv_kecheng = (TextView) mLayout.findViewById(R.id.tv_kecheng);
        tv_lianchefang = (TextView) mLayout.findViewById(R.id.tv_lianchefang);
        bt_nextstep = (Button) mLayout.findViewById(R.id.bt_nextstep);

        tv_huiyuanka.setOnClickListener(this);
        tv_xunlianneirong.setOnClickListener(this);
        tv_kecheng.setOnClickListener(this);
        tv_lianchefang.setOnClickListener(this);
        bt_nextstep.setOnClickListener(this);
        // A fresh YuyueInfo is created each time the content view is built.
        YYInfo = new YuyueInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_huiyuanka://选择会员卡
                chooseHuiyuanka();
                break;
            case R.id.tv_xunlianneirong://选择训练内容
                choosePracticeContent();
                break;
            case R.id.tv_kecheng://选择课程
                chooseKecheng();
                break;
            case R.id.tv_lianchefang://选择练车房
                chooseLianchefang();
                break;
            case R.id.bt_nextstep://下一步
                nextStep();
                break;
            default:
                break;
        }
    }

    /**
     * 点击下一步按钮
     */
    private void nextStep() {
        // Checks run in the order the user is expected to pick, so only the first missing item is
        // reported.
        if (TextUtils.isEmpty(tv_huiyuanka.getText().toString())) {
            showToast("请选择会员卡");
        } else if (TextUtils.isEmpty(tv_xunlianneirong.getText().toString())) {
            showToast("请选择训练内容");
        } else if (TextUtils.isEmpty(tv_kecheng.getText().toString())) {
            showToast("请选择课程");
        } else if (TextUtils.isEmpty(tv_lianchefang.getText().toString())) {
            showToast("请选择练车房");
        } else {
            // The type text is filled only by the type picker, which also sets types to 1 or 2. So
            // when this point is reached, one of the two screens opens.
            if (types == 1) {
                Intent i = new Intent(getActivity(), YuYueMoNiActivity.class);
                i.putExtra("info", YYInfo);
                startActivity(i);
            } else if (types == 2) {
                Intent i = new Intent(getActivity(), YuYueShiCheActivity.class);
                i.putExtra("info", YYInfo);
                startActivity(i);
            }
        }
    }

    /**
     * 选择练车房
     */
    private void chooseLianchefang() {

        Intent i = new Intent(getActivity(), CommonFragmentActivity.class);
        // PAGE 1 asks the shared activity for the garage page. This fragment handles that reply
        // under resultCode 30.
        i.putExtra("PAGE", 1);
        startActivityForResult(i, REQUESTCODE);

    }

    /**
     * 选择课程
     */
    private void chooseKecheng() {
        // Needs both the loaded card detail and a chosen type. A new picker is built on each call
        // because the course list changes with the type.
        if (memberCard != null && types != 0) {
            if (types == 1) {
                list = memberCard.getMoniCarList();
            } else if (types == 2) {
                list = memberCard.getRealCarList();
            }
            mCoursePicker = new WheelCoursePicker(getActivity(), mLayout, list);
            mCoursePicker.setCallback(new WheelCoursePicker.Callback() {
                @Override
                public void onSelect(int position, String type) {
                    tv_kecheng.setText(type);
                    YYInfo.setKecheng(type);
                    // If the list is null or empty, only the course name is stored and no id or
                    // child entry is recorded.
                    if (list != null && list.size() > 0) {
                        // position indexes the same list that was given to the picker.
                        YYInfo.setKechengID(list.get(position).getId());
                        YYInfo.setMemberAnjiaServerChild(list.get(position));
                    }
                }
            });
            mCoursePicker.show();
        } else {
            if (memberCard == null) {
                showToast("请选择会员卡");
            } else {
                showToast("请选择训练内容");
            }
        }
    }

    /**
     * 选择训练内容
     */
    private void choosePracticeContent() {
        // The type picker is built once and reused, since its two options never change.
        if (mTrainTypePicker == null) {
            mTrainTypePicker = new WheelTrainTypePicker(getActivity(), mLayout, trainTypes);
            mTrainTypePicker.setCallback(new WheelTrainTypePicker.Callback() {
                @Override
                public void onSelect(int position, String type) {
                    types = position + 1;
                    tv_xunlianneirong.setText(type);
                    YYInfo.setXunlianneirong(type);
                    YYInfo.setYuyuefangshiID(types);
                    // The course depends on the type, so any course shown from an earlier type is
                    // cleared.
                    tv_kecheng.setText("");
                }
            });
        }
        mTrainTypePicker.show();
    }

    /**
     * 选择会员卡
     */
    private void chooseHuiyuanka() {
        if (CommonUtil.isLogin(getBaseActivity())) {
            Intent i = new Intent(getActivity(), CommonFragmentActivity.class);
            // PAGE 0 asks for the card page, whose reply is handled under resultCode 20.
            i.putExtra("PAGE", 0);
            startActivityForResult(i, REQUESTCODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers share REQUESTCODE and requestCode is never checked. resultCode alone
        // decides the branch: 20 means a card and 30 means a garage. Leaving without a result
        // gives null data and changes nothing.
        if (data == null) {
            return;
        } else {
            if (resultCode == 20) {
                // This local variable hides the field. The field is set only later, when the card
                // detail request succeeds.
                MemberCard memberCard = (MemberCard) data.getSerializableExtra("MemberCard");
                tv_huiyuanka.setText(memberCard.getCardNo());
                YYInfo.setHuiyuanka(memberCard.getCardNo());
                tv_xunlianneirong.setText("");
                tv_kecheng.setText("");
                // Asynchronous call. Until it succeeds, chooseKecheng works from whatever detail
                // the field already holds.
                getCardDetail(memberCard.getCardNo());
            } else if (resultCode == 30) {
                TrainGarage driving = (TrainGarage) data.getSerializableExtra("Driving");
                if (driving != null) {
                    tv_lianchefang.setText(driving.getTitle());
                    YYInfo.setLianchefang(driving);
                }
            }
        }
    }

    public void getCardDetail(String cardNo) {
        // The loading indicator is dismissed in both the error and the success callback.
        showLoading();
        HuiyuankaDao.getHuiyuankaDetail(cardNo, new UIHandler<MemberCard>() {
            @Override
            public void onError(Result<MemberCard> result) {
                cancelLoading();
                showToast(result.getMsg());
            }

            @Override
            public void onSuccess(Result<MemberCard> result) {
                cancelLoading();
                memberCard = result.getData();
            }
        });
    }
}
