/*
 * Confirmation screen for a booking passed in as a YuyueInfo extra named info. It fills the
 * summary rows from that object. When the submit button is pressed, it builds a parameter map and
 * sends it to one of two order requests, chosen by the booking mode ID. A shared UIHandler
 * receives the reply: success leads to the user center, and failure shows the server message.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.entity.MemberAppoint;
import com.cc.lcfxy.app.entity.cc.YuyueInfo;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;

public class TiJiaoDingDanActivity  extends BaseTitleActivity{

   private TextView tv_yuyuedanhao;
   private TextView tv_youhui;
    private TextView tv_price;
    private TextView tv_yuyueneirong;
    private TextView tv_yuyueriqi;
    private TextView tv_kaishishijian;
    private TextView tv_liancheshichang;
    private TextView tv_shangchedidian;
    private LinearLayout ll_yuyueriqi;
    private LinearLayout ll_kaishishijian;
    private LinearLayout ll_liancheshichang;
    private LinearLayout ll_shangchedidian;
    private Button bt_tijiaodingdan;
    
    /**
     * The rows and the button all share this listener, but only the button's ID is handled, so
     * tapping a row does nothing.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.bt_tijiaodingdan:
                    nextStep();
                    break;
            }
        }
    };
 
    private YuyueInfo YYinfo;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_tijiaodingdan);
        init();
    }

    private void init() {
        setTitleText("提交订单");
        // The extra is required, because init and getOrder read YYinfo without checking for null.
        YYinfo=(YuyueInfo)this.getIntent().getSerializableExtra("info");
        
        tv_yuyueneirong=(TextView)findViewById(R.id.tv_yuyueneirong);
        tv_yuyueriqi=(TextView)findViewById(R.id.tv_yuyueriqi);
        tv_kaishishijian=(TextView)findViewById(R.id.tv_kaishishijian);
        tv_liancheshichang=(TextView)findViewById(R.id.tv_liancheshichang);
        tv_shangchedidian=(TextView)findViewById(R.id.tv_shangchedidian);
        tv_price=(TextView)findViewById(R.id.tv_price);
        ll_yuyueriqi=(LinearLayout)findViewById(R.id.ll_yuyueriqi);
        ll_kaishishijian=(LinearLayout)findViewById(R.id.ll_kaishishijian);
        ll_liancheshichang=(LinearLayout)findViewById(R.id.ll_liancheshichang);
        ll_shangchedidian=(LinearLayout)findViewById(R.id.ll_shangchedidian);
        bt_tijiaodingdan=(Button)findViewById(R.id.bt_tijiaodingdan);
        
        
        tv_yuyueneirong.setText(YYinfo.getXunlianneirong());
        tv_kaishishijian.setText(YYinfo.getLinaxishijian());
        // The duration is shown with a unit suffix, so a value of 2 appears as 2小时.
        tv_liancheshichang.setText(YYinfo.getLiancheshichang()+"小时");
        tv_shangchedidian.setText(YYinfo.getXiangxishangchedidian());
        
        ll_yuyueriqi.setVisibility(View.GONE);
        ll_yuyueriqi.setOnClickListener(click);
        ll_kaishishijian.setOnClickListener(click);
        ll_liancheshichang.setOnClickListener(click);
        ll_shangchedidian.setOnClickListener(click);
        bt_tijiaodingdan.setOnClickListener(click);
        
        //模拟器不需要上车地点
        if(YYinfo.getYuyuefangshiID()==1){
        	  // Mode 1 hides the pickup row, but getOrder still sends the address with the order.
        	  ll_shangchedidian.setVisibility(View.GONE);
        }
      
    }

    



    /**
     * 提交订单
     */
    private void nextStep() {
        getOrder();
    }

    
    private UIHandler<MemberAppoint> uiHandler;
    
    /**
     * 获取模拟和实车订单
     */
    private void getOrder(){
        HashMap<String,String> hm=new HashMap<String,String>();
        hm.put("userId", LoginManager.getInstance().getUserInfo().getId());
        hm.put("cardNo",YYinfo.getHuiyuanka());
        // Appending an empty string turns the numeric IDs into the String values the map requires.
        hm.put("myAnjiaChildId", YYinfo.getKechengID()+"");
        hm.put("houseNo", YYinfo.getLianchefang().getHouseNo()+"");
        hm.put("startDate", YYinfo.getFormatLiancheshijian());
        hm.put("hours", YYinfo.getLiancheshichang());
        hm.put("address", YYinfo.getXiangxishangchedidian());

        // coachId is sent only when a coach was chosen; otherwise the key is left out of the map.
        if(YYinfo.getJiaolian()!=null){
        	hm.put("coachId", YYinfo.getJiaolian().getUserId()+"");
        }
        
        
        // Loading is shown before the mode check, and the handler's callbacks cancel it.
        showLoading();
        // The handler is built once and reused on repeat submits, so every request reports to the
        // same callbacks.
        if(uiHandler==null){
            uiHandler=new UIHandler<MemberAppoint>() {
                @Override
                public void onError(Result<MemberAppoint> rs) {
                    cancelLoading();
                    showToast(rs.getMsg());
                }

                @Override
                public void onSuccess(Result<MemberAppoint> rs) {
                    cancelLoading();
                    // The user center opens only after the success message is cancelled, and this
                    // screen then closes.
                    showToast("预约成功", new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialogInterface) {
                        startActivity(new Intent(TiJiaoDingDanActivity.this,
                                UserCenterActivity.class));
                        finish();
							
						}
					});
                	
                }
            };
        }
        
        if(YYinfo.getYuyuefangshiID()==1){
        	  // Mode 1 requires an hno value, which falls back to "1" when getMoniqi returns null.
        	  if(YYinfo.getMoniqi()!=null){
        		  hm.put("hno", YYinfo.getMoniqi());
        	  }else{
        		  hm.put("hno","1");
        	  }
        	
        	OrderDao.getMoNiOrder(hm,uiHandler);
        }else if(YYinfo.getYuyuefangshiID()==2){
            hm.put("appointType",YYinfo.getAppointType());
            OrderDao.getShiCheOrder(hm,uiHandler);
        }
    }

}
