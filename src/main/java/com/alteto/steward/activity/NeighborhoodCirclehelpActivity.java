/*
 * Lists the neighbourhood-circle help posts for the user's community, one page at a time.
 * getSomePublishInfo sends a signed GET carrying the community id and the STARTINDX offset.
 * OnResponse for id 1 appends the returned items to list, clearing it first when the offset is 0,
 * and advances STARTINDX by PAGESIZE; it turns load-more off after a short page. Swipe refresh
 * resets the offset, and the XListView footer loads the next page; both wait two seconds before
 * asking. Tapping an active item opens its detail screen, and a result code of 1 from there
 * reloads the list.
 */
package com.alteto.steward.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alteto.steward.R;
import com.alteto.steward.adapter.NeighborhoodAdapter;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.view.xlist.XListView;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.Neighbornhoodinfo;
import com.alteto.steward.vo.RsNeighbornhoodinfo;

import java.util.ArrayList;
import java.util.List;

public class NeighborhoodCirclehelpActivity extends BaseActivity implements HttpListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener,
        AdapterView.OnItemClickListener {

    private static final String    tag = "NeighborhoodCirclehelpActivity";

    private Context                context;                              //当前activity上下文
    private SwipeRefreshLayout     mSwipeRefreshLayout;                  //刷新控件
    private XListView              lvHelpList;
    private TextView                 layTitle;
    private ImageView                 ibBack;

    private C2BHttpRequest         c2BHttpRequest;
    private NeighborhoodAdapter   mAdapter;

    private int                    pageIndex   = 0;
    /**
     * Passed as-is to startActivityForResult; onActivityResult checks only the result code, never
     * this value.
     */
    private int                    requestCode = 0;
    private Handler                handler     = new Handler();

    /**
     * Offset sent with each request. It goes back to 0 on refresh and grows by PAGESIZE after each
     * successful page: 0, then 20, then 40.
     */
    private int                    STARTINDX   = 0;                                   //分页起始位置
    /**
     * Not sent to the server; it is only compared with the returned count to spot the last page.
     */
    private int                    PAGESIZE    = 20;                                   //每页显示条数

    private int                    index;

    private RsNeighbornhoodinfo 	rsNeighbornhoodinfo = null;
    /**
     * The same list object is shared with the adapter; it is created on the first successful
     * reply.
     */
    private List<Neighbornhoodinfo> list = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.neighborhood_circle_activity);
        context = this;
        initViewAndSetListener();
        c2BHttpRequest = new C2BHttpRequest(this, this);
        getSomePublishInfo();
    }

    private void initViewAndSetListener() {
        ibBack =(ImageView) findViewById(R.id.neighborhood_activity_back);;
        ibBack.setOnClickListener(this);

        layTitle = (TextView) findViewById(R.id.neighborhood_activity_title);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.neighborhood_activity_mRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.black, R.color.black);


        lvHelpList = (XListView) findViewById(R.id.neighborhood_activity_lvRealList);
        lvHelpList.setOnItemClickListener(this);
        lvHelpList.setPullLoadEnable(true); // 允许加载更多
        // Pull-to-refresh is left to the SwipeRefreshLayout, while the XListView only handles
        // loading more at the bottom.
        lvHelpList.setPullRefreshEnable(false);
        lvHelpList.setXListViewListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted by one, so position 1 maps to list index 0. Items whose STATE is
        // "C" only show a toast and are not opened.
        if(list.get(position-1).getSTATE().equals("C"))
        {
            Toast.makeText(context,"已失效",300).show();
        }else
        {
            Intent intent = new Intent(context, NeighborhoodCirclehelp_detail.class);
            Bundle bundle = new Bundle();

            bundle.putSerializable("msg",list.get(position-1));
            bundle.putString("tag",tag);


            intent.putExtras(bundle);
            startActivityForResult(intent,requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("Neighborhood:resultCode:"+resultCode);
        // A result code of 1 from the detail screen reloads from the first page.
        if(resultCode == 1)
        {
            STARTINDX = 0;
            onRefresh();
        }

    }


    /**
     * 获取邻里圈求助信息
     */
    private void getSomePublishInfo() {
        String URL = "http://203.0.113.10:9007/ylin-hd/v1/owner/getConcur";
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", context);
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(COMMUNITYID, timestamp);
        // Community id, key, timestamp and offset are appended to the query string without URL
        // encoding.
        String url = URL + "?COMMUNITYID=" + COMMUNITYID + "&FKEY=" + key + "&TIMESTAMP=" + timestamp + "&STARTINDX="
                + STARTINDX;

        c2BHttpRequest.getHttpResponse(url, 1);

    }

    @Override
    public void OnResponse(String result, int reqId) {
        if (result != null) {
            System.out.println("NeighboodCricle:result:"+result);
            switch (reqId) {
            case 1:

                rsNeighbornhoodinfo = DataPaser.json2Bean(result, RsNeighbornhoodinfo.class);

                if (rsNeighbornhoodinfo != null) {

                    if ("101".equals(rsNeighbornhoodinfo.getCode())) {

                        if (list == null) {
                            list = new ArrayList<Neighbornhoodinfo>();
                        }
                        // The list is cleared only when the first page arrives, so a refresh
                        // replaces the old items while later pages append to them.
                        if (STARTINDX == 0) {
                            list.clear();
                        }
                        // The offset advances even when the page is empty.
                        STARTINDX += PAGESIZE;

                        if (rsNeighbornhoodinfo.getData() == null || rsNeighbornhoodinfo.getData().size() == 0) {

                        } else {
                            for(Neighbornhoodinfo n:rsNeighbornhoodinfo.getData())
                            {
                                list.add(n);
                            }
                        }

                        // The adapter is created once; later replies hand it the same list again
                        // and notify it of the change.
                        if (mAdapter == null) {
                            mAdapter = new NeighborhoodAdapter(this, list);
                            lvHelpList.setAdapter(mAdapter);
                        }
                        mAdapter.setInfoList(list);
                        mAdapter.notifyDataSetChanged();

                        // A page shorter than PAGESIZE is taken as the last one. For example, 13
                        // items is fewer than 20, so the footer is turned off.
                        if (rsNeighbornhoodinfo.getData() == null
                                || rsNeighbornhoodinfo.getData().size() < PAGESIZE) {
                            lvHelpList.setPullLoadEnable(false);
                        }
                    } else if ("204".equals(rsNeighbornhoodinfo.getCode())) {
                        lvHelpList.setPullLoadEnable(false);
                        ToastUtil.showMessage(this, "没有更多信息了");
                    }
                }
                break;
            case 2:
                // Reply to an action request: on code "101" the list reloads from offset 0;
                // otherwise the server message is shown.
                BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                if ("101".equals(baseModel.getCode())) {
                	ToastUtil.showMessage(this, "操作成功 ");
                    STARTINDX = 0;
                    getSomePublishInfo();
                } else {
                    ToastUtil.showMessage(this, baseModel.getMsg());
                }
                break;
            }
        }
    }

    /**
     * Stops both the header and footer indicators and sets the refresh-time label.
     */
    private void onLoad() {
        lvHelpList.stopRefresh();
        lvHelpList.stopLoadMore();
        lvHelpList.setRefreshTime("刚刚");
    }

    @Override
    public void onLoadMore() {
        // After two seconds it requests the next page and hides the footer spinner straight away,
        // without waiting for the reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getSomePublishInfo();
                onLoad();
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        // The offset is reset right away, before the delayed request, so the reply clears the
        // list; load-more is then turned back on, since a refresh can follow a short last page.
        STARTINDX = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getSomePublishInfo();
                mSwipeRefreshLayout.setRefreshing(false);
                lvHelpList.setPullLoadEnable(true);
            }
        }, 2000);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.neighborhood_activity_back:
            finish();
            break;
        }
    }
}
