/*
 * Routes the value from an androidx Observer to one of many screens. The constructor's kind picks
 * a branch of the switch in onChanged. That branch casts both the value and target to the types it
 * expects, then updates that screen. Branches show ErrorBean messages, close the shared loading
 * dialog, rebuild the create screen's pager, page the speaker list, gather uploaded feedback
 * images before submitting, or open a result screen. Some also post EventBus refresh events for
 * other screens. The casts are unchecked, so pairing a kind with the wrong target or value type
 * throws ClassCastException on the first change.
 */
package app.listener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.ChatListBean;
import com.elbeza.write.melonai.bean.CreateChatResponse;
import com.elbeza.write.melonai.bean.CreateResponse;
import com.elbeza.write.melonai.bean.CreateV2Response;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.SpeakerResponse;
import com.elbeza.write.melonai.bean.SpeakerTypeResponse;
import com.elbeza.write.melonai.bean.WorkInfoResponse;
import com.elbeza.write.melonai.bean.event.RefreshChatEvent;
import com.elbeza.write.melonai.bean.event.RefreshRecordEvent;
import com.elbeza.write.melonai.bean.event.RefreshTtsEvent;
import com.elbeza.write.melonai.control.activity.BatchChatActivity;
import com.elbeza.write.melonai.control.activity.BatchCreateActivity;
import com.elbeza.write.melonai.control.activity.BatchDubActivity;
import com.elbeza.write.melonai.control.activity.BgMusicActivity;
import com.elbeza.write.melonai.control.activity.ConsumeRecordActivity;
import com.elbeza.write.melonai.control.activity.CounterfeitResultActivity;
import com.elbeza.write.melonai.control.activity.CreateActivity;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.EnterAccountActivity;
import com.elbeza.write.melonai.control.activity.ExchangeVipActivity;
import com.elbeza.write.melonai.control.activity.FeedbackActivity;
import com.elbeza.write.melonai.control.activity.InterestActivity;
import com.elbeza.write.melonai.control.activity.LogOffActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.OpinionActivity;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;
import com.elbeza.write.melonai.control.activity.ReportActivity;
import com.elbeza.write.melonai.control.activity.ReportListActivity;
import com.elbeza.write.melonai.control.activity.SensitiveResultActivity;
import com.elbeza.write.melonai.control.activity.SpeakerActivity;
import com.elbeza.write.melonai.control.activity.TextAbbrActivity;
import com.elbeza.write.melonai.control.activity.TextAbstractActivity;
import com.elbeza.write.melonai.control.activity.TextCompareActivity;
import com.elbeza.write.melonai.control.activity.TextContinueActivity;
import com.elbeza.write.melonai.control.activity.TextConvertActivity;
import com.elbeza.write.melonai.control.activity.TextExpandActivity;
import com.elbeza.write.melonai.control.activity.TextKeywordActivity;
import com.elbeza.write.melonai.control.activity.TextModifyActivity;
import com.elbeza.write.melonai.control.activity.TextPolishActivity;
import com.elbeza.write.melonai.control.activity.UpdateActivity;
import com.elbeza.write.melonai.control.activity.UserInfoActivity;
import com.elbeza.write.melonai.control.activity.WithdrawRecordActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import app.databinding.ActivityCreateBinding;
import app.databinding.RecordResultBinding;
import app.binding.SpeakerBinding;
import app.dialog.SensitiveWordsDialog;
import app.ui.AideListFragment;
import app.ui.CreateListFragment;
import app.ui.CreateTabsFragment;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;
import app.util.CommonUtils2;

/**
 * An instance is fixed to one branch by its kind, so a screen observing several values needs one
 * instance per value.
 */
public final class ActivityObserver implements Observer {
    // selects which screen's callback this instance handles; target is that screen
    public final int kind;
    public final Object target;

    /**
     * Kinds 0 to 28 reach a named branch. Any other int, negatives included, falls to the default
     * branch, so the target must then be an AideListFragment.
     */
    public ActivityObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        String feedbackType;
        String contact;
        String phone;
        switch (this.kind) {
            case 0:
                BatchChatActivity batchChatActivity = (BatchChatActivity) this.target;
                Boolean bool = (Boolean) obj;
                ToastUtils.showToast(batchChatActivity, "批量删除成功");
                // Looks through displayList for the chat whose id equals the screen's current
                // chatId. On a match, chatId and the current_chat preference are both cleared, and
                // a RefreshChatEvent with an empty id is posted. The loop stops at the first
                // match.
                Iterator it = ((ArrayList) batchChatActivity.displayList).iterator();
                while (true) {
                    if (it.hasNext()) {
                        ChatListBean chatListBean = (ChatListBean) it.next();
                        // Both ids must be non-empty. An empty chatId therefore never matches, and
                        // the current chat is left alone.
                        if (!TextUtils.isEmpty(chatListBean.getChatid()) && !TextUtils.isEmpty(batchChatActivity.chatId)) {
                            if (chatListBean.getChatid().equals(batchChatActivity.chatId)) {
                                batchChatActivity.chatId = "";
                                UserPrefs.putStringPref(batchChatActivity.self, "current_chat", "");
                                EventBus.getDefault().post(new RefreshChatEvent(""));
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
                // The screen closes and a RefreshRecordEvent tagged chat is posted whether or not
                // a match was found.
                batchChatActivity.removeAndFinish();
                EventBus.getDefault().post(new RefreshRecordEvent("chat"));
                return;
            case 1:
                BatchCreateActivity batchCreateActivity = (BatchCreateActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                // Only the server message is shown. The screen stays open.
                ToastUtils.showToast(batchCreateActivity, errorBean.getErrorMsg());
                return;
            case 2:
                BatchDubActivity batchDubActivity = (BatchDubActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                // Only true closes the screen and posts RefreshTtsEvent(true) for subscribers.
                // False leaves the screen open with no message.
                if (bool2.booleanValue()) {
                    ToastUtils.showToast(batchDubActivity, "删除作品成功");
                    batchDubActivity.removeAndFinish();
                    EventBus.getDefault().post(new RefreshTtsEvent(true));
                    return;
                }
                return;
            case 3:
                BgMusicActivity bgMusicActivity = (BgMusicActivity) this.target;
                Boolean bool3 = (Boolean) obj;
                // Only closes the shared loading dialog. The Boolean is never read, so true and
                // false end the same way.
                CommonUtils2.dismissLoading();
                return;
            case 4:
                ConsumeRecordActivity consumeRecordActivity = (ConsumeRecordActivity) this.target;
                Boolean bool4 = (Boolean) obj;
                // Same as branch 3: only the loading dialog closes.
                CommonUtils2.dismissLoading();
                return;
            case 5:
                CreateActivity createActivity = (CreateActivity) this.target;
                CreateV2Response createV2Response = (CreateV2Response) obj;
                // A null response leaves the existing pager untouched. Otherwise both lists are
                // replaced, so pages from an earlier response are dropped.
                if (createV2Response != null) {
                    // templates and selectedTemplates are filled in step, so page i and tab title
                    // i always come from the same CreateResponse.
                    createActivity.templates = new ArrayList<>();
                    createActivity.selectedTemplates = new ArrayList<>();
                    String type = createV2Response.getType();
                    List<CreateResponse> list = createV2Response.getList();
                    // Type "1" builds one CreateListFragment per category, with an empty
                    // catSubType. Any other type, null included, builds one CreateTabsFragment per
                    // category.
                    if ("1".equals(type)) {
                        for (CreateResponse createResponse : list) {
                            String cattype = createResponse.getCattype();
                            ArrayList arrayList = createActivity.templates;
                            Fragment createListFragment = new CreateListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("catType", cattype);
                            bundle.putString("catSubType", "");
                            createListFragment.setArguments(bundle);
                            arrayList.add(createListFragment);
                            createActivity.selectedTemplates.add(createResponse.getCatname());
                        }
                    } else {
                        // Only the non-"1" path writes the create_list preference, as the whole
                        // list in Gson JSON. A type "1" response leaves any earlier cached value
                        // as it was.
                        String listJson = new Gson().toJson(list);
                        UserPrefs.putStringPref(createActivity.self, "create_list", listJson);
                        for (CreateResponse createResponse2 : list) {
                            String cattype2 = createResponse2.getCattype();
                            ArrayList arrayList2 = createActivity.templates;
                            Fragment createTabsFragment = new CreateTabsFragment();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("catType", cattype2);
                            createTabsFragment.setArguments(bundle2);
                            arrayList2.add(createTabsFragment);
                            createActivity.selectedTemplates.add(createResponse2.getCatname());
                        }
                    }
                    ((ActivityCreateBinding) createActivity.binding).viewPager.setAdapter(new CreatePagerAdapter(createActivity, createActivity.getSupportFragmentManager()));
                    ((ActivityCreateBinding) createActivity.binding).tabLayout.setViewPager(((ActivityCreateBinding) createActivity.binding).viewPager);
                    return;
                }
                return;
            case 6:
                EnterAccountActivity enterAccountActivity = (EnterAccountActivity) this.target;
                Boolean bool5 = (Boolean) obj;
                CommonUtils2.dismissLoading();
                // Same as branch 3: only the loading dialog closes.
                return;
            case 7:
                ExchangeVipActivity exchangeVipActivity = (ExchangeVipActivity) this.target;
                Boolean bool6 = (Boolean) obj;
                CommonUtils2.dismissLoading();
                // Same as branch 3: only the loading dialog closes.
                return;
            case 8:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                String uploadedPath = (String) obj;
                // Each observed value is the path of one finished upload. Paths pile up in
                // pendingPaths in the order they arrive.
                feedbackActivity.pendingPaths.add(uploadedPath);
                // submit once every selected image has been uploaded
                if (feedbackActivity.pendingPaths.size() == feedbackActivity.selectedPaths.size()) {
                    String firstImage = "";
                    String secondImage = "";
                    String thirdImage = "";
                    // Only the first three paths are used, and missing slots stay empty. For
                    // example, pendingPaths [a, b] submits a, b and "".
                    for (int index = 0; index < feedbackActivity.pendingPaths.size(); index++) {
                        if (index == 0) {
                            firstImage = (String) feedbackActivity.pendingPaths.get(index);
                        } else if (index == 1) {
                            secondImage = (String) feedbackActivity.pendingPaths.get(index);
                        } else if (index == 2) {
                            thirdImage = (String) feedbackActivity.pendingPaths.get(index);
                        }
                    }
                    // The form fields are read only now, when the last upload lands, so edits made
                    // while uploads were running are included.
                    feedbackType = feedbackActivity.feedbackType;
                    contact = feedbackActivity.contactName;
                    phone = feedbackActivity.phoneNumber;
                    feedbackActivity.viewModel.submitFeedback(feedbackActivity, feedbackType, contact, phone, firstImage, secondImage, thirdImage);
                    return;
                }
                return;
            case 9:
                InterestActivity interestActivity = (InterestActivity) this.target;
                ErrorBean errorBean2 = (ErrorBean) obj;
                ToastUtils.showToast(interestActivity, errorBean2.getErrorMsg());
                // Even on an error the screen moves on: it shows the message, launches
                // MainActivity, then finishes itself, in that order.
                interestActivity.launchActivity(MainActivity.class);
                interestActivity.removeAndFinish();
                return;
            case 10:
                LogOffActivity logOffActivity = (LogOffActivity) this.target;
                Boolean bool7 = (Boolean) obj;
                CommonUtils2.dismissLoading();
                // Same as branch 3: only the loading dialog closes.
                return;
            case 11:
                OpinionActivity opinionActivity = (OpinionActivity) this.target;
                ErrorBean errorBean3 = (ErrorBean) obj;
                ToastUtils.showToast(opinionActivity, errorBean3.getErrorMsg());
                // Same as branch 1: shows the message and nothing else.
                return;
            case 12:
                RecordResultActivity recordResultActivity = (RecordResultActivity) this.target;
                WorkInfoResponse workInfoResponse = (WorkInfoResponse) obj;
                // A null response leaves the screen as it was.
                if (workInfoResponse != null) {
                    recordResultActivity.wkName = workInfoResponse.getWkname();
                    recordResultActivity.recordTitle = workInfoResponse.getBeforetext();
                    recordResultActivity.recordContent = workInfoResponse.getAftertext();
                    // The count is the length of aftertext after AppUtils.removeWhitespace. It is
                    // stored in pageIndex, and the count label is built from that field.
                    int wordCount = AppUtils.removeWhitespace(recordResultActivity.recordContent).length();
                    recordResultActivity.pageIndex = wordCount;

                    ((RecordResultBinding) recordResultActivity.binding).wordCountText.setText(recordResultActivity.pageIndex + "字");
                    ((RecordResultBinding) recordResultActivity.binding).contentText.setText(recordResultActivity.recordContent);
                    return;
                }
                return;
            case 13:
                ReportActivity reportActivity = (ReportActivity) this.target;
                ErrorBean errorBean4 = (ErrorBean) obj;
                ToastUtils.showToast(reportActivity, errorBean4.getErrorMsg());
                // Same as branch 1: shows the message only.
                return;
            case 14:
                ReportListActivity reportListActivity = (ReportListActivity) this.target;
                Boolean bool8 = (Boolean) obj;
                CommonUtils2.dismissLoading();
                // Same as branch 3: only the loading dialog closes.
                return;
            case 15:
                SensitiveResultActivity sensitiveResultActivity = (SensitiveResultActivity) this.target;
                Boolean bool9 = (Boolean) obj;
                CommonUtils2.dismissLoading();
                // Same as branch 3: only the loading dialog closes.
                return;
            case 16:
                SpeakerActivity speakerActivity = (SpeakerActivity) this.target;
                SpeakerTypeResponse speakerTypeResponse = (SpeakerTypeResponse) obj;
                // getPage() is called on the response without a null check. A null page ends the
                // branch with no UI change.
                SpeakerResponse page = speakerTypeResponse.getPage();
                if (page != null) {
                    // isLastPage is stored first because it decides the footer and load-more state
                    // below.
                    speakerActivity.isLastPage = page.isLastPage();
                    // For page 1 the adapter's data is replaced; later pages are appended. The
                    // speakers list is appended in both cases, so it grows on every response, page
                    // 1 included.
                    if (speakerActivity.page == 1) {
                        // page takes the server's curpage only when lastId is non-empty. Without a
                        // lastId it stays 1 here.
                        if (!TextUtils.isEmpty(speakerActivity.lastId)) {
                            speakerActivity.page = page.getCurpage();
                        }
                        speakerActivity.speakers.addAll(page.getList());
                        speakerActivity.speakerAdapter.setNewInstance(page.getList());
                    } else {
                        speakerActivity.speakers.addAll(page.getList());
                        speakerActivity.speakerAdapter.addData(page.getList());
                    }
                    // The last page shows the footer and turns load-more off. Any other page
                    // removes the footer and turns load-more back on, so a later non-final
                    // response undoes an earlier end state.
                    if (speakerActivity.isLastPage) {
                        speakerActivity.speakerAdapter.setFooterView(speakerActivity.footerView);
                        ((SpeakerBinding) speakerActivity.binding).refreshLayout.setEnableLoadMore(false);
                        return;
                    } else {
                        speakerActivity.speakerAdapter.removeFooterView(speakerActivity.footerView);
                        ((SpeakerBinding) speakerActivity.binding).refreshLayout.setEnableLoadMore(true);
                        return;
                    }
                }
                return;
            case 17:
                TextAbbrActivity textAbbrActivity = (TextAbbrActivity) this.target;
                Boolean bool10 = (Boolean) obj;
                CommonUtils2.dismissLoading();
                // Same as branch 3: only the loading dialog closes.
                return;
            case 18:
                TextAbstractActivity textAbstractActivity = (TextAbstractActivity) this.target;
                Boolean bool11 = (Boolean) obj;
                CommonUtils2.dismissLoading();
                // Same as branch 3: only the loading dialog closes.
                return;
            case 19:
                TextCompareActivity textCompareActivity = (TextCompareActivity) this.target;
                ErrorBean errorBean5 = (ErrorBean) obj;
                ToastUtils.showToast(textCompareActivity, errorBean5.getErrorMsg());
                return;
            case 20:
                TextContinueActivity textContinueActivity = (TextContinueActivity) this.target;
                Boolean bool12 = (Boolean) obj;
                CommonUtils2.dismissLoading();
                // Same as branch 3: only the loading dialog closes.
                return;
            case 21:
                TextConvertActivity textConvertActivity = (TextConvertActivity) this.target;
                ErrorBean errorBean6 = (ErrorBean) obj;
                ToastUtils.showToast(textConvertActivity, errorBean6.getErrorMsg());
                return;
            case 22:
                TextExpandActivity textExpandActivity = (TextExpandActivity) this.target;
                List list2 = (List) obj;
                // Case 22: a non-empty list only shows a SensitiveWordsDialog. A null or empty list opens
                // CreateResultActivity, with the input passed as both template and inputText and
                // aiType "5".
                if (list2 != null && list2.size() > 0) {
                    new SensitiveWordsDialog(textExpandActivity.self).show();
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "智能扩写");
                bundle2.putString("template", textExpandActivity.unusedText);
                bundle2.putString("inputText", textExpandActivity.unusedText);
                bundle2.putString("aiType", "5");
                bundle2.putString("doMainId", "000009");
                bundle2.putString("source", textExpandActivity.source);
                textExpandActivity.launchActivityWithBundle(CreateResultActivity.class, bundle2);
                return;
            case 23:
                TextKeywordActivity textKeywordActivity = (TextKeywordActivity) this.target;
                ErrorBean errorBean7 = (ErrorBean) obj;
                ToastUtils.showToast(textKeywordActivity, errorBean7.getErrorMsg());
                return;
            case 24:
                TextModifyActivity textModifyActivity = (TextModifyActivity) this.target;
                List list3 = (List) obj;
                // Follows branch 22's pattern. A non-empty list shows the sensitive-words dialog.
                // A null or empty list opens CounterfeitResultActivity with lastInput as both
                // template and inputText, plus aiType "3" and the selected strength.
                if (list3 != null && list3.size() > 0) {
                    new SensitiveWordsDialog(textModifyActivity.self).show();
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "文章改写");
                bundle3.putString("template", textModifyActivity.lastInput);
                bundle3.putString("inputText", textModifyActivity.lastInput);
                bundle3.putString("aiType", "3");
                bundle3.putString("doMainId", "000002");
                bundle3.putString("strength", textModifyActivity.selectedType);
                bundle3.putString("source", textModifyActivity.source);
                textModifyActivity.launchActivityWithBundle(CounterfeitResultActivity.class, bundle3);
                return;
            case 25:
                TextPolishActivity textPolishActivity = (TextPolishActivity) this.target;
                ErrorBean errorBean8 = (ErrorBean) obj;
                ToastUtils.showToast(textPolishActivity, errorBean8.getErrorMsg());
                return;
            case 26:
                UpdateActivity updateActivity = (UpdateActivity) this.target;
                // The body is stored on the activity first. downloadTask then runs on a new
                // Thread, not on the main thread where LiveData delivers values.
                updateActivity.responseBody = (ResponseBody) obj;
                new Thread(updateActivity.downloadTask).start();
                return;
            case 27:
                UserInfoActivity userInfoActivity = (UserInfoActivity) this.target;
                Boolean bool13 = (Boolean) obj;
                // Only true closes the loading dialog. On false the dialog stays up and no message
                // is shown.
                if (bool13.booleanValue()) {
                    CommonUtils2.dismissLoading();
                    return;
                }
                return;
            case 28:
                WithdrawRecordActivity withdrawRecordActivity = (WithdrawRecordActivity) this.target;
                ErrorBean errorBean9 = (ErrorBean) obj;
                // handleAuthErrorCode gets the error code first. The message is shown only when it
                // returns false.
                if (!withdrawRecordActivity.handleAuthErrorCode(errorBean9.getErrorCode())) {
                    ToastUtils.showToast(withdrawRecordActivity, errorBean9.getErrorMsg());
                    return;
                }
                return;
            default:
                // Reached for any kind outside 0 to 28. A non-null chat is turned into Gson JSON
                // under currChatStr, returned with result code 101, and the host activity
                // finishes. A null value does nothing.
                AideListFragment aideListFragment = (AideListFragment) this.target;
                CreateChatResponse createChatResponse = (CreateChatResponse) obj;
                if (createChatResponse != null) {
                    String chatJson = new Gson().toJson(createChatResponse);
                    Intent intent = new Intent();
                    intent.putExtra("currChatStr", chatJson);
                    aideListFragment.activity.setResult(101, intent);
                    aideListFragment.activity.removeAndFinish();
                    return;
                }
                return;
        }
    }
}
