/*
 * Base screen that puts each subclass's content under a shared TitleLayout. onCreate inflates
 * activity_base_title, a LinearLayout holding the title, and the setContentLayout overloads append
 * the subclass view to that same layout. Subclasses must therefore call super.onCreate before
 * setContentLayout, setTitleText or the title button setters. Title-bar clicks arrive as numeric
 * ids and are routed to overridable hooks. setSlideClose optionally closes the screen on a
 * rightward swipe.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.view.TitleLayout;

public class BaseTitleActivity extends BaseActivity {

    private LinearLayout layout = null;
    private TitleLayout layout_title = null;

    /**
     * Start and end coordinates of the last touch gesture, written only by the slide-close
     * listener.
     */
    private float x1 = 0;
    private float x2 = 0;
    private float y1 = 0;
    private float y2 = 0;

    protected static final int REQUEST_CODE_REGISTERED_SUCCEED = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_base_title, null);
        setContentView(layout);
        layout_title = (TitleLayout) layout.findViewById(R.id.layout_title);
        layout_title.setCallback(new TitleLayout.TitleLayoutCallback() {
            @Override
            public void onButtonClick(int id, View v) {
                // Id 0 goes to onTitleBackClick, 2 to onTitleIntentClick, 8 to
                // onTitledSettingClick, and 3, 4, 5 and 10 all go to onTitleFilterClick. Any other
                // id is ignored.
                switch (id) {
                    case 0:
                        onTitleBackClick();
                        break;
                    case 2:
                        onTitleIntentClick();
                        break;
                    case 3:
                        onTitleFilterClick();
                        break;
                    case 4:
                        onTitleFilterClick();
                        break;
                    case 5:
                        onTitleFilterClick();
                        break;
                    case 8:
                        onTitledSettingClick();
                        break;
                    case 10:
                        onTitleFilterClick();
                        break;
                }
            }
        });
    }

    public void setTitleRightBtn(int id) {
        layout_title.setBtnRight(id);
    }

    public void setTitleLeftBtn(int id) {
        layout_title.setBtnLeft(id);
    }

    protected void setContentLayout(int layoutId,LinearLayout.LayoutParams params) {
        // The view is inflated with a null parent, so any layout_ attributes on its root are
        // dropped and only the given params apply.
        View v = getLayoutInflater().inflate(layoutId,null);
        layout.addView(v,params);
    }

    protected void setContentLayout(View v,LinearLayout.LayoutParams params) {
        layout.addView(v,params);
    }

    protected void setContentLayout(View v) {
        // Content gets MATCH_PARENT in both directions. This overload and the layout-id one below
        // build the same params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(v, params);
    }

    protected void setContentLayout(int layoutId) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        View v = getLayoutInflater().inflate(layoutId,null);
        layout.addView(v, params);
    }

    /**
     * Passing true installs a listener on the whole content layout. Passing false removes it.
     */
    protected void setSlideClose(boolean isSlideClose) {
        if (isSlideClose) {
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN){
                        x1 = event.getX();
                        y1 = event.getY();
                    }
                    // Closes when the finger moves right by at least 260 and ends within 60
                    // vertically of its start. Example: down at (100, 500), up at (400, 530) gives
                    // dx 300 and dy 30, so it finishes. Up at (300, 500) gives dx 200, so it
                    // stays.
                    if (event.getAction() == MotionEvent.ACTION_UP){
                        x2 = event.getX();
                        y2 = event.getY();
                        Log.d("wen","x1="+x1 + "y1="+y1+"x2="+x2+"y2="+y2);
                        // a mostly horizontal swipe to the right closes the screen
                        if (x2-x1>=260 &&(y2-y1)>=-60 && (y2-y1)<=0){
                            finish();
                        } else if(x2-x1>=260&&(y2-y1)<=60 && (y2-y1)>=0){
                            finish();
                        }

                    }
                    // Returning true for every event, ACTION_DOWN included, keeps the gesture's
                    // later events coming, so ACTION_UP arrives here.
                    return true;
                }
            });
        } else {
            layout.setOnTouchListener(null);
        }
    }

    protected void setTitleText(String title) {
        layout_title.setTitle(title);
    }

    protected void setTitleText(int id) {
        setTitleText(getResources().getString(id));
    }

    /**
     * Default for title id 0. Subclasses override it to intercept leaving the screen.
     */
    protected void onTitleBackClick() {
        finish();
    }
    /**
     * Empty hooks for the other title ids. A subclass that shows the matching button overrides the
     * one it needs.
     */
    protected void onTitleIntentClick(){}
    protected void onTitledSettingClick() {

    }

    protected void onTitleFilterClick() {

    }

    /**
     * Returns the outer LinearLayout holding both the title and the content, not just the content
     * view.
     */
    public View getContentLayout() {
        return layout;
    }

    protected void onTitleAreaClick() {

    }

    public View getTitleView() {
        return layout_title;
    }
}
