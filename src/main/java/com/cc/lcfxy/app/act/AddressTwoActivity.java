/*
 * Lists the child areas of one parent area, fetched from the server. The launching intent must
 * carry "title" and "parentId" extras. The parentId is sent as the only request parameter to
 * AddressDao.getAddress, and the result list feeds an AddressAdapter on the ListView. A loading
 * indicator covers the request and is cancelled on both success and error.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.adapter.AddressAdapter;
import com.cc.lcfxy.app.dao.AddressDao;
import com.cc.lcfxy.app.entity.City;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressTwoActivity extends BaseTitleActivity {

    private ListView lv_address;

    /**
     * Holds the most recent successful result, kept alongside the adapter built from the same
     * list.
     */
    private List<City> data = null;
    private String title;
    private String parentId;
    private AddressAdapter adapter;

    private String frament = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_address);
        init();
    }

    private void init() {
        // This fixed title is replaced a few lines below by the "title" extra, so the extra is
        // what the user sees.
        setTitleText("教练预约");
        lv_address = (ListView) findViewById(R.id.lv_address);
        // getExtras() is dereferenced directly, so starting this screen without any extras fails
        // here.
        title = getIntent().getExtras().getString("title");
        parentId = getIntent().getExtras().getString("parentId");
        frament = getIntent().getStringExtra("frament");
        setTitleText(title);

        Map<String,String> map = new HashMap<>();
        map.put("parentId",parentId);
        showLoading();
        AddressDao.getAddress(map, new UIHandler<List<City>>() {
            @Override
            public void onSuccess(Result<List<City>> rs) {
                cancelLoading();
                data = rs.getData();
                adapter = new AddressAdapter(AddressTwoActivity.this,rs.getData());
                lv_address.setAdapter(adapter);
            }

            @Override
            public void onError(Result<List<City>> rs) {
                cancelLoading();
                // The error message is shown with a cancel listener, so dismissing it closes the
                // screen rather than leaving an empty list.
                showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
            }
        });
    }
}
