/*
 * Press-to-talk button that records a WAV clip while held and hands it to an AudioFinishListener.
 * A touch down gets audio and storage permissions on API 23 and later, or goes straight on below
 * that, then asks ExtAudioRecorder to prepare a file on external storage. The recorder's onReady
 * callback posts MSG_AUDIO_PREPARED to stateHandler, which shows the hint dialog, starts capture
 * and launches a timer thread. The timer adds 100 ms per tick and posts progress and over-time
 * messages back to stateHandler, while volumeHandler, passed in the recorder config, swaps the
 * dialog's volume icon. Dragging out of bounds switches to a cancel state, and release sends the
 * file, cancels it, or shows a too-short notice before resetting.
 */
package com.lorvenor.chapifa.message.IM;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;

public class AudioRecorderButton extends QMUIRoundButton implements ExtAudioRecorder.RecorderListener {
    /**
     * Root of external storage with a trailing slash, so startRecording can append the file name
     * directly.
     */
    String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    /**
     * onRecordStart fires from stateHandler only once capture has really begun, and onRecordFinish
     * receives whole seconds (recordTime / 1000, truncated) plus the WAV path.
     */
    public interface AudioFinishListener {
        void onRecordStart();

        void onRecordFinish(int useTime, String AudioPath);
    }

    private String TAG = AudioRecorderButton.class.getSimpleName();
    /**
     * Pixels of slack above and below the button before a drag counts as wanting to cancel; there
     * is no slack sideways.
     */
    private static final int DISTANCE_Y_CANCEL = 50;

    /**
     * The current state sets the button text and background in setState, and decides at release or
     * timeout whether the clip is sent or cancelled.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;

    // message
    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGED = 0x111;
    private static final int MSG_UNDER_TIME = 0x112;
    private static final int MSG_OVER_TIME = 0x113;

    private Handler stateHandler;


    private RecordHintDialog hintDialog;

    private int state = STATE_NORMAL;
    /**
     * True only between start2 in MSG_AUDIO_PREPARED and stopRecording; volatile because the timer
     * thread reads it.
     */
    private volatile boolean recording = false;


    /**
     * The timer posts MSG_OVER_TIME only when recordTime equals this exactly; recordTime grows in
     * steps of 100, so the limit is hit on tick 600.
     */
    private int maxDuration = 60 * 1000;
    /**
     * Once less than this many milliseconds remain, MSG_VOICE_CHANGED shows the seconds left in
     * the dialog.
     */
    private int warnDuration = 10 * 1000;

    /**
     * Written by the timer thread and read on the handler thread; stopRecording puts it back to 0.
     */
    private volatile int recordTime;
    /**
     * The timer loop runs only while this field refers to its own thread, so assigning a new
     * thread makes an older one leave on its next check.
     */
    private volatile Thread timerThread;

    private AudioFinishListener finishListener;

    private ExtAudioRecorder recorder;
    private AudioRecorderConfig recorderConfig;
    private String filePath;
    private Drawable[] volumeDrawables;

    RxPermissions rxPermissions;
    /**
     * Set once startRecording reaches prepare and cleared by stopRecording; a prepared callback
     * arriving after a release sees it false and is ignored.
     */
    private boolean startRequested;
    /**
     * Tracks whether the finger is still down, because the permission result can arrive after
     * release and must then not start recording.
     */
    private boolean pressed;

    public void setAudioFinishRecorderListener(AudioFinishListener listener) {
        finishListener = listener;
    }


    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Instance initializers (volumeHandler and the stateHandler block) run after super() and
        // before this body, so volumeHandler is already set when the builder receives it.
        volumeDrawables = createVolumeDrawables(getResources());
        hintDialog = new RecordHintDialog(context, R.style.padding_dialog);
        recorderConfig = new AudioRecorderConfig.AudioRecorderConfigBuilder()
                .setListener(this)
                .setHandler(volumeHandler)
                .setUseAudioRecord(true)//使用audioRecord录制的话能获取实时音量
                .build();
        recorder = new ExtAudioRecorder(recorderConfig);
    }


    /**
     * Does nothing when the state is unchanged, so ACTION_MOVE can call it on every event; the
     * cancel state keeps whatever background was last set.
     */
    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case STATE_NORMAL:
                    hintDialog.showRecording();
                    setText("按住 说话");
                    setBackgroundResource(R.drawable.qmui_btn_blue_bg);
                    break;
                case STATE_RECORDING:
                    hintDialog.showRecording();
                    setText("松开 结束");
                    setBackgroundResource(R.drawable.qmui_btn_blue_bg_pressed);
                    break;
                case STATE_WANT_TO_CANCEL:
                    hintDialog.showCancelHint();
                    setText("取消 发送");
                    break;
            }
        }
    }

    /**
     * Seven level icons, indexes 0 to 6, picked by volumeHandler.
     */
    public static Drawable[] createVolumeDrawables(Resources resource) {
        return new Drawable[]{resource.getDrawable(R.mipmap.v1),
                resource.getDrawable(R.mipmap.v2),
                resource.getDrawable(R.mipmap.v3),
                resource.getDrawable(R.mipmap.v4),
                resource.getDrawable(R.mipmap.v5),
                resource.getDrawable(R.mipmap.v6),
                resource.getDrawable(R.mipmap.v7)};
    }

    @SuppressLint("HandlerLeak")
    Handler volumeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the level reported by the recorder: 3 gives index 4, 0 or below
            // gives index 0, 7 or more gives index 6, and 5 or 6 leave the current icon in place.
            int volume = msg.what;
            LogUtils.logLongMessage("音量分贝", msg.what + " db");
            if (volume > 0) {
                if (volume < 5) {
                    hintDialog.setIcon(volumeDrawables[volume + 1]);
                } else if (volume < 7) {

                } else {
                    hintDialog.setIcon(volumeDrawables[6]);
                }
            } else {
                hintDialog.setIcon(volumeDrawables[0]);
            }
        }
    };

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    // 开始录音
    private void startRecording() {
        // Leaving here before startRequested is set means the release goes through the plain
        // stopRecording path.
        if (!isSdCardMounted()) {
            ToastUtils.show(getResources().getString(R.string.audio_no_sdcard));
            return;
        }
        if (null == recorder) {
            return;
        }
        startRequested = true;

        int randomAudio = AppUtils2.random4DigitNumber();

        Date date = new Date();
        long dateTimeStamp = date.getTime();

        // Name is "a", the current time in milliseconds, a random number and ".wav"; for time 1000
        // and number 4321 it becomes "a10004321.wav".
        filePath = storageDir + "a" + dateTimeStamp + randomAudio + ".wav";
        recorder.setOutputFile(filePath);

        // Capture does not begin here; it begins when the recorder's onReady callback reaches
        // stateHandler.
        recorder.prepare();

    }

    // 停止发送音频
    private void stopRecording() {
        // Clearing recording lets the timer loop exit, and resetting recordTime and state readies
        // the button for the next press.
        if (null != recorder) {
            recorder.reset();
        }
        recording = false;
        startRequested = false;
        recordTime = 0;
        setState(STATE_NORMAL);
    }

    /**
     * Rechecks the flags after each sleep, so a stop that happens while sleeping adds no extra
     * tick or message.
     */
    private Runnable timerTask = new Runnable() {
        public void run() {
            while (recording && Thread.currentThread() == timerThread) {
                try {
                    Thread.sleep(100);
                    if (!recording || Thread.currentThread() != timerThread) {
                        break;
                    }
                    recordTime += 100;
                    stateHandler.sendEmptyMessage(MSG_VOICE_CHANGED);
                    if (recordTime == maxDuration) {
                        stateHandler.sendEmptyMessage(MSG_OVER_TIME);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Outside means x beyond 0..width, or y more than 50 px past the top or bottom; with height
     * 120, y = 171 is outside and y = -40 is inside.
     */
    private boolean isTouchOutside(int x, int y) {
        return x < 0 || x > getWidth() || y < -DISTANCE_Y_CANCEL
                || y > getHeight() + DISTANCE_Y_CANCEL;
    }

    @Override
    public void onFail(FailRecorder recorder) {
    }

    //准备
    @Override
    public void onReady() {
        // Posting to stateHandler moves dialog and view work onto the looper of the thread that
        // built this view.
        stateHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                pressed = true;
                // On API 23 and later permissions are granted through an observer whose result may
                // come after release, hence the pressed check inside.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (rxPermissions == null) {
                        // Requires the view's context to be an Activity.
                        rxPermissions = new RxPermissions((Activity) getContext());
                    }
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO,//权限
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,//权限
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean permission) {
                                    if (permission) {
                                        // A recorder left in the ERROR state is replaced with a
                                        // fresh one built from the same config before starting.
                                        if (recorder.getState2() == ExtAudioRecorder.State.ERROR) {
                                            recorder = new ExtAudioRecorder(recorderConfig);
                                        }
                                        if (pressed) {
                                            startRecording();
                                            setState(STATE_RECORDING);
                                        }
                                    } else {
                                        ToastUtils.show(getResources().getString(R.string.audio_no_permission));
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show(getResources().getString(R.string.audio_no_permission));
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    startRecording();
                    setState(STATE_RECORDING);
                }
            }

            break;
            case MotionEvent.ACTION_MOVE:
                // Cancel tracking only applies once capture has started.
                if (recording) {
                    if (isTouchOutside(x, y)) {
                        setState(STATE_WANT_TO_CANCEL);
                    } else {
                        setState(STATE_RECORDING);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;

                // Covers denied permission, no SD card, or a release before recording was
                // requested: just reset.
                if (!startRequested) {
                    stopRecording();
                    break;
                }

                // Needs at least 900 ms (9 ticks); 2500 ms is reported as 2 seconds, and anything
                // shorter shows the too-short notice.
                if (recording && recordTime >= 900) {
                    if (state == STATE_RECORDING) {
                        hintDialog.dismiss();
                        recorder.reset();
                        if (finishListener != null) {
                            finishListener.onRecordFinish((recordTime) / 1000, filePath);
                        }
                    } else if (state == STATE_WANT_TO_CANCEL) {
                        hintDialog.dismiss();
                        recorder.cancel();
                        setText("按住 说话");
                        setBackgroundResource(R.drawable.qmui_btn_blue_bg);
                    }
                } else {
                    stateHandler.sendEmptyMessage(MSG_UNDER_TIME);
                }

                // Runs after every branch, so the recorder is reset, the flags cleared and the
                // button returned to normal even after sending or cancelling.
                stopRecording();

                break;

        }

        return super.onTouchEvent(event);
    }

    {
        // Instance initializer; the Handler binds to the looper of the thread constructing the
        // view.
        stateHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {

                    case MSG_AUDIO_PREPARED:
                        LogUtils.logLongMessage(TAG, "MSG_AUDIO_PREPARED");
                        // A prepare that finishes after the finger was lifted must not start
                        // capture.
                        if (!startRequested) {
                            break;
                        }
                        // 获取到录音机，开始record
                        // 显示应该是在audio end prepared以后
                        hintDialog.show();
                        hintDialog.showRecording();
                        setText("松开 结束");
                        // recording must be true and timerThread assigned before start(), or the
                        // timer loop's first check would fail and it would end at once.
                        recorder.start2();
                        recording = true;
                        timerThread = new Thread(timerTask);
                        timerThread.start();
                        if (null != finishListener) {
                            finishListener.onRecordStart();
                        }
                        // 震动
                        Vibrator vibrator = (Vibrator) getContext().getSystemService(
                                Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(100);
                        break;
                    case MSG_VOICE_CHANGED:
                        // 录音时长为于[maxTime-warnTime,maxTime)时剩余时间提示
                        if (maxDuration - recordTime < warnDuration) {
                            hintDialog.setHint("剩余 "
                                    + (maxDuration - recordTime) / 1000
                                    + " 秒");
                        }
                        break;
                    case MSG_UNDER_TIME:
                        // 小于录音时间提示
                        if (hintDialog != null && hintDialog.isShowing()) {
                            hintDialog.dismiss();
                        }
                        ToastUtils.show(getResources().getString(2131623940));
                        break;
                    case MSG_OVER_TIME:
                        setText("按住 说话");
                        hintDialog.dismiss();
                        // The clip is discarded if the finger is outside the button at the time
                        // limit, otherwise it is kept and reported below.
                        if (state == STATE_WANT_TO_CANCEL) {
                            recorder.cancel();
                        } else {
                            recorder.reset();
                        }
                        if (finishListener != null && state != STATE_WANT_TO_CANCEL) {
                            finishListener
                                    .onRecordFinish((recordTime) / 1000, filePath);
                        }
                        // After this, startRequested is false, so the later release only resets
                        // again.
                        stopRecording();
                        break;
                }
            }
        };
    }
}
