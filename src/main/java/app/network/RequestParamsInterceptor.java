/*
 * Rewrites each outgoing POST into a single encoded JSON body. Common device and user fields from
 * UserPrefs are added first, and the original form fields are copied after them. Eight named form
 * fields hold JSON arrays; these are parsed with the type-token classes of this package and nested
 * in the map as lists instead of being copied as strings. The map is serialized with Gson, passed
 * through CommonUtils2.encode and posted with the form content type. Requests with any other
 * method go on unchanged.
 */
package app.network;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.ChatMessage;
import com.elbeza.write.melonai.bean.InvoiceBean;
import com.elbeza.write.melonai.bean.MakeWorksRequest;
import com.elbeza.write.melonai.bean.MinimaxMessage;
import com.elbeza.write.melonai.bean.VivoDataBean;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.util.CommonUtils2;
import app.util.DateFormatUtils;
import app.util.DateFormatUtils.DateFormatPattern;
import app.util.UserPrefs;

/**
 * 公共请求参数拦截器
 */
public final class RequestParamsInterceptor implements Interceptor {
    /**
     * Content type declared for the rebuilt body, which carries the encoded JSON string.
     */
    public final static MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        FormBody newBody;
        String method = originalRequest.method();
        Request request = originalRequest;
        // Only POST bodies are rewritten; every other method reaches chain.proceed with the
        // original request.
        if ("POST".equals(method)) {
            int i = 0;
            RequestBody body = request.body();
            // The common fields go in before the copied ones, so an original field with the same
            // name, for example uid, is put into the map later and its value wins.
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("t", DateFormatUtils.format(System.currentTimeMillis(), DateFormatPattern.ALL_TIME_HMS));
            builder.add("qd", UserPrefs.getChannel(BaseApplication.appContext));
            // An empty string is the default passed for each preference that has not been set.
            builder.add("bimei", UserPrefs.getStringPref(BaseApplication.appContext, "bimei", ""));
            builder.add("simei", UserPrefs.getStringPref(BaseApplication.appContext, "simei", ""));
            builder.add("did", UserPrefs.getStringPref(BaseApplication.appContext, "did", ""));
            builder.add("uid", UserPrefs.getStringPref(BaseApplication.appContext, "uid", ""));
            builder.add("ver", UserPrefs.getStringPref(BaseApplication.appContext, "app_version", ""));
            // These start as empty lists, so a JSON field that is absent from the form adds
            // nothing below.
            List<MakeWorksRequest> list = new ArrayList<>();
            List<ChatMessage> chatMessages = new ArrayList<>();
            List<MinimaxMessage> minimaxMessages = new ArrayList<>();
            List<ChatMessage> openaiMessages = new ArrayList<>();
            List<ChatMessage> iflytekMessages = new ArrayList<>();
            List<ChatMessage> baiduMessages = new ArrayList<>();
            List<InvoiceBean> invoiceList = new ArrayList<>();
            List<VivoDataBean> vivoDataList = new ArrayList<>();
            // A body that is not a FormBody, such as a JSON body, is not read, so only the common
            // fields are sent.
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                for (i = 0; i < formBody.size(); i++) {
                    // Names are compared in encoded form; the eight JSON field names use only
                    // letters and underscores, which encoding leaves unchanged.
                    String name = formBody.encodedName(i);
                    if ("make_works_request".equals(name)) {
                        String aliasJson = formBody.value(i);
                        // Each JSON field is parsed and kept out of the form. Gson returns null
                        // for an empty value, which the null checks below handle.
                        list = new Gson().fromJson(aliasJson, new MakeWorksRequestListType().getType());
                    } else if ("chatMessagesRequest".equals(name)) {
                        String aliasJson = formBody.value(i);
                        chatMessages = new Gson().<List<ChatMessage>>fromJson(aliasJson, new ChatMessageListType().getType());
                    } else if ("minimaxMessagesRequest".equals(name)) {
                        String aliasJson = formBody.value(i);
                        minimaxMessages = new Gson().<List<MinimaxMessage>>fromJson(aliasJson, new MinimaxMessageListType().getType());
                    } else if ("openaiMessagesRequest".equals(name)) {
                        String aliasJson = formBody.value(i);
                        openaiMessages = new Gson().<List<ChatMessage>>fromJson(aliasJson, new OpenAiChatMessageListType().getType());
                    } else if ("iflytekMessagesRequest".equals(name)) {
                        String aliasJson = formBody.value(i);
                        iflytekMessages = new Gson().<List<ChatMessage>>fromJson(aliasJson, new IflytekChatMessageListType().getType());
                    } else if ("baiduebMessagesRequest".equals(name)) {
                        String aliasJson = formBody.value(i);
                        baiduMessages = new Gson().<List<ChatMessage>>fromJson(aliasJson, new BaiduChatMessageListType().getType());
                    } else if ("invoice_list".equals(name)) {
                        String aliasJson = formBody.value(i);
                        invoiceList = new Gson().<List<InvoiceBean>>fromJson(aliasJson, new InvoiceListType().getType());
                    } else if ("data_list_request".equals(name)) {
                        String aliasJson = formBody.value(i);
                        vivoDataList = new Gson().<List<VivoDataBean>>fromJson(aliasJson, new VivoDataListType().getType());
                    } else {
                        // Other fields are copied still encoded so they are not encoded twice;
                        // value(j) below returns them decoded.
                        builder.addEncoded(name, formBody.encodedValue(i));
                    }
                }
            }
            newBody = builder.build();
            // A HashMap keeps one value per key, so a later field with a repeated name replaces
            // the earlier one.
            HashMap<String, Object> jsonMap = new HashMap<>();
            //遍历所有参数
            if (newBody != null) {
                try {
                    for (int j = 0; j < newBody.size(); j++) {
                        jsonMap.put(newBody.name(j), newBody.value(j));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Lists are added only when they are non-empty, so an empty JSON array sends no key.
            if (list != null && list.size() > 0)
                jsonMap.put("list", list);
            if (chatMessages != null && chatMessages.size() > 0)
                jsonMap.put("chatMessages", chatMessages);
            if (minimaxMessages != null && minimaxMessages.size() > 0)
                jsonMap.put("minimaxMessages", minimaxMessages);
            if (openaiMessages != null && openaiMessages.size() > 0)
                jsonMap.put("openaiMessages", openaiMessages);
            if (iflytekMessages != null && iflytekMessages.size() > 0)
                jsonMap.put("xunfeixhMessages", iflytekMessages);
            if (baiduMessages != null && baiduMessages.size() > 0)
                jsonMap.put("baiduebMessages", baiduMessages);
            // This goes in after the works list under the same key "list", so when both lists are
            // non-empty the invoice list is what is sent.
            if (invoiceList != null && invoiceList.size() > 0)
                jsonMap.put("list", invoiceList);
            if (vivoDataList != null && vivoDataList.size() > 0)
                jsonMap.put("dataList", vivoDataList);
            String json = new Gson().toJson(jsonMap);
            // The encoded string becomes the whole body; a null result leaves the original request
            // to be sent untouched.
            json = CommonUtils2.encode(json);
            if (json != null) {
                request = originalRequest.newBuilder().post(RequestBody.create(FORM_MEDIA_TYPE, json)).build();
            }
        } else if ("GET".equals(method)) {

        }
        return chain.proceed(request);
    }
}
