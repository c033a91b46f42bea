/*
 * Edits the user name. Saving rejects empty input and, when the network is available, writes the
 * new name into the shared user info object and sends the whole object to UserDao.updateUserInfo
 * behind a loading indicator. On success the info is saved locally and the screen goes back after
 * the toast. On error the name captured when the screen was built is restored and saved.
 */
package com.cc.lcfxy.app.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.entity.UserInfo;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

public class UserNameModifyFragment extends BaseTitleFragment {
    private View mLayout = null;
    private EditText et_edit = null;
    private Button btn_save = null;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        mLayout = inflater.inflate(R.layout.fragment_user_info_edit, null);
        init();
        return mLayout;
    }

    private void init() {
        setTitleText("用户名");

        // Captured once when the view is built and used by the error rollback; for example, open
        // with "a", fail to save "b", and the info holds "a" again.
        final String oldName = LoginManager.getInstance().getUserInfo().getUserName();
        et_edit = (EditText) mLayout.findViewById(R.id.et_edit);
        btn_save = (Button) mLayout.findViewById(R.id.btn_save);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = et_edit.getText().toString();
                final UserInfo info = LoginManager.getInstance().getUserInfo();
                // TextUtils.isEmpty is true only for null or zero length, so a name made only of
                // spaces passes this check.
                if (TextUtils.isEmpty(name)) {
                    showToast("用户名不能为空");
                } else {
                    // With no network, no request is made and the user info stays unchanged.
                    if (UserNameModifyFragment.this.isNetworkAvailable()) {
                        // The name is set on the shared object before the request because the
                        // whole info object is what gets sent to the server.
                        info.setUserName(name);
                        showLoading();
                        UserDao.updateUserInfo(info, new UIHandler<String>() {
                            @Override
                            public void onError(Result<String> rs) {
                                cancelLoading();
                                showToast(rs.getMsg());
                                // Roll back the local change when the server rejects it
                                LoginManager.getInstance().getUserInfo().setUserName(oldName);
                                LoginManager.getInstance().saveUserInfo();
                            }

                            @Override
                            public void onSuccess(Result<String> rs) {
                                cancelLoading();
                                // Saving persists the name that was already written into the info
                                // before the request.
                                LoginManager.getInstance().saveUserInfo();
                                showToast("保存成功", new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        goback();
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }
}
