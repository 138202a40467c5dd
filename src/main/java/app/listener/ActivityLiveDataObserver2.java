/*
 * Routes LiveData updates to one of many screens, picking both the receiving activity or fragment
 * and the handling from the type given at construction. The constructor stores the type and an
 * untyped target, and onChanged casts both the target and the emitted value to what that type
 * expects before acting. Most types show an ErrorBean message as a toast or hide the loading
 * indicator. Others finish a screen, submit a report once uploads are complete, fill a comparison
 * view, open a result screen, page a list, report an invite binding outcome or build music tabs.
 */
package app.listener;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import app.util.CommonUtils2;
import app.binding.CompareBinding;
import app.databinding.CreateListBinding;
import app.databinding.MusicBinding;
import app.dialog.SensitiveWordsDialog;
import app.util.ToastUtils;
import app.ui.CreateListFragment;
import app.ui.FirstLevelListFragment;
import app.ui.MineFragment;
import app.ui.MusicListFragment;
import app.ui.MusicOnlineFragment;
import app.ui.MusicPagerAdapter;
import app.ui.RecordListFragment;
import app.util.AppUtils;
import app.util.UserPrefs;
import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.BgMusicResponse;
import com.elbeza.write.melonai.bean.BindPidResponse;
import com.elbeza.write.melonai.bean.CreateTypesResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.InviteResponse;
import com.elbeza.write.melonai.bean.event.RefreshRecordEvent;
import com.elbeza.write.melonai.control.activity.AideActivity;
import com.elbeza.write.melonai.control.activity.BatchCreateActivity;
import com.elbeza.write.melonai.control.activity.BgMusicActivity;
import com.elbeza.write.melonai.control.activity.ConsumeRecordActivity;
import com.elbeza.write.melonai.control.activity.CounterfeitResultActivity;
import com.elbeza.write.melonai.control.activity.CreateActivity;
import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.EnterAccountActivity;
import com.elbeza.write.melonai.control.activity.ExchangeVipActivity;
import com.elbeza.write.melonai.control.activity.InterestActivity;
import com.elbeza.write.melonai.control.activity.LogOffActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.OpinionActivity;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;
import com.elbeza.write.melonai.control.activity.ReportActivity;
import com.elbeza.write.melonai.control.activity.ReportListActivity;
import com.elbeza.write.melonai.control.activity.SensitiveResultActivity;
import com.elbeza.write.melonai.control.activity.TextAbbrActivity;
import com.elbeza.write.melonai.control.activity.TextAbstractActivity;
import com.elbeza.write.melonai.control.activity.TextCompareActivity;
import com.elbeza.write.melonai.control.activity.TextContinueActivity;
import com.elbeza.write.melonai.control.activity.TextConvertActivity;
import com.elbeza.write.melonai.control.activity.TextExpandActivity;
import com.elbeza.write.melonai.control.activity.TextKeywordActivity;
import com.elbeza.write.melonai.control.activity.TextModifyActivity;
import com.elbeza.write.melonai.control.activity.TextPolishActivity;
import com.elbeza.write.melonai.control.activity.UserInfoActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.List;

/**
 * Both fields are final, so each instance stays bound to one type and one target for its whole
 * life; a separate observer is needed for each screen and stream.
 */
public final class ActivityLiveDataObserver2 implements androidx.lifecycle.Observer {
    // selects which target and which handling below applies
    public final int type;
    /**
     * Held as Object so one class can carry any screen; its real class must match the cast in the
     * case chosen by type, or onChanged throws ClassCastException.
     */
    public final Object target;

    public ActivityLiveDataObserver2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The emitted value's class also depends on type: an ErrorBean for the error cases, and a
     * Boolean, String, List or response bean elsewhere. Any type outside 0 to 28 falls to the
     * default case and is treated as a RecordListFragment.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                AideActivity aideActivity = (AideActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int code = AideActivity.DEFAULT_CODE;
                aideActivity.getClass();
                // This case and the other ErrorBean cases except 6 (2, 3, 5, 7, 9, 13, 14, 15, 16,
                // 18 and 24) only show the error message as a toast and change no other state.
                ToastUtils.showToast(aideActivity, errorBean.getErrorMsg());
                return;
            }
            case 1: {
                BaseActivity batchCreateActivity = (BatchCreateActivity) this.target;
                int code = BatchCreateActivity.DEFAULT_CODE;
                batchCreateActivity.getClass();
                // The emitted value is not read; any emission is taken as a completed batch
                // delete.
                ToastUtils.showToast(batchCreateActivity, "批量删除成功");
                batchCreateActivity.removeAndFinish();
                // Posted after the screen is finished, so subscribers of RefreshRecordEvent on the
                // default EventBus are notified; the "create" tag is passed as is.
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshRecordEvent("create"));
                return;
            }
            case 2: {
                BgMusicActivity bgMusicActivity = (BgMusicActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int code = BgMusicActivity.DEFAULT_CODE;
                bgMusicActivity.getClass();
                ToastUtils.showToast(bgMusicActivity, errorBean.getErrorMsg());
                return;
            }
            case 3: {
                ConsumeRecordActivity consumeRecordActivity = (ConsumeRecordActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int code = ConsumeRecordActivity.DEFAULT_CODE;
                consumeRecordActivity.getClass();
                ToastUtils.showToast(consumeRecordActivity, errorBean.getErrorMsg());
                return;
            }
            case 4: {
                CreateActivity createActivity = (CreateActivity) this.target;
                Boolean result = (Boolean) obj;
                int zeroIndex = CreateActivity.ZERO_INDEX;
                createActivity.getClass();
                // The Boolean is not inspected; cases 4, 11, 20 and 22 only hide the loading
                // indicator through CommonUtils2, whatever the outcome.
                CommonUtils2.dismissLoading();
                return;
            }
            case 5: {
                CreateDetailsActivity createDetailsActivity = (CreateDetailsActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int zeroIndex = CreateDetailsActivity.ZERO_INDEX;
                createDetailsActivity.getClass();
                ToastUtils.showToast(createDetailsActivity, errorBean.getErrorMsg());
                return;
            }
            case 6: {
                BaseActivity enterAccountActivity = (EnterAccountActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int zero = EnterAccountActivity.DEFAULT_ZERO;
                enterAccountActivity.getClass();
                // handleAuthErrorCode gets the first chance at the error code, and the toast
                // appears only when it returns false, so codes it handles produce no message.
                if (!enterAccountActivity.handleAuthErrorCode(errorBean.getErrorCode())) {
                    ToastUtils.showToast(enterAccountActivity, errorBean.getErrorMsg());
                }
                return;
            }
            case 7: {
                ExchangeVipActivity exchangeVipActivity = (ExchangeVipActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int index = ExchangeVipActivity.defaultIndex;
                exchangeVipActivity.getClass();
                ToastUtils.showToast(exchangeVipActivity, errorBean.getErrorMsg());
                return;
            }
            case 8: {
                BaseActivity interestActivity = (InterestActivity) this.target;
                int code = InterestActivity.DEFAULT_CODE;
                // The config_interest flag is stored as true before MainActivity is launched and
                // this screen finishes; the emitted value itself is not read.
                UserPrefs.putBooleanPref(interestActivity.self, "config_interest", true);
                interestActivity.launchActivity(MainActivity.class);
                interestActivity.removeAndFinish();
                return;
            }
            case 9: {
                LogOffActivity logOffActivity = (LogOffActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int code = LogOffActivity.DEFAULT_CODE;
                logOffActivity.getClass();
                ToastUtils.showToast(logOffActivity, errorBean.getErrorMsg());
                return;
            }
            case 10: {
                Boolean isSubmit = (Boolean) obj;
                OpinionActivity opinionActivity = (OpinionActivity) this.target;
                int code = OpinionActivity.DEFAULT_TYPE;
                opinionActivity.getClass();
                // Only a true value shows the success string and closes the feedback screen; false
                // leaves it open with no message.
                if (isSubmit) {
                    ToastUtils.showToast(opinionActivity, opinionActivity.getResources().getString(R.string.commit_opinion_success));
                    opinionActivity.removeAndFinish();
                    return;
                }
                return;
            }
            case 11: {
                Boolean result = (Boolean) obj;
                RecordResultActivity recordResultActivity = (RecordResultActivity) this.target;
                int code = RecordResultActivity.DEFAULT_CODE;
                recordResultActivity.getClass();
                CommonUtils2.dismissLoading();
                return;
            }
            case 12: {
                String str = (String) obj;
                ReportActivity reportActivity = (ReportActivity) this.target;
                // Each emission is one uploaded image's string, appended to pendingImages in
                // arrival order.
                reportActivity.pendingImages.add(str);
                // submit once every selected image has been uploaded
                if (reportActivity.pendingImages.size() == reportActivity.imagePaths.size()) {
                    // Example: with three entries in imagePaths, the first two uploads only grow
                    // the list; the third makes both sizes 3, so the joined strings become tpUrls
                    // and submitReport runs.
                    reportActivity.tpUrls = AppUtils.joinList(reportActivity.pendingImages);
                    reportActivity.submitReport();
                    return;
                }
                return;
            }
            case 13: {
                ReportListActivity reportListActivity = (ReportListActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int code = ReportListActivity.POSITION_FIRST;
                reportListActivity.getClass();
                ToastUtils.showToast(reportListActivity, errorBean.getErrorMsg());
                return;
            }
            case 14: {
                SensitiveResultActivity sensitiveResultActivity = (SensitiveResultActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int code = SensitiveResultActivity.MAX_LENGTH_DEFAULT;
                sensitiveResultActivity.getClass();
                ToastUtils.showToast(sensitiveResultActivity, errorBean.getErrorMsg());
                return;
            }
            case 15: {
                TextAbbrActivity textAbbrActivity = (TextAbbrActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int code = TextAbbrActivity.DEFAULT_INDEX;
                textAbbrActivity.getClass();
                ToastUtils.showToast(textAbbrActivity, errorBean.getErrorMsg());
                return;
            }
            case 16: {
                TextAbstractActivity textAbstractActivity = (TextAbstractActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int code = TextAbstractActivity.DEFAULT_INDEX;
                textAbstractActivity.getClass();
                ToastUtils.showToast(textAbstractActivity, errorBean.getErrorMsg());
                return;
            }
            case 17: {
                BaseActivity textCompareActivity = (TextCompareActivity) this.target;
                List list = (List) obj;
                int code = TextCompareActivity.DEFAULT_COUNT;
                // The comparison needs exactly two HTML strings, left then right; a null list or
                // any other size clears both texts and hides the result layout (8 is View.GONE).
                if (list == null || list.size() != 2) {
                    ((CompareBinding) textCompareActivity.binding).leftText.setText("");
                    ((CompareBinding) textCompareActivity.binding).rightText.setText("");
                    ((CompareBinding) textCompareActivity.binding).resultLayout.setVisibility(8);
                    return;
                }
                textCompareActivity.getClass();
                ((CompareBinding) textCompareActivity.binding).leftText.setText(Html.fromHtml((String) list.get(0)));
                ((CompareBinding) textCompareActivity.binding).rightText.setText(Html.fromHtml((String) list.get(1)));
                ((CompareBinding) textCompareActivity.binding).resultLayout.setVisibility(0);
                return;
            }
            case 18: {
                TextContinueActivity textContinueActivity = (TextContinueActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int code = TextContinueActivity.DEFAULT_COUNT;
                textContinueActivity.getClass();
                ToastUtils.showToast(textContinueActivity, errorBean.getErrorMsg());
                return;
            }
            case 19: {
                List list = (List) obj;
                TextConvertActivity textConvertActivity = (TextConvertActivity) this.target;
                int code = TextConvertActivity.DEFAULT_COUNT;
                textConvertActivity.getClass();
                // Cases 19, 21 and 23 open the result screen only for a null or empty list. A
                // non-empty list shows a new SensitiveWordsDialog instead.
                if (list == null || list.size() <= 0) {
                    // The result screen gets this tool's fixed title, aiType and doMainId, with
                    // unusedText as both template and input text.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "简繁体转换");
                    bundle.putString("template", textConvertActivity.unusedText);
                    bundle.putString("inputText", textConvertActivity.unusedText);
                    bundle.putString("aiType", "7");
                    bundle.putString("doMainId", "000006");
                    bundle.putString("source", textConvertActivity.source);
                    textConvertActivity.launchActivityWithBundle(CreateResultActivity.class, bundle);
                    return;
                }
                new SensitiveWordsDialog(textConvertActivity.self).show();
                return;
            }
            case 20: {
                Boolean isExpand = (Boolean) obj;
                TextExpandActivity textExpandActivity = (TextExpandActivity) this.target;
                int code = TextExpandActivity.INITIAL_INDEX;
                textExpandActivity.getClass();
                CommonUtils2.dismissLoading();
                return;
            }
            case 21: {
                List list = (List) obj;
                TextKeywordActivity textKeywordActivity = (TextKeywordActivity) this.target;
                int code = TextKeywordActivity.INITIAL_INDEX;
                textKeywordActivity.getClass();
                if (list == null || list.size() <= 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "关键字提取");
                    bundle.putString("template", textKeywordActivity.unusedText);
                    bundle.putString("inputText", textKeywordActivity.unusedText);
                    // Same bundle keys as case 19, with this tool's own title, aiType and
                    // doMainId.
                    bundle.putString("aiType", "10");
                    bundle.putString("doMainId", "000005");
                    bundle.putString("source", textKeywordActivity.source);
                    textKeywordActivity.launchActivityWithBundle(CreateResultActivity.class, bundle);
                    return;
                }
                new SensitiveWordsDialog(textKeywordActivity.self).show();
                return;
            }
            case 22: {
                Boolean aBoolean = (Boolean) obj;
                TextModifyActivity textModifyActivity = (TextModifyActivity) this.target;
                int code = TextModifyActivity.DEFAULT_INDEX;
                textModifyActivity.getClass();
                CommonUtils2.dismissLoading();
                return;
            }
            case 23: {
                List<String> list = (List<String>) obj;
                TextPolishActivity textPolishActivity = (TextPolishActivity) this.target;
                int code = TextPolishActivity.DEFAULT_INDEX;
                textPolishActivity.getClass();
                if (list == null || list.size() <= 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "文章润色");
                    bundle.putString("template", textPolishActivity.lastInput);
                    bundle.putString("inputText", textPolishActivity.lastInput);
                    bundle.putString("aiType", "2");
                    bundle.putString("doMainId", "000002");
                    // Unlike cases 19 and 21, this adds the chosen strength from selectedType and
                    // opens CounterfeitResultActivity instead of CreateResultActivity, with
                    // lastInput as template and input.
                    bundle.putString("strength", textPolishActivity.selectedType);
                    bundle.putString("source", textPolishActivity.source);
                    textPolishActivity.launchActivityWithBundle(CounterfeitResultActivity.class, bundle);
                    return;
                }
                new SensitiveWordsDialog(textPolishActivity.self).show();
                return;
            }
            case 24: {
                UserInfoActivity userInfoActivity = (UserInfoActivity) this.target;
                ErrorBean errorBean = (ErrorBean) obj;
                int code = UserInfoActivity.DEFAULT_CODE;
                userInfoActivity.getClass();
                ToastUtils.showToast(userInfoActivity, errorBean.getErrorMsg());
                return;
            }
            case 25: {
                CreateTypesResponse resp = (CreateTypesResponse) obj;
                CreateListFragment createListFragment = (CreateListFragment) this.target;
                int zero = CreateListFragment.DEFAULT_ZERO;
                createListFragment.getClass();
                // lastPage is copied from the response before the data is applied, so the footer
                // and load-more checks below read the new value.
                createListFragment.lastPage = resp.isLastPage();
                // Page 1 replaces the adapter's data, and any other page appends; page is only
                // read here, never advanced.
                if (createListFragment.page == 1) {
                    createListFragment.adapter.setNewInstance(resp.getList());
                } else {
                    createListFragment.adapter.addData(resp.getList());
                }
                // On the last page the footer is shown and load-more is turned off; otherwise the
                // footer is removed and load-more is turned back on, so a refresh after reaching
                // the end makes further pages loadable again.
                if (createListFragment.lastPage) {
                    createListFragment.adapter.setFooterView(createListFragment.footerView);
                    ((CreateListBinding) createListFragment.binding).refreshLayout.setEnableLoadMore(false);
                    return;
                }
                createListFragment.adapter.removeFooterView(createListFragment.footerView);
                ((CreateListBinding) createListFragment.binding).refreshLayout.setEnableLoadMore(true);
                return;
            }
            case 26: {
                BaseResponse dataBaseResponse = (BaseResponse) obj;
                MineFragment mineFragment = (MineFragment) this.target;
                int mode = MineFragment.DEFAULT_MODE;
                mineFragment.getClass();
                // Each comparison puts the literal first, so a null rc falls through to the
                // generic failure toast instead of throwing.
                String rCode = dataBaseResponse.getRc();
                if ("0".equals(rCode)) {
                    mineFragment.showToast("绑定成功");
                    mineFragment.refreshUserState();
                    return;
                } else if ("1501".equals(rCode)) {
                    // For 1501 the model is cast to BindPidResponse to read the parent id already
                    // bound; if that id is empty, no toast is shown at all.
                    String mCode = ((BindPidResponse) dataBaseResponse.getModel()).getParentid();
                    if (!TextUtils.isEmpty(mCode)) {
                        mineFragment.showToast("绑定失败，您已绑定id为" + mCode + "的用户");
                        return;
                    }
                    return;
                } else if ("1502".equals(rCode)) {
                    mineFragment.showToast("绑定失败，您输入的邀请码有误");
                    return;
                } else if ("1503".equals(rCode)) {
                    mineFragment.showToast("绑定失败，不能绑定自己哦");
                    return;
                } else if ("1504".equals(rCode)) {
                    mineFragment.showToast("绑定失败，不能相互绑定哦");
                    return;
                } else {
                    mineFragment.showToast("绑定失败");
                    return;
                }
            }
            case 27: {
                List<BgMusicResponse> list5 = (List<BgMusicResponse>) obj;
                MusicListFragment musicListFragment = (MusicListFragment) this.target;
                int position = MusicListFragment.defaultPosition;
                musicListFragment.getClass();
                // A null or empty category list returns before any adapter is set, leaving the
                // pager as it was.
                if (list5 == null || list5.size() <= 0) {
                    return;
                }
                for (BgMusicResponse musicResp : list5) {
                    // Titles and fragments are appended in the same order, so tab i and page i
                    // describe the same category.
                    musicListFragment.titles.add(musicResp.getCatsubname());
                    // Each page receives its category's music list as a Gson JSON string under
                    // musics_str, plus the list fragment's bgMusicUrl, and reports clicks back to
                    // the list fragment.
                    String musicsStr = new Gson().toJson(musicResp.getBgmusicList());
                    String bgMusicUrl = musicListFragment.bgMusicUrl;
                    MusicOnlineFragment musicOnlineFragment = new MusicOnlineFragment();
                    Bundle bs = new Bundle();
                    bs.putString("musics_str", musicsStr);
                    bs.putString("bg_music_url", bgMusicUrl);
                    musicOnlineFragment.setArguments(bs);
                    musicOnlineFragment.setOnMusicOnlineClickListener(musicListFragment);
                    musicListFragment.fragments.add(musicOnlineFragment);
                }
                ((MusicBinding) musicListFragment.binding).viewPager.setAdapter(new MusicPagerAdapter(musicListFragment, musicListFragment.getChildFragmentManager()));
                ((MusicBinding) musicListFragment.binding).tabLayout.setViewPager(((MusicBinding) musicListFragment.binding).viewPager);
                int pos = musicListFragment.selectedPosition;
                // selectedPosition must index an existing page: with five categories, 0 to 4
                // switch pages, while -1 or 5 leave the pager on its first page.
                if (pos < 0 || pos >= musicListFragment.fragments.size()) {
                    return;
                }
                // jump to the selected page without animation
                ViewPager viewpager = ((MusicBinding) musicListFragment.binding).viewPager;
                viewpager.setCurrentItem(pos, false);
                return;
            }
            case 28: {
                InviteResponse inviteResponse = (InviteResponse) obj;
                FirstLevelListFragment levelListFragment = (FirstLevelListFragment) this.target;
                int zero = FirstLevelListFragment.DEFAULT_ZERO;
                levelListFragment.getClass();
                // Same paging as case 25: page 1 replaces the invite list and later pages append,
                // but no footer or load-more state is changed here.
                levelListFragment.lastPage = inviteResponse.isLastPage();
                if (levelListFragment.page == 1) {
                    levelListFragment.adapter.setNewInstance(inviteResponse.getList());
                    return;
                } else {
                    levelListFragment.adapter.addData(inviteResponse.getList());
                    return;
                }
            }
            default: {
                // Every type not listed above is handled as a finished record deletion; the
                // Boolean value is not read.
                Boolean ignoredActivity = (Boolean) obj;
                RecordListFragment ignoredObj = (RecordListFragment) this.target;
                int other = RecordListFragment.TYPE_NONE;
                ignoredObj.showToast("删除作品成功");
                // pageIndex is reset to 1 and recordList cleared before loadRecords, so the reload
                // starts from the first page with no stale entries.
                ignoredObj.pageIndex = 1;
                ignoredObj.recordList.clear();
                ignoredObj.loadRecords();
                return;
            }
        }
    }
}
