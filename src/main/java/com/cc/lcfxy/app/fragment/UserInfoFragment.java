/*
 * User profile screen: it inflates the layout, looks up the row and text views, and registers
 * itself as the click listener for every row and the logout button. onClick picks the action by
 * view id: the name row swaps in UserNameModifyFragment, and the logout button clears the login
 * and goes back once the toast is dismissed. onDelayResume fills the text fields from the
 * logged-in user's info held by LoginManager.
 */
package com.cc.lcfxy.app.fragment;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.entity.UserInfo;

public class UserInfoFragment extends BaseTitleFragment implements View.OnClickListener {
    private View mLayout = null;
    private RelativeLayout rl_name = null;
    private RelativeLayout rl_img_head = null;
    private RelativeLayout rl_real_name = null;
    private RelativeLayout rl_area = null;
    private RelativeLayout rl_mail = null;
    private RelativeLayout rl_mobile = null;
    private RelativeLayout rl_card_no = null;
    private RelativeLayout rl_pic = null;
    private RelativeLayout rl_jiazhao = null;
    private RelativeLayout rl_address = null;
    private Button btn_login_out = null;
    private TextView tv_name = null;
    private TextView tv_real_name = null;
    private TextView tv_area = null;
    private TextView tv_mail = null;
    private TextView tv_mobile = null;
    private TextView tv_card_no = null;
    private TextView tv_address = null;


    @Override
    protected View getContentView(LayoutInflater inflater) {
        mLayout = inflater.inflate(R.layout.activity_user_info, null);
        init();
        return mLayout;
    }

    private void init() {
        rl_name = (RelativeLayout) mLayout.findViewById(R.id.rl_name);
        rl_img_head = (RelativeLayout) mLayout.findViewById(R.id.rl_img_head);
        rl_real_name = (RelativeLayout) mLayout.findViewById(R.id.rl_real_name);
        rl_area = (RelativeLayout) mLayout.findViewById(R.id.rl_area);
        rl_mail = (RelativeLayout) mLayout.findViewById(R.id.rl_name);
        rl_mobile = (RelativeLayout) mLayout.findViewById(R.id.rl_name);
        rl_card_no = (RelativeLayout) mLayout.findViewById(R.id.rl_name);
        rl_pic = (RelativeLayout) mLayout.findViewById(R.id.rl_name);
        rl_jiazhao = (RelativeLayout) mLayout.findViewById(R.id.rl_name);
        rl_address = (RelativeLayout) mLayout.findViewById(R.id.rl_name);
        btn_login_out = (Button) mLayout.findViewById(R.id.btn_login_out);
        tv_name = (TextView) mLayout.findViewById(R.id.tv_name);
        tv_real_name = (TextView) mLayout.findViewById(R.id.tv_real_name);
        tv_area = (TextView) mLayout.findViewById(R.id.tv_area);
        tv_mail = (TextView) mLayout.findViewById(R.id.tv_mail);
        tv_mobile = (TextView) mLayout.findViewById(R.id.tv_mobile);
        tv_card_no = (TextView) mLayout.findViewById(R.id.tv_card_no);
        tv_address = (TextView) mLayout.findViewById(R.id.tv_address);

        // Every row shares this fragment as its listener, and onClick tells them apart by view id.
        rl_name.setOnClickListener(this);
        rl_img_head.setOnClickListener(this);
        rl_real_name.setOnClickListener(this);
        rl_area.setOnClickListener(this);
        rl_mail.setOnClickListener(this);
        rl_mobile.setOnClickListener(this);
        rl_card_no.setOnClickListener(this);
        rl_pic.setOnClickListener(this);
        rl_jiazhao.setOnClickListener(this);
        rl_address.setOnClickListener(this);
        btn_login_out.setOnClickListener(this);

        setTitleText("用户信息");
    }

    @Override
    public void onClick(View view) {
        // Only the name row and the logout button have cases; a tap on any other view does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_name: {
                UserNameModifyFragment fragment = new UserNameModifyFragment();
                replaceFragment(fragment);
            }
            break;
            case R.id.btn_login_out: {
                // The login is cleared at once, while going back waits until the toast's cancel
                // callback runs.
                LoginManager.getInstance().loginOut();
                showToast("已退出登录", new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        goback();
                    }
                });
            }
            break;
        }
    }

    private void loadData() {
        // getUserInfo must return a non-null info here, because every field below is read from it.
        UserInfo info = LoginManager.getInstance().getUserInfo();
        tv_address.setText(info.getAddress());
        tv_card_no.setText(info.getCard());
        tv_mobile.setText(info.getPhone());
        tv_mail.setText(info.getEmail());
        // The area field shows the raw area id, not a name.
        tv_area.setText(info.getAreaId());
        tv_real_name.setText(info.getName());
        tv_name.setText(info.getUserName());

    }

    @Override
    protected void onDelayResume() {
        // Reloading on each delayed resume lets a name saved in UserNameModifyFragment, which
        // updates the same shared user info, appear on return.
        loadData();
        super.onDelayResume();
    }
}
