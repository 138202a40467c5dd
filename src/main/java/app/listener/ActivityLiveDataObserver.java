/*
 * Routes LiveData emissions from many screens through one Observer class, picking the handler by
 * an integer mode fixed at construction. Each mode casts the stored target to one specific
 * activity (or, for the default branch, a fragment) and casts the emitted value to the type that
 * screen's LiveData carries, so a mismatched mode, target or value type fails with a
 * ClassCastException. Handlers mostly show toasts, dismiss a loading indicator, fill list adapters
 * page by page, build form views or pager tabs from server responses, or launch the result screen.
 * No state is kept between calls beyond the two final fields.
 */
package app.listener;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.binding.ActivityLoginBinding;
import app.binding.AideActivityBinding;
import app.databinding.ActivityCreateDetailsBinding;
import app.binding.SensitiveResultBinding;
import app.binding.VersionActivityBinding;
import app.choice.ChoiceView;
import app.choice.KeywordInputView;
import app.choice.NumberInputView;
import app.util.CommonUtils2;
import app.dialog.SensitiveWordsDialog;
import app.util.ToastUtils;
import app.ui.AideListFragment;
import app.ui.AideCategoryFragment;
import app.ui.CreateListFragment;
import app.util.ButtonCountdownTimer;
import app.util.UserPrefs;
import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AideResponse;
import com.elbeza.write.melonai.bean.AideV2Response;
import com.elbeza.write.melonai.bean.BillCashResponse;
import com.elbeza.write.melonai.bean.CheckVersionResponse;
import com.elbeza.write.melonai.bean.CreateDetailsResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.IncomeResponse;
import com.elbeza.write.melonai.bean.PageCfgBean;
import com.elbeza.write.melonai.bean.SensitiveCheckBean;
import com.elbeza.write.melonai.bean.event.UpdateUserInfoEvent;
import com.elbeza.write.melonai.control.activity.AideActivity;
import com.elbeza.write.melonai.control.activity.BatchChatActivity;
import com.elbeza.write.melonai.control.activity.BatchDubActivity;
import com.elbeza.write.melonai.control.activity.BgMusicActivity;
import com.elbeza.write.melonai.control.activity.ConsumeRecordActivity;
import com.elbeza.write.melonai.control.activity.CreateActivity;
import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.EnterAccountActivity;
import com.elbeza.write.melonai.control.activity.ExchangeVipActivity;
import com.elbeza.write.melonai.control.activity.FeedbackActivity;
import com.elbeza.write.melonai.control.activity.LogOffActivity;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.OpinionActivity;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;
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
import com.elbeza.write.melonai.control.activity.UserInfoActivity;
import com.elbeza.write.melonai.control.activity.VersionActivity;
import com.elbeza.write.melonai.control.activity.WithdrawRecordActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no state of its own; every handler reads and writes fields on the target, so behaviour
 * depends on the target's fields being set up before the LiveData emits.
 */
public final class ActivityLiveDataObserver implements Observer {
    /**
     * Chooses the branch in onChanged: values 0 to 28 map to specific screens, and any other value
     * falls to the default branch, which expects a CreateListFragment.
     */
    public final int mode;
    /**
     * The activity or fragment the chosen branch casts to and mutates; its runtime type must match
     * the mode, for example mode 6 needs a CreateDetailsActivity.
     */
    public final Object target;

    /**
     * Pairs a mode with its target; both are final, so one instance always serves the same screen
     * and handler.
     */
    public ActivityLiveDataObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Called by LiveData with the latest value; each branch returns straight after its work, so
     * exactly one handler runs per emission.
     */
    @Override
    public void onChanged(Object o) {
        switch (mode) {
            // Builds the assistant pager: one tab per category, with fragments in chatList and
            // titles in allAideList at the same positions.
            case 0: {
                AideActivity activity = (AideActivity) target;
                AideV2Response aideV2Response2 = (AideV2Response) o;
                int defaultCode = AideActivity.DEFAULT_CODE;
                activity.getClass();
                // A null response is ignored, leaving the current pager and lists as they were.
                if (aideV2Response2 != null) {
                    // Fresh lists on each emission keep a repeated delivery from appending a
                    // second copy of every tab.
                    activity.chatList = new ArrayList<>();
                    activity.allAideList = new ArrayList<>();
                    activity.selectedAideList = new ArrayList<>();
                    activity.aides = aideV2Response2.getList();

                    // Type "1" uses a flat layout, with favorites placed before the server
                    // categories.
                    if ("1".equals(aideV2Response2.getType())) {
                        // Favorites show their sub-category name and type as the tab title and
                        // type, so those fields are overwritten before the items are added.
                        if (activity.favoriteList != null && activity.favoriteList.size() > 0) {
                            for (AideResponse favoriteItem : (ArrayList<AideResponse>) activity.favoriteList) {
                                favoriteItem.setCatname(favoriteItem.getCatsubname());
                                favoriteItem.setCattype(favoriteItem.getCatsubtype());
                            }
                            activity.selectedAideList.addAll(activity.favoriteList);
                        }
                        if (activity.aides != null) {
                            activity.selectedAideList.addAll(activity.aides);
                        }

                        // Marks as liked every item, one level below each category, whose smartid
                        // equals a pending entry's; a null smartid on an item would throw here.
                        if (activity.pendingList != null && activity.pendingList.size() > 0) {
                            for (AideResponse pendingResponse : (ArrayList<AideResponse>) activity.pendingList) {
                                Iterator iterator2 = activity.selectedAideList.iterator();
                                while (iterator2.hasNext()) {
                                    AideResponse selectedResponse = (AideResponse) iterator2.next();
                                    for (AideResponse selectedItem : selectedResponse.getList())
                                        if (selectedItem.getSmartid().equals(pendingResponse.getSmartid()))
                                            selectedItem.setLike(true);
                                }
                            }
                        }

                        // The merged list, like flags included, is saved as JSON under "aide_list"
                        // before any fragment is created.
                        UserPrefs.putStringPref(activity.self, "aide_list", (new Gson()).toJson(activity.selectedAideList));

                        // Each category adds one AideListFragment and its name, keeping chatList
                        // and allAideList the same length and order.
                        for (AideResponse item : (ArrayList<AideResponse>) activity.selectedAideList) {
                            String catname = item.getCatname();
                            activity.chatList.add(AideListFragment.newInstance(activity.oppositeId, catname, ""));
                            activity.allAideList.add(item.getCatname());
                        }
                    } else {
                        // Any other type uses nested categories, server ones first, then the
                        // searched ones.
                        if (activity.aides != null && activity.aides.size() > 0) {
                            activity.selectedAideList.addAll(activity.aides);
                        }
                        // Searched categories are appended after the server categories, so their
                        // tabs come last.
                        activity.selectedAideList.addAll(activity.searchedAides);

                        // Here items sit two levels below the top category, so the smartid match
                        // walks three nested lists before setting the like flag.
                        if (activity.pendingList != null && activity.pendingList.size() > 0) {
                            for (AideResponse pendingItem : (ArrayList<AideResponse>) activity.pendingList) {
                                for (AideResponse thirdItem : (ArrayList<AideResponse>) activity.selectedAideList) {
                                    Iterator<AideResponse> iterator = thirdItem.getList().iterator();
                                    while (iterator.hasNext()) {
                                        AideResponse nextResponse = iterator.next();
                                        for (AideResponse innerItem : nextResponse.getList())
                                            if (innerItem.getSmartid().equals(pendingItem.getSmartid()))
                                                innerItem.setLike(true);
                                    }
                                }
                            }
                        }

                        // Saved under the same "aide_list" key as the flat branch, so whichever
                        // branch ran last decides what is stored.
                        UserPrefs.putStringPref(activity.self, "aide_list", (new Gson()).toJson(activity.selectedAideList));

                        // Each category adds an AideCategoryFragment that receives the opposite id
                        // and category name through its arguments bundle.
                        for (AideResponse finalItem : (ArrayList<AideResponse>) activity.selectedAideList) {
                            String catname = finalItem.getCatname();
                            Fragment fragment = new AideCategoryFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("oppositeId", activity.oppositeId);
                            bundle.putString("catName", catname);
                            fragment.setArguments(bundle);
                            activity.chatList.add(fragment);
                            activity.allAideList.add(finalItem.getCatname());
                        }
                    }

                    ((AideActivityBinding) activity.binding).viewPager.setAdapter(new AidePagerAdapter(activity, activity.getSupportFragmentManager()));
                    ((AideActivityBinding) activity.binding).viewPager.addOnPageChangeListener(new AidePageChangeListener(activity));
                    ((AideActivityBinding) activity.binding).tabLayout.setViewPager(((AideActivityBinding) activity.binding).viewPager);

                    // Restores the saved page only when it is in range; with three tabs and
                    // pageIndex 5 the pager stays on its first page.
                    if (activity.pageIndex >= 0 && activity.pageIndex < activity.chatList.size())
                        ((AideActivityBinding) activity.binding).viewPager.setCurrentItem(activity.pageIndex);
                }
                return;
            }
            // Shows the server's error message as a toast; modes 2, 5, 9, 13, 16, 22 and 24 do the
            // same for their screens.
            case 1: {
                BatchChatActivity activity = (BatchChatActivity) target;
                ErrorBean errorBean0 = (ErrorBean) o;
                int defaultCode = BatchChatActivity.DEFAULT_CODE;
                activity.getClass();
                ToastUtils.showToast(activity, errorBean0.getErrorMsg());
                return;
            }
            case 2: {
                BatchDubActivity activity = (BatchDubActivity) target;
                ErrorBean errorBean1 = (ErrorBean) o;
                int defaultCode = BatchDubActivity.DEFAULT_CODE;
                activity.getClass();
                ToastUtils.showToast(activity, errorBean1.getErrorMsg());
                return;
            }
            // The emitted Boolean is not read; any emission returns the selected music name and
            // URL to the caller and closes the screen.
            case 3: {
                BgMusicActivity activity = (BgMusicActivity) target;
                Boolean bool1 = (Boolean) o;
                activity.finishWithResult(activity.musicName, activity.selectedName, activity.musicUrl);
                return;
            }
            // Paged bill records: the last-page flag stops further loading, and page 1 replaces
            // the list while later pages append.
            case 4: {
                ConsumeRecordActivity activity = (ConsumeRecordActivity) target;
                BillCashResponse billCashResponse1 = (BillCashResponse) o;
                int defaultCode = ConsumeRecordActivity.DEFAULT_CODE;
                activity.getClass();
                // Set before the adapter update so a load-more check made during the update
                // already sees whether this page is the last.
                activity.noMoreData = billCashResponse1.isLastPage();
                // Page 1 means a fresh load or refresh, so old rows are dropped; for example, page
                // 3 is added below pages 1 and 2.
                if (activity.pageIndex == 1) {
                    activity.adapter.setNewInstance(billCashResponse1.getList());
                } else {
                    activity.adapter.addData(billCashResponse1.getList());
                }
                return;
            }
            case 5: {
                CreateActivity activity = (CreateActivity) target;
                ErrorBean errorBean2 = (ErrorBean) o;
                int zeroIndex = CreateActivity.ZERO_INDEX;
                activity.getClass();
                ToastUtils.showToast(activity, errorBean2.getErrorMsg());
                return;
            }
            // Builds the create form: one view per page config, seeded with earlier answers, with
            // earlier views removed so a repeat emission does not duplicate the form.
            case 6: {
                CreateDetailsActivity activity = (CreateDetailsActivity) target;
                CreateDetailsResponse createDetailsResponse1 = (CreateDetailsResponse) o;
                int zeroIndex = CreateDetailsActivity.ZERO_INDEX;
                ((ActivityCreateDetailsBinding) activity.binding).answerContainer.removeAllViews();
                // Template and description are stored for later use by the activity; only the
                // configs and tags drive the views built here.
                activity.template = createDetailsResponse1.getTemplate();
                activity.setDesc = createDetailsResponse1.getSetdesc();
                activity.selectedTags = createDetailsResponse1.getMzelement();
                // The tip is shown only when there are saved answers to prefill from.
                if (activity.selectedTags != null && activity.selectedTags.size() > 0) {
                    ((ActivityCreateDetailsBinding) activity.binding).tipView.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityCreateDetailsBinding) activity.binding).tipView.setVisibility(View.GONE);
                }
                activity.pageConfigs = createDetailsResponse1.getPagecfg();
                if (activity.pageConfigs != null && activity.pageConfigs.size() > 0) {
                    // The loop index is also the position into selectedTags, so the answer for the
                    // third config is selectedTags.get(2).
                    int index = 0;
                    while (index < activity.pageConfigs.size()) {
                        PageCfgBean pageCfgBean0 = activity.pageConfigs.get(index);
                        // Type "1" is a single-choice list.
                        if ("1".equals(pageCfgBean0.getType())) {
                            ChoiceView choiceView0 = new ChoiceView(activity.self);
                            choiceView0.titleView.setText(pageCfgBean0.getTitle());
                            choiceView0.choices = pageCfgBean0.getElearr();
                            if (choiceView0.choices != null && choiceView0.choices.size() > 0) {
                                // The first choice starts selected; with choices ["A","B"] the
                                // selection is "A".
                                choiceView0.selectedEle = choiceView0.choices.get(0);
                                if (activity.selectedTags != null && activity.selectedTags.size() > 0 && index < activity.selectedTags.size()) {
                                    choiceView0.hint = activity.selectedTags.get(index);
                                }
                                // Without a saved answer for this position, the hint falls back to
                                // the first choice.
                                if (TextUtils.isEmpty(choiceView0.hint)) {
                                    choiceView0.hint = choiceView0.choices.get(0);
                                }
                                // The selected item is set before the data is loaded so rows bind
                                // with the right highlight.
                                choiceView0.adapter.selectedItem = choiceView0.selectedEle;
                                choiceView0.adapter.setNewInstance(choiceView0.choices);
                            }
                            // The listener and view are added even when there are no choices,
                            // giving a title with an empty list.
                            choiceView0.setOnClickChoiceListener(activity);
                            ((ActivityCreateDetailsBinding) activity.binding).answerContainer.addView(choiceView0);
                        } else if ("2".equals(pageCfgBean0.getType())) {
                            // Type "2" is a text input with a required flag and a length limit.
                            KeywordInputView keywordInputView0 = new KeywordInputView(activity.self);
                            keywordInputView0.required = pageCfgBean0.getIsmust();
                            Integer maxWord = pageCfgBean0.getMaxword();
                            // A missing maxword gives a limit of 100.
                            keywordInputView0.maxLength = maxWord != null ? maxWord : 100;
                            keywordInputView0.titleView.setText(pageCfgBean0.getTitle());
                            if (pageCfgBean0.getIsmust()) {
                                keywordInputView0.subtitleView.setVisibility(View.VISIBLE);
                            } else {
                                keywordInputView0.subtitleView.setVisibility(View.GONE);
                            }
                            keywordInputView0.inputField.setHint(pageCfgBean0.getPrompt());
                            // A positive limit shows a counter starting at zero, such as "0/100"
                            // for the default; zero or less hides the counter.
                            if (keywordInputView0.maxLength > 0) {
                                keywordInputView0.counterView.setText(app.util.StringUtils.builder("0/").append(keywordInputView0.maxLength).toString());
                            } else {
                                keywordInputView0.counterView.setVisibility(View.GONE);
                            }
                            // A saved answer at this position becomes the field's initial value.
                            if (activity.selectedTags != null && activity.selectedTags.size() > 0 && index < activity.selectedTags.size()) {
                                keywordInputView0.initialValue = activity.selectedTags.get(index);
                            }
                            keywordInputView0.setOnClickKeywordListener(activity);
                            ((ActivityCreateDetailsBinding) activity.binding).answerContainer.addView(keywordInputView0);
                        } else if ("3".equals(pageCfgBean0.getType())) {
                            // Type "3" is a number input whose maximum follows the same rule as
                            // the text limit, with 100 when maxword is missing.
                            NumberInputView numberInputView0 = new NumberInputView(activity.self);
                            numberInputView0.required = pageCfgBean0.getIsmust();
                            Integer maxWord = pageCfgBean0.getMaxword();
                            numberInputView0.maxValue = maxWord != null ? maxWord : 100;
                            numberInputView0.titleView.setText(pageCfgBean0.getTitle());
                            // The subtitle shows only for required fields, the same rule the
                            // keyword input uses.
                            if (numberInputView0.required) {
                                numberInputView0.subtitleView.setVisibility(View.VISIBLE);
                            } else {
                                numberInputView0.subtitleView.setVisibility(View.GONE);
                            }
                            numberInputView0.inputField.setHint(pageCfgBean0.getPrompt());
                            // A saved answer here becomes the hint rather than the initial value.
                            if (activity.selectedTags != null && activity.selectedTags.size() > 0 && index < activity.selectedTags.size())
                                numberInputView0.hint = activity.selectedTags.get(index);
                            numberInputView0.setOnClickNumberListener(activity);
                            ((ActivityCreateDetailsBinding) activity.binding).answerContainer.addView(numberInputView0);
                        }
                        // Advanced for every config, unknown types included, which are skipped
                        // without a view so later configs still line up with their saved answers.
                        ++index;
                    }
                }
                return;
            }
            // Paged income records, same rule as mode 4: page 1 replaces and later pages append.
            case 7: {
                EnterAccountActivity activity = (EnterAccountActivity) target;
                IncomeResponse incomeResponse1 = (IncomeResponse) o;
                int defaultZero = EnterAccountActivity.DEFAULT_ZERO;
                activity.getClass();
                activity.noMoreData = incomeResponse1.isLastPage();
                if (activity.pageNumber == 1) {
                    activity.accountAdapter.setNewInstance(incomeResponse1.getList());
                } else {
                    activity.accountAdapter.addData(incomeResponse1.getList());
                }
                return;
            }
            // Any emission counts as success: a fixed confirmation toast is shown and the screen
            // closes without reading the Boolean.
            case 8: {
                BaseActivity activity = (ExchangeVipActivity) target;
                Boolean bool0 = (Boolean) o;
                int defaultIndex = ExchangeVipActivity.defaultIndex;
                activity.getClass();
                ToastUtils.showToast(activity, "兑换成功");
                activity.removeAndFinish();
                return;
            }
            case 9: {
                FeedbackActivity activity = (FeedbackActivity) target;
                ErrorBean errorBean3 = (ErrorBean) o;
                int defaultIndex = FeedbackActivity.defaultIndex;
                activity.getClass();
                ToastUtils.showToast(activity, errorBean3.getErrorMsg());
                return;
            }
            // Account log-off: shows the tip, wipes local user data and caches, closes the screen
            // and tells listeners the user is logged out.
            case 10: {
                LogOffActivity activity = (LogOffActivity) target;
                Boolean bool2 = (Boolean) o;
                int defaultCode = LogOffActivity.DEFAULT_CODE;
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.logoff_tip));
                UserPrefs.clearUserData(activity.self);
                // The coupon count is reset to 0 after the other user data is cleared.
                UserPrefs.putIntPref(activity, 0, "coupon_count");
                // Removes the app's internal cache directory through the application context, so
                // it does not depend on the closing activity.
                CommonUtils2.deleteDir(BaseApplication.appContext.getCacheDir());
                // The external cache is only touched while external storage reports "mounted";
                // otherwise the directory may not be reachable.
                if (Environment.getExternalStorageState().equals("mounted"))
                    CommonUtils2.deleteDir(BaseApplication.appContext.getExternalCacheDir());
                activity.removeAndFinish();
                // Posted after the screen closes, with false as the event flag, so other screens
                // refresh their user info.
                org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateUserInfoEvent(false));
                return;
            }
            // A code-request result: only true shows the tip and starts the resend countdown;
            // false does nothing.
            case 11: {
                LoginActivity activity = (LoginActivity) target;
                Boolean bool3 = (Boolean) o;
                int defaultCode = LoginActivity.DEFAULT_CODE;
                activity.getClass();
                if (bool3.booleanValue()) {
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.tip_got_code));
                    // Set to 1 once a code has been sent; the login flow reads this level later.
                    activity.captchaLevel = 1;
                    // The timer is bound to the get-code button, so the countdown runs on that
                    // button.
                    activity.countDownTimer = new ButtonCountdownTimer(activity.self, ((ActivityLoginBinding) activity.binding).getCodeButton);
                    activity.countDownTimer.start();
                }
                return;
            }
            // Only hides the shared loading indicator; modes 19, 21, 23, 25 and 28 and the default
            // branch do the same.
            case 12: {
                OpinionActivity activity = (OpinionActivity) target;
                Boolean bool4 = (Boolean) o;
                int defaultType = OpinionActivity.DEFAULT_TYPE;
                activity.getClass();
                CommonUtils2.dismissLoading();
                return;
            }
            case 13: {
                RecordResultActivity activity = (RecordResultActivity) target;
                ErrorBean errorBean5 = (ErrorBean) o;
                int defaultCode = RecordResultActivity.DEFAULT_CODE;
                activity.getClass();
                ToastUtils.showToast(activity, errorBean5.getErrorMsg());
                return;
            }
            // A null or empty list keeps whatever rows the adapter already shows.
            case 14: {
                ReportListActivity activity = (ReportListActivity) target;
                List list0 = (List) o;
                int positionFirst = ReportListActivity.POSITION_FIRST;
                activity.getClass();
                if (list0 != null && list0.size() > 0)
                    activity.listAdapter.setNewInstance(list0);
                return;
            }
            // Highlights each flagged range of the checked text; an empty or null result shows a
            // fixed toast instead.
            case 15: {
                SensitiveResultActivity activity = (SensitiveResultActivity) target;
                List<SensitiveCheckBean> sensitiveList = (List<SensitiveCheckBean>) o;
                int maxLengthDefault = SensitiveResultActivity.MAX_LENGTH_DEFAULT;
                activity.getClass();
                if (sensitiveList != null && sensitiveList.size() > 0) {
                    SpannableStringBuilder spannableString0 = new SpannableStringBuilder();
                    // The activity's content is copied first so the spans have text to cover.
                    spannableString0.append(activity.content);
                    for (SensitiveCheckBean sensitiveItem : sensitiveList) {
                        // A new span per range is needed because one span object can only cover
                        // one range.
                        ForegroundColorSpan argb = new ForegroundColorSpan(Color.parseColor("#F75239"));
                        // End is raised by one, so a range with start 2 and end 4 colors
                        // characters 2 through 4; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
                        // typed at either edge is not colored.
                        spannableString0.setSpan(argb, sensitiveItem.getStart(), sensitiveItem.getEnd() + 1, 33);
                    }
                    ((SensitiveResultBinding) activity.binding).contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    ((SensitiveResultBinding) activity.binding).contentView.setText(spannableString0);
                } else {
                    ToastUtils.showToast(activity, "没有检测到敏感词或广告词");
                }
                return;
            }
            case 16: {
                SpeakerActivity activity = (SpeakerActivity) target;
                ErrorBean error = (ErrorBean) o;
                int initialValue = SpeakerActivity.INITIAL_VALUE;
                activity.getClass();
                ToastUtils.showToast(activity, error.getErrorMsg());
                return;
            }
            // Pre-check for abbreviation: a non-empty list opens SensitiveWordsDialog and stops
            // there; an empty or null list goes on to the result screen.
            case 17: {
                TextAbbrActivity activity = (TextAbbrActivity) target;
                List abbrPrompt = (List) o;
                int defaultIndex = TextAbbrActivity.DEFAULT_INDEX;
                activity.getClass();
                if (abbrPrompt != null && abbrPrompt.size() > 0) {
                    new SensitiveWordsDialog(activity.self).show();
                } else {
                    // The result screen reads its title, template, input text, AI type, domain id
                    // and source from this bundle.
                    Bundle bundle0 = new Bundle();
                    bundle0.putString("title", "智能缩写");
                    // The same text goes in as both template and input text.
                    bundle0.putString("template", activity.companyName);
                    bundle0.putString("inputText", activity.companyName);
                    bundle0.putString("aiType", "6");
                    bundle0.putString("doMainId", "000010");
                    bundle0.putString("source", activity.source);
                    activity.launchActivityWithBundle(CreateResultActivity.class, bundle0);
                }
                return;
            }
            // Same flow as mode 17 for summary extraction, with its own title, AI type and domain
            // id.
            case 18: {
                TextAbstractActivity activity = (TextAbstractActivity) target;
                List abstractPrompt = (List) o;
                int defaultIndex = TextAbstractActivity.DEFAULT_INDEX;
                activity.getClass();
                if (abstractPrompt != null && abstractPrompt.size() > 0) {
                    new SensitiveWordsDialog(activity.self).show();
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "摘要提取");
                    bundle1.putString("template", activity.companyName);
                    bundle1.putString("inputText", activity.companyName);
                    bundle1.putString("aiType", "8");
                    bundle1.putString("doMainId", "000004");
                    bundle1.putString("source", activity.source);
                    activity.launchActivityWithBundle(CreateResultActivity.class, bundle1);
                }
                return;
            }
            // Only hides the loading indicator; the Boolean is not read.
            case 19: {
                TextCompareActivity activity = (TextCompareActivity) target;
                Boolean saved = (Boolean) o;
                int defaultCode = TextCompareActivity.DEFAULT_COUNT;
                activity.getClass();
                CommonUtils2.dismissLoading();
                return;
            }
            // Same flow as mode 17 for continued writing, using the activity's unusedText as both
            // template and input.
            case 20: {
                TextContinueActivity activity = (TextContinueActivity) target;
                List content_1 = (List) o;
                int defaultCount = TextContinueActivity.DEFAULT_COUNT;
                activity.getClass();
                if (content_1 != null && content_1.size() > 0) {
                    new SensitiveWordsDialog(activity.self).show();
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("title", "文章续写");
                    bundle2.putString("template", activity.unusedText);
                    bundle2.putString("inputText", activity.unusedText);
                    bundle2.putString("aiType", "4");
                    bundle2.putString("doMainId", "000003");
                    bundle2.putString("source", activity.source);
                    activity.launchActivityWithBundle(CreateResultActivity.class, bundle2);
                }
                return;
            }
            // Only hides the loading indicator.
            case 21: {
                TextConvertActivity activity = (TextConvertActivity) target;
                Boolean checked = (Boolean) o;
                int defaultCount = TextConvertActivity.DEFAULT_COUNT;
                activity.getClass();
                CommonUtils2.dismissLoading();
                return;
            }
            // Shows the error message as a toast.
            case 22: {
                TextExpandActivity activity = (TextExpandActivity) target;
                ErrorBean err = (ErrorBean) o;
                int initialIndex = TextExpandActivity.INITIAL_INDEX;
                activity.getClass();
                ToastUtils.showToast(activity, err.getErrorMsg());
                return;
            }
            // Only hides the loading indicator.
            case 23: {
                TextKeywordActivity activity = (TextKeywordActivity) target;
                Boolean saved = (Boolean) o;
                int initialIndex = TextKeywordActivity.INITIAL_INDEX;
                activity.getClass();
                CommonUtils2.dismissLoading();
                return;
            }
            // Shows the error message as a toast.
            case 24: {
                TextModifyActivity activity = (TextModifyActivity) target;
                ErrorBean err = (ErrorBean) o;
                int defaultIndex = TextModifyActivity.DEFAULT_INDEX;
                activity.getClass();
                ToastUtils.showToast(activity, err.getErrorMsg());
                return;
            }
            // Only hides the loading indicator.
            case 25: {
                TextPolishActivity activity = (TextPolishActivity) target;
                Boolean saved = (Boolean) o;
                int defaultIndex = TextPolishActivity.DEFAULT_INDEX;
                activity.getClass();
                CommonUtils2.dismissLoading();
                return;
            }
            // On true, confirms the change, closes the screen and posts the same user-info refresh
            // event as log-off; false does nothing.
            case 26: {
                UserInfoActivity activity = (UserInfoActivity) target;
                Boolean modifyPassword = (Boolean) o;
                int defaultCode = UserInfoActivity.DEFAULT_CODE;
                activity.getClass();
                if (modifyPassword.booleanValue()) {
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.tip_nick_modify_success));
                    activity.removeAndFinish();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateUserInfoEvent(false));
                }
                return;
            }
            // Sets the update button from the version check.
            case 27: {
                VersionActivity activity = (VersionActivity) target;
                // Stored on the activity before the button is set, so later button handling can
                // read the response.
                activity.versionInfo = (CheckVersionResponse) o;
                // Only uptype "1" or "2" enables the update button; any other value, null
                // included, shows a disabled grey "no update" state.
                if (!"1".equals(activity.versionInfo.getUptype()) && !"2".equals(activity.versionInfo.getUptype())) {
                    ((VersionActivityBinding) activity.binding).updateButton.setText("暂无更新");
                    ((VersionActivityBinding) activity.binding).updateButton.setTextColor(activity.getResources().getColor(R.color.white50));
                    ((VersionActivityBinding) activity.binding).updateButton.setBackgroundResource(R.drawable.button_d6d6d6_34);
                    ((VersionActivityBinding) activity.binding).updateButton.setEnabled(false);
                } else {
                    ((VersionActivityBinding) activity.binding).updateButton.setText("更新");
                    ((VersionActivityBinding) activity.binding).updateButton.setTextColor(activity.getResources().getColor(R.color.white80));
                    ((VersionActivityBinding) activity.binding).updateButton.setBackgroundResource(R.drawable.button_shadow_12);
                    ((VersionActivityBinding) activity.binding).updateButton.setEnabled(true);
                }
                return;
            }
            // Only hides the loading indicator.
            case 28: {
                WithdrawRecordActivity activity = (WithdrawRecordActivity) target;
                Boolean success = (Boolean) o;
                int initialZero = WithdrawRecordActivity.INITIAL_ZERO;
                activity.getClass();
                CommonUtils2.dismissLoading();
                return;
            }
            // Any mode outside 0 to 28 lands here, so the target must be a CreateListFragment.
            default: {
                CreateListFragment fragment = (CreateListFragment) target;
                Boolean loading = (Boolean) o;
                int defaultZero = CreateListFragment.DEFAULT_ZERO;
                fragment.getClass();
                CommonUtils2.dismissLoading();
                return;
            }
        }
    }
}
