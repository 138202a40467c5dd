/*
 * Runs the AI chat screen: it restores the current chat from preferences, loads that chat's
 * history and assistant details over the network, and shows each typed question at once with a
 * "thinking" footer below it. initView builds the list with its header and footer and then calls
 * loadInitialData; initData wires the input, click and refresh listeners; initListener creates the
 * three view models and observes their results. loadInitialData and the two request methods use
 * chatViewModel, which initListener creates. Switching chats, through onActivityResult, a
 * RefreshChatEvent or a saved chat at start, sets chatId, oppositeId and the avatar fields, resets
 * page to 1, clears chatList, and requests recommendations and history again. Pull-to-refresh
 * raises page and requests the next page of the same chat.
 */
package app.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.bean.ChatInfoBean;
import com.elbeza.write.melonai.bean.ChatMessage;
import com.elbeza.write.melonai.bean.CreateChatResponse;
import com.elbeza.write.melonai.bean.SmartInfoResponse;
import com.elbeza.write.melonai.bean.event.RefreshChatEvent;
import com.elbeza.write.melonai.bean.event.UpdateUserInfoEvent;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.adapter.ChatAdapter;
import com.elbeza.write.melonai.control.adapter.IssueAdapter;
import com.elbeza.write.melonai.control.adapter.RecommendAideAdapter;
import com.elbeza.write.melonai.control.base.BaseApplication;
import com.elbeza.write.melonai.view.widget.PrinterEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import app.base.PermissionFragment;
import app.viewmodel.AiWriteRepository;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.AppViewModel;
import app.viewmodel.ChatInfoCallback;
import app.viewmodel.ChatSmartInfoCallback;
import app.util.DateFormatUtils;
import app.util.SoftKeyboardWatcher;
import app.util.UserPrefs;
import app.util.ViewUtils;
import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;
import app.listener.ActionDispatcher;
import app.listener.EventDispatcher;
import app.listener.GenericCallback;
import app.dialog.OpenVipDialog;
import app.api.ApiRequest;
import app.databinding.AiChatBinding;
import app.util.ToastUtils;
import app.util.CommonUtils2;

/**
 * Registered as its own refresh listener in initData, so pulling the list down calls onRefresh and
 * pages through history. Most fields are public and hold state shared by the lifecycle callbacks,
 * the network callbacks and the listener objects that are given this fragment.
 */
public final class AiChatFragment extends PermissionFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public static final int NO_FLAG = 0;
    /**
     * Built in initView over chatList, with headerView set at once and footerView added later by
     * showThinking.
     */
    public ChatAdapter chatAdapter;
    /**
     * Id of the open chat; sent as chatid in history requests and stored on each message that
     * sendMessage builds.
     */
    public String chatId;
    /**
     * Messages shown by chatAdapter, which receives this list in initView; sendMessage appends to
     * it, and chat switches clear it before history is requested.
     */
    public ArrayList chatList;
    public AiWriteViewModel chatViewModel;
    /**
     * Rebuilt by prepareMessages so that it holds just the current question as a single user
     * message.
     */
    public ArrayList chatMessages;
    /**
     * Parsed from the "answers" preference in initView; its first entry sets companyType and the
     * name shown in the answer bar.
     */
    public List<AnswerResponse> answerList;
    public AnswerResponse firstAnswer;
    public String aiAvatar;
    /**
     * Put into the analytics source passed to OpenVipActivity when the open button of the VIP
     * dialog is pressed.
     */
    public String aiNickname;
    /**
     * Sent as smartid by requestRecommendations; replaced from the chat record on every chat
     * switch.
     */
    public String oppositeId;
    /**
     * Taken from the default_smart preference when no chat is saved, and used to create a new
     * chat.
     */
    public String smartId;
    public View headerView;
    public View footerView;
    public ImageView headerAvatar;
    public TextView headerTitle;
    public RecyclerView issueRecycler;
    public ConstraintLayout recommendLayout;
    public TextView changeButton;
    public RecyclerView recommendRecycler;
    public ImageView footerAvatar;
    /**
     * Footer view for typed text; showThinking hides and resets it each time the waiting state is
     * shown.
     */
    public PrinterEditText typingText;
    public TextView thinkingText;
    public ImageView loadingDot1;
    public ImageView loadingDot2;
    public ImageView loadingDot3;
    /**
     * Maps each loading dot view to its running animation so that onDestroyView can stop them;
     * null until initView has run.
     */
    public HashMap loadingAnimations;
    public IssueAdapter issueAdapter;
    public RecommendAideAdapter recommendAdapter;
    public AppViewModel answerViewModel;
    public String answersJson;
    /**
     * Starts as "1", then comes from the company_type preference or from the first saved answer,
     * and prepareMessages forces it to "3" when userType is "1".
     */
    public String companyType;
    /**
     * Text of the question being sent; set by sendMessage(String) before the message bean and the
     * message list are built from it.
     */
    public String inputText;
    /**
     * When true, onRefresh stops asking for pages and marks the refresh layout as having no more
     * data.
     */
    public boolean isLastPage;
    /**
     * Read from preferences in initView; the value "1" selects sensitive-check mode "0" and
     * company type "3".
     */
    public String userType;
    public String smartType;
    public LinearLayoutManager chatLayoutManager;
    /**
     * 1-based history page; onRefresh raises it, and each chat switch that reloads history sets it
     * back to 1.
     */
    public int page = 1;
    /**
     * Rows per history request, sent under the key rows.
     */
    public int pageSize = 100;
    public StringBuilder streamBuffer;
    /**
     * Obtained through ViewModelProvider in initListener, so this type has to be a ViewModel
     * subclass for get to accept it.
     */
    public AiWriteRepository smartViewModel;
    /**
     * Cleared at the start of each send.
     */
    public String draftContent;
    public boolean isAnswering;
    public boolean isRequesting;
    {
        // Instance initializer: runs before any constructor body, so these lists and strings are
        // non-null before any lifecycle callback reads them.
        chatList = new ArrayList();
        smartType = "2";
        companyType = "1";
        chatMessages = new ArrayList();
        draftContent = "";
        isAnswering = false;
        isRequesting = false;
        inputText = "";
        answerList = new ArrayList();
    }

    @Override
    public final void onDestroyView() {
        // The map is null if initView never ran, and then there is nothing to stop.
        HashMap hashMap = loadingAnimations;
        if (hashMap != null) {
            Set<Map.Entry> entrySet = hashMap.entrySet();
            for (Map.Entry e : entrySet) {
                if (e != null) {
                    // Values are the AnimationDrawables started in initView; they are stopped
                    // before the views are torn down.
                    AnimationDrawable value = (AnimationDrawable) e.getValue();
                    value.stop();
                }
            }
        }
        // The parent call runs last, after the animations have been stopped.
        super.onDestroyView();
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the root comes back unattached and the caller decides where it
        // goes.
        View inflate = inflater.inflate(2131427503, container, false);
        // Holds the id of the view being looked up, so the exception at the end names the first
        // one that is missing.
        int i = 2131230888;
        ConstraintLayout constraintLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131230888, inflate);
        if (constraintLayout != null) {
            i = 2131230890;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ToastUtils.findChildViewById(2131230890, inflate);
            if (constraintLayout2 != null) {
                i = 2131230891;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ToastUtils.findChildViewById(2131230891, inflate);
                if (constraintLayout3 != null) {
                    i = 2131230913;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ToastUtils.findChildViewById(2131230913, inflate);
                    if (constraintLayout4 != null) {
                        i = 2131230924;
                        // This view, and a few of the later ones, is only checked for presence and
                        // is not passed to the binding.
                        if ((ConstraintLayout) ToastUtils.findChildViewById(2131230924, inflate) != null) {
                            i = 2131231000;
                            EditText editText = (EditText) ToastUtils.findChildViewById(2131231000, inflate);
                            if (editText != null) {
                                i = 2131231082;
                                ImageView imageView = (ImageView) ToastUtils.findChildViewById(2131231082, inflate);
                                if (imageView != null) {
                                    i = 2131231090;
                                    ImageView imageView2 = (ImageView) ToastUtils.findChildViewById(2131231090, inflate);
                                    if (imageView2 != null) {
                                        i = 2131231093;
                                        ImageView imageView3 = (ImageView) ToastUtils.findChildViewById(2131231093, inflate);
                                        if (imageView3 != null) {
                                            i = 2131231094;
                                            ImageView imageView4 = (ImageView) ToastUtils.findChildViewById(2131231094, inflate);
                                            if (imageView4 != null) {
                                                i = 2131231101;
                                                if ((ImageView) ToastUtils.findChildViewById(2131231101, inflate) != null) {
                                                    i = 2131231114;
                                                    ImageView imageView5 = (ImageView) ToastUtils.findChildViewById(2131231114, inflate);
                                                    if (imageView5 != null) {
                                                        i = 2131231126;
                                                        ImageView imageView6 = (ImageView) ToastUtils.findChildViewById(2131231126, inflate);
                                                        if (imageView6 != null) {
                                                            i = 2131231337;
                                                            RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131231337, inflate);
                                                            if (recyclerView != null) {
                                                                i = 2131231403;
                                                                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ToastUtils.findChildViewById(2131231403, inflate);
                                                                if (smartRefreshLayout != null) {
                                                                    i = 2131231432;
                                                                    View topLineView = ToastUtils.findChildViewById(2131231432, inflate);
                                                                    if (topLineView != null) {
                                                                        i = 2131231527;
                                                                        TextView textView = (TextView) ToastUtils.findChildViewById(2131231527, inflate);
                                                                        if (textView != null) {
                                                                            i = 2131231713;
                                                                            if ((TextView) ToastUtils.findChildViewById(2131231713, inflate) != null) {
                                                                                i = 2131231766;
                                                                                if (ToastUtils.findChildViewById(2131231766, inflate) != null) {
                                                                                    i = 2131231768;
                                                                                    if (ToastUtils.findChildViewById(2131231768, inflate) != null) {
                                                                                        // All required views were found; the binding takes
                                                                                        // the root and the found views in the order its
                                                                                        // constructor expects.
                                                                                        return new AiChatBinding((ConstraintLayout) inflate, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, editText, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, recyclerView, smartRefreshLayout, topLineView, textView);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the id left in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Builds every view before any data arrives: banners driven by preferences, the chat list with
     * its header and footer, and the two inner lists inside the header; then it loads the current
     * chat.
     */
    @Override
    public final void initView() {
         ViewUtils.setViewsHeight(((AiChatBinding) binding).rightTopLine);
         // userType is compared with "1" in prepareMessages and sendQuestion.
         userType = UserPrefs.isSensitiveCheck(activity);
        companyType = UserPrefs.getStringPref(activity, "company_type", "1");
        // Both description banners default to shown; when a flag is false, that banner keeps the
        // visibility it was inflated with.
        if (!UserPrefs.getBooleanPref(activity, "show_answer_desc", true)) {
        } else {
            ((AiChatBinding) binding).answerDescLayout.setVisibility(View.VISIBLE);
        }
        if (!UserPrefs.getBooleanPref(activity, "show_aide_desc", true)) {
        } else {
            ((AiChatBinding) binding).aideDescLayout.setVisibility(View.VISIBLE);
        }
        // The saved answers are JSON; AnswerListType supplies the generic list type that Gson
        // needs to build AnswerResponse elements.
        answersJson = UserPrefs.getStringPref(activity, "answers", "");
        if (!TextUtils.isEmpty(answersJson)) {
            answerList = (List) new Gson().fromJson(answersJson, new AnswerListType().getType());
            // A null result or an empty list hides the answer bar, as a missing preference does in
            // the outer branch.
            if (answerList != null && answerList.size() > 0) {
                ((AiChatBinding) binding).answerLayout.setVisibility(View.VISIBLE);
                firstAnswer = answerList.get(0);
                ((AiChatBinding) binding).answerNameText.setText(firstAnswer.getCompanyname());
                // The first answer's company type replaces the stored one and is written back, so
                // later reads of company_type see it.
                companyType = firstAnswer.getCompanytype();
                UserPrefs.putStringPref(activity, "company_type", companyType);
            } else {
                ((AiChatBinding) binding).answerLayout.setVisibility(View.GONE);
            }
        } else {
            ((AiChatBinding) binding).answerLayout.setVisibility(View.GONE);
        }
        chatLayoutManager = new LinearLayoutManager(activity);
        ((AiChatBinding) binding).recyclerView.setLayoutManager(chatLayoutManager);
        // Inflated against the list so that its layout params suit a RecyclerView, but not
        // attached; chatAdapter shows it as the header.
        headerView = LayoutInflater.from(activity).inflate(2131427646, ((AiChatBinding) binding).recyclerView, false);
        headerAvatar = headerView.findViewById(2131231105);
        headerTitle = headerView.findViewById(2131231573);
        issueRecycler = headerView.findViewById(2131231362);
        recommendLayout = headerView.findViewById(2131230910);
        changeButton = headerView.findViewById(2131231621);
        recommendRecycler = headerView.findViewById(2131231363);
        // The footer holds the assistant avatar, the loading dots and the typed text; it is built
        // once here and is only handed to the adapter by showThinking.
        footerView = LayoutInflater.from(activity).inflate(2131427645, ((AiChatBinding) binding).recyclerView, false);
        // Same id as the header avatar, but looked up inside footerView, so it is a separate view.
        footerAvatar = footerView.findViewById(2131231105);
        typingText = footerView.findViewById(2131230998);
        thinkingText = footerView.findViewById(2131231702);
        loadingDot1 = footerView.findViewById(2131231786);
        loadingDot2 = footerView.findViewById(2131231787);
        loadingDot3 = footerView.findViewById(2131231788);
        // Each dot drawable must be an AnimationDrawable, or this cast throws. The animations
        // start once here and keep running until onDestroyView() stops them.
        AnimationDrawable anim1 = (AnimationDrawable) loadingDot1.getDrawable();
        anim1.start();
        AnimationDrawable anim2 = (AnimationDrawable) loadingDot2.getDrawable();
        anim2.start();
        AnimationDrawable anim3 = (AnimationDrawable) loadingDot3.getDrawable();
        anim3.start();
        // Keyed by the dot views; onDestroyView() only uses the values.
        loadingAnimations = new HashMap();
        loadingAnimations.put(loadingDot1, anim1);
        loadingAnimations.put(loadingDot2, anim2);
        loadingAnimations.put(loadingDot3, anim3);
        issueRecycler.setLayoutManager(new LinearLayoutManager(activity));
        issueAdapter = new IssueAdapter();
        issueRecycler.setAdapter(issueAdapter);
        LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(activity);
        // The recommendation row inside the header scrolls sideways.
        recommendLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRecycler.setLayoutManager(recommendLayoutManager);
        recommendAdapter = new RecommendAideAdapter();
        recommendRecycler.setAdapter(recommendAdapter);
        chatAdapter = new ChatAdapter(chatList);
        chatAdapter.setHeaderView(headerView);
        ((AiChatBinding) binding).recyclerView.setAdapter(chatAdapter);
        // Recommendations come from a cached JSON list; when it is absent, empty or parses to
        // null, the recommendation block keeps the visibility it was inflated with.
        String smartsJson = UserPrefs.getStringPref(activity, "default_smarts", "");
        if (TextUtils.isEmpty(smartsJson)) {
        } else {
            List<SmartInfoResponse> smarts = (List) new Gson().fromJson(smartsJson, new SmartListType().getType());
            if (smarts == null || smarts.size() <= 0) {
            } else {
                recommendLayout.setVisibility(View.VISIBLE);
                // setNewInstance hands the parsed list to the adapter as its data.
                recommendAdapter.setNewInstance(smarts);
            }
        }
        // Runs last because it loads avatars into headerAvatar and footerAvatar and sets a field
        // on chatAdapter, all of which are created above.
        loadInitialData();
    }

    /**
     * Wires listeners onto views built in initView, so it has to run after initView; loading more
     * by pulling up is turned off, and only the pull-down refresh pages through history.
     */
    @Override
    public final void initData() {
        // Keyboard show and hide changes go to a ChatKeyboardVisibilityListener that holds this
        // fragment.
        SoftKeyboardWatcher.attach(activity, new ChatKeyboardVisibilityListener(this));
        ((AiChatBinding) binding).refreshLayout.setEnableLoadMore(false);
        AiChatBinding binding2 = (AiChatBinding) binding;
        // Registers this fragment on the refresh layout, so onRefresh() is called for it.
        binding2.refreshLayout.setOnRefreshListener(this);
        binding2.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is enabled only while the box has text; clearing the box in
                // sendMessage, for example, fires this and disables the button again.
                if (editable.length() > 0) {
                    ((AiChatBinding) binding).sendButton.setImageResource(2131558547);
                    ((AiChatBinding) binding).sendButton.setEnabled(true);
                } else {
                    ((AiChatBinding) binding).sendButton.setImageResource(2131558615);
                    ((AiChatBinding) binding).sendButton.setEnabled(false);
                }
                // An analytics event is logged on every edit, including clearing the box.
                ToastUtils.logChatEvent("输入文本");
            }
        });
        AiChatBinding binding3 = (AiChatBinding) binding;
        binding3.answerLayout.setOnClickListener(new ChatClickListener(this, 0));
        binding3.ivMoreRight.setOnClickListener(new AnswerClickListener(this, 0));
        binding3.ivMore.setOnClickListener(new AideClickListener(this, 0));
        binding3.ivOption.setOnClickListener(new ChatClickListener(this, 1));
        changeButton.setOnClickListener(new AnswerClickListener(this, 1));
        binding3.aiAvatarImage.setOnClickListener(new AideClickListener(this, 1));
        // These child view ids of chat rows are registered for the child click listener set on the
        // next line.
        chatAdapter.addChildClickViewIds(2131231658, 2131231560, 2131231750, 2131231542);
        chatAdapter.setOnItemChildClickListener(new EventDispatcher(10, this));
        issueAdapter.setOnItemClickListener(new CompanyAnswerListener(this));
        recommendAdapter.setOnItemClickListener(new ActionDispatcher(10, this));
        ((AiChatBinding) binding).sendButton.setOnClickListener(new ChatClickListener(this, 2));
    }

    /**
     * Creates the three view models and subscribes to their results; loadInitialData,
     * requestAnswer and requestRecommendations all use the chatViewModel set here.
     */
    @Override
    public final void initListener() {
        // Each view model comes from this fragment's own ViewModelStore through
        // NewInstanceFactory, so it is built with a no-argument constructor and is reused by later
        // lookups in the same store.
        answerViewModel = new androidx.lifecycle.ViewModelProvider(getViewModelStore(), new androidx.lifecycle.ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        chatViewModel = new androidx.lifecycle.ViewModelProvider(getViewModelStore(), new androidx.lifecycle.ViewModelProvider.NewInstanceFactory()).get(AiWriteViewModel.class);
        smartViewModel = new androidx.lifecycle.ViewModelProvider(getViewModelStore(), new androidx.lifecycle.ViewModelProvider.NewInstanceFactory()).get(AiWriteRepository.class);
        // Observers are bound to this fragment's lifecycle, so values reach them only while it is
        // at least started, and they are removed when it is destroyed.
        answerViewModel.login.observe(this, new ChatResponseObserver(this, 0));
        answerViewModel.checkVersionResult.observe(this, new ChatResponseObserver(this, 2));
        answerViewModel.loadBindPidResult.observe(this, new ChatEventObserver(this, 2));
        chatViewModel.smartInfoDetail.observe(this, new ChatObserver(this, 2));
        chatViewModel.createChat.observe(this, new ChatResponseObserver(this, 3));
        chatViewModel.smartInfo.observe(this, new ChatEventObserver(this, 3));
        chatViewModel.chatInfo.observe(this, new ChatObserver(this, 3));
        chatViewModel.deleteSuccess.observe(this, new ChatResponseObserver(this, 4));
        chatViewModel.sensitiveChecks.observe(this, new ChatEventObserver(this, 4));
        chatViewModel.flag.observe(this, new ChatObserver(this, 4));
        chatViewModel.workList.observe(this, new ChatEventObserver(this, 0));
        chatViewModel.saveResult.observe(this, new ChatObserver(this, 0));
        smartViewModel.sendMsgResult.observe(this, new ChatResponseObserver(this, 1));
        smartViewModel.streamData.observe(this, new ChatEventObserver(this, 1));
        smartViewModel.requestResult.observe(this, new ChatObserver(this, 1));
    }

    /**
     * Picks one of three starts: reopen the saved chat and load its history, create a chat with
     * the default assistant, or load the chat types. It also runs when user info changes and when
     * a RefreshChatEvent carries no chat.
     */
    public final void loadInitialData() {
        String currentChatStr = UserPrefs.getStringPref(activity, "current_chat", null);
        // With no saved chat, a new one has to be created or chosen.
        if (TextUtils.isEmpty(currentChatStr)) {
            String defaultSmartStr = UserPrefs.getStringPref(activity, "default_smart", "");
            if (!TextUtils.isEmpty(defaultSmartStr)) {
                SmartInfoResponse smartInfo = (SmartInfoResponse) new Gson().fromJson(defaultSmartStr, SmartInfoResponse.class);
                smartId = smartInfo.getSmartid();
                // A status string is shown before the create request starts.
                showMessage(getResources().getString(2131755245));
                // smartType is "2" from the initializer and is sent along with the assistant id.
                chatViewModel.createChat(this, smartId, smartType);
            } else {
                showMessage(getResources().getString(2131755255));
                // Without a default assistant, the chat types are loaded instead.
                chatViewModel.loadCreateTypes(this);
            }
        } else {
            // The saved chat JSON supplies the ids and the avatar and nickname used below.
            CreateChatResponse createChat = (CreateChatResponse) new Gson().fromJson(currentChatStr, CreateChatResponse.class);
            chatId = createChat.getChatid();
            oppositeId = createChat.getOppositeid();
            aiAvatar = createChat.getAiavatar();
            aiNickname = createChat.getAinickname();
            // Three Glide loads put the same avatar into the list header, the footer and the top
            // bar; each one is center-cropped, drawn as a circle, uses the same drawable as
            // placeholder and error image, and caches the fetched data on disk.
            com.bumptech.glide.request.BaseRequestOptions headerRequest = app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                    .load(aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421));
            com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA;
            ((com.bumptech.glide.RequestBuilder) headerRequest.diskCacheStrategy(cacheStrategy)).into(headerAvatar);
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                    .load(aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421)).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).diskCacheStrategy(cacheStrategy)).into(footerAvatar);
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                    .load(aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421)).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).diskCacheStrategy(cacheStrategy)).into(((AiChatBinding) binding).aiAvatarImage);
            chatAdapter.avatarUrl = aiAvatar;
            // The page is reset and the list cleared before the requests, so the first history
            // page of this chat does not mix with older messages.
            page = 1;
            chatList.clear();
            // Recommendations are fetched for oppositeId and history for chatId; both run
            // asynchronously and are handled by callbacks built from chatViewModel.
            requestRecommendations();
            requestAnswer();
        }
    }

    /**
     * EventBus delivers this on the main thread; a change of user info reloads the chat from
     * preferences.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent event) {
        loadInitialData();
    }

    /**
     * Builds the outgoing message list from inputText; sendMessage(String) calls it after the
     * question is shown and before sendQuestion.
     */
    public final void prepareMessages() {
        // companyType becomes "3" for userType "1" and is not set back here, so it stays "3" until
        // initView reads preferences again.
        if ("1".equals(userType)) {
            companyType = "3";
        }
        // A fresh list each time, holding only the current question and no earlier turns.
        chatMessages = new ArrayList();
        chatMessages.add(new ChatMessage("user", inputText));
    }

    /**
     * Requests one page of history for chatId; the response is handled by a ChatInfoCallback built
     * from chatViewModel, whose LiveData initListener observes.
     */
    public final void requestAnswer() {
       // Nothing is requested when isAdded() returns false.
       if(!isAdded()){return;};
        // Chat history is requested up to slightly after the current time.
        String endTime = DateFormatUtils.format(System.currentTimeMillis() + 2000L, DateFormatUtils.DateFormatPattern.ALL_TIME);
        AiWriteViewModel viewModel = this.chatViewModel;
        // page is read once here; onRefresh() increments it before calling, and chat switches reset it to
        // 1.
        int currentPage = page;
        int rows = pageSize;
        String currentChatId = chatId;
        // On a first load, for example: page 1, rows 100, the chat id, and an end time two seconds
        // after now.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("rows", rows);
        params.put("chatid", currentChatId);
        params.put("endtime", endTime);
        io.reactivex.Observable request = RetrofitProvider.getService().getChatRecords(params);
        GenericCallback mapper = new GenericCallback(20);
        // Network work runs on an IO thread and the result comes back on the main thread, where
        // views may be touched.
        io.reactivex.Observable observable = request.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        ChatInfoCallback observer = new ChatInfoCallback(viewModel, viewModel);
        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
    }

    /**
     * Asks for the assistant's details by oppositeId, sent under the key smartid; the response is
     * handled by a ChatSmartInfoCallback built from chatViewModel.
     */
    public final void requestRecommendations() {
        AiWriteViewModel viewModel = this.chatViewModel;
        String currentSmartId = oppositeId;
        HashMap params = app.util.MapBuilder.of("smartid", currentSmartId);
        io.reactivex.Observable request = RetrofitProvider.getService().getSmartInfo(params);
        ApiRequest mapper = new app.api.ApiRequest(16);
        io.reactivex.Observable observable = request.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        ChatSmartInfoCallback observer = new ChatSmartInfoCallback(viewModel, viewModel);
        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
    }

    /**
     * Handles a returned chat selection: only request code 100 with result code 101 and non-null
     * data is used, and the chosen chat arrives as JSON under currChatStr.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && data != null && resultCode == 101) {
            String selectedChatStr = data.getStringExtra("currChatStr");
            // With an empty extra nothing changes, and the saved chat stays as it was.
            if (!TextUtils.isEmpty(selectedChatStr)) {
                CreateChatResponse createChat = (CreateChatResponse) new Gson().fromJson(selectedChatStr, CreateChatResponse.class);
                if (createChat != null) {
                    chatId = createChat.getChatid();
                    oppositeId = createChat.getOppositeid();
                    aiAvatar = createChat.getAiavatar();
                    aiNickname = createChat.getAinickname();
                    // Same avatar loads and reload sequence as in loadInitialData, run for the
                    // newly chosen chat.
                    com.bumptech.glide.request.BaseRequestOptions headerRequest = app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                            .load(aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421));
                    com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA;
                    ((com.bumptech.glide.RequestBuilder) headerRequest.diskCacheStrategy(cacheStrategy)).into(headerAvatar);
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                            .load(aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421)).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).diskCacheStrategy(cacheStrategy)).into(footerAvatar);
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                            .load(aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421)).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).diskCacheStrategy(cacheStrategy))
                            .into(((AiChatBinding) binding).aiAvatarImage);
                    chatAdapter.avatarUrl = aiAvatar;
                    page = 1;
                    chatList.clear();
                    requestRecommendations();
                    requestAnswer();
                }
                // Saved so that loadInitialData reopens this chat on the next start.
                UserPrefs.putStringPref(activity, "current_chat", selectedChatStr);
            }
        }
    }

    /**
     * Shows the question at once, before any reply: it appends it, shows the thinking footer,
     * scrolls and clears the input. It reads inputText, so callers set that first.
     */
    public final void sendMessage() {
        draftContent = "";
        // The question id is a digest of the current time in milliseconds.
        String questionId = CommonUtils2.digest(String.valueOf(System.currentTimeMillis()));
        String messageDate = DateFormatUtils.now(DateFormatUtils.DateFormatPattern.ALL_TIME);
        // The bean carries this chat's ids, the new question id, the typed text and the formatted
        // send time; the remaining values are fixed codes.
        ChatInfoBean message = new ChatInfoBean(chatId, oppositeId, questionId, "2", "1", inputText, "0", messageDate);
        chatList.add(message);
        // The footer is attached before the list is refreshed and scrolled.
        showThinking();
        chatAdapter.notifyDataSetChanged();
        // The new list size is used as the scroll position, for example 3 after a third message is
        // added.
        scrollToPosition(chatList.size());
        ((AiChatBinding) binding).inputEdit.setText("");
    }

    /**
     * Sends typed text: shows it at once, then builds the message list and runs the sensitive check
     * that starts the streamed answer.
     */
    public final void sendMessage(String content) {
        // Stored first, because sendMessage() and prepareMessages read inputText, not the
        // argument.
        inputText = content;
        sendMessage();
        prepareMessages();
        // The argument itself goes to sendQuestion.
        sendQuestion(content);
    }

    public final void hideKeyboard() {
        ToastUtils.hideKeyboard(activity, ((AiChatBinding) binding).inputEdit);
    }

    public final void clearInput() {
        ((AiChatBinding) binding).inputEdit.setText("");
    }

    /**
     * Runs the sensitive check on the question: userType "1" uses mode "0", and any other value,
     * null included, uses "2".
     */
    public final void sendQuestion(String content) {
        if ("1".equals(userType)) {
            chatViewModel.checkSensitive(this, content, "0");
        } else {
            chatViewModel.checkSensitive(this, content, "2");
        }
    }

    /**
     * Pull-down handler: the spinner closes after 1000 ms whatever happens, and then the next page
     * is requested unless isLastPage is set. For example, after the first load page is 1, so the
     * first pull asks for page 2.
     */
    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((AiChatBinding) binding).refreshLayout.finishRefresh(1000);
        if (!isLastPage) {
            page++;
            requestAnswer();
        } else {
            // Marks the layout as having no more data instead of sending a request.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public final void scrollToPosition(int position) {
        ((AiChatBinding) binding).recyclerView.scrollToPosition(position);
    }

    /**
     * Puts the footer into its waiting look and attaches it to the list: the dots are shown, the
     * typed text is hidden and reset, and the label shows the thinking text.
     */
    public final void showThinking() {
        loadingDot1.setVisibility(View.VISIBLE);
        loadingDot2.setVisibility(View.VISIBLE);
        loadingDot3.setVisibility(View.VISIBLE);
        typingText.setVisibility(View.GONE);
        typingText.reset();
        thinkingText.setText("思考中...");
        chatAdapter.setFooterView(footerView);
    }

    /**
     * Offers VIP: both buttons dismiss the dialog, remove the thinking footer and report which
     * button was pressed; only the open button starts OpenVipActivity.
     */
    public final void showOpenVipDialog() {
        OpenVipDialog dialog = OpenVipDialog.newInstance();
        dialog.setCancelable(true);
        dialog.setOnOpenVipClickListener(new OpenVipDialog.OpenVipListener() {
            @Override
            public void onCloseClick() {
                dialog.dismiss();
                chatAdapter.removeFooterView(footerView);
                HashMap<String, Object> reportMap = new HashMap<>();
                reportMap.put("btnName", "取消");
                MobclickAgent.onEventObject(BaseApplication.appContext, "chat_open_vip_click", reportMap);
            }

            @Override
            public void onOpenVipClick() {
                dialog.dismiss();
                chatAdapter.removeFooterView(footerView);
                Bundle bundle = new Bundle();
                // The analytics source is the screen label followed by the assistant nickname.
                bundle.putString("analytics_source", app.util.StringUtils.builder("AI问答-").append(aiNickname).toString());
                startActivityWithExtras(OpenVipActivity.class, bundle);
                HashMap<String, Object> reportMap = new HashMap<>();
                reportMap.put("btnName", "去开通");
                MobclickAgent.onEventObject(BaseApplication.appContext, "chat_open_vip_click", reportMap);
            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), "OpenVipDialog");
        ToastUtils.trackVipDialogShow("Ai问答");
    }

    /**
     * Same chat switch as onActivityResult, driven by an EventBus event on the main thread; an
     * empty chat string falls back to loadInitialData.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RefreshChatEvent event) {
        String currentChatStr = event.getSelectedChatStr();
        if (!TextUtils.isEmpty(currentChatStr)) {
            CreateChatResponse createChat = (CreateChatResponse) new Gson().fromJson(currentChatStr, CreateChatResponse.class);
            if (createChat != null) {
                chatId = createChat.getChatid();
                oppositeId = createChat.getOppositeid();
                aiAvatar = createChat.getAiavatar();
                aiNickname = createChat.getAinickname();
                com.bumptech.glide.request.BaseRequestOptions headerRequest = app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                        .load(aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421));
                com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA;
                ((com.bumptech.glide.RequestBuilder) headerRequest.diskCacheStrategy(cacheStrategy)).into(headerAvatar);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                        .load(aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421)).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).diskCacheStrategy(cacheStrategy)).into(footerAvatar);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                        .load(aiAvatar).centerCrop()).placeholder(2131558421)).error(2131558421)).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).diskCacheStrategy(cacheStrategy)).into(((AiChatBinding) binding).aiAvatarImage);
                chatAdapter.avatarUrl = aiAvatar;
                page = 1;
                chatList.clear();
                requestRecommendations();
                requestAnswer();
            }
            // Saved so that later starts reopen this chat.
            UserPrefs.putStringPref(activity, "current_chat", currentChatStr);
        } else {
            loadInitialData();
        }
    }

    @Override
    public final boolean needsLogin() {
        return true;
    }
}
