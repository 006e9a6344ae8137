package com.obradex.airprotection.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.QuerydilgenceReadResponse;
import com.obradex.airprotection.bean.UpdateMessageStatusResponse;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.adpter.MessageDialogListAdapter;
import com.obradex.airprotection.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zyyoona7.popup.EasyPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class MessageListDialogFragment extends DialogFragment {
    private View rootView;
    private ImageView backButton;
    private RadioGroup typeRadioGroup;
    private RadioButton allRadioButton;
    private RadioButton readRadioButton;
    private RadioButton unreadRadioButton;
    private TextView unreadCountText;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MessageDialogListAdapter adapter;
    private EasyPopup popupWindow;
    private int selectedPosition;
    private QuerydilgenceReadResponse.MessageBean.DateBean selectedMessage;
    private int unreadTotal;
    ArrayList<QuerydilgenceReadResponse.MessageBean.DateBean> allMessages = new ArrayList<QuerydilgenceReadResponse.MessageBean.DateBean>();
    ArrayList<QuerydilgenceReadResponse.MessageBean.DateBean> displayedMessages = new ArrayList();
    ArrayList<QuerydilgenceReadResponse.MessageBean.DateBean> unreadMessages = new ArrayList();
    // 0 = unread, 1 = read, 2 = all
    private int filterType = 0;

    public static MessageListDialogFragment newInstance() {
        Bundle bundle = new Bundle();

        MessageListDialogFragment fragment = new MessageListDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(ContextCompat.getDrawable(this.getActivity(), R.drawable.bg_flight_record));
        window.setWindowAnimations(R.style.AlertDialogStyle);
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        this.getDialog().getWindow().setLayout((int) (mScreenWidth * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.dialog_fragment_message_list, container, false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getDecorView().setBackgroundColor(0);
        getDialog().getWindow().setDimAmount(0);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.windowAnimations = R.style.com_obradex_android_widget_dialog_alertdialog_style;
        getDialog().getWindow().setAttributes(params);
        this.initView();
        this.initEvent();
        NBSTraceEngine.exitMethod();
        return rootView;
    }

    private void initView() {

        this.backButton = (ImageView) this.rootView.findViewById(R.id.iv_message_back);
        this.typeRadioGroup = (RadioGroup) this.rootView.findViewById(R.id.rg_message_type);
        this.allRadioButton = (RadioButton) this.rootView.findViewById(R.id.rb_all);
        this.readRadioButton = (RadioButton) this.rootView.findViewById(R.id.rb_read);
        this.unreadRadioButton = (RadioButton) this.rootView.findViewById(R.id.rb_unread);
        this.unreadCountText = (TextView) this.rootView.findViewById(R.id.point);
        this.refreshLayout = (SmartRefreshLayout) this.rootView.findViewById(R.id.srl_message_list);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_message_list);
        this.refreshLayout.setRefreshHeader(new ClassicsHeader(this.getContext()));
        LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
        this.recyclerView.setLayoutManager(manager);
        this.adapter = new MessageDialogListAdapter(this.displayedMessages);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void markMessageRead(QuerydilgenceReadResponse.MessageBean.DateBean message, final int position) {
        TalkingData.userEvent("空保勤务通", "空保勤务通", "请求接口", "消息页面更新消息状态", this.getContext());
        RetrofitHelper.getInstance().updatedilgenceRead(App.loginUserInfo.getData().getUserCode(), String.valueOf(message.getMId()))
                .enqueue(new Callback<String>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onResponse(Call<String> call, Response<String> response) {
                        String result = response.body();
                        if (!TextUtils.isEmpty(result)) {
                            Type type = new TypeToken<UpdateMessageStatusResponse>() {
                            }.getType();
                            Gson gson = new Gson();
                            UpdateMessageStatusResponse messageresponse = (UpdateMessageStatusResponse) NBSGsonInstrumentation.fromJson(gson, result, type);
                            if (messageresponse != null && messageresponse.getMessage() != null && TextUtils.equals(messageresponse.getMessage().getOperationResult(), "YES")) {
                                MessageListDialogFragment.this.loadMessages();
                                MessageListDialogFragment.this.adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.d("CardDialogFragment", String.valueOf(t.getMessage()));
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadMessages();
    }

    private void initEvent() {
        this.backButton.setOnClickListener(new DismissClickListener(this));
        this.allRadioButton.setOnClickListener(new AllFilterClickListener(this));
        this.readRadioButton.setOnClickListener(new ReadFilterClickListener(this));
        this.unreadRadioButton.setOnClickListener(new UnreadFilterClickListener(this));
        this.adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            MessageListDialogFragment.this.selectedPosition = position;
            MessageListDialogFragment.this.selectedMessage = (QuerydilgenceReadResponse.MessageBean.DateBean) MessageListDialogFragment.this.adapter.getData().get(position);
            MessageListDialogFragment.this.showMessageInfoPopup(view, position);
            MessageListDialogFragment.this.adapter.notifyDataSetChanged();
        });
        this.refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            MessageListDialogFragment.this.loadMessages();
            MessageListDialogFragment.this.selectedPosition = -1;
            MessageListDialogFragment.this.selectedMessage = null;
        });
    }

    final void onBackClick(View view) {
        this.dismiss();
    }

    final void onAllFilterClick(View view) {
        this.filterType = 2;
        this.applyFilter();

    }

    final void onReadFilterClick(View view) {
        this.filterType = 1;
        this.applyFilter();

    }

    final void onUnreadFilterClick(View view) {
        this.filterType = 0;
        this.applyFilter();

    }

    private void loadMessages() {
        RetrofitHelper.getInstance().querydilgenceRead(App.loginUserInfo.getData().getUserCode()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                MessageListDialogFragment.this.refreshLayout.finishRefresh();
                String result = response.body();
                if (!TextUtils.isEmpty(result)) {
                    MessageListDialogFragment.this.allMessages.clear();
                    Type type = (new TypeToken<QuerydilgenceReadResponse>() {
                    }).getType();
                    Gson gson = new Gson();
                    QuerydilgenceReadResponse data = (QuerydilgenceReadResponse) NBSGsonInstrumentation.fromJson(gson, result, type);
                    if (data != null && data.getMessage().getDate() != null) {
                        MessageListDialogFragment.this.allMessages.addAll(data.getMessage().getDate());
                        MessageListDialogFragment.this.applyFilter();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("CardDialogFragment", String.valueOf(t.getMessage()));
                MessageListDialogFragment.this.refreshLayout.finishRefresh();
            }
        });
    }

    private void applyFilter() {
        this.displayedMessages.clear();
        this.updateUnreadCount();
        switch (filterType) {
            case 0:
                this.displayedMessages.addAll(this.unreadMessages);
                break;
            case 1:
                for (QuerydilgenceReadResponse.MessageBean.DateBean message : this.allMessages) {
                    if (!TextUtils.equals("0", message.getIsRead())) {
                        this.displayedMessages.add(message);
                    }
                }
                break;
            case 2:
                this.displayedMessages.addAll(this.allMessages);
                break;
        }
        Collections.sort(this.displayedMessages, new CreateTimeComparator());
        this.adapter.notifyDataSetChanged();
        this.updateUnreadCount();
    }

    private void updateUnreadCount() {
        this.unreadTotal = 0;
        this.unreadMessages.clear();

        for (QuerydilgenceReadResponse.MessageBean.DateBean message : this.allMessages) {
            if (TextUtils.equals(message.getIsRead(), "0")) {
                this.unreadMessages.add(message);
            }
        }

        this.unreadTotal = this.unreadMessages.size();
        if (this.unreadTotal != 0) {
            this.unreadCountText.setText(String.valueOf(this.unreadTotal));
            this.unreadCountText.setVisibility(View.VISIBLE);
        } else {
            this.unreadCountText.setText("0");
            this.unreadCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void showMessagePopWindow(View anchor) {
        int[] rootLocation = new int[2];
        rootView.getLocationOnScreen(rootLocation);

        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        popupWindow.showAtLocation(anchor, 0, rootView.getWidth() / 2 - Util.dip2px(popupWindow.getWidth()) / 2, rootView.getHeight() / 2 - Util.dip2px(popupWindow.getHeight()) / 2);
    }

    //显示弹窗
    private void showMessageInfoPopup(View v, int messagePosition) {
        this.popupWindow = ((EasyPopup) ((EasyPopup) ((EasyPopup) ((EasyPopup) EasyPopup.create().setContentView(this.getContext(), R.layout.popwindow_message_info)
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)).setDimValue(0.4F))
                .setDimColor(Color.BLACK)).apply());
        this.popupWindow.getContentView().measure(0, 0);
        TextView flightNoText = (TextView) this.popupWindow.findViewById(R.id.tv_flight_no);
        TextView flightDateText = (TextView) this.popupWindow.findViewById(R.id.tv_flight_date);
        TextView messageTimeText = (TextView) this.popupWindow.findViewById(R.id.tv_message_time);
        TextView messageContentText = (TextView) this.popupWindow.findViewById(R.id.tv_message_content);
        TextView confirmButton = (TextView) this.popupWindow.findViewById(R.id.tv_message_confirm);
        flightNoText.setText(this.selectedMessage.getFlightNo());
        flightDateText.setText(this.selectedMessage.getFlightDate());
        messageTimeText.setText(this.selectedMessage.getCreateTime());
        messageContentText.setText(this.selectedMessage.getContent());
        confirmButton.setOnClickListener(new ConfirmClickListener(this, messagePosition));
        showMessagePopWindow(v);
    }

    final void confirmMessage(int messagePosition, View v) {
        if (TextUtils.equals(this.selectedMessage.getIsRead(), "0") && this.filterType == 0) {
            this.markMessageRead((QuerydilgenceReadResponse.MessageBean.DateBean) this.adapter.getData().get(messagePosition), messagePosition);
            this.adapter.getData().remove(messagePosition);
        } else if (TextUtils.equals(this.selectedMessage.getIsRead(), "0")) {
            this.markMessageRead((QuerydilgenceReadResponse.MessageBean.DateBean) this.adapter.getData().get(messagePosition), messagePosition);
        }
        this.popupWindow.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    static class CreateTimeComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return this.compareCreateTime((QuerydilgenceReadResponse.MessageBean.DateBean) o1, (QuerydilgenceReadResponse.MessageBean.DateBean) o2);
        }

        public int compareCreateTime(QuerydilgenceReadResponse.MessageBean.DateBean o1, QuerydilgenceReadResponse.MessageBean.DateBean o2) {
            return o2.getCreateTime().compareTo(o1.getCreateTime());
        }
    }
}
