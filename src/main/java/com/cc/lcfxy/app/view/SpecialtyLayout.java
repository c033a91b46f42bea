/*
 * Shows a two-level picker of PPSType entries. The left list holds the entries passed to setData,
 * and tapping one fills the right list with that entry's children. Both adapters read this
 * layout's shared fields directly, so each click handler first updates the fields and then calls
 * notifyDataSetChanged to redraw. A tap on the first left row, or on any right row, is reported
 * through OnFilterSelectCallback, and the first left row reports a null id and name. setData must
 * run before the user can tap, because the click handler indexes mTypeData.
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
import com.cc.lcfxy.app.iInterface.OnFilterSelectCallback;

import java.util.List;

/**
 * 专业Layout
 */
public class SpecialtyLayout extends LinearLayout
{
	private ListView				lv_type			= null;											//一级专业
	private ListView				lv_detail		= null;											//二级专业
	private Context					mContext		= null;											//上下文
	private List<PPSType>			mTypeData		= null;											//专业数据
	private List<PPSType>			mDetailData		= null;											//详情数据
	/**
	 * Compared by reference, not equals, both in the click handler and in TypeAdapter.getView,
	 * where it decides which row is highlighted.
	 */
	private PPSType					mSelectType		= null;											//被选中的专业
	private PPSType					mSelectDetail	= null;											//被选中的详情
	private TypeAdapter				mTypeAdapter	= null;											//一级专业适配器
	private DetailAdapter			mDetailAdapter	= null;											//二级专业适配器
	private OnFilterSelectCallback	mCallback		= null;											//回调

	public SpecialtyLayout(Context context)
	{
		super(context);
		init(context);
	}
	
	public SpecialtyLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public SpecialtyLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * 初始化布局
	 * @param context
	 */
	private void init(Context context)
	{
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.layout_specialty, this);
		lv_type = (ListView) view.findViewById(R.id.lv_type);
		lv_detail = (ListView) view.findViewById(R.id.lv_detail);
		
		mTypeAdapter = new TypeAdapter();
		mDetailAdapter = new DetailAdapter();
		
		lv_type.setAdapter(mTypeAdapter);
		lv_detail.setAdapter(mDetailAdapter);
		
		lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row 0 opens no sub-list. It only reports (null, null) to the callback, and does
				// nothing when no callback is set.
				if(position == 0){
					if(mCallback != null){
						mCallback.onSpecialSelect(null, null);
					}
				}else{
					// Reference comparison: tapping the current entry again skips the refresh,
					// while a different entry replaces mDetailData with its children and redraws
					// both lists so the highlight moves.
					if(!(mSelectType == mTypeData.get(position))){	//若与之前的不同
						mSelectType = mTypeData.get(position);
						mDetailData = mSelectType.getChildren();
						mTypeAdapter.notifyDataSetChanged();	
						mDetailAdapter.notifyDataSetChanged();	
					}
				}
			}
		});
		
		lv_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(mCallback != null){
					// The id and name come from the child list set by the last left-list tap, so
					// position indexes that list.
					mCallback.onSpecialSelect(mDetailData.get(position).getId(), mDetailData.get(position).getName());
				}
			}
		});
	}
	
	/**
	 * 设置数据
	 * @param typeData
	 */
	public void setData(List<PPSType> typeData)
	{
		// The list is kept by reference, not copied, so later changes to it appear only after
		// another notify; the selection and the child list are not reset here.
		mTypeData = typeData;
		mTypeAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 设置回调
	 * @param callback
	 */
	public void setCallback(OnFilterSelectCallback callback)
	{
		mCallback = callback;
	}
	
	/**
	 * 一级专业适配器
	 */
	private class TypeAdapter extends BaseAdapter
	{
		public int getCount()
		{
			// A null list counts as empty, so the left list shows nothing until setData is called.
			return mTypeData == null ? 0 : mTypeData.size();
		}

		public Object getItem(int position)
		{
			return null;
		}

		public long getItemId(int position)
		{
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Rows are recycled: a new TextItemLayout is built only when the ListView offers none
			// to reuse, and setData is then applied to either one.
			if(convertView == null){
				convertView = new TextItemLayout(mContext);
			}
			((TextItemLayout)convertView).setData(mTypeData.get(position).getName(), mTypeData.get(position) == mSelectType);
			return convertView;
		}
	}
	
	/**
	 * 二级专业适配器
	 */
	private class DetailAdapter extends BaseAdapter
	{
		public int getCount()
		{
			// mDetailData is null until the first left-list tap, so the right list starts out
			// empty.
			return mDetailData == null ? 0 : mDetailData.size();
		}

		public Object getItem(int position)
		{
			return null;
		}

		public long getItemId(int position)
		{
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			if(convertView == null){
				convertView = new TextItemLayout(mContext);
			}
			((TextItemLayout)convertView).setData(mDetailData.get(position).getName(), mDetailData.get(position) == mSelectDetail);
			return convertView;
		}
	}
}
