/*
 * Lists card numbers that the opening screen supplies and returns the one the user taps. The
 * `Callback` must be set before the view is created, since `init` asks it for the list during
 * `getContentView`. Tapping a row closes this screen and then passes that entry to `selectKaoHao`.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.adapter.KahaoAdapter;
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServer;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;

import java.util.List;

public class KahaoFragment extends BaseTitleFragment {

    private View view = null;
    private ListView lv_kahao;
    private List<MemberAnjiaServer> data = null;
    private KahaoAdapter adapter;
    public Callback callback;
    private String kahaoid;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_kahao, null);
        setTitleText("卡号");
        init();
        return view;
    }

    private void init() {
        lv_kahao = (ListView) view.findViewById(R.id.lv_kahao);
        // With no callback set, the list gets no adapter and no click listener, so it stays empty.
        if (callback != null) {
            // The list object is the caller's own, shared by the adapter and the click handler.
            data = callback.getList();
            adapter = new KahaoAdapter(getActivity(), data);
            lv_kahao.setAdapter(adapter);
            lv_kahao.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    // Navigates back first and then reports the choice. Positions map directly to
                    // `data` here, so position 0 is `data.get(0)`.
                    goback();
                    callback.selectKaoHao(data.get(position));
                }
            });

        }
    }

    /**
     * Package-private, so only classes in this package can implement it. It both supplies the rows
     * and receives the selection.
     */
    interface Callback {
        public List<MemberAnjiaServer> getList();

        public void selectKaoHao(MemberAnjiaServer memberAnjiaServer);
    }

}
