/*
 * Builds a three-column cascading picker: provinces come from setData, the chosen province's
 * children become cities, and the chosen city's children become counties. Each click handler
 * rebuilds the next column with a new "全部" entry at index 0, updates the selection fields and
 * notifies the adapters. The adapters draw each row as a TextItemLayout, highlighted when its
 * entry is the selected one. Choices go to up to two listeners: OnFilterSelectCallback gets ids
 * plus a display name, and AreaSelectCallback gets the PPSType objects. setData must run before
 * any click, because the handlers index into the lists it sets.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.PPSType;
import com.cc.lcfxy.app.iInterface.AreaSelectCallback;
import com.cc.lcfxy.app.iInterface.OnFilterSelectCallback;

import java.util.ArrayList;
import java.util.List;

public class AreaLayout extends LinearLayout {
    private ListView lv_province = null;
    private ListView lv_city = null;
    private ListView lv_county = null;
    private Context mContext = null;

    private List<PPSType> mProceData = null;
    private List<PPSType> mCityData = null;
    private List<PPSType> mCountyData = null;
    /**
     * Selected entries are compared by reference, both to skip a repeat click on the current
     * choice and to decide which row each adapter highlights.
     */
    private PPSType mSelectProvince = null;
    private PPSType mSelectCity = null;
    private PPSType mSelectCounty = null;

    private ProvinceAdapter mProAdapter = null;
    private CityAdapter mCityAdapter = null;
    private CountyAdapter mCountyAdapter = null;

    private OnFilterSelectCallback mCallback = null;
    private AreaSelectCallback mAreaSelectCallback = null;

    public AreaLayout(Context context) {
        super(context);
        init(context);
    }

    public AreaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AreaLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_area_select, this);

        lv_province = (ListView) v.findViewById(R.id.lv_province);
        lv_city = (ListView) v.findViewById(R.id.lv_city);
        lv_county = (ListView) v.findViewById(R.id.lv_county);

        mProAdapter = new ProvinceAdapter();
        mCityAdapter = new CityAdapter();
        mCountyAdapter = new CountyAdapter();

        lv_province.setAdapter(mProAdapter);
        lv_city.setAdapter(mCityAdapter);
        lv_county.setAdapter(mCountyAdapter);

        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // When an OnFilterSelectCallback is set, index 0 of the province column reports no
                // province, city or county and leaves the selection as it was.
                if (mCallback != null && i == 0) {
                    if (mCallback != null) {
                        mCallback.onAreaSelect(null, null, null, null);
                    }
                    return;
                }

                // Clicking the province that is already selected returns early, so its city column
                // and any chosen city stay in place.
                if (mSelectProvince == mProceData.get(i)) {
                    return;
                }

                mSelectProvince = mProceData.get(i);

                // A new "全部" placeholder heads the city list, so city positions shift by one:
                // position 1 is the province's first child.
                PPSType p = new PPSType();
                p.setName("全部");

                mCityData = new ArrayList<PPSType>();
                mCityData.add(p);
                mCityData.addAll(mSelectProvince.getChildren());
                // Clearing the county list empties the third column, since its counties belonged
                // to the previously selected city.
                mCountyData = null;

                mSelectCity = null;

                mProAdapter.notifyDataSetChanged();
                mCityAdapter.notifyDataSetChanged();
                mCountyAdapter.notifyDataSetChanged();
            }
        });

        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                // The "全部" city row reports the selected province alone, labelled with its name;
                // mSelectProvince is always set by then, because mCityData is only filled in the
                // province click after the province is chosen.
                if (i == 0) {
                    if (mCallback != null) {
                        mCallback.onAreaSelect(mSelectProvince.getId(), null, null, mSelectProvince.getName());
                    }

                    return;
                }

                if (mSelectCity == mCityData.get(i)) {
                    return;
                }

                // mSelectCounty is reset so that no row of the rebuilt county column shows as
                // highlighted.
                mSelectCity = mCityData.get(i);
                mSelectCounty = null;

                PPSType p = new PPSType();
                p.setName("全部");

                mCountyData = new ArrayList<PPSType>();
                mCountyData.add(p);
                mCountyData.addAll(mSelectCity.getChildren());

                mCityAdapter.notifyDataSetChanged();
                mCountyAdapter.notifyDataSetChanged();
                mCountyAdapter.notifyDataSetChanged();

                // For the province whose id is "35", picking a city is final: both listeners get
                // the choice here instead of waiting for a county click, although the county
                // column is still filled.
                if (mSelectProvince.getId().equals("35") && mAreaSelectCallback != null) {
                    mAreaSelectCallback.onAreaSelecte(mSelectProvince, mSelectCity, null);
                }

                //省份 id 为 35 时选中城市即直接返回数据
                if (mSelectProvince.getId().equals("35") && mCallback != null) {
                    mCallback.onAreaSelect(mSelectProvince.getId(), mSelectCity.getId(), null, mSelectCity.getName());
                }
            }
        });

        lv_county.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The "全部" county row reports the province and city with no county, labelled with
                // the city name. Other rows report the county at that position, which matches
                // mCountyData directly because the placeholder sits at index 0.
                if (i == 0) {
                    if (mCallback != null) {
                        mCallback.onAreaSelect(mSelectProvince.getId(), mSelectCity.getId(), null, mSelectCity.getName());
                    }
                    if (mAreaSelectCallback != null) {
                        mAreaSelectCallback.onAreaSelecte(mSelectProvince, mSelectCity, null);
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.onAreaSelect(mSelectProvince.getId(), mSelectCity.getId(), mCountyData.get(i).getId(), mCountyData.get(i).getName());
                    }
                    if (mAreaSelectCallback != null) {
                        mAreaSelectCallback.onAreaSelecte(mSelectProvince, mSelectCity, mCountyData.get(i));
                    }
                }
            }
        });
    }

    /**
     * Replaces the province list and clears every selection and both lower columns, so the picker
     * starts again from the province column.
     */
    public void setData(List<PPSType> data) {
        mProceData = data;

        mSelectProvince = null;
        mCityData = null;
        mSelectCity = null;
        mCountyData = null;
        mSelectCounty = null;

        mProAdapter.notifyDataSetChanged();
        mCityAdapter.notifyDataSetChanged();
        mCountyAdapter.notifyDataSetChanged();
    }

    private class ProvinceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as empty, which keeps a column blank before setData, after a
            // reset, or before its parent is chosen.
            return mProceData == null ? 0 : mProceData.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Rows are recycled: a TextItemLayout is created only when the ListView offers no
                // view to reuse, and it is refilled for each position.
                view = new TextItemLayout(mContext);
            }
            ((TextItemLayout) view).setData(mProceData.get(i).getName(), mProceData.get(i) == mSelectProvince);
            return view;
        }
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mCityData == null ? 0 : mCityData.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = new TextItemLayout(mContext);
            }
            ((TextItemLayout) view).setData(mCityData.get(i).getName(), mCityData.get(i) == mSelectCity);
            return view;
        }
    }

    private class CountyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mCountyData == null ? 0 : mCountyData.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = new TextItemLayout(mContext);
            }
            ((TextItemLayout) view).setData(mCountyData.get(i).getName(), mCountyData.get(i) == mSelectCounty);
            return view;
        }
    }

    /**
     * The two setCallback overloads are told apart by argument type; the filter callback and the
     * area callback can both be set, and both are called.
     */
    public void setCallback(OnFilterSelectCallback callback) {
        mCallback = callback;
    }

    public void setCallback(AreaSelectCallback callback) {
        mAreaSelectCallback = callback;
    }
}
