package com.lorvenor.chapifa.message.IM;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Message;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;

/**
 * Records audio either with AudioRecord, writing the raw data into
 * a wav-file, or with MediaRecorder.
 * <p>
 * The class does not check if the RECORD_AUDIO permission is in place!
 * This has to be checked before the recorder is configured. A failed
 * initialization is reported to the listener as
 * {@link FailRecorder.FailType#NO_PERMISSION}.
 * </p>
 */
public class ExtAudioRecorder {

	/**
	 * Callbacks for the recorder. onFail may be called on the thread that called into the
	 * recorder, before that call returns.
	 */
	public interface RecorderListener {
		void onReady();
		void onFail(FailRecorder error);
	}

	
	private AudioRecorderConfig config;
	
	/** INITIALIZING : recorder is initializing; READY : recorder has been initialized, recorder not yet started RECORDING : recording ERROR : reconstruction needed STOPPED: reset needed*/

	public enum State {INITIALIZING, READY, RECORDING, ERROR, STOPPED};

	
    // recorder used to use the AudioRecord API
    private AudioRecord audioRecord = null;
    
    // recorder used to use the MediaRecorder API
    private MediaRecorder    mediaRecorder = null;

    // wav format values and buffer sizes
	private short bitsPerSample;
	private short channels;
	private int framesPerPeriod;
	private int bufferSize;
	private int bytesWritten;

	// recorder state; see State
	private volatile State state;
	
	// stores the file path
	private String outputPath; 

	// used to loop on the buffer in case of AudioRecord
	private byte[] buffer;
	// RandomAccessFile used to create the file and write to it
	private RandomAccessFile wavWriter;
	// temporary peak amplitude
	private int peakAmplitude = 0;
	
	/**
	 * Called every framesPerPeriod frames, as set by setPositionNotificationPeriod. Each call
	 * reads one buffer-length block, appends it to the wav file, and raises peakAmplitude, which
	 * getAmplitude() returns and clears.
	 */
	private AudioRecord.OnRecordPositionUpdateListener positionListener = new AudioRecord.OnRecordPositionUpdateListener() {

		@Override
		public void onPeriodicNotification(AudioRecord recorder) {
	      audioRecord.read(buffer, 0, buffer.length);
			
			try {
				wavWriter.write(buffer);
				// Counts audio bytes only. stop() writes this as the data chunk size and writes 36
				// + this as the RIFF size.
				bytesWritten += buffer.length;
				
				// 16-bit PCM takes two little-endian bytes per sample, so a buffer of N bytes
				// holds N/2 samples.
				synchronized (ExtAudioRecorder.this) {
				if(bitsPerSample==16){
					for (int i = 0; i < buffer.length/2; i++) {
						short curSample = toSample(buffer[i*2], buffer[i*2+1]);
						if (curSample > peakAmplitude) {
							peakAmplitude = curSample;
						}
					}
					
				} else {
					for (int i = 0; i < buffer.length; i++) {
						if (buffer[i] > peakAmplitude) {
							peakAmplitude = buffer[i];
						}
					}
					
				}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onMarkerReached(AudioRecord recorder) {
			// NOT USED
		}
	};


	/**
	 * Returns the largest amplitude sampled since the last call to this method.
	 * 
	 * @return returns the largest amplitude since the last call, or 0 when not in recording state. 
	 */
   public int getAmplitude() {
      // In AudioRecord mode, reading the peak also clears it, so each call covers only the time
      // since the previous call. In MediaRecorder mode, an IllegalStateException is reported as 0.
      if (state == State.RECORDING) {
         if (config.isUseAudioRecord()) {
        	 synchronized (this) {
        	 int result = peakAmplitude;
        	 peakAmplitude = 0;
        	 return result;
        	 }
         } else {
       		try {
				return (mediaRecorder.getMaxAmplitude());
			} catch (IllegalStateException e) {
				return 0;
			}
         }
      } else {
         return 0;
      }
   }

   
   public State getState2() {
      return state;
   }

   /**
    * The Runnable is run directly rather than posted, so onFail runs on the current thread before
    * this method returns. With no listener, nothing happens.
    */
   private void notifyFailure(final FailRecorder.FailType type, final Throwable cause) {
   	if (config.getListener() != null) {
   		new Runnable() {
				@Override
				public void run() {
					config.getListener().onFail(new FailRecorder(type, cause));
				}
			}.run();
		}
	}
	
	/**
    *
    * Instantiates a new recorder with the given configuration.<BR/>
    * When MediaRecorder is used, configuration is attempted once with the first entry of
    * AudioRecorderConfig.SAMPLE_RATES, since MediaRecorder does not use the rate.
    */
   public ExtAudioRecorder(AudioRecorderConfig config)
	{		
		this.config = config;
		
		if (config.isUseAudioRecord()) {
			configure(config.isUseAudioRecord(), 
					config.getAudioSource(), 
					config.getSampleRate(),
					config.getChannelConfig(),
					config.getAudioFormat()
				);
		} else {
			// Calls configure with the first entry of SAMPLE_RATES. The loop stops after a call
			// that leaves the state INITIALIZING or ERROR, as the rate does not affect the result.
			int indexOf = 0;
			do {
				configure(config.isUseAudioRecord(), 
						config.getAudioSource(), 
						AudioRecorderConfig.SAMPLE_RATES[indexOf],
						config.getChannelConfig(),
						config.getAudioFormat()
					);
				indexOf++;
			} while ((indexOf < AudioRecorderConfig.SAMPLE_RATES.length) & (getState2() != State.INITIALIZING) & (getState2() != State.ERROR));
		}
	}


	/** 
    * Sets output file<BR/>
    * Call this after construction to set the output file.<BR/>
    * <p>
    * @param argPath file path
    */
   public void setOutputFile(String argPath) {
      try {
         // The path is taken only in INITIALIZING and is ignored silently in any other state.
         // MediaRecorder needs its output file set before prepare().
         if (state == State.INITIALIZING) {
            outputPath = argPath;
            if (!config.isUseAudioRecord()) {
            	mediaRecorder.setOutputFile(outputPath);
            }
         }
      } catch (Exception e) {
    	  if (e.getMessage() != null) {
    		  e.getMessage();
    	  } 
         state = State.ERROR;
         notifyFailure(FailRecorder.FailType.UNKNOWN, e);
      }
   }

      
   /*
    * convert a raw little-endian audio sample to a short integer
    */
   private short toSample(byte a, byte b) {
      // The low byte is masked so that sign extension cannot set the high bits, and the high byte
      // carries the sign. Example: 0x34, 0x12 gives 4660; 0xFF, 0xFF gives -1.
      short value = (short) ((a & 0xff) | (b << 8));
      return value;
   }

   /**
    * Scales an amplitude of 0..32767 into a level of 0..7. Example: 16384 * 7 / 32767 = 3.
    */
   private static int levelScale = 7;
   private int updateIntervalMs = 100;
   private long startTime;
   /**
    * Starts only when a Handler is configured. The thread posts one level message every 100 ms
    * while the state is RECORDING. Because getAmplitude() clears the peak, each message reflects
    * roughly the last interval.
    */
   private void startMonitoring() {
   	if (config.getHandler() != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					while (state == State.RECORDING) {
						Message msg = new Message();
						msg.what = getAmplitude() * levelScale / Short.MAX_VALUE;
						config.getHandler().sendMessage(msg);
						SystemClock.sleep(updateIntervalMs);
					}
				}
			}).start();
		}
	}
   
	/** 
    * Prepares the recorder for recording, in case the recorder is not in the INITIALIZING state and the file path was not set
    * the recorder is set to the ERROR state, which makes a reconstruction necessary.
    * In case uncompressed recording is toggled, the header of the wave file is written.
    * In case of an exception, the state is changed to ERROR
    */
	public void prepare() {
		try {
			if (state == State.INITIALIZING) {
				if (config.isUseAudioRecord()) {
					if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED 
							& outputPath != null) {
						// write file header

						wavWriter = new RandomAccessFile(outputPath, "rw");

						// Writes the 44-byte wav header. RandomAccessFile writes big-endian, so
						// multi-byte fields are byte-reversed to get little-endian. Example for
						// 8000 Hz, mono, 16-bit: byte rate 16000, block align 2.
						wavWriter.setLength(0); // Truncate the file in case it
												// already existed
						wavWriter.writeBytes("RIFF");
						// This is the RIFF size at offset 4; stop() patches it.
						wavWriter.writeInt(0); // Final file size not known yet,
												// write 0
						wavWriter.writeBytes("WAVE");
						wavWriter.writeBytes("fmt ");
						wavWriter.writeInt(Integer.reverseBytes(16)); // Sub-chunk
																		// size,
																		// 16 for
																		// PCM
						wavWriter.writeShort(Short.reverseBytes((short) 1)); // AudioFormat,
																				// 1
																				// for
																				// PCM
						wavWriter.writeShort(Short.reverseBytes(channels));// Number
																			// of
																			// channels,
																			// 1
																			// for
																			// mono,
																			// 2
																			// for
																			// stereo
						wavWriter.writeInt(Integer.reverseBytes(config.getSampleRate())); // Sample
																							// rate
						wavWriter.writeInt(Integer.reverseBytes(config.getSampleRate() * bitsPerSample
								* channels / 8)); // Byte rate,
													// SampleRate*NumberOfChannels*BitsPerSample/8
						wavWriter.writeShort(Short
								.reverseBytes((short) (channels
										* bitsPerSample / 8))); // Block align,
																// NumberOfChannels*BitsPerSample/8
						wavWriter.writeShort(Short.reverseBytes(bitsPerSample)); // Bits
																					// per
																					// sample
						wavWriter.writeBytes("data");
						// This is the data size at offset 40; stop() patches it. The buffer
						// allocated next holds one notification period. Example: 960 frames * 2
						// bytes * 1 channel = 1920 bytes.
						wavWriter.writeInt(0); // Data chunk size not known yet,
												// write 0
						buffer = new byte[framesPerPeriod * bitsPerSample / 8
								* channels];
						String dbg = "";
						dbg += ("\u91c7\u6837\u7387:" + config.getSampleRate());
						dbg += ("\u58f0\u9053:" + channels);
						dbg += ("\u91c7\u6837\u5927\u5c0f:" + bitsPerSample);

						state = State.READY;
					} else {
						state = State.ERROR;
						notifyFailure(FailRecorder.FailType.UNKNOWN, null);
						return;
					}
				} else {
					mediaRecorder.prepare();
					state = State.READY;
				}
				
				if (config.getListener() != null) {
					config.getListener().onReady();
				}
				
			} else {
				// Calling prepare outside INITIALIZING releases the native recorder and ends in
				// ERROR, after which a new instance is needed.
				release();
				state = State.ERROR;
				notifyFailure(FailRecorder.FailType.UNKNOWN, null);
			}
		} catch (Exception e) {
			if (e.getMessage() != null) {
				e.getMessage();
			}
			state = State.ERROR;
			notifyFailure(FailRecorder.FailType.UNKNOWN, e);
		}
	}

	
	/**
    *
    * Releases the recorder.
    * In case the class was in RECORDING state, the recording is stopped.
    * In case a wave file was prepared but not recorded, it is closed and deleted.
    *
    */
   public void release() {
      if (state == State.RECORDING) {
         stop();
      } else {
            // READY in AudioRecord mode means a header exists with no audio after it, so that file
            // is closed and removed.
            if ((state == State.READY) & (config.isUseAudioRecord())) {
            try {
               wavWriter.close();
            } catch (IOException e) {
            }
            (new File(outputPath)).delete();
         }
      }
      
	  // After this the native recorder cannot be used until reset() creates a new one.
	  if (config.isUseAudioRecord()) {
	  	if (audioRecord != null) {
	  		audioRecord.release();
	  	}
	  } else {
	  	if (mediaRecorder != null) {
	  		mediaRecorder.release();
	  	}
	  }
   }
   
   /**
    * Resets the recorder to the INITIALIZING state, as if it was just created.
    * In case the class <CODE>was</CODE> in RECORDING state, the recording is stopped.
    * In case of exceptions the class is set to the ERROR state.
    */
   public void reset() {
      try {
         // Does nothing in ERROR; in that state only a new instance helps.
         if (state != State.ERROR) {
            release();
            outputPath = null; // Reset file path
            peakAmplitude = 0; // Reset peak amplitude
      		if (config.isUseAudioRecord()) {
				audioRecord = new AudioRecord(config.getAudioSource(),
						config.getSampleRate(), channels + 1,
						config.getAudioFormat(), bufferSize);
				audioRecord.setRecordPositionUpdateListener(positionListener);
				audioRecord.setPositionNotificationPeriod(framesPerPeriod);
      		} else {
    		  // This path sets the AMR_NB output format, whereas configure() sets THREE_GPP.
    		  mediaRecorder = new MediaRecorder();
    		  mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    		  mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
    		  mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
      		}
      		state = State.INITIALIZING;
         }
      } catch (Exception e) {
    	  if (e.getMessage() != null) {
    		  e.getMessage();
    	  }
    	  state = State.ERROR;
    	  notifyFailure(FailRecorder.FailType.UNKNOWN, e);
      }
   }
   
   /**
    * Starts the recording, and sets the state to RECORDING.
    * Call after prepare().
    *
    */
   public void start2() {
      // Allowed only from READY. Any other state becomes ERROR and is reported.
      if (state == State.READY) {
    	if (config.isUseAudioRecord()) {
            bytesWritten = 0; 
            audioRecord.startRecording();
            // This first block is read but is never written to the file or counted in
            // bytesWritten.
            audioRecord.read(buffer, 0, buffer.length);
            
            
    	  } else {
            mediaRecorder.start();
    	  }
         state = State.RECORDING;
         // stop() uses this to compute the returned duration.
         startTime = (new Date()).getTime();
         startMonitoring();
         
      } else {
          
         state = State.ERROR;
         notifyFailure(FailRecorder.FailType.UNKNOWN, null);
         
      }
   }
   
   /**
    * Stops the recording, and sets the state to STOPPED.
    * In case of further usage, a reset is needed.
    * Also finalizes the wave file in case of uncompressed recording.
    *
    * @return the recording duration in seconds, or 0 when no file was recorded
    */
   public int stop() {
      if (state == State.RECORDING) {
    	  
    	if (config.isUseAudioRecord()) {
            audioRecord.stop();
            
            try {
               // The RIFF size is the file length minus 8, i.e. 36 + data bytes. Example: 16000
               // data bytes gives 16036.
               wavWriter.seek(4); // Write size to RIFF header
               wavWriter.writeInt(Integer.reverseBytes(36+bytesWritten));
          
               wavWriter.seek(40); // Write size to Subchunk2Size field
               wavWriter.writeInt(Integer.reverseBytes(bytesWritten));
          
               wavWriter.close();
            } catch(IOException e) {
               state = State.ERROR;
            }    		  
    	} else {
            try {
               mediaRecorder.stop();
            } catch (Exception e) {
        	}
    	}
         state = State.STOPPED;
         
	         File file = new File(outputPath);
	         if (!file.exists() || !file.isFile()) {
	          
	        	 return 0;
	        	 
	         } else {
	        	 // An empty output file is deleted and reported as 0 seconds.
	        	 if (file.length() == 0) {
	        		 file.delete();
	        		 return 0;
	        	 } else {
		       // Whole seconds, truncated. Example: 2900 ms gives 2.
		       return (int) ((new Date()).getTime() - startTime) / 1000;
	        	 }
	         }	          
         
      } else {
          
         state = State.ERROR;
         notifyFailure(FailRecorder.FailType.UNKNOWN, null);
         return 0;
         
      }
   }
   
   /**
    * Cancels the recording and deletes the output file.
    * In case of further usage, a reset is needed.
    */
   public void cancel() {
      stop();
      File file = new File(outputPath);
      if (file.exists() && !file.isDirectory()) {
         file.delete();
      }
   }

	/**
	 * Derives the wav values and creates the native recorder. Any exception is reported as
	 * NO_PERMISSION and leaves the state ERROR.
	 */
	public void configure(boolean useAudioRecord,
			int audioSource,
			int sampleRate,
			int channelConfig,
			int audioFormat) {

		try {
			if (useAudioRecord) {
				if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
					bitsPerSample = 16;
				} else {
					bitsPerSample = 8;
				}

				if (channelConfig == AudioFormat.CHANNEL_CONFIGURATION_MONO) {
					channels = 1;
				} else {
					channels = 2;
				}
				// Example with the defaults: 120 ms * 8000 / 1000 = 960 frames. The buffer covers
				// two periods: 960 * 2 * 16 * 1 / 8 = 3840 bytes.
				framesPerPeriod = (config.getBufferDurationMs() * sampleRate) / 1000;
				bufferSize = framesPerPeriod * 2 * bitsPerSample * channels / 8;
				// The size is raised to the platform minimum, and framesPerPeriod is recomputed so
				// the buffer still spans two periods.
				if (bufferSize < AudioRecord.getMinBufferSize(sampleRate,
						channelConfig, audioFormat)) {
					// Check to make sure buffer size is not smaller than the
					// smallest allowed one
					bufferSize = AudioRecord.getMinBufferSize(sampleRate,
							channelConfig, audioFormat);
					// Set frame period accordingly
					framesPerPeriod = bufferSize
							/ (2 * bitsPerSample * channels / 8);
					String dbg = "";
					dbg += ("Increasing buffer size to " + Integer
							.toString(bufferSize));
				}
				audioRecord = new AudioRecord(audioSource, sampleRate,
						channelConfig, audioFormat, bufferSize);

				// The constructor signals failure (for example, with no RECORD_AUDIO permission)
				// through its state rather than by throwing. Turning it into an exception routes
				// it to NO_PERMISSION.
				if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
					throw new Exception("AudioRecord initialization failed");
				}
				audioRecord.setRecordPositionUpdateListener(positionListener);
				audioRecord.setPositionNotificationPeriod(framesPerPeriod);
				 
			} else {
				mediaRecorder = new MediaRecorder();
				mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				mediaRecorder
						.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			}
			// Clears per-recording values; setOutputFile must therefore follow configure.
			peakAmplitude = 0; 
			outputPath = null; 

			 
			// set recorder state
			state = State.INITIALIZING;

		} catch (Exception e) {
			notifyFailure(FailRecorder.FailType.NO_PERMISSION, e);
			if (e.getMessage() != null) {
				e.getMessage();
			}
			state = State.ERROR;
		}

	}  
}
