/*
 * Background-music picker made of a sliding tab bar over a ViewPager of MusicOnlineFragment pages.
 * initListener connects SpeakerWorksViewModel to three observers. initView restores the saved tab
 * and requests the music list on the IO scheduler, delivering it on the main thread to
 * BgMusicListCallback. MusicPagerAdapter reads the titles and fragments lists created here.
 * Playback in every page is stopped when the selected page changes and when this fragment stops.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.RetrofitProvider;
import app.base.PermissionFragment;
import app.util.MapBuilder;
import app.databinding.MusicBinding;
import app.listener.ActivityLiveDataObserver2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.util.ToastUtils;
import app.util.UserPrefs;
import app.viewmodel.BgMusicListCallback;
import app.viewmodel.SpeakerWorksViewModel;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class MusicListFragment extends PermissionFragment implements MusicOnlineFragment.MusicClickListener {

    public static final int defaultPosition = 0;
    public SpeakerWorksViewModel viewModel;
    public ArrayList<String> titles;
    public ArrayList<Fragment> fragments;
    public MusicShareClickListener shareListener;
    /**
     * Restored in initView from "selected_music_position", with defaultPosition 0 passed as the
     * fallback.
     */
    public int selectedPosition = defaultPosition;

    public String bgMusicUrl;

    public void setOnMusicShareClickListener(MusicShareClickListener listener) {
        shareListener = listener;
    }
    public interface MusicShareClickListener {

    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // id tracks the view about to be looked up, so a missing tab layout or pager is named in
        // the exception.
        View view = inflater.inflate(2131427517, container, false);
        int id = 2131231445;
        SlidingTabLayout layout = (SlidingTabLayout) ToastUtils.findChildViewById(2131231445, view);
        if (layout != null) {
            id = 2131231765;
            ViewPager pager = (ViewPager) ToastUtils.findChildViewById(2131231765, view);
            if (pager != null) {
                return new MusicBinding((LinearLayout) view, layout, pager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(SpeakerWorksViewModel.class);

        viewModel.backgroundMusicList.observe(this, new ActivityLiveDataObserver2(27, this));
        viewModel.errorLiveData.observe(this, new MultiCaseObserver(2, this));
        viewModel.statusLiveData.observe(this, new LiveDataObserver(0, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            bgMusicUrl = getArguments().getString("bg_music_url");
        }
    }

    @Override
    public final void initData() {
        ((MusicBinding) binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public final void onPageSelected(int position) {
                // Stops audio in every page, then saves the new position so initView reopens this
                // tab next time.
                notifyFragments();

                UserPrefs.putIntPref(activity, position, "selected_music_position");
            }
            @Override
            public final void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public final void initView() {
        selectedPosition = UserPrefs.getIntPref(activity, defaultPosition, "selected_music_position");
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        SpeakerWorksViewModel model = this.viewModel;
        // Both request parameters, bgtype and bgsubtype, are sent as empty strings.
        HashMap map = MapBuilder.of("bgtype", "", "bgsubtype", "");
        Observable call = RetrofitProvider.getApi().getBackgroundMusics(map);
        ResponseMapper mapper = new ResponseMapper(4);
        // ResponseMapper(4) maps the raw response. The network work runs on Schedulers.io() and
        // results arrive on the Android main thread.
        Observable observable = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(this);
        BgMusicListCallback callback = new BgMusicListCallback(model, model);
        // The subscription is tied to this fragment through the source from
        // AutoDisposeProvider.from(this). BgMusicListCallback receives the view model as both of
        // its arguments.
        new ScopedObservable<>(observable, holder.source).subscribe(callback);
    }


    @Override
    public final void onStop() {
        super.onStop();

        notifyFragments();
    }

    /**
     * Casts each entry to MusicOnlineFragment, so fragments must hold only that type. It must not
     * run before initView assigns the list, since fragments starts out null.
     */
    public final void notifyFragments() {
        if (fragments.size() > 0) {
            for (int i = 0 ; i < fragments.size() ; i++) {
                MusicOnlineFragment fragment = (MusicOnlineFragment) fragments.get(i);
                fragment.stopPlayback();
            }
        }
    }
}
