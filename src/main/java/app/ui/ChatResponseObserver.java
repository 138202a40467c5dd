/*
 * Routes androidx Observer updates for the AI chat screen into one of five branches, chosen by the
 * kind fixed at construction. Each branch casts the incoming value to the type it expects. Login
 * data is written to UserPrefs. A send-message reply becomes a ChatInfoBean, read from the
 * provider field that userType or the stored company_type selects, and is appended to chatList. An
 * error shows its message. A created chat stores its ids and avatar, then reloads the
 * conversation. Any other kind tags the last message. Every branch reads or changes AiChatFragment
 * fields directly.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.ChatChoiceBean;
import com.elbeza.write.melonai.bean.ChatInfoBean;
import com.elbeza.write.melonai.bean.ChatMessage;
import com.elbeza.write.melonai.bean.CreateChatResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.bean.MinimaxBean;
import com.elbeza.write.melonai.bean.SendMsgResponse;
import com.elbeza.write.melonai.control.base.BaseApplication;

import app.base.PermissionFragment;
import app.databinding.AiChatBinding;
import app.util.DateFormatUtils;
import app.util.UserPrefs;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.List;

public final class ChatResponseObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 login, 1 send reply, 2 error, 3 chat creation, and any
     * other value the Boolean update that tags the last message.
     */
    public final int kind;

    /**
     * Fragment whose fields and views every branch reads and mutates; login and error branches use
     * it only through its PermissionFragment side.
     */
    public final AiChatFragment owner;

    @Override
    public final void onChanged(Object data) {
        // A mismatched kind makes the cast in the chosen branch throw ClassCastException, so kind
        // must match what the observed source emits.
        switch(this.kind) {
            case 0:
                PermissionFragment loginPage = this.owner;
                LoginResponse login = (LoginResponse) data;
                // Written through the application context, unlike the keys below, which go through
                // the fragment's activity.
                UserPrefs.putStringPref(BaseApplication.appContext, "user_active", "0");
                String uid = login.getUserinfo().getUid();
                String did = login.getUserinfo().getDid();
                String userInfo = new Gson().toJson(login.getUserinfo());
                String userRich = new Gson().toJson(login.getUserrich());
                // getUserinfo() is dereferenced above, so a response without user info throws
                // before anything but user_active is stored; empty ids leave earlier stored values
                // in place.
                if (!TextUtils.isEmpty(uid)) {
                    UserPrefs.putStringPref(loginPage.activity, "uid", uid);
                }
                if (!TextUtils.isEmpty(did)) {
                    UserPrefs.putStringPref(loginPage.activity, "did", did);
                }
                if (!TextUtils.isEmpty(userInfo)) {
                    UserPrefs.putStringPref(loginPage.activity, "user_info", userInfo);
                }
                // Gson serializes null as the text "null", which is not empty, so the explicit
                // null check is what keeps that text out of user_rich.
                if (login.getUserrich() != null && !TextUtils.isEmpty(userRich)) {
                    UserPrefs.putStringPref(loginPage.activity, "user_rich", userRich);
                }
                break;
            case 1:
                AiChatFragment aichatfrag = this.owner;
                SendMsgResponse info = (SendMsgResponse) data;
                DateFormatUtils.DateFormatPattern pattern = DateFormatUtils.DateFormatPattern.ALL_TIME;
                // A null reply does nothing at all: the footer stays and no toast appears.
                if (info != null) {
                    String msgid = info.getMsgid();
                    List<ChatChoiceBean> xunfeiMsgs = info.getChatChoices();
                    List<MinimaxBean> minimaxMsgs = info.getMinimaxChoices();
                    List<ChatChoiceBean> openaiMsgs = info.getOpenaiChoices();
                    String xunfeixhMsgs = info.getXunfeixhChoices();
                    String baiduebMsgs = info.getBaiduebChoices();
                    // Stays null when the chosen provider gave no usable text, or when
                    // company_type matches none of the branches; only the first choice of each
                    // list is used.
                    ChatInfoBean chatInfo = null;
                    // the reply is read from the field of the configured model provider
                    if ("1".equals(aichatfrag.userType)) {
                        // userType "1" is checked before company_type, so these users always read
                        // the xunfeixh string whatever company_type holds.
                        if (!TextUtils.isEmpty(xunfeixhMsgs)) {
                            String time = DateFormatUtils.now(pattern);
                            chatInfo = new ChatInfoBean(aichatfrag.chatId, aichatfrag.oppositeId, msgid, "1", "1", xunfeixhMsgs, "0", time);
                        } else {
                            aichatfrag.showToast("您的提问包含敏感词，请检查修改后重试");
                        }
                    } else if ("0".equals(UserPrefs.getStringPref(aichatfrag.activity, "company_type", "1"))) {
                        if (xunfeiMsgs == null || xunfeiMsgs.size() <= 0) {
                            aichatfrag.showToast("您的提问包含敏感词，请检查修改后重试");
                        } else {
                            // A null first choice or a null message leaves chatInfo null without a
                            // toast, unlike an empty list.
                            ChatChoiceBean xunfeiChoiceBean = xunfeiMsgs.get(0);
                            if (xunfeiChoiceBean != null) {
                                ChatMessage message = xunfeiChoiceBean.getMessage();
                                if (message != null) {
                                    String time = DateFormatUtils.now(pattern);
                                    chatInfo = new ChatInfoBean(aichatfrag.chatId, aichatfrag.oppositeId, msgid, "1", "1", message.getContent(), "0", time);
                                }
                            }
                        }
                    } else if ("1".equals(UserPrefs.getStringPref(aichatfrag.activity, "company_type", "1"))) {
                        if (minimaxMsgs != null && minimaxMsgs.size() > 0) {
                            MinimaxBean minimaxBean = minimaxMsgs.get(0);
                            if (minimaxBean != null) {
                                String time = DateFormatUtils.now(pattern);
                                chatInfo = new ChatInfoBean(aichatfrag.chatId, aichatfrag.oppositeId, msgid, "1", "1", minimaxBean.getText(), "0", time);
                            }
                        } else {
                            aichatfrag.showToast("您的提问包含敏感词，请检查修改后重试");
                        }
                    } else if ("2".equals(UserPrefs.getStringPref(aichatfrag.activity, "company_type", "1"))) {
                        if (openaiMsgs != null && openaiMsgs.size() > 0) {
                            ChatChoiceBean openaiChoiceBean = openaiMsgs.get(0);
                            if (openaiChoiceBean != null) {
                                ChatMessage message = openaiChoiceBean.getMessage();
                                if (message != null) {
                                    String time = DateFormatUtils.now(pattern);
                                    chatInfo = new ChatInfoBean(aichatfrag.chatId, aichatfrag.oppositeId, msgid, "1", "1", message.getContent(), "0", time);
                                }
                            }
                        } else {
                            aichatfrag.showToast("您的提问包含敏感词，请检查修改后重试");
                        }
                    } else if ("3".equals(UserPrefs.getStringPref(aichatfrag.activity, "company_type", "1"))) {
                        if (!TextUtils.isEmpty(xunfeixhMsgs)) {
                            String time = DateFormatUtils.now(pattern);
                            chatInfo = new ChatInfoBean(aichatfrag.chatId, aichatfrag.oppositeId, msgid, "1", "1", xunfeixhMsgs, "0", time);
                        } else {
                            aichatfrag.showToast("您的提问包含敏感词，请检查修改后重试");
                        }
                    } else if ("4".equals(UserPrefs.getStringPref(aichatfrag.activity, "company_type", "1"))) {
                        if (!TextUtils.isEmpty(baiduebMsgs)) {
                            String time = DateFormatUtils.now(pattern);
                            chatInfo = new ChatInfoBean(aichatfrag.chatId, aichatfrag.oppositeId, msgid, "1", "1", baiduebMsgs, "0", time);
                        } else {
                            aichatfrag.showToast("您的提问包含敏感词，请检查修改后重试");
                        }
                    }

                    // Runs whether or not a reply was found, so the footer view is removed even
                    // after the warning toast.
                    aichatfrag.chatAdapter.removeFooterView(aichatfrag.footerView);
                    if (chatInfo != null) {
                        aichatfrag.chatList.add(chatInfo);
                    }

                    // The flag is set again after the removal so the adapter renders its footer
                    // state before the refresh.
                    aichatfrag.chatAdapter.showFooter = true;
                    aichatfrag.chatAdapter.notifyDataSetChanged();
                    // Passes the list size, one past the last message index, not size - 1.
                    aichatfrag.scrollToPosition(aichatfrag.chatList.size());
                }
                break;
            case 2:
                PermissionFragment errorPage = this.owner;
                ErrorBean error = (ErrorBean) data;
                // Only the error text is shown; no chat state is changed.
                errorPage.showToast(error.getErrorMsg());
                break;
            case 3:
                AiChatFragment fragment = this.owner;
                CreateChatResponse chatResponse = (CreateChatResponse) data;
                if (chatResponse != null) {
                    // chatId and oppositeId are stored first because the send-reply branch copies
                    // them into every ChatInfoBean it builds.
                    fragment.chatId = chatResponse.getChatid();
                    fragment.oppositeId = chatResponse.getOppositeid();
                    fragment.aiAvatar = chatResponse.getAiavatar();
                    fragment.aiNickname = chatResponse.getAinickname();
                    // The header, footer and top-bar avatars load the same URL with one resource
                    // id as both placeholder and error image, are circle-cropped, and use DATA
                    // disk caching.
                    BaseRequestOptions avatarRequest = app.util.GlideUtils.circleCrop((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(fragment.activity)
                            .load(fragment.aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421));
                    DiskCacheStrategy cacheStrategy = DiskCacheStrategy.DATA;
                    ((RequestBuilder) avatarRequest.diskCacheStrategy(cacheStrategy)).into(fragment.headerAvatar);
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(fragment.activity)
                            .load(fragment.aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421)).apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(cacheStrategy)).into(fragment.footerAvatar);
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(fragment.activity)
                            .load(fragment.aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421)).apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(cacheStrategy))
                            .into(((AiChatBinding) fragment.binding).aiAvatarImage);
                    // Gives the adapter the same avatar URL so message rows match the header
                    // images.
                    fragment.chatAdapter.avatarUrl = fragment.aiAvatar;
                    // Paging restarts at 1 and the old messages are dropped before the
                    // recommendation and answer requests run, so results from the new chat are not
                    // appended to the previous one.
                    fragment.page = 1;
                    fragment.chatList.clear();
                    fragment.requestRecommendations();
                    fragment.requestAnswer();
                }
                break;
            default:
                AiChatFragment myThis = this.owner;
                // The Boolean itself is never read; only the arrival of the update matters.
                Boolean value = (Boolean) data;
                ArrayList chatList = myThis.chatList;
                // With an empty or null list nothing happens, and chatMessages and draftContent
                // keep their current values.
                if (chatList != null && chatList.size() > 0) {
                    ((ChatInfoBean) chatList.get(chatList.size() - 1)).setLastmsgtag("1");
                    myThis.chatAdapter.notifyDataSetChanged();
                    myThis.scrollToPosition(myThis.chatList.size());
                    // The message history and draft are reset only after the tag is applied, so
                    // the next send starts from an empty history.
                    myThis.chatMessages = new ArrayList();
                    myThis.draftContent = "";
                }
        }
    }

    /**
     * One instance is created per kind, each bound to the same fragment.
     */
    public ChatResponseObserver(AiChatFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }
}
