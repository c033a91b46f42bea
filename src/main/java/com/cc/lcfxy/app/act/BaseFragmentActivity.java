/*
 * Hosts fragments in the fl_container frame and keeps its own back stack in fragmentStacks,
 * instead of the FragmentManager's. replaceFragment pushes a fragment and slides it in from the
 * right. goBack pops the top and slides the previous one back. When only one entry or none
 * remains, back leaves the activity, first hiding the soft keyboard and then delaying the finish
 * if the keyboard was active. Each operation starts and commits a fresh transaction in
 * mTransaction.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.inputmethod.InputMethodManager;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.fragment.BaseFragment;

import java.util.Stack;

public class BaseFragmentActivity extends BaseActivity {

    private static final int MSG_FINISH = 0;

    /**
     * Reassigned on every call, so it only ever refers to the transaction of the latest fragment
     * operation.
     */
    private FragmentTransaction mTransaction = null;

    /**
     * Top of the stack is the fragment currently shown. Created in onCreate, so fragment methods
     * must not run before it.
     */
    protected Stack<Fragment> fragmentStacks =  null;

    /**
     * Handles the delayed finish posted by goBack. It is tied to this activity's main-thread
     * looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FINISH:
                    finish();
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_base);
        initView();
    }

    /**
     * Method: initView <br>
     * Description: 初始化变量  <br>
     */
    private void initView() {
        fragmentStacks = new Stack<>();
    }

    /**
     * Method: addFragment <br>
     * Description: 添加BaseFragment  <br>
     */
    public void addFragment(BaseFragment fragment) {
        mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.add(R.id.fl_container,fragment);
        mTransaction.commit();
        // This BaseFragment overload records the fragment in fragmentStacks, so goBack can later
        // return to it.
        fragmentStacks.add(fragment);
    }

    /**
     * Method: addFragment <br>
     * Description: 添加Fragment  <br>
     */
    public void addFragment(Fragment fragment) {
        // This plain Fragment overload adds without pushing, so the custom back stack does not
        // count it and back navigation never returns to it.
        mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.add(R.id.fl_container,fragment);
        mTransaction.commit();
    }

    /**
     * Method: replaceFragment <br>
     * Description: 切换Fragment  <br>
     *
     * @param fragment
     */
    public void replaceFragment(Fragment fragment) {
        fragmentStacks.add(fragment);
        mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.setCustomAnimations(R.anim.applib_push_left_in, R.anim.applib_push_left_out);
        mTransaction.replace(R.id.fl_container, fragment);
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of that change possibly not being restored.
        mTransaction.commitAllowingStateLoss();
    }

    /**
     * Method: goBackToFragment <br>
     * Description: 返回Fragment  <br>
     *
     * @param fragment
     */
    private void goBackToFragment(Fragment fragment) {
        // Uses the right-in and right-out animations, the reverse of replaceFragment's left ones,
        // so going back slides the opposite way.
        mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.setCustomAnimations(R.anim.applib_push_right_in, R.anim.applib_push_right_out);
        mTransaction.replace(R.id.fl_container, fragment);
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // With at least one recorded fragment, back goes through goBack, which finishes when only
        // one remains. With an empty stack, the activity finishes directly.
        if (fragmentStacks.size() > 0) {
            Fragment  fragment = fragmentStacks.peek();
            goBack();
        } else {
            finish();
        }
    }

    public void goBack() {
        // Example: with stack [A, B], B is popped and A is shown again. With [A] alone, nothing is
        // popped and the activity closes.
        if (fragmentStacks.size() > 1) {
            fragmentStacks.pop();

            goBackToFragment(fragmentStacks.peek());
        } else {

            // If an input method was active, it is told to hide and the finish is posted 100 ms
            // later through MSG_FINISH. Otherwise the activity finishes at once.
            if (hideKeyBoard()) {
                mHandler.sendEmptyMessageDelayed(MSG_FINISH,100);
            } else {
                finish();
            }
        }
    }

    private boolean hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager)  getSystemService(INPUT_METHOD_SERVICE);
        // isActive() without arguments reports whether any view is active in the input method, not
        // whether the keyboard is visible. The hide request uses the decor view's window token.
        boolean isOpen=imm.isActive();
        if(isOpen){
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return isOpen;
    }
}
