// Stand-in for TUIKit conversation (com.tencent.qcloud.tuikit.tuiconversation.classicui.page): a Fragment listing the
// logged-in user's conversations (name, last message, unread count), refreshed when they change; a tap opens the chat.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import java.util.List;

public class TUIConversationFragment extends Fragment {
    private LinearLayout list;
    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override public void onConversationChanged(List<V2TIMConversation> conversationList) { refresh(); }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        V2TIMManager.getConversationManager().addConversationListener(listener);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getConversationManager().removeConversationListener(listener);
        list = null;
        super.onDestroyView();
    }

    private void refresh() {
        if (list == null || V2TIMManager.getInstance().getLoginUser() == null) return;
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override public void onSuccess(V2TIMConversationResult result) { show(ConversationUtils.convertV2TIMConversationList(result.getConversationList())); }

            @Override public void onError(int code, String desc) { }
        });
    }

    private void show(List<ConversationInfo> infos) {
        if (list == null) return;
        list.removeAllViews();
        for (ConversationInfo info : infos) {
            TextView row = new TextView(list.getContext());
            V2TIMMessage last = info.getLastMessage();
            String text = last == null ? "" : last.getTextElem() != null ? last.getTextElem().getText()
                    : last.getCustomElem() != null ? last.getCustomElem().getDescription() : "";
            row.setText(info.getTitle() + "  " + (text == null ? "" : text) + (info.getUnRead() > 0 ? "  (" + info.getUnRead() + ")" : ""));
            row.setPadding(24, 24, 24, 24);
            row.setOnClickListener(v -> TUIConversationUtils.startChatActivity(info));
            list.addView(row);
        }
    }
}
