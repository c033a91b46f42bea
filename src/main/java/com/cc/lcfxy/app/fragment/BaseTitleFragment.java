/*
 * Wraps each subclass's content view under a title bar inside one vertical layout, which is built
 * on the first onCreateView and returned again on later calls. Title text, button images and
 * visibility go through the TitleLayout. Its button clicks are routed to overridable hooks, and id
 * 0 goes back by default. Of the setters, only the title takes effect when called before the view
 * exists, because it is kept in mTitle and applied when the bar is built.
 */
package com.cc.lcfxy.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.view.CCLinearLayout;
import com.cc.lcfxy.app.view.TitleLayout;

public abstract class BaseTitleFragment extends BaseFragment {

    private LinearLayout mLayout = null;
    private TitleLayout mTitleLayout = null;
    private String mTitle = null;

    /**
     * Stores the text as well, so a title set before onCreateView still reaches the bar when it is
     * built.
     */
    protected void setTitleText(String title){
        mTitle = title;
        if(mTitleLayout != null){
            mTitleLayout.setTitle(title);
        }
    }
    protected void setTitleText(int resId){
    }

    protected void onTitleBackClick(){
        goback();
    }

    /**
     * Does nothing until onCreateView has created the title bar; the same holds for the left
     * button and setNoTitle.
     */
    protected void setTitleBtnRight(int resId){
        if(mTitleLayout != null){
            mTitleLayout.setBtnRight(resId);
        }
    }

    protected void setTitleBtnLeft(int resId){
        if(mTitleLayout != null){
            mTitleLayout.setBtnLeft(resId);
        }
    }

    protected void setNoTitle(){
        if(mTitleLayout != null){
            mTitleLayout.setVisibility(View.GONE);
        }
    }

    protected void onTitleFilterClick(){
    }

    protected void onTitleJihuoClick(){
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is created once and kept, so later calls return the same views instead of
        // inflating the content again.
        if(mLayout == null){
            mLayout = new CCLinearLayout(getActivity());
            mLayout.setOrientation(LinearLayout.VERTICAL);

            mTitleLayout = new TitleLayout(getActivity());
            mTitleLayout.setTitle(mTitle);
            mTitleLayout.setCallback(new TitleLayout.TitleLayoutCallback() {
                @Override
                public void onButtonClick(int id, View view) {
                    switch (id){
                        case 0:
                            onTitleBackClick();
                            break;
                        case 3:
                            onTitleFilterClick();
                            break;
                        case 11:
                            onTitleJihuoClick();
                            break;
                    }
                }
            });
            mLayout.addView(mTitleLayout);
            mLayout.addView(getContentView(inflater),new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }else {
            // A view that still has a parent cannot be added to another container, so the kept
            // layout is detached from its old one first.
            if(mLayout.getParent() != null){
                ((ViewGroup)mLayout.getParent()).removeView(mLayout);
            }
        }

        return mLayout;
    }
}
