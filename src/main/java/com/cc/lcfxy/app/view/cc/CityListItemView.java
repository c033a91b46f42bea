/*
 * A city list row that inflates its layout into itself and shows a CityEntity's remarks as the row
 * title.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.CityEntity;

public class CityListItemView extends RelativeLayout {
    private TextView tv_title = null;

    public CityListItemView(Context context) {
        super(context);
        init(context);
    }

    public CityListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CityListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The text view is found inside the layout attached to this view, so it exists once any
     * constructor has run.
     */
    private void init(Context context) {
        tv_title = (TextView) LayoutInflater.from(context).inflate(
                R.layout.layout_city_select_item, this).findViewById(
                R.id.tv_title);
    }

    public void setData(CityEntity city) {
        // The title comes from getRemarks, not from a name field.
        tv_title.setText(city.getRemarks());
    }
}
