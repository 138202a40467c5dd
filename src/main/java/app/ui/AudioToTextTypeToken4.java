/*
 * Gson TypeToken subclass that captures AudioToTextBean as a generic type so its Type can be
 * handed to Gson.
 */
package app.ui;

import com.elbeza.write.melonai.bean.AudioToTextBean;

import com.google.gson.reflect.TypeToken;

/**
 * 音频转文字类型令牌
 * <p>
 * 用于Type参数化的类型令牌类，提供音频转文字数据的类型信息
 */
class AudioToTextTypeToken4 extends TypeToken<AudioToTextBean> {
	public AudioToTextTypeToken4() {}
}
