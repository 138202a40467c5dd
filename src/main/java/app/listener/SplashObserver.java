/*
 * Saves the results of the splash screen's start-up requests into user preferences and static
 * fields of BaseApplication, with the mode set at construction choosing which result is expected.
 * Mode 0 handles the boot-up response: it saves the whole response as JSON, decodes the nested
 * config string and copies each present setting to its own preference key. Mode 1 stores a token,
 * and any other mode stores a non-empty list as JSON.
 */
package app.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.UserPrefs;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.AppBootUpResponse;
import com.elbeza.write.melonai.bean.AppCfgBean;
import com.elbeza.write.melonai.control.activity.SplashActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.util.List;

public final class SplashObserver implements Observer {
    public final int mode;
    public final SplashActivity activity;

    @Override
    public void onChanged(Object s) {
        SplashActivity activity = this.activity;
        if (mode == 0) {
            AppBootUpResponse resp = (AppBootUpResponse) s;
            int defaultIndex = SplashActivity.DEFAULT_INDEX;
            // app_active is written as "0" on every boot-up response, before any field of the
            // response is read.
            UserPrefs.putStringPref(activity, "app_active", "0");

            // The full response is serialised with Gson and kept under app_config, alongside the
            // individual keys written below.
            String appConfig = (new Gson()).toJson(resp);
            String cfg = resp.getAppcfg();
            String bucket = resp.getOssbucket();
            String apiUrl = resp.getOssendpoint();
            String upDir = resp.getOssupdir();
            String wxAppId = resp.getWxappid();
            String tag = resp.getAlyloginsec();
            if (!TextUtils.isEmpty(appConfig))
                UserPrefs.putStringPref(activity, "app_config", appConfig);
            // appcfg is a JSON string inside the response, decoded a second time into AppCfgBean.
            // A malformed string makes Gson throw JsonSyntaxException, which stops all later
            // writes in this branch. Each setting is written only when present, so a missing or
            // empty field keeps the value stored on an earlier launch instead of clearing it.
            if (!TextUtils.isEmpty(cfg)) {
                AppCfgBean appCfgBean = (AppCfgBean) (new Gson()).fromJson(cfg, AppCfgBean.class);
                String qyId = appCfgBean.getQyid();
                if (!TextUtils.isEmpty(qyId))
                    UserPrefs.putStringPref(activity.self, "qy_id", qyId);

                String moreUrl = appCfgBean.getKfurl();
                if (!TextUtils.isEmpty(moreUrl))
                    UserPrefs.putStringPref(activity.self, "kf_url", moreUrl);

                String qsyAppId = appCfgBean.getQsyappid();
                if (!TextUtils.isEmpty(qsyAppId))
                    UserPrefs.putStringPref(activity, "qsy_app_id", qsyAppId);

                String qsyAppSecret = appCfgBean.getQsyappsecret();
                if (!TextUtils.isEmpty(qsyAppSecret))
                    UserPrefs.putStringPref(activity, "qsy_app_secret", qsyAppSecret);

                String vipEquityImg = appCfgBean.getVipequityimg();
                if (!TextUtils.isEmpty(vipEquityImg))
                    UserPrefs.putStringPref(activity, "vip_equity_img", vipEquityImg);

                String invitationUrl = appCfgBean.getInvitationurl();
                if (!TextUtils.isEmpty(invitationUrl))
                    UserPrefs.putStringPref(activity.self, "invitation_url", invitationUrl);

                String tutorialUrl = appCfgBean.getTutorialurl();
                if (!TextUtils.isEmpty(tutorialUrl))
                    UserPrefs.putStringPref(activity.self, "tutorial_url", tutorialUrl);

                // Integer settings are checked for null rather than for emptiness; putIntPref
                // takes the value before the key.
                Integer writeMaxWords = appCfgBean.getMaxWords();
                if (writeMaxWords != null)
                    UserPrefs.putIntPref(activity.self, writeMaxWords.intValue(), "write_max_words");

                String speechVender = appCfgBean.getSpeechvender();
                if (!TextUtils.isEmpty(speechVender))
                    UserPrefs.putStringPref(activity, "speech_vender", speechVender);

                String issensitive = appCfgBean.getIssensitivecheck();
                if (!TextUtils.isEmpty(issensitive))
                    UserPrefs.putStringPref(activity, "is_sensitive_check", issensitive);

                String companyType = appCfgBean.getCompanytype();
                if (!TextUtils.isEmpty(companyType))
                    UserPrefs.putStringPref(activity.self, "company_type", companyType);

                String xmreportType = appCfgBean.getXiaomireport();
                if (!TextUtils.isEmpty(xmreportType))
                    UserPrefs.putStringPref(activity, "xiaomi_report", xmreportType);

                String vivoreportType = appCfgBean.getVivoreport();
                if (!TextUtils.isEmpty(vivoreportType))
                    UserPrefs.putStringPref(activity, "vivo_report", vivoreportType);

                String opporeportType = appCfgBean.getOpporeport();
                if (!TextUtils.isEmpty(opporeportType))
                    UserPrefs.putStringPref(activity, "oppo_report", opporeportType);

                Integer value = appCfgBean.getOpporegvalue();
                if (value != null)
                    UserPrefs.putIntPref(activity, value.intValue(), "oppo_reg_value");

                String minute = appCfgBean.getAuditionnumber();
                if (!TextUtils.isEmpty(minute))
                    UserPrefs.putStringPref(activity.self, "audition_number", minute);

                String ttslimit = appCfgBean.getTtslimit();
                if (!TextUtils.isEmpty(ttslimit))
                    UserPrefs.putStringPref(activity.self, "tts_limit", ttslimit);
            }

            // These three values come straight from the response, not from appcfg, so they are
            // saved even when appcfg is empty.
            if (!TextUtils.isEmpty(bucket))
                UserPrefs.putStringPref(activity.self, "bucket_name", bucket);

            if (!TextUtils.isEmpty(apiUrl))
                UserPrefs.putStringPref(activity.self, "end_point", apiUrl);

            if (!TextUtils.isEmpty(upDir)) {
                UserPrefs.putStringPref(activity.self, "upload_dir", upDir);
            }

            // wxAppId and appTag go only into BaseApplication's static fields, not into
            // preferences, so they last only as long as the app process.
            if (!TextUtils.isEmpty(wxAppId)) {
                BaseApplication.wxAppId = wxAppId;
            }

            if (!TextUtils.isEmpty(tag))
                BaseApplication.appTag = tag;
        } else if (mode == 1) {
            String token = (String) s;
            int defaultIndex = SplashActivity.DEFAULT_INDEX;
            // The token is stored as received, with no emptiness check, and replaces any earlier
            // value.
            UserPrefs.putStringPref(activity.self, "vivo_access_token", token);
        } else {
            List smarts = (List) s;
            int defaultIndex = SplashActivity.DEFAULT_INDEX;
            // A null or empty list leaves the stored default_smarts untouched; otherwise the list
            // is saved as a JSON array.
            if (smarts != null && smarts.size() > 0) {
                String s1 = (new Gson()).toJson(smarts);
                UserPrefs.putStringPref(activity.self, "default_smarts", s1);
            }
        }
    }

    public SplashObserver(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
