/*
 * Packs the settings for a work into one object through a single 24-argument constructor. Every
 * field is a private String assigned only there, so changing a value means building a new request.
 * Values such as speechrate, textvolume and bgdelaytime travel as text, and nothing in this class
 * validates or converts them.
 */
package com.elbeza.write.melonai.bean;

public class MakeWorksRequest {

    private String wktype;
    private String wkname;
    private String headpath;
    private String voiceauthor;
    private String speakercode;
    private String speechrate;
    private String bgname;
    private String bgmusic;
    private String voicetext;
    private String textvolume;// 朗读音量
    private String bgvolume;// 背景音量
    private String textdelaytime;
    private String bgdelaytime;
    private String intonation;// 语气
    private String musicpath;
    private String shareurl;

    private String coid;
    private String smpid;

    private String exttype;
    private String zbid;
    private String emotion;
    private String emotiondegree;

    private String oldwkid;
    private String lyuan;

    /**
     * All parameters are Strings bound by position, so swapping two neighbours, for example
     * textvolume and bgvolume, still compiles and silently stores each value in the other field.
     * Null is accepted for any argument and stored as is.
     */
    public MakeWorksRequest(String wktype,
                            String wkname,
                            String headpath,
                            String voiceauthor,
                            String speakercode,
                            String speechrate,
                            String bgname,
                            String bgmusic,
                            String voicetext,
                            String textvolume,
                            String bgvolume,
                            String textdelaytime,
                            String bgdelaytime,
                            String intonation,
                            String musicpath,
                            String shareurl,
                            String coid,
                            String smpid,
                            String exttype,
                            String zbid, String emotion,
                            String emotiondegree, String oldwkid, String lyuan) {
        this.wktype = wktype;
        this.wkname = wkname;
        this.headpath = headpath;
        this.voiceauthor = voiceauthor;
        this.speakercode = speakercode;
        this.speechrate = speechrate;
        this.bgname = bgname;
        this.bgmusic = bgmusic;
        this.voicetext = voicetext;
        this.textvolume = textvolume;
        this.bgvolume = bgvolume;
        this.textdelaytime = textdelaytime;
        this.bgdelaytime = bgdelaytime;
        this.intonation = intonation;
        this.musicpath = musicpath;
        this.shareurl = shareurl;
        this.coid = coid;
        this.smpid = smpid;
        this.exttype = exttype;
        this.zbid = zbid;
        this.emotion = emotion;
        this.emotiondegree = emotiondegree;
        this.oldwkid = oldwkid;
        this.lyuan = lyuan;
    }
}
