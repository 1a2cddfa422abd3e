/*
 * Holds the settings ExtAudioRecorder reads when it configures itself: backend choice, audio
 * source, sample rate, channel layout, sample format, buffer duration, and the listener and
 * Handler used for callbacks. The nested builder gathers the values and the private constructor
 * copies them once. The class exposes only getters, so a built config does not change. Only the
 * listener, Handler and backend flag can be set; the other values keep the builder defaults.
 */
package com.lorvenor.chapifa.message.IM;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Handler;

public class AudioRecorderConfig {

	private ExtAudioRecorder.RecorderListener listener;
	private boolean useAudioRecord;
	/**
	 * How much audio each position notification covers; ExtAudioRecorder turns it into frames,
	 * e.g. 120 ms at 8000 Hz gives 120 * 8000 / 1000 = 960 frames.
	 */
	private int bufferDurationMs;
	private int sampleRate;
	private int audioSource;
	private int channelConfigValue;
	private int audioFormat;
	private Handler handler;
	/**
	 * Candidate rates from highest to lowest; the builder defaults to the last entry, 8000 Hz.
	 */
	public static final int[] SAMPLE_RATES = {44100, 22050, 11025, 8000};


	public int getChannelConfig() {
		return channelConfigValue;
	}

	public int getAudioFormat() {
		return audioFormat;
	}

	public Handler getHandler() {
		return handler;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public ExtAudioRecorder.RecorderListener getListener() {
		return listener;
	}

	public int getAudioSource() {
		return audioSource;
	}

	public int getBufferDurationMs() {
		return bufferDurationMs;
	}

	public boolean isUseAudioRecord() {
		return useAudioRecord;
	}


	private AudioRecorderConfig(AudioRecorderConfigBuilder builder) {
		this.listener = builder.listener;
		this.useAudioRecord = builder.useAudioRecord;
		this.bufferDurationMs = builder.bufferDurationMs;
		this.sampleRate = builder.sampleRate;
		this.audioSource = builder.audioSource;
		this.channelConfigValue = builder.channelConfig;
		this.audioFormat = builder.audioFormat;
		this.handler = builder.handler;
	}


		public static class AudioRecorderConfigBuilder {
			private ExtAudioRecorder.RecorderListener listener;
			private boolean useAudioRecord;
			private Handler handler;
			private	int bufferDurationMs;
			private	int sampleRate;
			private	int audioSource;
			private	int channelConfig;
			private	int audioFormat;


		/**
		 * Defaults are a 120 ms buffer, 8000 Hz, microphone, mono and 16-bit PCM; useAudioRecord
		 * stays false and listener and handler stay null until they are set.
		 */
		public AudioRecorderConfigBuilder() {
			bufferDurationMs = 120;
			sampleRate = SAMPLE_RATES[3];
			audioSource = MediaRecorder.AudioSource.MIC;
			channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
			audioFormat = AudioFormat.ENCODING_PCM_16BIT;
		}

		public AudioRecorderConfig build() {
			return new AudioRecorderConfig(this);
		}

		public AudioRecorderConfigBuilder setHandler(Handler handler) {
			this.handler = handler;
			return this;
		}

		public AudioRecorderConfigBuilder setListener(ExtAudioRecorder.RecorderListener listener) {
			this.listener = listener;
			return this;
		}

		public AudioRecorderConfigBuilder setUseAudioRecord(boolean useAudioRecord) {
			this.useAudioRecord = useAudioRecord;
			return this;
		}
	}
}
