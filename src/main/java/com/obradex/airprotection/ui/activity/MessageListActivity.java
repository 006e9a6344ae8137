/*
 * Fetches the user's messages into allMessages. applyFilter then rebuilds displayedMessages in
 * place from that cache and the checked radio button, and the adapter always draws
 * displayedMessages. A tapped row opens a dialog held in messageDialog, and its confirm path goes
 * through onMessageItemClick. Setup, pull-to-refresh and a successful mark-as-read all reload
 * through loadMessages.
 */
package com.obradex.airprotection.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.QuerydilgenceReadResponse;
import com.obradex.airprotection.bean.UpdateMessageStatusResponse;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.adpter.MessageListAdapter;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息列表: 全部/已读/未读, 点开查看详情, 确认后标记为已读
 */
public class MessageListActivity extends BaseActivity {

    private static final String TAG = "MessageListActivity";

    TextView mTvToolbarBack;
    TextView mTvToolbarTitle;
    ImageView mIvToolbarSetting;
    ImageView mIvToolbarMessage;
    ImageView mIvToolbarManual;
    ImageView mIvToolbarOffline;
    LinearLayout mLlToolbarTrain;
    Toolbar mTbAirProtection;
    RecyclerView mRvMessageList;
    SmartRefreshLayout mSrlMessageList;
    RadioButton mRbAll;
    RadioButton mRbRead;
    RadioButton mRbUnread;
    RadioGroup mRgMessageType;
    TextView mPoint;

    /**
     * Everything the server last returned; the unread count is taken from this list whatever the
     * filter.
     */
    private List<QuerydilgenceReadResponse.MessageBean.DateBean> allMessages = new ArrayList<>();
    /**
     * The adapter holds this exact list, so it is cleared and refilled rather than replaced; a new
     * list object would leave the adapter drawing the old one.
     */
    private List<QuerydilgenceReadResponse.MessageBean.DateBean> displayedMessages = new ArrayList<>();
    private MessageListAdapter adapter;
    /**
     * Kept in a field so onMessageItemClick can dismiss the dialog that showMessage opened.
     */
    private AlertDialog messageDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "消息界面", "界面初始化", mContext);
        mTvToolbarTitle.setText(R.string.message_list_title);
        mTvToolbarBack.setText(R.string.back);
        initToolBarView();
        adapter = new MessageListAdapter(displayedMessages);
        mRvMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMessageList.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> showMessage(position));
        mSrlMessageList.setRefreshHeader(new ClassicsHeader(mContext));
        // Pull-to-refresh reloads from the server, and loadMessages ends the refresh animation on
        // both success and failure.
        mSrlMessageList.setOnRefreshListener(refreshLayout -> loadMessages());
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls BaseActivity's initOffLineMode every time the screen returns, not only at
        // creation.
        initOffLineMode();
    }

    @Override
    protected void offLineModeChange() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_back:
                finish();
                break;
            case R.id.rb_all:
            case R.id.rb_read:
            case R.id.rb_unread:
                // All three radio buttons re-filter the cached list without a new request.
                applyFilter();
                break;
        }
    }

    private void loadMessages() {
        RetrofitHelper.getInstance().querydilgenceRead(App.loginUserInfo.getData().getUserCode()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The refresh indicator stops before parsing, so a bad body cannot leave it
                // spinning.
                mSrlMessageList.finishRefresh();
                QuerydilgenceReadResponse data = null;
                try {
                    // A null body, as for non-2xx replies, makes Gson return null; malformed JSON
                    // is caught and logged.
                    data = new Gson().fromJson(response.body(), QuerydilgenceReadResponse.class);
                } catch (Exception e) {
                    Log.d(TAG, "loadMessages: " + e.getMessage());
                }
                // Only a complete reply replaces the cache; otherwise the previous messages stay
                // on screen.
                if (data != null && data.getMessage() != null && data.getMessage().getDate() != null) {
                    allMessages.clear();
                    allMessages.addAll(data.getMessage().getDate());
                    applyFilter();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mSrlMessageList.finishRefresh();
                Log.d(TAG, String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * 按选中的单选按钮筛选, 并显示未读条数
     */
    private void applyFilter() {
        displayedMessages.clear();
        int unread = 0;
        for (QuerydilgenceReadResponse.MessageBean.DateBean message : allMessages) {
            // isRead equal to "0" means unread; any other value, including null, counts as read.
            boolean isUnread = TextUtils.equals(message.getIsRead(), "0");
            if (isUnread) {
                unread++;
            }
            // With All checked, every message passes; otherwise a message passes when its unread
            // state matches the Unread button. Example: with Read checked, mRbUnread is false, so
            // only messages whose isUnread is false are shown.
            if (mRbAll.isChecked() || (mRbUnread.isChecked() == isUnread)) {
                displayedMessages.add(message);
            }
        }
        adapter.notifyDataSetChanged();
        // The badge covers the whole cached list and is hidden when the count is zero.
        mPoint.setText(String.valueOf(unread));
        mPoint.setVisibility(unread != 0 ? View.VISIBLE : View.GONE);
    }

    private void showMessage(int position) {
        // position indexes displayedMessages, the list the adapter shows, not allMessages.
        QuerydilgenceReadResponse.MessageBean.DateBean message = displayedMessages.get(position);
        View view = getLayoutInflater().inflate(R.layout.popwindow_message_info, null);
        ((TextView) view.findViewById(R.id.tv_flight_no)).setText(message.getFlightNo());
        ((TextView) view.findViewById(R.id.tv_flight_date)).setText(message.getFlightDate());
        ((TextView) view.findViewById(R.id.tv_message_time)).setText(message.getCreateTime());
        ((TextView) view.findViewById(R.id.tv_message_content)).setText(message.getContent());
        view.findViewById(R.id.tv_message_confirm).setOnClickListener(new MessageListClickListener(this, position));
        messageDialog = new AlertDialog.Builder(mContext).setView(view).create();
        messageDialog.show();
    }

    /**
     * 确认消息: 未读的标记为已读后重新加载
     */
    final void onMessageItemClick(int position, View view) {
        // The dialog closes on every confirm; a message that is already read needs no request.
        messageDialog.dismiss();
        QuerydilgenceReadResponse.MessageBean.DateBean message = displayedMessages.get(position);
        if (!TextUtils.equals(message.getIsRead(), "0")) {
            return;
        }
        // The request is made under the logged-in user's code with the message's mId. The list
        // reloads only when the operation result is YES, so the badge and filter then follow the
        // server. A failure is only logged, and the message stays unread.
        RetrofitHelper.getInstance().updatedilgenceRead(App.loginUserInfo.getData().getUserCode(), String.valueOf(message.getMId()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        UpdateMessageStatusResponse result = null;
                        try {
                            result = new Gson().fromJson(response.body(), UpdateMessageStatusResponse.class);
                        } catch (Exception e) {
                            Log.d(TAG, "onMessageItemClick: " + e.getMessage());
                        }
                        if (result != null && result.getMessage() != null
                                && TextUtils.equals(result.getMessage().getOperationResult(), "YES")) {
                            loadMessages();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.d(TAG, String.valueOf(t.getMessage()));
                    }
                });
    }
}
