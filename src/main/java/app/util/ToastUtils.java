package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.elbeza.write.melonai.control.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Shared screen helpers: toasts, view lookups for the hand-written bindings, keyboard hiding, and
 * the analytics events sent after taps (each event carries its label under one key).
 */
public final class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as ViewBindings.findChildViewById, with the id first.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void tint(Fragment owner, int colorId, TextView view) {
        view.setTextColor(ContextCompat.getColor(owner.requireContext(), colorId));
    }

    /**
     * Tile taps on the AI tools page.
     */
    public static void trackToolClick(String name) {
        sendEvent("ai_tools_click", "btnName", name);
    }

    /**
     * An open-VIP dialog was shown; the label is where it was shown from.
     */
    public static void trackVipDialogShow(String source) {
        sendEvent("open_vip_dialog_show", "source", source);
    }

    public static void trackDubClick(String name) {
        sendEvent("dub_page_click", "btnName", name);
    }

    /**
     * Buttons of the dubbing page's audition VIP dialogs.
     */
    public static void trackEvent(String name) {
        sendEvent("dub_open_vip_click", "btnName", name);
    }

    public static void logChatEvent(String name) {
        sendEvent("chat_page_click", "btnName", name);
    }

    public static void logEvent(String name) {
        sendEvent("mine_page_click", "btnName", name);
    }

    public static void logCreateAction(String name) {
        sendEvent("smart_create_page_click", "btnName", name);
    }

    public static void logRewriteAction(String name) {
        sendEvent("smart_modify_page_click", "btnName", name);
    }

    public static void logCreateTypeV1(String type) {
        sendEvent("smart_create_type_click", "typeName", type);
    }

    public static void logCreateTypeV2(String type) {
        sendEvent("smart_modify_type_click", "typeName", type);
    }

    /**
     * Buttons of the VIP center page.
     */
    public static void trackClick(String name) {
        sendEvent("vip_center_click", "btnName", name);
    }

    public static void trackContinueVipClick(String name) {
        sendEvent("text_continue_open_vip_click", "btnName", name);
    }

    private static void sendEvent(String eventId, String key, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEventObject(BaseApplication.appContext, eventId, map);
    }
}
