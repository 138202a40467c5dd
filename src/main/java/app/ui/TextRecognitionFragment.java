/*
 * Lets the user pick a document and turns its text into an article. onActivityResult parses the
 * chosen file from a JSON extra and switches the layout to show it. recognizeText runs
 * DocumentTextExtractor on an IO thread and receives the text on the main thread. It caps the text
 * at 20000 characters and opens CreateResultActivity with it. The subscription is stored so
 * onDestroyView can dispose it, and every view access goes through the binding from createBinding.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.TxtFileBean;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

import app.base.PermissionFragment;
import app.util.CommonUtils2;
import app.databinding.FragmentTextRecognitionBinding;
import app.dispatch.ClickDispatcher;
import app.listener.ViewClickDispatcher;
import app.util.ToastUtils;
import app.util.DateFormatUtils;

public final class TextRecognitionFragment extends PermissionFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Each recognizeText call overwrites this, so onDestroyView disposes only the latest
     * subscription.
     */
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Set from the picker result; Gson may leave it null.
     */
    public TxtFileBean fileBean;

    /**
     * Releases the extraction subscription stored by recognizeText before super.onDestroyView() runs.
     */
    @Override
    public final void onDestroyView() {
        io.reactivex.disposables.Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            this.disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching, so the caller decides where the root goes.
        View inflate = layoutInflater.inflate(R.layout.fragment_text_recognition, viewGroup, false);
        // id always names the view being checked, so the exception reports the first one missing.
        // For example, if tv_file_name is absent, the message names tv_file_name.
        int id = R.id.group_select_file;
        Group group = (Group) ToastUtils.findChildViewById(R.id.group_select_file, inflate);
        if (group != null) {
            // title_bar and both image views are only checked for presence; the binding does not
            // keep them.
            id = R.id.iv_select_file_del;
            if (((ImageView) ToastUtils.findChildViewById(R.id.iv_select_file_del, inflate)) != null) {
                id = R.id.iv_select_file_icon;
                if (((ImageView) ToastUtils.findChildViewById(R.id.iv_select_file_icon, inflate)) != null) {
                    id = R.id.ll_select_file;
                    LinearLayout linearLayout = (LinearLayout) ToastUtils.findChildViewById(R.id.ll_select_file, inflate);
                    if (linearLayout != null) {
                        id = R.id.title_bar;
                        if (((TextView) ToastUtils.findChildViewById(R.id.title_bar, inflate)) != null) {
                            id = R.id.tv_file_name;
                            TextView textView = (TextView) ToastUtils.findChildViewById(R.id.tv_file_name, inflate);
                            if (textView != null) {
                                id = R.id.tv_file_upload_date;
                                TextView textView2 = (TextView) ToastUtils.findChildViewById(R.id.tv_file_upload_date, inflate);
                                if (textView2 != null) {
                                    id = R.id.tv_file_upload_tips;
                                    TextView textView3 = (TextView) ToastUtils.findChildViewById(R.id.tv_file_upload_tips, inflate);
                                    if (textView3 != null) {
                                        id = R.id.tv_select_file_info;
                                        TextView textView4 = (TextView) ToastUtils.findChildViewById(R.id.tv_select_file_info, inflate);
                                        if (textView4 != null) {
                                            // The root must be a ConstraintLayout. The binding
                                            // keeps the group, the select area and four text
                                            // views.
                                            return new FragmentTextRecognitionBinding((ConstraintLayout) inflate, group, linearLayout, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the missing id, such as
        // "<package>:id/tv_file_name".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Sets click listeners on the select area, the info text and the file name; the binding must
     * already exist because each line reads this.binding.
     */
    @Override
    public final void initData() {
        ((FragmentTextRecognitionBinding) this.binding).llSelectFile.setOnClickListener(new ViewClickDispatcher(15, this));
        ((FragmentTextRecognitionBinding) this.binding).tvSelectFileInfo.setOnClickListener(new ClickDispatcher(18, this));
        ((FragmentTextRecognitionBinding) this.binding).tvFileName.setOnClickListener(new app.listener.ClickDispatcher(14, this));
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void initView() {
    }

    /**
     * fileType must be txt, doc or docx. With any other type the extractor emits nothing and never
     * completes, so the loading message stays up.
     */
    public final void recognizeText(String filePath, String fileType) {
        showMessage("文案识别中...");
        DocumentTextExtractor documentTextExtractor = new DocumentTextExtractor(fileType, filePath);

        // Reading happens on the IO scheduler; the toast, the dismissal and the activity start run
        // on the main thread.
        io.reactivex.Observable.create(documentTextExtractor).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer() {
            @Override
            public final void onComplete() {
                TextRecognitionFragment.this.getClass();
                CommonUtils2.dismissLoading();

            }

            @Override
            public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                // Kept so onDestroyView() can release it.
                TextRecognitionFragment.this.disposable = disposable;
            }

            @Override
            public final void onNext(Object obj) {
                String str = (String) obj;
                TextRecognitionFragment.this.getClass();
                CommonUtils2.dismissLoading();

                // An empty string is also what the extractor emits on any read failure, so
                // failures end in this toast.
                if (!TextUtils.isEmpty(str)) {
                    // Longer text is cut; a 25000-character result keeps its first 20000
                    // characters.
                    if (str.length() > 20000) {
                        str = str.substring(0, 20000);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "文案提取");
                    bundle.putString("article", str);
                    // CreateResultActivity receives the title under "title" and the text under
                    // "article".
                    TextRecognitionFragment.this.startActivityWithExtras(CreateResultActivity.class, bundle);
                    return;
                }
                TextRecognitionFragment.this.showToast("未识别出有效文字");

            }

            @Override
            public final void onError(Throwable e) {
                TextRecognitionFragment.this.getClass();
                CommonUtils2.dismissLoading();
                TextRecognitionFragment.this.showToast("文案识别失败");

            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only this request and result code pair with a non-null intent is handled; anything else
        // is ignored.
        if (requestCode == 500 && intent != null && resultCode == 501) {
            String stringExtra = intent.getStringExtra("txtFileBeanStr");
            if (!TextUtils.isEmpty(stringExtra)) {
                // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
                TxtFileBean txtFileBean = (TxtFileBean) new Gson().fromJson(stringExtra, TxtFileBean.class);
                this.fileBean = txtFileBean;
                // Hides the picker (GONE) and shows the selected-file group (VISIBLE). The file
                // name goes into tvFileUploadDate and the minute-precision date into
                // tvFileUploadTips. A null file date throws at longValue().
                if (txtFileBean != null) {
                    ((FragmentTextRecognitionBinding) this.binding).llSelectFile.setVisibility(8);
                    ((FragmentTextRecognitionBinding) this.binding).groupSelectFile.setVisibility(0);
                    ((FragmentTextRecognitionBinding) this.binding).tvFileUploadDate.setText(this.fileBean.getFileName());
                    ((FragmentTextRecognitionBinding) this.binding).tvFileUploadTips.setText(DateFormatUtils.format(this.fileBean.getFileDate().longValue(), DateFormatUtils.DateFormatPattern.ONLY_MINUTE));
                }
            }
        }
    }
}
