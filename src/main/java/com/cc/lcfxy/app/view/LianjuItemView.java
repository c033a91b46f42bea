/*
 * Presents one card offer that can be bought, with a buy button. setData keeps the Parcarcard and
 * fills the title, hours, price and description. The button then starts BuyCardActivity with that
 * same object under the "data" extra, so the purchase screen receives the offer shown.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BuyCardActivity;
import com.cc.lcfxy.app.entity.Parcarcard;

public class LianjuItemView extends LinearLayout {

	private Parcarcard mData = null;
	
	private View rootView;
	private TextView tv_lianju_card_item_title,tv_lianju_card_item_hour,tv_lianju_card_item_content,tv_lianju_card_item_price;
	private ImageView iv_lianju_card_pic;
	private Button btn_buy;
	private LayoutInflater inflater;
	private Context mContext;
	
	public LianjuItemView(Context context) {
		super(context);
		init(context);
	}

	public LianjuItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LianjuItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context)
	{
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		rootView = inflater.inflate(R.layout.layout_lianju_card_item, this);
		
		iv_lianju_card_pic = (ImageView)rootView.findViewById(R.id.iv_lianju_card_pic);
		tv_lianju_card_item_title = (TextView)rootView.findViewById(R.id.tv_lianju_card_item_title);
		tv_lianju_card_item_hour = (TextView)rootView.findViewById(R.id.tv_lianju_card_item_hour);
		tv_lianju_card_item_content = (TextView)rootView.findViewById(R.id.tv_lianju_card_item_content);
		tv_lianju_card_item_price = (TextView)rootView.findViewById(R.id.tv_lianju_card_item_price);
		
		btn_buy = (Button)rootView.findViewById(R.id.btn_buy);
		
		btn_buy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// mData is read at click time, so it reflects the latest setData; before any
				// setData the extra is null.
				Intent in = new Intent(mContext,BuyCardActivity.class);
				// putExtra takes the object as an extra, which requires Parcarcard to be
				// Serializable or Parcelable.
				in.putExtra("data", mData);
				mContext.startActivity(in);
			}
		});
	}
	
	public void setData(Parcarcard data)
	{
		mData = data;
		
		// The card type is used directly as an index into carTypeName, so it must be in range:
		// type 2 shows carTypeName[2], and a value past the end of the array throws.
		tv_lianju_card_item_title.setText(Parcarcard.carTypeName[data.getCardType()]);
		// Concatenating with "" produces a string; setText given a bare int would treat it as a
		// string resource id.
		tv_lianju_card_item_hour.setText(""+data.getTotailTime());
		// The price is shown after the full-width yuan sign, as the value's own text form.
		tv_lianju_card_item_price.setText("￥"+data.getSaleAmt());
		
		tv_lianju_card_item_content.setText(data.getRemarks());
	}
}
