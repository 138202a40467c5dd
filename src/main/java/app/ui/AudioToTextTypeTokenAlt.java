/*
 * A second Gson TypeToken subclass that captures the same AudioToTextBean type as the other token.
 */
package app.ui;

import com.elbeza.write.melonai.bean.AudioToTextBean;

import com.google.gson.reflect.TypeToken;

/**
 * 音频转文字类型令牌（另一个变体）
 * <p>
 * 用于Type参数化的类型令牌类的另一个变体，提供音频转文字数据的类型信息
 */
class AudioToTextTypeTokenAlt extends TypeToken<AudioToTextBean> {
	public AudioToTextTypeTokenAlt() {}
}
